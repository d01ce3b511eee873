/*
 * Counts calls in the utils_rate preferences and builds a two-button dialog. The positive button
 * opens the Play page and sets a rated flag that ends all prompting; the negative button only
 * dismisses.
 */
package com.easy.utilsrate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.syvefen.GotoPlayUtils;

public class UtilsRate {
	/** Shows the rate prompt on every `times`-th call, until the user has rated. */
	public static void showRateByTimes(final Activity mActivity, String appName, int times) {
		final SharedPreferences sp = mActivity.getSharedPreferences("utils_rate", Context.MODE_PRIVATE);
		// Once rated, the method returns here, so the counter stops advancing as well.
		if (sp.getBoolean("rated", false)) {
			return;
		}
		int count = sp.getInt("count", 0) + 1;
		// The count is stored modulo times, so it wraps. With times 2, successive calls store 1,
		// 0, 1, 0 and the dialog shows on the 2nd and 4th. A times of 0 throws
		// ArithmeticException.
		sp.edit().putInt("count", count % times).apply();
		if (count < times) {
			return;
		}
		final Dialog mDialog = new Dialog(mActivity);
		mDialog.setContentView(R.layout.utilscommon_materialdialog);
		((TextView) mDialog.findViewById(R.id.title)).setText(R.string.dialog_title);
		((TextView) mDialog.findViewById(R.id.message)).setText(mActivity.getString(
				R.string.rate_message, appName));
		TextView btnP = mDialog.findViewById(R.id.btn_p);
		btnP.setText(R.string.rate);
		btnP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GotoPlayUtils.goPlay(mActivity);
				// Rated is set only here, so dismissing with later or by cancelling leaves the
				// prompt recurring.
				sp.edit().putBoolean("rated", true).apply();
				mDialog.dismiss();
			}
		});
		TextView btnN = mDialog.findViewById(R.id.btn_n);
		btnN.setText(R.string.later);
		btnN.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}
}
