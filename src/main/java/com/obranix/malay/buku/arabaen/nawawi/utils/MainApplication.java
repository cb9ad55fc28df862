package com.obranix.malay.buku.arabaen.nawawi.utils;

import android.app.Application;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Creates the interstitial that SectionListActivity and SettingsMenu show on resume once it has
 * loaded.
 */
public class MainApplication extends Application {
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Made once per process, before any activity starts, so screens can rely on the static
        // field.
        interstitialAd = new InterstitialAd();
    }
}
