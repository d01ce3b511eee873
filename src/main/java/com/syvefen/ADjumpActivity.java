/*
 * Shows a layout for one second, then calls GotoPlayUtils.goPlay and closes itself.
 */
package com.syvefen;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.aio.emulib.R;

public class ADjumpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_jump_layout);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				GotoPlayUtils.goPlay(ADjumpActivity.this);
				// Finishing after the hand-off removes this screen, so Back does not return to it.
				finish();
			}
		}, 1000);
	}
}
