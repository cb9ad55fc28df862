/*
 * Turns a spinner choice into the system screen-off timeout, in milliseconds. Position 0 gives 15
 * s, 2 gives 1 min, 3 gives 2 min, 4 gives 5 min, 5 gives 10 min and 6 gives 30 min. Position 1
 * and any other value give 30 s. Writing Settings.System requires the app to hold permission to
 * change system settings.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;

class ScreenTimeoutListener implements AdapterView.OnItemSelectedListener {
    final SettingActivity activity;
    ScreenTimeoutListener(SettingActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        switch(position) {
            case 0:
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15000);
                break;
            case 1:
            // The default shares case 1, so any position outside 0 to 6 falls back to 30000 ms.
            default:
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
                break;
            case 2:
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
                break;
            case 3:
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 120000);
                break;
            case 4:
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 300000);
                break;
            case 5:
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 600000);
                break;
            case 6:
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 1800000);
                break;
        }
    }

    /**
     * With no selection the current system timeout is left as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
