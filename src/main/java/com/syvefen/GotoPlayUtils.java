/*
 * Builds a market URI from the caller's own package name; startActivity throws
 * ActivityNotFoundException when nothing handles market links.
 */
package com.syvefen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class GotoPlayUtils {
	/** Opens this app's page on Google Play. */
	public static void goPlay(Activity mActivity) {
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + mActivity.getPackageName())));
	}
}
