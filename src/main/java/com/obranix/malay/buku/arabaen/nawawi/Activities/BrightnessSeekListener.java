package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.widget.SeekBar;

/**
 * Listens to the brightness slider of SettingsMenu.
 */
class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
	final SettingsMenu menu;

	BrightnessSeekListener(SettingsMenu menu) {
		this.menu = menu;
	}

	/**
	 * Applies each new level at once, so BrightnessOkListener has nothing left to save.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// fromUser is ignored, so a setProgress from BrightnessCancelListener applies its level
		// just as a drag does.
		menu.setBrightness(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
