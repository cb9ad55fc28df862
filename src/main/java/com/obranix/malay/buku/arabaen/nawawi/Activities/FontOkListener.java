/*
 * Saves the font dialog's size when OK is tapped, then rebuilds the settings list and closes the
 * dialog.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Dialog;
import android.view.View;

class FontOkListener implements View.OnClickListener {
	final SettingsMenu menu;
	final Dialog dialog;

	FontOkListener(SettingsMenu menu, Dialog dialog) {
		this.menu = menu;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		// The slider offset is added to the base size 15, so offset 5 saves 20.
		menu.saveFontSize("Font", menu.fontSizeDelta + 15);

		menu.refreshList();

		dialog.dismiss();

	}

}
