/*
 * Detects the full version by whether its package is installed and caches the answer in a static
 * flag. isFullVersion reports false until checkAllEmu has run, and the flag then keeps that result
 * until the next check.
 */
package com.easy.utilsbuy;

import android.content.Context;
import android.content.pm.PackageManager;

public class UtilsBuy {
	/** The paid full version, a separate app. */
	private static final String FULL_VERSION_PACKAGE = "com.cylabex.gamegens.full";

	private static boolean mFullVersion;

	public static void checkAllEmu(Context mContext) {
		try {
			mContext.getPackageManager().getPackageInfo(FULL_VERSION_PACKAGE, 0);
			mFullVersion = true;
		} catch (PackageManager.NameNotFoundException e) {
			mFullVersion = false;
		}
	}

	public static boolean isFullVersion() {
		return mFullVersion;
	}
}
