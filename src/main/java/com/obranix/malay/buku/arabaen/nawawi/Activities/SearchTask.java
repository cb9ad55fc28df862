/*
 * Runs a chapter search as an AsyncTask, in the usual order. onPreExecute builds the dialog and
 * reads the query on the UI thread. doInBackground calls runSearch. onProgressUpdate calls
 * updateProgress. onPostExecute calls showResults. All results and counters live on SearchMain.
 * This task neither clears the result lists nor zeroes resultCount.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obranix.malay.buku.arabaen.nawawi.R;

/**
 * Walks the chapters in the background, adding a result for each chapter whose text holds the
 * search text, and shows progress in a dialog that cannot be cancelled.
 */
class SearchTask extends AsyncTask<Void, Integer, Void> {
    final SearchMain activity;
Button stopButton;
    TextView messageView;
    TextView percentView;
    ProgressBar progressBar;
    /** The search text, lower-cased and trimmed. */
    String query;

    SearchTask(SearchMain activity)
    {
        this.activity = activity;
    }
 /**
  * The cost is at least 600 ms per chapter, so 40 chapters take about 24 s. Any exception,
  * including the interrupt from cancel(true) during the sleep, ends the loop with a log line.
  * Results found up to then are kept.
  */
 protected Void runSearch(Void... aVoid)
 {
     int max = activity.searchLoader.getChapterCount();


     try {
         activity.chapterIndex = 0;
         // Each chapter waits 600 ms and is added as a result with position 0 when its text, compared
         // without case, holds the search text.
         while (activity.chapterIndex < max) {

             Log.e("SearchingActivity", "Chapter Number = " + activity.chapterIndex);
             Thread.sleep(600);
             System.out.println(activity.chapterIndex);
             // Progress sends the chapter index and the result count, but updateProgress uses only
             // the index.
             publishProgress(activity.chapterIndex, activity.resultCount);
             activity.searchLoader.loadChapter(activity.chapterIndex);
             // The chapter titles are fetched again after each chapter load, and the current
             // chapter's title is read from them.
             activity.chapterTitles = activity.searchLoader.getChapterTitles();
             activity.currentTitle = activity.chapterTitles.get(activity.chapterIndex);
             if (activity.searchLoader.getChapterText(activity.chapterIndex).toLowerCase().contains(query)) {
                 activity.resultTitles.add(activity.currentTitle + "\n");
                 activity.resultChapters.add(activity.chapterIndex);
                 activity.resultPositions.add(0);
                 activity.resultCount++;
                 Log.e("SearchingActivity", "Result Number = " + activity.resultCount);
             }
             // Stops at 100 results, which showResults reports, or when stop is pressed.
             if (activity.resultCount >= 100 || activity.stopRequested)
                 break;

             activity.chapterIndex++;

         }

     }
     catch (Exception e)
     {
         Log.e(SearchMain.TAG, "Chapter Number = "+e.getMessage());
     }
     return null;
 }
    protected void showResults(Void result)
    {
        // This path runs only when the task finishes without being cancelled. The two toasts are
        // checked separately, then the dialog is closed and the results are shown.
        super.onPostExecute(result);
        if (activity.resultCount >= 100) {
            Toast.makeText(activity, "Too many results, aborting .. ", Toast.LENGTH_SHORT).show();

        }
        if (activity.resultCount == 0) {
            Toast.makeText(activity, "No resault found  ... ", Toast.LENGTH_SHORT).show();
        }
        activity.progressDialog.dismiss();

        activity.displayResults();
    }
    protected void updateProgress(Integer... values)
    {
        super.onProgressUpdate(values);
        // The info view is hidden at the first progress update.
        activity.infoView.setVisibility(View.GONE);
        progressBar.setProgress((values[0]));
        Log.e(SearchMain.TAG, "onProgressUpdate" + (values[0]));
    }

    @Override
    protected Void doInBackground(Void... aVoid) {
       return runSearch(aVoid);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        showResults(aVoid);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog cannot be cancelled, so the stop button's StopSearchListener is the only way
        // to end the search early.
        activity.progressDialog = new Dialog(activity);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.progressDialog.setContentView(R.layout.progressdialog);
        activity.progressDialog.setTitle("Searching.....");
        // stopRequested is reset here so that a stop from an earlier search does not end this one.
        activity.stopRequested = false;
        progressBar = (ProgressBar) activity.progressDialog.findViewById(R.id.progressBar1);
        messageView = (TextView) activity.progressDialog.findViewById(R.id.tv1);
        query = activity.searchInput.getText().toString().toLowerCase().trim();
        messageView.setText("Searching ' " + query + " '...");
        percentView = (TextView) activity.progressDialog.findViewById(R.id.tvper1);
        stopButton = (Button)activity.progressDialog.findViewById(R.id.btnstop);
        stopButton.setOnClickListener(new StopSearchListener(this));
        activity.progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    updateProgress(values);
    }
}
