/*
 * Runs the start screen. onCreate calls UtilsBuy.checkAllEmu, then shows a banner or hides the ad
 * view, may prompt for a rating, and loads an interstitial only when UtilsBuy.isFullVersion is
 * false. A Play click goes through showInterstitialAd, which shows a loaded ad and opens
 * ADjumpActivity once the ad closes, or opens it at once. Search opens a web search picked by
 * region, and the website button hands a URL to UtilsCommon. mInterstitialAd is set in
 * initInterstitialAd and read on Play clicks.
 */
package com.solravia.emucommonlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.easy.adutils.UtilsAds;
import com.easy.common.UtilsCommon;
import com.easy.utilsbuy.UtilsBuy;
import com.easy.utilsrate.UtilsRate;
import com.cylabex.gamegens.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.syvefen.ADjumpActivity;

public class EmuComActivity extends Activity implements View.OnClickListener {
	private InterstitialAd mInterstitialAd;

	/**
	 * The same value goes to both requestInterstitial and setInterstitialShowed, so changing it
	 * changes both calls; being static, it is shared by every instance.
	 */
	private static int mInterstitialAdRequestTime = 2;

	private void initInterstitialAd(Context mContext) {
		if (!UtilsBuy.isFullVersion()) {
			// Create an ad.
			mInterstitialAd = new InterstitialAd(mContext);
			mInterstitialAd
					.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			UtilsAds.requestInterstitial(mContext, mInterstitialAd,
					mInterstitialAdRequestTime);
		}
	}

	private void showInterstitialAd(final Context mContext,
			final MyAdListener mListener) {
		// Every path here ends in exactly one jumpTo call, so Play always navigates;
		// mInterstitialAd stays null in the full version.
		if (UtilsBuy.isFullVersion() || mInterstitialAd == null) {
			mListener.jumpTo();
		} else {
			if (mInterstitialAd.isLoaded()) {
				// The listener is attached just before show, so navigation waits until the user
				// dismisses the ad rather than happening underneath it.
				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						super.onAdClosed();
						mListener.jumpTo();
					}
				});
				// Recorded before show() with the same count used when the ad was requested.
				UtilsAds.setInterstitialShowed(mContext,
						mInterstitialAdRequestTime);
				mInterstitialAd.show();
			} else {
				mListener.jumpTo();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before every isFullVersion check in onCreate, including the one that decides
		// whether an interstitial is loaded.
		UtilsBuy.checkAllEmu(this);
		setContentView(R.layout.emu_common_main);
		if (!UtilsBuy.isFullVersion()) {
			UtilsAds.showXmlBannerAds(findViewById(com.aio.emulib.R.id.adViewParent));
		} else {
			findViewById(com.aio.emulib.R.id.adView).setVisibility(View.GONE);
		}

		/**
		 * 评价广告
		 */
		if (savedInstanceState == null) {
			// Only a fresh start counts toward the rate prompt; the interstitial loads on every create.
			UtilsRate.showRateByTimes(this,
					getString(com.aio.emulib.R.string.app_name), 2);
		}
		initInterstitialAd(this);
		Button btnPlay = findViewById(R.id.btnPlay);
		Button btnSearch = findViewById(R.id.btnSearch);
		btnPlay.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		// One typeface from assets is reused for all three buttons; the font file must be in
		// assets or createFromAsset throws.
		Typeface mType = Typeface.createFromAsset(this.getAssets(),
				"zeroes-one.ttf");
		btnPlay.setTypeface(mType);
		btnSearch.setTypeface(mType);

		Button btnGoWeb = findViewById(R.id.go_website);
		btnGoWeb.setOnClickListener(this);
		btnGoWeb.setTypeface(mType);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnPlay) {
			/**
			 * 最简单的插页式广告处理
			 */
			showInterstitialAd(this, new MyAdListener() {
				@Override
				public void jumpTo() {
					startActivity(new Intent(EmuComActivity.this,
							ADjumpActivity.class));
				}
			});
		} else if (id == R.id.btnSearch) {
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
			// Region picks the search engine prefix, and search_rom_string is appended to it as
			// the query.
			if (UtilsCommon.isCN()) {
				intent.setData(Uri
						.parse("http://www.baidu.com/baidu?wd="
								+ getString(com.aio.emulib.R.string.search_rom_string)));
			} else {
				intent.setData(Uri.parse("http://www.google.com/#newwindow=1&q="
						+ getString(com.aio.emulib.R.string.search_rom_string)));
			}
			// The chooser lets the user pick which app handles the ACTION_VIEW URL.
			startActivity(Intent.createChooser(intent, "Search Rom"));
		} else if (id == R.id.go_website) {
			UtilsCommon.goWebsite(this, "http://www.emusite.example");
		}
	}

	/******************************* 接口用来管理广告 *********************************/
	interface MyAdListener {
		/**
		 * Implemented inline in onClick to start ADjumpActivity.
		 */
		void jumpTo();
	}
}
