/*
 * Loads banner ads found in a layout and gates interstitial loading on a call counter kept in the
 * utils_ads preferences, one counter per threshold; setInterstitialShowed zeroes that same counter
 * once the ad has shown.
 */
package com.easy.adutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class UtilsAds {
	public static void showXmlBannerAds(View mAdViewParent) {
		ViewGroup mParent = (ViewGroup) mAdViewParent;
		// Only direct children are checked, so an AdView nested inside another group gets no
		// request.
		for (int i = 0; i < mParent.getChildCount(); i++) {
			if (mParent.getChildAt(i) instanceof AdView) {
				((AdView) mParent.getChildAt(i)).loadAd(new AdRequest.Builder().build());
			}
		}
	}

	/** Loads the ad once it has been requested `times` times since it last showed. */
	public static void requestInterstitial(Context mContext, InterstitialAd mAd, int times) {
		int count = prefs(mContext).getInt(key(times), 0) + 1;
		prefs(mContext).edit().putInt(key(times), count).apply();
		// With times 2, the first call stores 1 and skips, and the second stores 2 and loads.
		// Later calls keep loading until the counter is reset.
		if (count >= times) {
			mAd.loadAd(new AdRequest.Builder().build());
		}
	}

	public static void setInterstitialShowed(Context mContext, int times) {
		prefs(mContext).edit().putInt(key(times), 0).apply();
	}

	private static SharedPreferences prefs(Context mContext) {
		return mContext.getSharedPreferences("utils_ads", Context.MODE_PRIVATE);
	}

	private static String key(int times) {
		return "interstitial_requests_" + times;
	}
}
