package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;

/**
 * Cancel button of the sleep-time dialog; previousTimeout is the SCREEN_OFF_TIMEOUT, in
 * milliseconds, read before the dialog opened.
 */
class SleepCancelListener implements View.OnClickListener {

	final SettingsMenu menu;
	final int previousTimeout;
	final Dialog dialog;

	SleepCancelListener(SettingsMenu menu, int previousTimeout, Dialog dialog) {
		this.menu = menu;
		this.previousTimeout = previousTimeout;
		this.dialog = dialog;
	}

	/**
	 * Puts back the screen timeout read before the dialog opened, refreshes the rows and closes
	 * the dialog.
	 */
	@Override
	public void onClick(View v) {
		// Writing system settings needs the app to hold permission to change them.
		Settings.System.putInt(menu.getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, previousTimeout);

		menu.refreshList();

		dialog.dismiss();
	}

}
