/*
 * Opens ArifNewData for a tapped search result. The position indexes the matching lists
 * resultTitles and resultChapters, which SearchTask fills. The intent carries the title as ID1,
 * the query as ID2 and the chapter's full text as ID.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchMain activity;

    SearchItemClickListener(SearchMain activity)
    {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {


        activity.currentTitle = (activity.resultTitles.get(position));
        // The query is read from the input box when the row is tapped, so it reflects any edits
        // made after the search ran.
        String query = activity.searchInput.getText().toString();
        String chapterText = activity.searchLoader.getChapterText(activity.resultChapters.get(position));
        Intent intent = new Intent(activity,ArifNewData.class);

        intent.putExtra("ID1", activity.currentTitle);
        intent.putExtra("ID2", query);
        intent.putExtra("ID", chapterText);
        activity.startActivity(intent);
    }
}
