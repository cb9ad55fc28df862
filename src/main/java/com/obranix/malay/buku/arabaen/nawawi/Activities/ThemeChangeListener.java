/*
 * Applies the day or night choice from a radio group. It sets the activity's theme to "Night" or
 * "Day", saves it under the key "theme", and previews it on sampleView with white-on-black or
 * black-on-white colours. Any other checked id changes nothing.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.obranix.malay.buku.arabaen.nawawi.R;

class ThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
final SettingActivity activity;

    ThemeChangeListener(SettingActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId)
        {

            case R.id.theme_night:
                activity.theme = "Night";
                activity.saveTheme("theme", activity.theme);
                activity.sampleView.setBackgroundColor(Color.BLACK);
                activity.sampleView.setTextColor(Color.WHITE);
                break;

                case R.id.theme_day:
                    activity.theme = "Day";
                    activity.saveTheme("theme", activity.theme);
                activity.sampleView.setBackgroundColor(Color.WHITE);

                    activity.sampleView.setTextColor(Color.BLACK);
                break;
        }
    }
}
