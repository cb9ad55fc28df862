/*
 * Lets the user set the theme, reading font size, splash option, screen brightness and screen
 * timeout, and stores each choice in its own preferences file that screens such as
 * SectionListActivity read. onCreate loads the stored values and the current system brightness and
 * timeout into the widgets before attaching the seek bar listeners, so this setup triggers no
 * saves. Font and brightness changes are handled in onProgressChanged, while theme, timeout and
 * splash changes go to separate listener classes. On back, if the launching intent carries a
 * "Settings" extra containing "All", the theme and font size are returned as the activity result.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.obranix.malay.buku.arabaen.nawawi.R;

public class SettingActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = SettingActivity.class.getSimpleName();

    RadioGroup themeGroup;
    RadioButton dayButton, nightButton;
    CheckBox splashCheckBox;
    TextView progressView, sampleView, bookNameView;
    SeekBar fontSeekBar, brightnessSeekBar;
    String theme;
    LinearLayout themeTitleView;
    Spinner sleepSpinner;

    int fontSize;


    private String getTheme(String key) {
        SharedPreferences prf = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE);
        return prf.getString(key, "Day");
    }


    /**
     * clear() empties the whole font preferences file first, so afterwards it holds only this one
     * key; saveTheme and saveSplash do the same with their own files.
     */
    private void saveFontSize(String key, int font) {

        SharedPreferences preferences = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.putInt(key, font);
        editor.commit();
    }

    void saveTheme(String key, String value) {

        SharedPreferences preferences = getSharedPreferences("Setting_Theme_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.putString(key, value);
        editor.commit();
    }

    void saveSplash(String key, boolean value) {

        SharedPreferences preferences = getSharedPreferences("splash_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();
    }


    /**
     * Maps the system screen timeout in milliseconds to a spinner index, for example 60000 to 2;
     * the order of these cases must match the spinner's entries. A timeout not listed here falls
     * back to 1, the same index used for the 30000 default.
     */
    private int getSleepTimeIndex(){
        int sleepTime = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);

        switch (sleepTime){
            case 15000:
                return 0;
            case 30000:
                return 1;
            case 60000:
                return 2;
            case 120000:
                return 3;
            case 300000:
                return 4;
            case 600000:
                return 5;
            case 1800000:
                return 6;
            default:
                return 1;
        }
    }

    private int getSavedFontSize(String key) {
        SharedPreferences prf = getSharedPreferences("Setting_Font_pref", MODE_PRIVATE);
        return prf.getInt(key, 15);
    }

    /**
     * Maps seek bar progress to a window brightness, for example 50 to 0.6, at most 1.0. That
     * value is also written to the system setting on the 0..255 scale, 0.6 giving (int) 153, which
     * requires the write-settings permission.
     */
    private void setBrightness(int progress) {
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // Progress 0 gives 0.1, so the window never goes fully dark, and any progress of 90 or
        // more is capped at 1.0.
        float brightness = Math.min(1.0F, (float) (progress / 100.0F + 0.1));
        Log.d("Brightness", "Changing Brightness" + brightness);
        layout.screenBrightness = brightness;

        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, (int) (brightness*255));
        // The window applies the changed brightness only once the modified attributes are set back
        // on it.
        getWindow().setAttributes(layout);
    }

    private boolean getSplashEnabled(String key) {
        SharedPreferences prf = getSharedPreferences("splash_pref", MODE_PRIVATE);
        return prf.getBoolean(key, false);
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public void onBackPressed() {
        // When the "Settings" extra is absent the screen closes normally and returns no result; if
        // the extra is present but lacks "All", it also closes without a result.
        Intent newDataPassIntent = getIntent();
        String status = newDataPassIntent.getStringExtra("Settings");

        if (status == null) {
            super.onBackPressed();
        } else {
            if (status.contains("All")) {
                // The result carries the theme value held in the field and the current font size,
                // both returned on the same intent that started this screen.
                newDataPassIntent.putExtra("Theme", theme);
                newDataPassIntent.putExtra("Font", getFontSize());
                setResult(RESULT_OK, newDataPassIntent);
                finish();// close the current activity
            }
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Find Views
        bookNameView = (TextView) findViewById(R.id.bookName);
        themeGroup = (RadioGroup) findViewById(R.id.radio_btn_group);
        dayButton = (RadioButton) findViewById(R.id.theme_day);
        nightButton = (RadioButton) findViewById(R.id.theme_night);
        splashCheckBox = (CheckBox) findViewById(R.id.enableSplash);
        progressView = (TextView) findViewById(R.id.Show_progress_view);
        fontSeekBar = (SeekBar) findViewById(R.id.setting_font_seekbar);
        themeTitleView = (LinearLayout) findViewById(R.id.Setting_theme_titleview);

        brightnessSeekBar = (SeekBar) findViewById(R.id.seekBarBrightness);
        sampleView = (TextView) findViewById(R.id.sampleText);

        sleepSpinner = (Spinner)findViewById(R.id.sleepTime);


        // Defaults to 15 when no size is saved, and that value doubles as the base of the font
        // seek bar.
        int savedFontSize = getSavedFontSize("Font");
        setFontSize(savedFontSize);


        sleepSpinner.setSelection(getSleepTimeIndex());

        //Brightness Value
        //Need to get int out of 255
        int actualBrightness = (Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100));

        //just convert to out of int out of 100
        int currentBrightness = (actualBrightness*100/255);
        brightnessSeekBar.setProgress(currentBrightness);


        // Seek bar progress is the font size minus 15, with a maximum of 25, giving sizes 15 to
        // 40; a saved 20 becomes progress 5. Sizes of 15 or less show progress 0 with the sample
        // at 15, and in that case the progress label is left unset.
        if (savedFontSize > 15) {

            int fontSizeProgress = savedFontSize - 15;
            fontSeekBar.setMax(25);
            fontSeekBar.setProgress(fontSizeProgress);
            progressView.setText(Integer.toString(savedFontSize));
            sampleView.setTextSize(savedFontSize);

        } else {
            fontSeekBar.setMax(25);
            fontSeekBar.setProgress(0);
            sampleView.setTextSize(15);
        }

        // Listeners are attached only after the initial setProgress calls, so loading the screen
        // neither saves a font size nor writes a brightness.
        fontSeekBar.setOnSeekBarChangeListener(this);
        brightnessSeekBar.setOnSeekBarChangeListener(this);

        // Radio group with the day and night theme buttons
        theme = getTheme("theme");

        if (theme.equalsIgnoreCase("Day")) {
            dayButton.setChecked(true);
            nightButton.setChecked(false);
            sampleView.setBackgroundColor(Color.WHITE);
            sampleView.setTextColor(Color.BLACK);

        } else {
            dayButton.setChecked(false);
            nightButton.setChecked(true);
            sampleView.setBackgroundColor(Color.BLACK);
            sampleView.setTextColor(Color.WHITE);
        }

        themeGroup.setOnCheckedChangeListener(new ThemeChangeListener(this));

        sleepSpinner.setOnItemSelectedListener(new ScreenTimeoutListener(this));

        splashCheckBox.setOnClickListener(new StatusCheckListener(this));


    }


    /**
     * fromUser is not checked, so any progress change made after the listeners are attached is
     * applied and saved. The font size is saved on every step of a drag.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.setting_font_seekbar) {
            progressView.setText(Integer.toString(progress + 15));
            setFontSize(progress + 15);
            sampleView.setTextSize((progress + 15));
            saveFontSize("Font", getFontSize());
        } else if (seekBar.getId() == R.id.seekBarBrightness) {
            setBrightness(progress);
        }


    }


    /**
     * Both tracking callbacks are empty; the listener interface requires them.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onResume() {
        // Shows the stored splash choice each time the screen resumes, unchecked when nothing is
        // saved.
        boolean isChecked = getSplashEnabled("Status");
        splashCheckBox.setChecked(isChecked);

        super.onResume();
    }
}
