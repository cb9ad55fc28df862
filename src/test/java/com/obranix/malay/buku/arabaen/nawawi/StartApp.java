package com.obranix.malay.buku.arabaen.nawawi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.obranix.malay.buku.arabaen.nawawi.Activities.HeadingListActivity;
import com.obranix.malay.buku.arabaen.nawawi.Activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher would: the splash screen, then the heading list it opens, which
 * is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launcherOpensTheHeadingList() throws Exception {
        HeadingListActivity list = Screens.launch();

        TextView title = list.findViewById(R.id.mbookName);
        ListView headings = list.findViewById(R.id.mListview);
        System.out.println(title.getText());
        for (int i = 0; i < headings.getAdapter().getCount(); i++) {
            System.out.println("  " + headings.getAdapter().getItem(i));
        }
        assertEquals("Hadis 40 Imam Nawawi", title.getText().toString());
        assertEquals(5, headings.getAdapter().getCount());
        assertEquals("Hadis 1: Niat", headings.getAdapter().getItem(0));
    }
}
