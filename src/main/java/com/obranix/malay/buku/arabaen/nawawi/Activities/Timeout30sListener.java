/*
 * Sets the system screen-off timeout to 30000 ms, then checks the given radio button and refreshes
 * the settings list.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;

class Timeout30sListener implements View.OnClickListener {
    final SettingsMenu menu;
    final RadioButton button;
    final Dialog dialog;
    Timeout30sListener(SettingsMenu menu, RadioButton radioButton, Dialog dialog)
    {
        this.menu = menu;
        this.button = radioButton;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        Settings.System.putInt(menu.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        button.setChecked(true);
        menu.refreshList();
        // The dialog closes only after the list shows the new value.
        dialog.dismiss();
    }
}
