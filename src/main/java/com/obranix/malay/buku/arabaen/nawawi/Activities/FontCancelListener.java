/*
 * Closes the font dialog without saving anything; a dragged offset left in fontSizeDelta is not
 * persisted, and the list is rebuilt.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Dialog;
import android.view.View;

class FontCancelListener implements View.OnClickListener {

	final SettingsMenu menu;
	final Dialog dialog;

	FontCancelListener(SettingsMenu menu, Dialog dialog) {
		this.menu = menu;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		menu.refreshList();

		dialog.dismiss();

	}

}
