/*
 * Closes the theme dialog without saving; the choice held in the menu's selectedTheme is dropped,
 * and the settings list is rebuilt.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Dialog;
import android.view.View;

class ThemeCancelListener implements View.OnClickListener {

	final SettingsMenu menu;
	final Dialog dialog;

	ThemeCancelListener(SettingsMenu menu, Dialog dialog) {
		this.menu = menu;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		menu.refreshList();

		dialog.dismiss();
	}

}
