package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.widget.RadioGroup;

import com.obranix.malay.buku.arabaen.nawawi.R;

class ThemeGroupListener implements RadioGroup.OnCheckedChangeListener {
	final SettingsMenu menu;

	ThemeGroupListener(SettingsMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// The choice is only kept in selectedTheme; ThemeOkListener saves it, so Cancel discards
		// it.
		switch (checkedId) {

		case R.id.theme_day2:
			menu.selectedTheme = "Day";

			break;

		case R.id.theme_night2:
			menu.selectedTheme = "Night";
			break;

		}
	}

}
