/*
 * Follows the font dialog's slider, showing the resulting size as text and previewing it on the
 * sample while keeping the raw offset in the menu for the OK button to save.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.widget.SeekBar;
import android.widget.TextView;

class FontSeekListener implements SeekBar.OnSeekBarChangeListener {
	final SettingsMenu menu;
	final TextView progressValue, sampleText;

	FontSeekListener(SettingsMenu menu, TextView progressValue,
			TextView sampleText) {
		this.menu = menu;
		this.progressValue = progressValue;
		this.sampleText = sampleText;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// Progress is an offset from the base size 15: progress 7 displays and previews 22.
		progressValue.setText(Integer.toString(progress + 15));
		sampleText.setTextSize(progress + 15);
		menu.fontSizeDelta = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
