// Stand-in for the ad request builder of Google's mobile-ads SDK; see AdView.
package com.google.android.gms.ads;

public class f {
    /** Builds the request; a stand-in request carries nothing. */
    public f a() {
        return this;
    }
}
