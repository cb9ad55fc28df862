/*
 * Shows the settings screen's banner when an ad loads. On failure it logs the error code with the
 * SettingsMenu tag and hides the view as INVISIBLE, so the banner's space stays in the layout.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class SettingsAdListener extends AdListener {
    final SettingsMenu menu;
    final AdView adView;


    SettingsAdListener(SettingsMenu menu, AdView adView)
    {
        this.menu = menu;
        this.adView = adView;
    }
    @Override
    public void onAdLoaded() {
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        Log.d(SettingsMenu.TAG, "onAdFailedToLoad: "+i);
        this.adView.setVisibility(View.INVISIBLE);
    }
}
