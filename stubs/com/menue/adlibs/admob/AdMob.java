/*
 * Stand-in for the ad library's banner helper, which no registry serves. It takes the calls the
 * app makes and shows no ad: no network, nothing added to the layout.
 */
package com.menue.adlibs.admob;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdMob {

	public AdMob(Activity activity) {
	}

	public void set(String unitId) {
	}

	public void buildAd() {
	}

	public void start(LinearLayout place) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
