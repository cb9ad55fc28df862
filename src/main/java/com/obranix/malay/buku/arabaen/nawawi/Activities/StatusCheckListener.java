/*
 * Saves the checkbox's new state under the key "Status" through saveSplash on each click. The
 * clicked view must be a CheckBox.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.view.View;
import android.widget.CheckBox;

class StatusCheckListener implements View.OnClickListener {
    final SettingActivity activity;
    StatusCheckListener(SettingActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if(((CheckBox)v).isChecked())
        {

            activity.saveSplash("Status", true);
        }
        else
        {
            activity.saveSplash("Status", false);
        }
    }
}
