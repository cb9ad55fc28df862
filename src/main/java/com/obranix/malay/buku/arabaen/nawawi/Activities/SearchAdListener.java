/*
 * Shows the search screen's banner when an ad loads, and hides it when loading fails.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class SearchAdListener extends AdListener {
    final SearchMain activity;
    final AdView adView;

    SearchAdListener(SearchMain activity, AdView adView)
    {
        this.activity = activity;
        this.adView = adView;
    }
    @Override
    public void onAdLoaded() {
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {

        // The view is set to INVISIBLE, not GONE, so it keeps its space in the layout. The error
        // code is not logged here.
        super.onAdFailedToLoad(i);
        Log.d(SearchMain.TAG, "onAdFailedToLoad: ");
        this.adView.setVisibility(View.INVISIBLE);
    }
}
