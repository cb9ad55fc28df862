// Stand-in for the interstitial ad of Google's mobile-ads SDK; see AdView. With no ad server an
// interstitial never loads, so it is never shown.
package com.google.android.gms.ads;

public class InterstitialAd {
    /** Whether an interstitial is loaded: never, here. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded interstitial; there is none to show. */
    public void show() {
    }
}
