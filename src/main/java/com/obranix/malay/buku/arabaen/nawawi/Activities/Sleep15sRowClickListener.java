/*
 * Handles a tap on the whole 15-second row of the sleep dialog, not just its radio button. It
 * stores a 15000 ms screen-off timeout, checks the row's button, refreshes the list and closes the
 * dialog.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;

class Sleep15sRowClickListener implements View.OnClickListener {

	final Dialog dialog;
	final SettingsMenu menu;
	final RadioButton radioButton;

	Sleep15sRowClickListener(SettingsMenu menu, RadioButton radioButton,
			Dialog dialog) {
		this.menu = menu;
		this.radioButton = radioButton;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Settings.System.putInt(menu.getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, 15000);
		radioButton.setChecked(true);

		menu.refreshList();

		dialog.dismiss();

	}

}
