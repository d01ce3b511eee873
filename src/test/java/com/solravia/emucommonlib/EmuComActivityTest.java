/*
 * Robolectric tests that drive EmuComActivity through its buttons and check the intents it starts.
 * Preferences and package state persist across the several activity builds inside one test, which
 * is what the counter tests rely on. start builds a fully set-up activity, click performs a click
 * and drains the main looper before reading the next started intent, and interstitialLoaded reads
 * a private field.
 */
package com.solravia.emucommonlib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylabex.gamegens.R;
import com.google.android.gms.ads.InterstitialAd;
import com.syvefen.ADjumpActivity;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EmuComActivityTest {
	/**
	 * setup runs create, start and resume, so onCreate side effects such as counters and dialogs
	 * have happened on return.
	 */
	private static ActivityController<EmuComActivity> start() {
		return Robolectric.buildActivity(EmuComActivity.class).setup();
	}

	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Draining the looper runs work posted by the click, so intents started from callbacks are
		// recorded. The result is null when nothing started.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static boolean interstitialLoaded(EmuComActivity activity) throws Exception {
		// Reflection ties these tests to the field name mInterstitialAd.
		java.lang.reflect.Field field = EmuComActivity.class.getDeclaredField("mInterstitialAd");
		field.setAccessible(true);
		return ((InterstitialAd) field.get(activity)).isLoaded();
	}

	@Test
	public void launcherShowsThreeButtons() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cylabex.gamegens");
		assertEquals(EmuComActivity.class.getName(), launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(EmuComActivity.class, launch).setup().get();
		assertEquals("Play", ((Button) activity.findViewById(R.id.btnPlay)).getText().toString());
		assertEquals("Search Rom", ((Button) activity.findViewById(R.id.btnSearch)).getText().toString());
		assertEquals("Website", ((Button) activity.findViewById(R.id.go_website)).getText().toString());
	}

	@Test
	public void bannerShowsOnFreeAndIsGoneOnFull() {
		View adView = start().get().findViewById(R.id.adView);
		assertEquals(View.VISIBLE, adView.getVisibility());
		// The AdView here gets a ColorDrawable background only from loadAd, so this shows the
		// banner was requested.
		assertTrue(adView.getBackground() instanceof ColorDrawable);

		PackageInfo full = new PackageInfo();
		full.packageName = "com.cylabex.gamegens.full";
		// Registers the package UtilsBuy looks up. The next build shows the banner GONE, and Play
		// still opens ADjumpActivity.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(full);
		EmuComActivity activity = start().get();
		assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
		assertEquals(ADjumpActivity.class.getName(),
				click(activity, R.id.btnPlay).getComponent().getClassName());
	}

	@Test
	public void interstitialLoadsOnEverySecondCreateAndPlayJumpsAfterItCloses() throws Exception {
		// Each build is a new create. The first create leaves the ad unloaded, and the second
		// reaches the threshold and loads it.
		EmuComActivity first = start().get();
		assertFalse(interstitialLoaded(first));
		assertEquals(ADjumpActivity.class.getName(),
				click(first, R.id.btnPlay).getComponent().getClassName());

		EmuComActivity second = start().get();
		assertTrue(interstitialLoaded(second));
		assertEquals(ADjumpActivity.class.getName(),
				click(second, R.id.btnPlay).getComponent().getClassName());
		// Play shows the loaded ad. The InterstitialAd here closes it at once, so isLoaded is
		// false and the jump still happens.
		assertFalse(interstitialLoaded(second));

		ActivityController<EmuComActivity> third = start();
		// After the ad showed, the count restarts, so this build is unloaded and recreate, another
		// create, brings it to the threshold.
		assertFalse(interstitialLoaded(third.get()));
		assertTrue(interstitialLoaded(third.recreate().get()));
	}

	@Test
	public void jumpScreenOpensGooglePlayAfter1000ms() {
		Intent jump = click(start().get(), R.id.btnPlay);
		Activity activity = Robolectric.buildActivity(ADjumpActivity.class, jump).create().get();
		// Idling 999 ms and then 1 ms pins the delay to exactly 1000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("market://details?id=com.cylabex.gamegens", play.getDataString());
		assertTrue(activity.isFinishing());
	}

	private static String searchUrl(Locale locale) {
		// The search target is chosen from the default locale, so set it before the start.
		Locale.setDefault(locale);
		Intent chooser = click(start().get(), R.id.btnSearch);
		// The search goes through a chooser, so the VIEW intent carrying the URL sits in
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
	}

	@Test
	public void searchRomSearchesOnBaiduInChinaAndOnGoogleElsewhere() {
		assertEquals("http://www.baidu.com/baidu?wd=game+roms+download", searchUrl(Locale.CHINA));
		assertEquals("http://www.google.com/#newwindow=1&q=game+roms+download", searchUrl(Locale.US));
	}

	@Test
	public void websiteOpensTheSite() {
		Intent site = click(start().get(), R.id.go_website);
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.emusite.example", site.getDataString());
	}

	private static Dialog freshStart() {
		Dialog before = ShadowDialog.getLatestDialog();
		start();
		Dialog latest = ShadowDialog.getLatestDialog();
		// A start counts as prompting only if a new dialog appeared and is showing. A dialog left
		// over from an earlier start gives null.
		return latest != before && latest.isShowing() ? latest : null;
	}

	@Test
	public void ratePromptShowsOnEverySecondFreshStartUntilRated() {
		// The prompt appears on every second start: the first is quiet, and the second prompts.
		assertNull(freshStart());
		Dialog prompt = freshStart();
		assertEquals("Rate", ((TextView) prompt.findViewById(R.id.title)).getText().toString());
		assertTrue(((TextView) prompt.findViewById(R.id.message)).getText().toString().contains("Game Gens"));

		prompt.findViewById(R.id.btn_n).performClick();
		assertFalse(prompt.isShowing());
		// Later only dismisses, so the cycle repeats with one quiet start and then a prompt.
		assertNull(freshStart());
		prompt = freshStart();
		assertNotNull(prompt);

		prompt.findViewById(R.id.btn_p).performClick();
		assertFalse(prompt.isShowing());
		assertEquals("market://details?id=com.cylabex.gamegens",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		// Two starts are checked so that a point where the prompt would otherwise recur is
		// covered.
		assertNull(freshStart());
		assertNull(freshStart());
	}
}
