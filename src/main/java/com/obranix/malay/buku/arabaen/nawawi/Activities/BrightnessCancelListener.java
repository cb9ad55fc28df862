package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

/**
 * Cancel button of the brightness dialog. It relies on menu.brightnessProgress still holding the
 * level from when the dialog opened.
 */
class BrightnessCancelListener implements View.OnClickListener {

	final SettingsMenu menu;
	final SeekBar seekBar;
	final Dialog dialog;

	BrightnessCancelListener(SettingsMenu menu, SeekBar seekBar,
			Dialog dialog) {
		this.menu = menu;
		this.seekBar = seekBar;
		this.dialog = dialog;
	}

	/**
	 * Moves the slider back to the level the dialog opened with, which BrightnessSeekListener
	 * applies again, then refreshes the rows and closes the dialog.
	 */
	@Override
	public void onClick(View v) {

		// The level only comes back if this differs from the current progress, since an unchanged
		// progress fires no change.
		seekBar.setProgress(menu.brightnessProgress);

		menu.refreshList();

		dialog.dismiss();

	}

}
