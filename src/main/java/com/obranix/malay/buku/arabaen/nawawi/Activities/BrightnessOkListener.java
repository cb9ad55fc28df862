/*
 * Closes the brightness dialog on OK after rebuilding the settings list, so the brightness row
 * rereads the system value.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Dialog;
import android.view.View;

class BrightnessOkListener implements View.OnClickListener {

	final SettingsMenu menu;
	final Dialog dialog;

	BrightnessOkListener(SettingsMenu menu, Dialog dialog) {
		this.menu = menu;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		menu.refreshList();

		dialog.dismiss();

	}

}
