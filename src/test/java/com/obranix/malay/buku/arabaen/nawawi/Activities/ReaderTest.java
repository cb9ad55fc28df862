/*
 * Robolectric tests for NewDataShow and the SettingActivity round trip: opening a section, swiping
 * to the next page, long text split into chunks, sharing, and settings that are saved and then
 * shown on return. openReader(2, 1) is expected to show heading 2 with its first section at page
 * 0. Results from SettingActivity are handed back to the reader by hand, so that onActivityResult
 * runs as it would on a device.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.obranix.malay.buku.arabaen.nawawi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Test
    public void sectionOpensOnItsTextAndSwipeShowsTheNext() throws Exception {
        NewDataShow reader = Screens.openReader(2, 1);

        assertEquals("Hadis 40 Imam Nawawi",
                ((TextView) reader.findViewById(R.id.titleText)).getText().toString());
        assertEquals("Hadis 3: Rukun Islam",
                ((TextView) reader.findViewById(R.id.labelText)).getText().toString());
        ViewPager pager = reader.findViewById(R.id.horizontal_pager);
        // Only the current page and its neighbour are built at first, so page 2 ("Pengajaran")
        // does not exist until the pager moves to page 1.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Teks contoh matan hadis tentang rukun Islam.",
                Screens.pageText(Screens.page(reader, "Matan hadis")));
        assertNull(Screens.page(reader, "Pengajaran"));

        pager.setCurrentItem(1);
        // Lets the pager finish its layout and build the new neighbour page before the page is
        // looked up.
        Screens.idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Teks contoh pengajaran daripada hadis tentang rukun Islam.",
                Screens.pageText(Screens.page(reader, "Pengajaran")));
    }

    @Test
    public void longTextShowsWholeAcrossItsChunks() throws Exception {
        // Each entry is nine digits and a comma, so 2000 entries give 20,000 characters.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 2000; i++) {
            text.append(String.format("%09d,", i));
        }
        Screens.launch();
        // Applies to every section under heading 0. The leading space in the stored text is not
        // expected in the text shown.
        Screens.changeBook("UPDATE section SET text = ' " + text + "' WHERE heading_id = 0");
        NewDataShow reader = Screens.openReader(0, 1);

        View page = Screens.page(reader, "Matan hadis");
        // The 20,000 characters are expected to fill 4 child views, within the limit of maxParts,
        // which is 10.
        assertEquals(4, ((LinearLayout) page.findViewById(R.id.layoutTextView)).getChildCount());
        assertEquals(text.toString(), Screens.pageText(page));
    }

    @Test
    public void shareOpensTheChooser() throws Exception {
        NewDataShow reader = Screens.openReader(0, 1);
        reader.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /**
     * Clicks the toolbar icon, takes the intent started for a result, and opens SettingActivity
     * with that same intent, just as the reader would.
     */
    private static SettingActivity openSettings(NewDataShow reader) {
        reader.findViewById(R.id.toolbarIcon).performClick();
        ShadowActivity.IntentForResult request = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), request.intent.getComponent().getClassName());
        return Screens.open(SettingActivity.class, request.intent);
    }

    /**
     * The reply intent targets SettingActivity, which lets the reader's shadow match it to the
     * request started from onClick, so that onActivityResult receives SETTINGS_REQUEST with
     * RESULT_OK.
     */
    private static void back(NewDataShow reader, SettingActivity settings) {
        settings.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(reader).receiveResult(new Intent(reader, SettingActivity.class),
                Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        Screens.idle();
    }

    @Test
    public void untouchedSettingsHandBackTheStoredThemeAndFont() throws Exception {
        NewDataShow reader = Screens.openReader(0, 1);
        // The font is saved after the reader has already read 15. The page heading can only reach
        // 18 through the value that SettingActivity hands back.
        reader.getSharedPreferences("Setting_Font_pref", 0).edit().putInt("Font", 18).commit();
        SettingActivity settings = openSettings(reader);
        back(reader, settings);

        Intent result = shadowOf(settings).getResultIntent();
        // No theme has been saved, so the default "Day" comes back.
        assertEquals("Day", result.getStringExtra("Theme"));
        assertEquals(18, result.getIntExtra("Font", 0));
        TextView heading = Screens.page(reader, "Matan hadis").findViewById(R.id.section_heading_btn);
        assertEquals(18f, heading.getTextSize(), 0.01f);
    }

    @Test
    public void settingsAreSavedAndTheReaderShowsThemOnBack() throws Exception {
        NewDataShow reader = Screens.openReader(0, 1);
        SettingActivity settings = openSettings(reader);

        // The expected stored values are: theme "Night", font progress 5 gives 20, brightness
        // progress 50 gives 153, spinner index 4 gives a timeout of 300000 ms (five minutes), and
        // the checkbox sets the splash flag to true.
        settings.findViewById(R.id.theme_night).performClick();
        ((SeekBar) settings.findViewById(R.id.setting_font_seekbar)).setProgress(5);
        ((SeekBar) settings.findViewById(R.id.seekBarBrightness)).setProgress(50);
        ((Spinner) settings.findViewById(R.id.sleepTime)).setSelection(4);
        ((CheckBox) settings.findViewById(R.id.enableSplash)).performClick();
        // Runs the posted work, such as the spinner's selection callback, before the stored values
        // are read.
        Screens.idle();

        assertEquals("Night", settings.getSharedPreferences("Setting_Theme_pref", 0).getString("theme", ""));
        assertEquals(20, settings.getSharedPreferences("Setting_Font_pref", 0).getInt("Font", 0));
        assertEquals(153, Settings.System.getInt(settings.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals(300000, Settings.System.getInt(settings.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertTrue(settings.getSharedPreferences("splash_pref", 0).getBoolean("Status", false));

        back(reader, settings);
        View page = Screens.page(reader, "Matan hadis");
        assertNotNull(page);
        TextView heading = page.findViewById(R.id.section_heading_btn);
        // After the return, "Night" is expected to turn both the page heading and the title white,
        // and the page heading is expected to use the new font of 20.
        assertEquals(Color.WHITE, heading.getCurrentTextColor());
        assertEquals(20f, heading.getTextSize(), 0.01f);
        assertEquals(Color.WHITE, ((TextView) reader.findViewById(R.id.titleText)).getCurrentTextColor());
    }
}
