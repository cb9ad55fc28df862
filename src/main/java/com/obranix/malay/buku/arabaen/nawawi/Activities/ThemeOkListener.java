/*
 * Saves the theme chosen in the dialog under the key "theme", which the settings row reads back.
 * It then rebuilds the list and closes the dialog.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Dialog;
import android.view.View;

class ThemeOkListener implements View.OnClickListener {

	final SettingsMenu menu;
	final Dialog dialog;

	ThemeOkListener(SettingsMenu menu, Dialog dialog) {
		this.menu = menu;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		menu.saveThemePref("theme", menu.selectedTheme);

		menu.refreshList();

		dialog.dismiss();
	}

}
