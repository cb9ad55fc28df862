/*
 * Builds each row of the settings list from a shared layout: the title comes from the item list,
 * and the detail line and icon are chosen by row position. Details are read live, theme and font
 * from the menu's saved preferences and brightness and sleep timeout from system settings, so each
 * new adapter shows the current values.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obranix.malay.buku.arabaen.nawawi.R;

import java.util.ArrayList;

public class SettingsAdapter extends ArrayAdapter {

	private final Context context;
	ArrayList items;
	private TextView titleView, detailView;
	private ImageView iconView;

	final SettingsMenu menu;

	public SettingsAdapter(SettingsMenu menu, SettingsMenu context,
			ArrayList items) {
		super(context, R.layout.setting_list_adapter, items);

		this.menu = menu;
		this.context = context;
		this.items = items;
	}

	/**
	 * Turns the timeout in milliseconds into a label for the seven values the sleep dialog sets,
	 * reading 30000 when unset; any other value, such as 45000, yields an empty label.
	 */
	private String describeSleepTime() {
		int sleepTimeprevious = android.provider.Settings.System.getInt(
				context.getContentResolver(),
				android.provider.Settings.System.SCREEN_OFF_TIMEOUT, 30000);

		String strSleepTime = "";

		switch (sleepTimeprevious) {
		case 15000:
			strSleepTime = "15 seconds";
			break;
		case 30000:
			strSleepTime = "30 seconds";
			break;
		case 60000:
			strSleepTime = "1 minute";
			break;
		case 120000:
			strSleepTime = "2 minutes";
			break;
		case 300000:
			strSleepTime = "5 minutes";
			break;
		case 600000:
			strSleepTime = "10 minutes";
			break;
		case 1800000:
			strSleepTime = "30 minutes";
			break;

		}

		return strSleepTime;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView = convertView;

		// Reuses a recycled row when the list passes one and inflates the layout only otherwise.
		if (rowView == null) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.setting_list_adapter, null);

		}

		// These fields are overwritten on every call, so they only ever refer to the row bound
		// last.
		titleView = (TextView) rowView.findViewById(R.id.textListSettings);
		detailView = (TextView) rowView.findViewById(R.id.textListDetails);
		iconView = (ImageView) rowView.findViewById(R.id.imgSettingOpt);

		titleView.setText((CharSequence) items.get(position));

		// Positions must match the order of SettingsMenu's settingNames and its onItemClick
		// switch.
		switch (position) {
		case 0:
			detailView.setText("Selected Theme: " + menu.getThemePref("theme"));
			iconView.setBackgroundResource(R.drawable.theme);
			break;
		case 1:
			final int fontSize = menu.getFontSize("Font");
			detailView.setText("Font size is " + fontSize);
			iconView.setBackgroundResource(R.drawable.fonts);
			break;
		case 2:
			// The system level on the 0-100 scale that the brightness dialog shows.
			final int brightness = android.provider.Settings.System.getInt(
					context.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS, 100) * 100 / 255;
			// For example, a system value of 128 shows as 50, because 12800 / 255 truncates to 50.
			detailView.setText("Brightness is " + brightness);
			iconView.setBackgroundResource(R.drawable.brightness);
			break;

		case 3:
			detailView.setText("After " + describeSleepTime() + " of inactivity");
			iconView.setBackgroundResource(R.drawable.theme);
		default:
			break;
		}

		return rowView;
	}
}
