/*
 * Ends a running search early. It sets stopRequested for the search loop and cancels the task. A
 * cancelled AsyncTask skips onPostExecute, so this listener closes the dialog and shows the
 * results itself.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.view.View;

class StopSearchListener implements View.OnClickListener {
    final SearchTask task;

    StopSearchListener(SearchTask task)
    {
        this.task = task;
    }
  @Override
  public void onClick(View v) {
            task.activity.stopRequested = true;
            task.activity.searchTask.cancel(true);
            task.activity.progressDialog.dismiss();
            task.activity.displayResults();

        }
}
