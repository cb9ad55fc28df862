/*
 * Opens the heading the user tapped, on its own thread. If the activity's savedIndex is 0, it
 * stores the book, page list and start position in AppSettings and opens NewDataShow on that
 * heading. Otherwise it loads the heading's section list and opens SectionListActivity with it.
 * Both paths first save a bookmark and the position for the tapped heading.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.content.Intent;

import com.obranix.malay.buku.arabaen.nawawi.utils.AppSettings;

import java.util.ArrayList;

class HeadingOpenThread extends Thread {
    final HeadingClickListener listener;
    final int position;

    HeadingOpenThread(HeadingClickListener listener, int position)
    {
        this.listener = listener;
        this.position = position;
    }
    @Override
    public void run() {
        // savedIndex 0 goes straight to the reading pages. Any other value goes through the
        // section list.
        if(this.listener.activity.savedIndex == 0)
        {
            Intent intent = new Intent(this.listener.activity,NewDataShow.class);
            AppSettings.setBookName(HeadingListActivity.bookTitle);
            AppSettings.setPosition(position);
            AppSettings.setDataPosition(0);
            // Each heading becomes one page. The tapped position is the start page, and data
            // position 0 selects the main text source.
            AppSettings.setPageCount(this.listener.activity.headings.size());
            AppSettings.setTitles(this.listener.activity.headings);

            this.listener.activity.saveBookmark(this.listener.activity.headings.get(position));
            this.listener.activity.savePosition(position);
            intent.putExtra("Book_Name", HeadingListActivity.bookTitle);
            intent.putExtra("currSectPos",position);
            this.listener.activity.startActivity(intent);
        }
        else
        {
            // The section titles for this heading are passed to SectionListActivity under the
            // "List" extra.
            ArrayList<String> data = this.listener.activity.bookLoader.getSectionList(position);
            this.listener.activity.saveBookmark(this.listener.activity.headings.get(position));
            this.listener.activity.savePosition(position);
             // The static bookLabel is set before the intent so the new screen can read it, and it
             // is also sent as the "headings" extra.
             HeadingListActivity.bookLabel = this.listener.activity.headings.get(position);
            Intent intent = new Intent(this.listener.activity,SectionListActivity.class);
            intent.putExtra("Book_Name", HeadingListActivity.bookTitle);
            intent.putStringArrayListExtra("List",data);
            intent.putExtra("DataPosition", position);
            intent.putExtra("headings", HeadingListActivity.bookLabel);
            this.listener.activity.startActivity(intent);
        }
    }

}
