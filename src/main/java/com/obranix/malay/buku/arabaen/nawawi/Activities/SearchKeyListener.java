/*
 * Consumes key-down events for Enter and for the 9 key. Enter is only swallowed; 9 also shows a
 * toast. Returning false for every other event lets the view handle it normally.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

class SearchKeyListener implements View.OnKeyListener {
    final SearchMain activity;

    SearchKeyListener(SearchMain activity)
    {
        this.activity = activity;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if ((event.getAction() == KeyEvent.ACTION_DOWN)&& (keyCode == KeyEvent.KEYCODE_ENTER)) {

            return true;
        }
        else if ((event.getAction() == KeyEvent.ACTION_DOWN)&& (keyCode == KeyEvent.KEYCODE_9))
        {
            Toast.makeText(activity, "Number 9 is pressed!", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }
}
