package com.obranix.malay.buku.arabaen.nawawi.Activities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows the banner once an ad has loaded.
 */
class NewDataAdListener extends AdListener {
    final NewDataShow show;
    final AdView adView;

    NewDataAdListener(NewDataShow sss, AdView av)
    {
        this.show = sss;
        this.adView = av;
    }
    @Override
    public void onAdLoaded() {
    this.adView.setVisibility(adView.VISIBLE);
    }
}
