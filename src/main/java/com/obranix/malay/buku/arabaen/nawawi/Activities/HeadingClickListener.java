/*
 * Handles a tap on a heading row by starting a HeadingOpenThread with the row position, so the
 * work of opening that heading runs off the UI thread.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.view.View;
import android.widget.AdapterView;

class HeadingClickListener implements AdapterView.OnItemClickListener {
    final HeadingListActivity activity;

    HeadingClickListener(HeadingListActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        new HeadingOpenThread(this, position).start();


    }

}
