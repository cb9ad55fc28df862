package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.widget.RadioGroup;

import com.obranix.malay.buku.arabaen.nawawi.R;

class ThemeGroupListener implements RadioGroup.OnCheckedChangeListener {
	final SettingsMenu menu;

	ThemeGroupListener(SettingsMenu SettingsMenu) {
		super();
		this.menu = SettingsMenu;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Each change is saved at once as well as kept in selectedTheme, so the stored theme
		// changes before OK is pressed.
		switch (checkedId) {

		case R.id.theme_day2:
			menu.selectedTheme = "Day";
			menu.saveThemePref("theme", "Day");

			break;

		case R.id.theme_night2:
			menu.selectedTheme = "Night";
			menu.saveThemePref("theme", "Night");
			break;

		}
	}

}
