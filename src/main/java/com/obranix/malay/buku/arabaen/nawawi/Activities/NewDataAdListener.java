/*
 * Makes the given AdView visible once its ad has loaded. No other ad event is handled, so the view
 * keeps its earlier visibility if loading fails.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class NewDataAdListener extends AdListener {
    final NewDataShow show;
    final AdView adView;

    NewDataAdListener(NewDataShow show, AdView adView)
    {
        this.show = show;
        this.adView = adView;
    }
    @Override
    public void onAdLoaded() {
    this.adView.setVisibility(View.VISIBLE);
    }
}
