/*
 * Writes a 30000 ms screen-off timeout, the same value SettingsMenu and SettingsAdapter assume
 * when the setting is unset. It then checks its button, rebuilds the settings list and closes the
 * sleep dialog.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;

class Sleep30sClickListener implements View.OnClickListener {
	final SettingsMenu menu;
	final RadioButton radioButton;
	final Dialog dialog;

	Sleep30sClickListener(SettingsMenu menu, RadioButton radioButton,
			Dialog dialog) {
		this.menu = menu;
		this.radioButton = radioButton;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Settings.System.putInt(menu.getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, 30000);
		radioButton.setChecked(true);

		menu.refreshList();

		dialog.dismiss();

	}

}
