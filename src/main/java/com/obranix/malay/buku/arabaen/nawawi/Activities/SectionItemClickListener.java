/*
 * Handles a tap on a section row. Row 0 is ignored. Any other row starts a SectionOpenThread with
 * that position, which opens the reading pages.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.view.View;
import android.widget.AdapterView;

class SectionItemClickListener implements AdapterView.OnItemClickListener {
    final SectionListActivity activity;

    SectionItemClickListener(SectionListActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {

            new SectionOpenThread(this, position).start();
        }
    }
}
