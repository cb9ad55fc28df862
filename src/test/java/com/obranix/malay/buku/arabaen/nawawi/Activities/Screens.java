package com.obranix.malay.buku.arabaen.nawawi.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obranix.malay.buku.arabaen.nawawi.R;
import com.obranix.malay.buku.arabaen.nawawi.utils.BookAssets;
import com.obranix.malay.buku.arabaen.nawawi.utils.BookDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app's screens the way a user moves between them.
 */
final class Screens {

    /**
     * Runs the tasks queued on the main looper. Robolectric holds posted work until this is
     * called, so views and callbacks lag behind without it.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next activity that {@code from} starts, waiting up to five seconds for the app's own
     * threads (splash, heading and section openers) to start it.
     */
    static Intent nextStarted(Activity from) throws InterruptedException {
        // 100 rounds of 50 ms make the five seconds. Each round idles first, so work the app's
        // threads posted to the main looper runs before the check.
        for (int i = 0; i < 100; i++) {
            idle();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        // Throws instead of returning null, so a screen that never moves on fails the test here.
        throw new AssertionError("no activity was started");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible so its views exist.
        // The idle then runs what those callbacks posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts the launcher activity and follows the splash screen into the heading list.
     */
    static HeadingListActivity launch() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obranix.malay.buku.arabaen.nawawi", SplashScreen.class.getName());
        SplashScreen splash = open(SplashScreen.class, launcher);
        return open(HeadingListActivity.class, nextStarted(splash));
    }

    /**
     * Runs SQL on the shipped book's database, as a changed book file would.
     */
    static void changeBook(String sql) {
        new BookDatabase(RuntimeEnvironment.getApplication(), BookAssets.getBookKey())
                .getWritableDatabase().execSQL(sql);
    }

    /**
     * Taps a row of a list and returns what that starts.
     */
    static Intent tap(Activity screen, ListView list, int row) throws InterruptedException {
        shadowOf(list).performItemClick(row);
        return nextStarted(screen);
    }

    /**
     * Opens the reader as a user does: a heading from the list, then a row of its sections
     * (row 0 is the header).
     */
    static NewDataShow openReader(int heading, int sectionRow) throws InterruptedException {
        HeadingListActivity list = launch();
        SectionListActivity sections = open(SectionListActivity.class,
                tap(list, list.findViewById(R.id.mListview), heading));
        return open(NewDataShow.class,
                tap(sections, sections.findViewById(R.id.mListview), sectionRow));
    }

    /**
     * The reader's page that has this title, or null when the pager holds none.
     */
    static View page(NewDataShow reader, String title) {
        ViewGroup pager = reader.findViewById(R.id.horizontal_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            TextView heading = page.findViewById(R.id.section_heading_btn);
            // Every child of the pager needs a section_heading_btn, or this throws instead of
            // returning null.
            if (heading.getText().toString().equals(title)) {
                return page;
            }
        }
        return null;
    }

    /**
     * The chunks of a page's text, after its empty dataTextview, joined.
     */
    static String pageText(View page) {
        LinearLayout text = page.findViewById(R.id.layoutTextView);
        StringBuilder joined = new StringBuilder();
        // Starts at 1 to skip the empty dataTextview at index 0. Every later child must be a
        // TextView, or the cast throws.
        for (int i = 1; i < text.getChildCount(); i++) {
            joined.append(((TextView) text.getChildAt(i)).getText());
        }
        return joined.toString();
    }
}
