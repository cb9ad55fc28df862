package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped result, passing its title, the current search text and the chapter text under
 * ID1, ID2 and ID.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchMain activity;

    SearchItemClickListener(SearchMain rma)
    {
        this.activity = rma;
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {


        activity.currentTitle = (activity.resultTitles.get(arg2));
        String st1 = activity.searchInput.getText().toString();
        // resultChapters runs parallel to resultTitles, so one list position indexes both.
        String st2 = activity.searchLoader.getChapterText(activity.resultChapters.get(arg2));
        Intent i = new Intent(activity,ArifNewData.class);

        i.putExtra("ID1", activity.currentTitle);
        i.putExtra("ID2", st1);
        i.putExtra("ID", st2);
        activity.startActivity(i);
    }
}
