// Stand-in for the ad listener of Google's mobile-ads SDK; see AdView.
package com.google.android.gms.ads;

public class AdListener {
    /** An ad was loaded. */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
