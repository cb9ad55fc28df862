/*
 * Checks the launch path end to end using Screens.launch, which opens the splash screen and
 * follows the intent it starts. It prints the heading list's title and headings to standard
 * output, then asserts the book's title, its five headings, and the first and last heading.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obranix.malay.buku.arabaen.nawawi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does: the splash screen, then the heading list it opens, which
 * is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launcherOpensTheHeadingList() throws Exception {
        HeadingListActivity list = Screens.launch();

        TextView title = list.findViewById(R.id.mbookName);
        ListAdapter headings = ((ListView) list.findViewById(R.id.mListview)).getAdapter();
        // The printing only shows what the shipped book holds; the assertions below are what fail.
        System.out.println(title.getText());
        for (int i = 0; i < headings.getCount(); i++) {
            System.out.println("  " + headings.getItem(i));
        }
        assertEquals("Hadis 40 Imam Nawawi", title.getText().toString());
        // Five headings, so "Hadis 5" at index 4 is the last one.
        assertEquals(5, headings.getCount());
        assertEquals("Hadis 1: Niat", headings.getItem(0));
        assertEquals("Hadis 5: Perkara Baharu", headings.getItem(4));
    }
}
