/*
 * Robolectric tests for the heading list, the section list and the side menu, driven through the
 * Screens helper. Each test launches screens, taps rows, and checks the intents started, the
 * shared preferences keyed by the book file name and the values left in AppSettings. Preferences
 * are written before a screen is built whenever the screen must read them on creation.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obranix.malay.buku.arabaen.nawawi.R;
import com.obranix.malay.buku.arabaen.nawawi.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HeadingListTest {

    /**
     * Builds a row with no view to reuse, so each call returns a freshly styled row taken straight
     * from the adapter.
     */
    private static TextView row(ListView list, int position) {
        return (TextView) list.getAdapter().getView(position, null, list);
    }

    /**
     * A null typeface counts as not bold.
     */
    private static boolean bold(TextView row) {
        return row.getTypeface() != null && row.getTypeface().getStyle() == Typeface.BOLD;
    }

    @Test
    public void headingOpensItsSectionsAndSectionOpensTheReader() throws Exception {
        HeadingListActivity list = Screens.launch();
        // Taps the third heading (index 2).
        Intent opened = Screens.tap(list, list.findViewById(R.id.mListview), 2);

        assertEquals(SectionListActivity.class.getName(), opened.getComponent().getClassName());
        // Three section titles go in the "List" extra, and the section screen is later expected to
        // show four rows.
        assertEquals(Arrays.asList("Matan hadis", "Huraian", "Pengajaran"),
                opened.getStringArrayListExtra("List"));
        // Both the bookmark title and the tapped index 2 are stored under the book file name.
        assertEquals("Hadis 3: Rukun Islam",
                list.getSharedPreferences("Setting_BookMark_pref", 0)
                        .getString("Arabaeen_Nawawee_Malay_Free.jbk", ""));
        assertEquals(2, list.getSharedPreferences("Data_Pos", 0)
                .getInt("Arabaeen_Nawawee_Malay_Free.jbk", -1));

        SectionListActivity sections = Screens.open(SectionListActivity.class, opened);
        ListView sectionList = sections.findViewById(R.id.mListview);
        assertEquals("Hadis 3: Rukun Islam",
                ((TextView) sections.findViewById(R.id.HeadingTextview)).getText().toString());
        assertEquals(4, sectionList.getAdapter().getCount());

        Intent reader = Screens.tap(sections, sectionList, 2);
        assertEquals(NewDataShow.class.getName(), reader.getComponent().getClassName());
        // Tapping section row 2 is expected to set the reader page to 1 and the data position to
        // 2, and to bookmark "Huraian", which is index 1 of the three titles passed.
        assertEquals(1, AppSettings.getPosition());
        assertEquals(2, AppSettings.getDataPosition());
        assertEquals("Huraian", sections.getSharedPreferences("Setting_BookMarkSection_pref", 0)
                .getString("Arabaeen_Nawawee_Malay_Free.jbk", ""));
    }

    @Test
    public void bookOfIndexZeroOpensHeadingsInTheReader() throws Exception {
        Screens.launch();
        // A book index of 0 makes the headings themselves the pages. The list is opened again
        // after the change so that it reads the new value.
        Screens.changeBook("UPDATE book SET book_index = 0");
        HeadingListActivity list = Screens.open(HeadingListActivity.class, null);

        // With index 0, a tapped heading goes straight to the reader instead of to a section list.
        Intent opened = Screens.tap(list, list.findViewById(R.id.mListview), 1);
        assertEquals(NewDataShow.class.getName(), opened.getComponent().getClassName());

        NewDataShow reader = Screens.open(NewDataShow.class, opened);
        View page = Screens.page(reader, "Hadis 2: Islam, Iman dan Ihsan");
        assertNotNull(page);
        assertEquals("Teks contoh bagi hadis kedua, tentang Islam, iman dan ihsan.",
                Screens.pageText(page));
    }

    @Test
    public void settingsShowOnOpenAndOnReturn() throws Exception {
        // The theme, font and bookmark are saved before launch so that the list reads them when it
        // is created.
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Setting_Theme_pref", 0).edit().putString("theme", "Night").commit();
        app.getSharedPreferences("Setting_Font_pref", 0).edit().putInt("Font", 22).commit();
        app.getSharedPreferences("Setting_BookMark_pref", 0).edit()
                .putString("Arabaeen_Nawawee_Malay_Free.jbk", "Hadis 4: Kejadian Manusia").commit();
        Screens.launch();
        // Built through a controller so that the test can later step it through the stop and
        // restart lifecycle.
        ActivityController<HeadingListActivity> controller =
                Robolectric.buildActivity(HeadingListActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.mListview);

        // "Night" is expected to give white text at font 22.
        assertEquals(Color.WHITE, row(list, 0).getCurrentTextColor());
        assertEquals(22f, row(list, 0).getTextSize(), 0.01f);
        // Row 3 is the heading saved as the bookmark, so it alone is expected to be bold.
        assertTrue(bold(row(list, 3)));
        assertFalse(bold(row(list, 0)));

        // The theme is switched to "Day" and the screen is cycled through stop and resume, without
        // being recreated. The test expects the rows and the book name to turn black, so the theme
        // must be applied again on that path.
        app.getSharedPreferences("Setting_Theme_pref", 0).edit().putString("theme", "Day").commit();
        controller.pause().stop().restart().start().resume();
        assertEquals(Color.BLACK, row(list, 0).getCurrentTextColor());
        assertEquals(Color.BLACK,
                ((TextView) controller.get().findViewById(R.id.mbookName)).getCurrentTextColor());
    }

    @Test
    public void sideMenuOpensClosesAndFiresEachRow() throws Exception {
        HeadingListActivity list = Screens.launch();
        View menu = list.findViewById(R.id.leftMenuOptions);
        View menuButton = list.findViewById(R.id.title_menu);
        // The menu starts hidden, and each tap on the menu button toggles it.
        assertEquals(View.GONE, menu.getVisibility());
        menuButton.performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        menuButton.performClick();
        assertEquals(View.GONE, menu.getVisibility());

        menuButton.performClick();
        // Choosing a menu row is expected to hide the menu and to open SettingsMenu.
        list.findViewById(R.id.layoutSettings).performClick();
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(SettingsMenu.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // performClick calls a view's listener even while the view is hidden, so the other rows
        // fire without the menu being reopened.
        list.findViewById(R.id.layoutShare).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the intent
        // started by the click just before it.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.obranix.malay.buku.arabaen.nawawi"));

        list.findViewById(R.id.layoutRateUs).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.obranix.malay.buku.arabaen.nawawi",
                shadowOf(list).getNextStartedActivity().getDataString());
        list.findViewById(R.id.layoutMoreApps).performClick();
        assertTrue(shadowOf(list).getNextStartedActivity().getDataString()
                .startsWith("https://play.google.com/store/apps/developer"));
        list.findViewById(R.id.layoutTafseer).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.obranix.malay.buku.tafseer.jalalain",
                shadowOf(list).getNextStartedActivity().getDataString());

        // The app must be registered before its row is tapped; the test then expects a launch into
        // that package.
        install(list, "com.obranix.prayer.times.qibla");
        list.findViewById(R.id.layoutPrayer).performClick();
        assertEquals("com.obranix.prayer.times.qibla",
                shadowOf(list).getNextStartedActivity().getComponent().getPackageName());
    }

    /** Installs an app with a launcher activity, as if the user had it. */
    private static void install(Context context, String packageName) {
        // Registers a launcher activity for the package, so queries for the package's launcher
        // intent resolve to it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(packageName);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, info);
        // Also adds the activity as a known component, so that it can be started.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(
                new ComponentName(packageName, packageName + ".Main"));
    }

    @Test
    public void searchOpensTheSearchAndBackFinishes() throws Exception {
        HeadingListActivity list = Screens.launch();
        list.findViewById(R.id.search).performClick();
        assertEquals(SearchMain.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Back on the heading list is expected to finish the activity.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void sectionListWithoutAListSaysSo() {
        // Opening the section list with no intent is expected to show a toast instead of a list.
        Screens.open(SectionListActivity.class, null);
        assertEquals("Your list is null", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
