/*
 * Shows a list of four device and reading settings and opens a dialog for whichever row is tapped.
 * Row positions tie three places together: the settingNames order, the adapter's per-position
 * details and onItemClick's switch. Theme and font size go to two private preference files, while
 * brightness and screen timeout are written straight into system settings. Each dialog seeds its
 * controls from the stored value and hands small listener objects a reference back to this
 * activity. Those listeners call refreshList so the rows show the new values.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obranix.malay.buku.arabaen.nawawi.R;
import com.obranix.malay.buku.arabaen.nawawi.utils.MainApplication;

import java.util.ArrayList;

public class SettingsMenu extends Activity implements AdapterView.OnItemClickListener {

	ListView settingList;
	ArrayList settingItems;
	static final String TAG = SettingsMenu.class.getSimpleName();
	/**
	 * The brightness dialog's value on the 0 to 100 scale, seeded when that dialog opens.
	 */
	int brightnessProgress;

	/**
	 * The slider offset from the base font size 15; FontSeekListener writes it and FontOkListener
	 * saves it as offset plus 15.
	 */
	int fontSizeDelta;
	/**
	 * The theme picked in the open theme dialog, not yet saved; only ThemeOkListener persists it.
	 */
	String selectedTheme;

	/**
	 * This order fixes the row positions: 0 theme, 1 font size, 2 brightness, 3 sleep time.
	 */
	String settingNames[] = { "Theme", "Font Size", "Brightness", "SleepTime" };

	/**
	 * sets the brightness value native android settings
	 */
	void setBrightness(int progress) {

		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

		// Adding 0.1 means the window is never set fully dark, and the result is capped at 1.0.
		// Progress 50 gives 0.6, progress 95 gives 1.05, which is capped to 1.0, and progress 0
		// gives 0.1.
		float brightness = Math.min(1.0F, (float) (progress / 100.0F + 0.1));

		Log.d("Brightness", "Changing Brightness" + brightness);

		layoutParams.screenBrightness = brightness;
		// The system setting uses a 0-255 scale, so 0.6 becomes 153 after truncation and 1.0 255.
		Settings.System.putInt(getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS,
				(int) (brightness * 255.0f));

		// The window attribute must be written back for the new brightness to take effect in this
		// window at once, separately from the system value stored above.
		getWindow().setAttributes(layoutParams);
	}

	/**
	 * save the preference for font size changes
	 */

	void saveFontSize(String key, int fontSize) {

		SharedPreferences.Editor editor = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE).edit();
		// Clearing first leaves the file holding just this one key, so any other key saved there
		// before is dropped; commit writes synchronously.
		editor.clear();
		editor.putInt(key, fontSize);
		editor.commit();

	}

	/**
	 * Saves the theme preference
	 */

	void saveThemePref(String themeKey, String theme) {
		SharedPreferences.Editor editor = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE).edit();
		// Uses the same clear-then-write pattern as the font file, keeping only the latest theme
		// key.
		editor.clear();
		editor.putString(themeKey, theme);
		editor.commit();

	}

	String getThemePref(String key) {

		SharedPreferences pref = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE);
		// Falls back to Day when nothing has been saved yet.
		return pref.getString(key, "Day");
	}

	/**
	 * get the font size from shared preference
	 */

	final int getFontSize(String key) {
		final SharedPreferences pref = getSharedPreferences(
				"Setting_Font_pref", MODE_PRIVATE);

		// 15 is the base size; an unsaved size reads as 15, which the font dialog treats as slider
		// position 0.
		return pref.getInt(key, 15);

	}

	/**
	 * Rows read their values when bound, so building a fresh adapter over the same titles makes
	 * every row reread the preferences and system settings after a dialog changes one.
	 */
	final void refreshList() {

		settingList.invalidate();

		final SettingsAdapter settingAdapter = new SettingsAdapter(this, this,
				settingItems);
		settingList.setAdapter(settingAdapter);
		settingList.setOnItemClickListener(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while this screen is showing, so a short timeout chosen here
		// does not dim it.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.layout_setting);

		final AdView mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());

		mAdView.setAdListener(new SettingsAdListener(this, mAdView));

		settingList = (ListView) findViewById(R.id.settingList);

		settingItems = new ArrayList();

		// The titles are copied into an ArrayList because the adapter is built over one.
		for (int i = 0; i < settingNames.length; i++) {

			settingItems.add(settingNames[i]);
		}

		final SettingsAdapter settingAdapter = new SettingsAdapter(this, this,
				settingItems);
		settingList.setAdapter(settingAdapter);
		settingList.setOnItemClickListener(this);

	}

	private void showSleepDialog() {

		final Dialog dialog = new Dialog(this, R.style.CustomStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.sleep_time);

		final RadioButton Sleep1, Sleep2, Sleep3, Sleep4, Sleep5, Sleep6, Sleep7;
		final RelativeLayout Sleep1Row, Sleep2Row, Sleep3Row, Sleep4Row,
				Sleep5Row, Sleep6Row, Sleep7Row;

		Sleep1Row = (RelativeLayout) dialog.findViewById(R.id.Sleep1);
		Sleep2Row = (RelativeLayout) dialog.findViewById(R.id.Sleep2);
		Sleep3Row = (RelativeLayout) dialog.findViewById(R.id.Sleep3);
		Sleep4Row = (RelativeLayout) dialog.findViewById(R.id.Sleep4);
		Sleep5Row = (RelativeLayout) dialog.findViewById(R.id.Sleep5);
		Sleep6Row = (RelativeLayout) dialog.findViewById(R.id.Sleep6);
		Sleep7Row = (RelativeLayout) dialog.findViewById(R.id.Sleep7);

		Sleep1 = (RadioButton) dialog.findViewById(R.id.RBSleep0);
		Sleep2 = (RadioButton) dialog.findViewById(R.id.RBSleep1);
		Sleep3 = (RadioButton) dialog.findViewById(R.id.RBSleep2);
		Sleep4 = (RadioButton) dialog.findViewById(R.id.RBSleep3);
		Sleep5 = (RadioButton) dialog.findViewById(R.id.RBSleep4);
		Sleep6 = (RadioButton) dialog.findViewById(R.id.RBSleep5);
		Sleep7 = (RadioButton) dialog.findViewById(R.id.RBSleep6);

		final Button cancel = (Button) dialog.findViewById(R.id.bSleepCancel);

		// Reads the current timeout in milliseconds, defaulting to 30000 when unset; the value
		// seeds the checked button and is handed to Cancel.
		final int sleepTimeprevious = Settings.System.getInt(
				getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);

		// Each button writes its own fixed timeout, from 15000 for the first to 1800000 for the
		// seventh, then refreshes the list and closes the dialog.
		Sleep1.setOnClickListener(new Sleep15sClickListener(this, Sleep1,
				dialog));

		Sleep2.setOnClickListener(new Sleep30sClickListener(this, Sleep2,
				dialog));
		Sleep3.setOnClickListener(new Sleep1mClickListener(this, Sleep3, dialog));

		Sleep4.setOnClickListener(new Sleep2mClickListener(this, Sleep4, dialog));
		Sleep5.setOnClickListener(new Sleep5mClickListener(this, Sleep5, dialog));
		Sleep6.setOnClickListener(new Sleep10mClickListener(this, Sleep6,
				dialog));
		Sleep7.setOnClickListener(new Sleep30mClickListener(this, Sleep7,
				dialog));

		// Checks the button for the current timeout; a value outside the seven choices, such as
		// 45000, leaves no button checked.
		switch (sleepTimeprevious) {
		case 15000:
			Sleep1.setChecked(true);
			break;
		case 30000:
			Sleep2.setChecked(true);
			break;
		case 60000:
			Sleep3.setChecked(true);
			break;
		case 120000:
			Sleep4.setChecked(true);
			break;
		case 300000:
			Sleep5.setChecked(true);
			break;
		case 600000:
			Sleep6.setChecked(true);
			break;
		case 1800000:
			Sleep7.setChecked(true);
			break;

		}

		// Each whole row is clickable too; its listener gets the same button and dialog as that
		// button's listener, and the last row reuses the 30-minute button listener.
		Sleep1Row.setOnClickListener(new Sleep15sRowClickListener(this, Sleep1,
				dialog));
		Sleep2Row.setOnClickListener(new Timeout30sListener(this, Sleep2, dialog));
		Sleep3Row.setOnClickListener(new Timeout60sListener(this, Sleep3, dialog));
		Sleep4Row.setOnClickListener(new Timeout2minListener(this, Sleep4, dialog));
		Sleep5Row.setOnClickListener(new Timeout5minListener(this, Sleep5, dialog));
		Sleep6Row.setOnClickListener(new Timeout10minListener(this, Sleep6, dialog));
		Sleep7Row.setOnClickListener(new Sleep30mClickListener(this, Sleep7, dialog));
		// Cancel receives the timeout read when the dialog opened, not any later value.
		cancel.setOnClickListener(new SleepCancelListener(this, sleepTimeprevious, dialog));

		dialog.show();

	}

	private void showBrightnessDialog() {

		final Dialog dialog = new Dialog(this, R.style.CustomStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_brightness);

		SeekBar seekbarBrightness;
		seekbarBrightness = (SeekBar) dialog
				.findViewById(R.id.seekBarBrightness);

		int systemBrightness = Settings.System
				.getInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS, 100);

		// System brightness runs 0 to 255 and the seek bar 0 to 100, so 153 becomes 60 and 255
		// becomes 100, with integer division truncating.
		systemBrightness = systemBrightness * 100 / 255;
		seekbarBrightness.setProgress(systemBrightness);

		// Set directly because the seek listener is attached only after setProgress and so never
		// sees this initial value.
		brightnessProgress = systemBrightness;

		seekbarBrightness
				.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
		final Button btnOk = (Button) dialog.findViewById(R.id.bOk);
		final Button btnCancel = (Button) dialog.findViewById(R.id.bCancel);

		btnCancel.setOnClickListener(new BrightnessCancelListener(this,
				seekbarBrightness, dialog));

		btnOk.setOnClickListener(new BrightnessOkListener(this, dialog));

		dialog.show();

	}

	private void showFontDialog() {

		final Dialog dialog = new Dialog(this, R.style.CustomStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_fontsize);

		final SeekBar seekFontSize;
		final TextView progressValue;
		TextView sampleText;

		seekFontSize = (SeekBar) dialog.findViewById(R.id.setting_font_seekbar);
		progressValue = (TextView) dialog.findViewById(R.id.Show_progress_view);
		sampleText = (TextView) dialog.findViewById(R.id.sampleText);

		final int fontSize = getFontSize("Font");

		// Stored sizes run from 15 to 40, with the slider at size minus 15, so a saved 22 opens at
		// position 7; a size of 15 or less opens at 0 with a 15 preview.
		if (fontSize > 15) {
			seekFontSize.setMax(25);

			// Seeded here because the seek listener is attached after setProgress and would not
			// report this starting offset.
			fontSizeDelta = fontSize - 15;

			seekFontSize.setProgress(fontSize - 15);

			progressValue.setText(Integer.toString(fontSize));
			sampleText.setTextSize(fontSize);

		} else {
			seekFontSize.setMax(25);

			seekFontSize.setProgress(0);
			sampleText.setTextSize(15);

		}

		seekFontSize.setOnSeekBarChangeListener(new FontSeekListener(this,
				progressValue, sampleText));

		final Button btnOk = (Button) dialog.findViewById(R.id.bOk);
		final Button btnCancel = (Button) dialog.findViewById(R.id.bCancel);

		btnCancel.setOnClickListener(new FontCancelListener(this, dialog));

		btnOk.setOnClickListener(new FontOkListener(this, dialog));

		dialog.show();

	}

	public void showThemeDialog() {

		final Dialog dialog = new Dialog(this, R.style.CustomStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.dialog_theme);

		RadioGroup theme_select;
		RadioButton day, night;

		theme_select = (RadioGroup) dialog
				.findViewById(R.id.radio_btn_group2);
		day = (RadioButton) dialog.findViewById(R.id.theme_day2);
		night = (RadioButton) dialog.findViewById(R.id.theme_night2);

		final Button btnOk = (Button) dialog.findViewById(R.id.bOk);
		final Button btnCancel = (Button) dialog.findViewById(R.id.bCancel);

		String themePreference = getThemePref("theme");

		// Any stored value other than Day, ignoring case, is shown as Night.
		if (themePreference.equalsIgnoreCase("Day")) {
			day.setChecked(true);
			night.setChecked(false);
			// Seeding selectedTheme means pressing OK with no change saves the current theme
			// again.
			selectedTheme = "Day";
		} else {
			day.setChecked(false);
			night.setChecked(true);
			selectedTheme = "Night";
		}

		btnCancel.setOnClickListener(new ThemeCancelListener(this, dialog));

		btnOk.setOnClickListener(new ThemeOkListener(this, dialog));

		theme_select.setOnCheckedChangeListener(new ThemeGroupListener(this));

		dialog.show();

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {

		// Positions follow settingNames; a position past 3 does nothing.
		switch (position) {
		case 0:
			showThemeDialog();
			break;

		case 1:
			showFontDialog();
			break;
		case 2:
			showBrightnessDialog();
			break;

		case 3:
			showSleepDialog();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume: ");

		// The interstitial lives in a static field of MainApplication and is shown on every resume
		// while it reports loaded, including the first resume after onCreate.
		if (MainApplication.interstitialAd.isLoaded()) {
			Log.d(TAG, "onResume: Interstitial Loaded");
			MainApplication.interstitialAd.show();
		}
	}
}
