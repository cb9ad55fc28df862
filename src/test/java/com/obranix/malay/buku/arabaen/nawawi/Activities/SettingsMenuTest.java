/*
 * Tests the settings screen, which is reached from the heading list's side menu, with Robolectric.
 * Before each test the system brightness and screen-off timeout are set to known values, so every
 * row's detail text can be predicted. Each test taps one of the four rows: theme, font, brightness
 * or sleep time. It then drives the dialog that the row opens. Theme and font are saved in shared
 * preferences only on OK. Brightness changes the window while the slider moves, and Cancel puts
 * the opening level back. Sleep time is written to the system screen-off timeout as soon as a
 * choice is tapped.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obranix.malay.buku.arabaen.nawawi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
    /**
     * Rebuilt for every test by openFromTheSideMenu, so no screen state carries over between
     * tests.
     */
    private SettingsMenu menu;
    private ListView rows;
    private ContentResolver system;

    @Before
    public void openFromTheSideMenu() throws Exception {
        system = RuntimeEnvironment.getApplication().getContentResolver();
        // 102 of the 255 brightness steps is 40 percent, the value that row 2 and its slider show.
        Settings.System.putInt(system, Settings.System.SCREEN_BRIGHTNESS, 102);
        // 60000 ms is one minute, which row 3 reports.
        Settings.System.putInt(system, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        HeadingListActivity list = Screens.launch();
        // Opens the side menu first, then taps its settings entry, which starts the activity on
        // the main thread during the click.
        list.findViewById(R.id.title_menu).performClick();
        list.findViewById(R.id.layoutSettings).performClick();
        menu = Screens.open(SettingsMenu.class, shadowOf(list).getNextStartedActivity());
        rows = menu.findViewById(R.id.settingList);
    }

    private String detail(int row) {
        // Builds the row afresh from the adapter instead of reading a laid-out child, so it
        // reflects what the latest dialog changed.
        View view = rows.getAdapter().getView(row, null, rows);
        return ((TextView) view.findViewById(R.id.textListDetails)).getText().toString();
    }

    private Dialog openRow(int row) {
        shadowOf(rows).performItemClick(row);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Falls back to "Day" when no theme has been saved, as on a fresh install.
     */
    private String theme() {
        return menu.getSharedPreferences("Setting_Theme_pref", 0).getString("theme", "Day");
    }

    @Test
    public void rowsShowTheirDetailsAndTheBannerHidesAfterItFails() {
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.adView).getVisibility());
        assertEquals("Selected Theme: Day", detail(0));
        assertEquals("Font size is 15", detail(1));
        assertEquals("Brightness is 40", detail(2));
        assertEquals("After 1 minute of inactivity", detail(3));
    }

    @Test
    public void themeIsSavedOnOkAndNotOnCancel() {
        Dialog dialog = openRow(0);
        // Choosing night and then cancelling closes the dialog and leaves the saved theme
        // unchanged.
        dialog.findViewById(R.id.theme_night2).performClick();
        dialog.findViewById(R.id.bCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Day", theme());

        dialog = openRow(0);
        dialog.findViewById(R.id.theme_night2).performClick();
        dialog.findViewById(R.id.bOk).performClick();
        assertEquals("Night", theme());
        assertEquals("Selected Theme: Night", detail(0));
    }

    @Test
    public void fontIsSavedOnOkAndNotOnCancel() {
        Dialog dialog = openRow(1);
        ((SeekBar) dialog.findViewById(R.id.setting_font_seekbar)).setProgress(7);
        dialog.findViewById(R.id.bCancel).performClick();
        assertEquals("Font size is 15", detail(1));

        dialog = openRow(1);
        ((SeekBar) dialog.findViewById(R.id.setting_font_seekbar)).setProgress(7);
        dialog.findViewById(R.id.bOk).performClick();
        assertEquals(22, menu.getSharedPreferences("Setting_Font_pref", 0).getInt("Font", 0));
        assertEquals("Font size is 22", detail(1));
    }

    @Test
    public void brightnessFollowsTheSliderAndCancelPutsTheOpeningLevelBack() {
        Dialog dialog = openRow(2);
        SeekBar slider = dialog.findViewById(R.id.seekBarBrightness);
        // The slider opens at 40, the preset system brightness.
        assertEquals(40, slider.getProgress());
        // The window brightness follows the slider at once: 80 gives 0.9, and the row reads 89
        // before any button is pressed.
        slider.setProgress(80);
        assertEquals(0.9f, menu.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals("Brightness is 89", detail(2));

        dialog.findViewById(R.id.bCancel).performClick();
        // Cancel resets both the slider and the window, to 40 and 0.5.
        assertEquals(40, slider.getProgress());
        assertEquals(0.5f, menu.getWindow().getAttributes().screenBrightness, 0.001f);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sleepTimeIsSavedFromButtonOrRowAndCancelKeepsIt() throws Exception {
        Dialog dialog = openRow(3);
        // Tapping a choice saves it and closes the dialog without OK; the third choice is two
        // minutes.
        dialog.findViewById(R.id.RBSleep3).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("After 2 minutes of inactivity", detail(3));

        // Screen-off timeouts in ms for Sleep1 to Sleep7: 15 s, 30 s, 1, 2, 5, 10 and 30 min.
        int[] timeouts = {15000, 30000, 60000, 120000, 300000, 600000, 1800000};
        for (int row = 1; row <= 7; row++) {
            // Finds the generated id R.id.SleepN by reflection; a missing field throws
            // NoSuchFieldException and fails the test.
            int id = R.id.class.getField("Sleep" + row).getInt(null);
            // Opens a fresh dialog each round and taps the Nth row, whose timeout is saved at
            // once.
            openRow(3).findViewById(id).performClick();
            assertEquals(timeouts[row - 1],
                    Settings.System.getInt(system, Settings.System.SCREEN_OFF_TIMEOUT, 0));
        }

        // Cancel keeps the last timeout, 30 minutes, in both the system setting and the row.
        openRow(3).findViewById(R.id.bSleepCancel).performClick();
        assertEquals(1800000, Settings.System.getInt(system, Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertEquals("After 30 minutes of inactivity", detail(3));
    }
}
