/*
 * Opens the sections of a heading as reading pages, on a thread of its own. It saves a bookmark
 * for the tapped section, then stores in AppSettings the heading, the book, the page count
 * (sectionCount), the titles and the data position. It then opens NewDataShow; DataPagerAdapter
 * reads the page count and data position from AppSettings.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.content.Intent;

import com.obranix.malay.buku.arabaen.nawawi.utils.AppSettings;

class SectionOpenThread extends Thread {
    final SectionItemClickListener listener;
    final int position;

    SectionOpenThread(SectionItemClickListener listener, int position)
    {
        this.listener = listener;
        this.position = position;
    }
    @Override
    public void run() {
            // List row n maps to section n - 1, because row 0 is never passed in. For example, row
            // 3 bookmarks and opens sectionItems index 2.
            listener.activity.saveBookMarkSection(listener.activity.sectionItems.get(position - 1));
            Intent i = new Intent(listener.activity, NewDataShow.class);
            AppSettings.setHeading(listener.activity.heading);
            AppSettings.setBookName(listener.activity.bookName);
            AppSettings.setPosition(position - 1);
            AppSettings.setDataPosition(listener.activity.dataPosition);
            AppSettings.setPageCount(listener.activity.sectionCount);
            AppSettings.setTitles(listener.activity.sectionItems);
            listener.activity.startActivity(i);

    }
}
