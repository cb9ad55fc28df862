/*
 * Makes a banner ad view visible once its ad finishes loading and logs the event under the heading
 * list activity's tag; no other ad event is handled here.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class HeadingAdListener extends AdListener {

	final AdView adView;
	final HeadingListActivity activity;

	HeadingAdListener(HeadingListActivity activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}

	/**
	 * Called when an ad is loaded.
	 */

	@Override
	public void onAdLoaded() {
		Log.d(HeadingListActivity.logTag, "onAdLoaded: ");
		adView.setVisibility(View.VISIBLE);
	}

}
