/*
 * Tests searching the book from the heading list's search screen with Robolectric. Each test opens
 * the search screen through the launched heading list, types a word and taps Search. It then polls
 * the progress dialog while idling the main looper, so that work posted by the search's background
 * thread can run. The tests check the list of matching chapter titles, the screen a result opens,
 * the toast shown when nothing matches, and that the dialog's stop button freezes the result
 * count.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obranix.malay.buku.arabaen.nawawi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Reads the started intent straight after the click, without the polling of
     * Screens.nextStarted, so the search button must start its activity on the main thread during
     * the click.
     */
    private static SearchMain openSearch() throws Exception {
        HeadingListActivity list = Screens.launch();
        list.findViewById(R.id.search).performClick();
        return Screens.open(SearchMain.class, shadowOf(list).getNextStartedActivity());
    }

    /** Types the word, taps Search and waits, up to ten seconds, for the progress dialog to close. */
    private static ListView search(SearchMain search, String word) throws Exception {
        ((EditText) search.findViewById(R.id.searchInput)).setText(word);
        search.findViewById(R.id.searchButton).performClick();
        // The dialog that the Search click just showed, which stays open while the search runs.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits at most 200 rounds of 50 ms, about ten seconds, and ends early once the dialog is
        // dismissed; idling lets the posted dismiss and list update run.
        for (int i = 0; i < 200 && progress.isShowing(); i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        // Fails the test when the search outlasts the wait.
        assertFalse(progress.isShowing());
        return search.findViewById(R.id.resultList);
    }

    @Test
    public void wordListsJustTheChaptersThatHoldIt() throws Exception {
        SearchMain search = openSearch();
        // AdView.loadAd posts a failure, and Screens.open idles the looper so that failure has
        // already reached the screen's listener.
        assertEquals(View.INVISIBLE, search.findViewById(R.id.adView).getVisibility());
        // Upper case with padding spaces still finds the two chapters, so matching does not depend
        // on case; each title keeps a trailing newline.
        ListView results = search(search, " ISLAM ");
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("Hadis 2: Islam, Iman dan Ihsan\n", results.getAdapter().getItem(0));
        assertEquals("Hadis 3: Rukun Islam\n", results.getAdapter().getItem(1));

        shadowOf(results).performItemClick(1);
        Intent opened = shadowOf(search).getNextStartedActivity();
        ArifNewData result = Screens.open(ArifNewData.class, opened);
        // The result screen's heading quotes the word exactly as typed, spaces included.
        assertEquals("Seached  ' ISLAM '",
                ((TextView) result.findViewById(R.id.textheading)).getText().toString());
        assertEquals("Hadis 3: Rukun Islam\n",
                ((TextView) result.findViewById(R.id.textsection)).getText().toString());
        assertEquals("Teks contoh bagi hadis ketiga, tentang lima rukun Islam.",
                ((TextView) result.findViewById(R.id.textData)).getText().toString());
    }

    @Test
    public void wordThatNoChapterHoldsSaysNoResult() throws Exception {
        SearchMain search = openSearch();
        ListView results = search(search, "islam");
        assertEquals(2, results.getAdapter().getCount());
        // A second search on the same screen replaces the earlier two results instead of adding to
        // them.
        results = search(search, "zakat");
        assertEquals(0, results.getAdapter().getCount());
        assertEquals("No resault found  ... ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stopEndsTheSearchAndShowsTheResultsSoFar() throws Exception {
        SearchMain search = openSearch();
        ((EditText) search.findViewById(R.id.searchInput)).setText("teks");
        search.findViewById(R.id.searchButton).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The 1.5 s pause lets the search find some chapters before stop is pressed; this depends
        // on timing.
        Thread.sleep(1500);
        Screens.idle();
        progress.findViewById(R.id.btnstop).performClick();

        assertFalse(progress.isShowing());
        ListView results = search.findViewById(R.id.resultList);
        int found = results.getAdapter().getCount();
        // At least one result but fewer than the book's five chapters, so the search was cut
        // short.
        assertTrue(found >= 1 && found < 5);
        // Waits and idles again to show that no further results arrive once stopped.
        Thread.sleep(700);
        Screens.idle();
        assertEquals(found, results.getAdapter().getCount());
    }
}
