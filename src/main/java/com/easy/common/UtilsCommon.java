/*
 * isCN compares only the default locale's country with China's and ignores language; goWebsite
 * hands the URL to whatever app handles ACTION_VIEW.
 */
package com.easy.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public class UtilsCommon {
	public static boolean isCN() {
		return Locale.CHINA.getCountry().equals(Locale.getDefault().getCountry());
	}

	public static void goWebsite(Context mContext, String url) {
		mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
