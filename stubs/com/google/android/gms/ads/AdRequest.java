// Stand-in for the ad request of Google's mobile-ads SDK; see AdView.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /** Builds the request; a stand-in request carries nothing. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
