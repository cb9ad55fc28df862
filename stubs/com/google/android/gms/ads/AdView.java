// Stand-in for the banner view of Google's mobile-ads SDK, which no registry serves. There is no
// ad server here: every load fails, so the screens' own failure handling runs. No ads, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    /** The error code of a failed load: there was no ad to show. */
    private static final int NO_FILL = 3;
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads a banner for the request. The failure is posted, so it reaches the listener that is
     * set by the time it runs.
     */
    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(NO_FILL);
                }
            }
        });
    }
}
