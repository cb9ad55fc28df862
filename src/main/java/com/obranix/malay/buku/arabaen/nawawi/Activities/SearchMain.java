/*
 * Runs a search screen over the current book's chapters. The search button and the key listener
 * each start a SearchTask that is given this activity. The task fills the three parallel result
 * lists and resultCount, and displayResults binds resultTitles to the ListView. stopRequested is
 * volatile, so a write made on one thread is seen by a task reading it on another.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obranix.malay.buku.arabaen.nawawi.R;
import com.obranix.malay.buku.arabaen.nawawi.utils.BookDatabase;

import java.util.ArrayList;

/**
 * Searches the chapters of the current book with a SearchTask and lists the chapters found; a
 * tapped result opens in ArifNewData.
 */
public class SearchMain extends Activity implements View.OnClickListener {
    static final String TAG = SearchMain.class.getSimpleName();

    BookDatabase searchLoader;
    EditText searchInput;
    TextView infoView;
    ListView resultList;
    Dialog progressDialog;
    SearchTask searchTask;
    /**
     * Volatile so that a stop set from one thread is visible at once to the thread running the
     * search.
     */
    volatile boolean stopRequested;
    int chapterIndex;
    ArrayList<String> chapterTitles;
    String currentTitle;
    /**
     * Parallel lists: one position indexes the title, chapter and text position of a result.
     */
    ArrayList<String> resultTitles = new ArrayList<>();
    ArrayList<Integer> resultChapters = new ArrayList<>();
    ArrayList<Integer> resultPositions = new ArrayList<>();
    int resultCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);
        final AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new SearchAdListener(this, adView));
        // Opened on the book key held by HeadingListActivity, so the search covers the same book
        // as the list screens.
        searchLoader = new BookDatabase(this, HeadingListActivity.bookId);
        searchInput = (EditText) findViewById(R.id.searchInput);
        searchInput.setOnKeyListener(new SearchKeyListener(this));
        infoView = (TextView) findViewById(R.id.infoView);
        resultList = (ListView) findViewById(R.id.resultList);
        findViewById(R.id.searchButton).setOnClickListener(this);
    }

    /**
     * The search button: clears the earlier results and runs a new search.
     */
    @Override
    public void onClick(View view) {
        // All three lists and the count are cleared together so that their indexes stay aligned,
        // and a new SearchTask is made for each search.
        resultTitles.clear();
        resultChapters.clear();
        resultPositions.clear();
        resultCount = 0;
        searchTask = new SearchTask(this);
        searchTask.execute();
    }

    void displayResults() {
        // Row i shows resultTitles.get(i); the same index in resultChapters and resultPositions
        // belongs to that row when it is tapped.
        resultList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                resultTitles));
        resultList.setOnItemClickListener(new SearchItemClickListener(this));
    }
}
