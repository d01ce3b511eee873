// Stand-in for the Google Mobile Ads SDK's interstitial: a shown ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener mListener = new AdListener();
	private boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Loads at once here; the SDK loads asynchronously.
	 */
	public void loadAd(AdRequest request) {
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			mListener.onAdClosed();
		}
	}
}
