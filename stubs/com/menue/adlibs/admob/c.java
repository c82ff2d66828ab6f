/*
 * Stand-in for the ad library's interstitial, which no registry serves. b() prepares it and a(f)
 * would show it; here no ad is ever loaded or shown and no network is used.
 */
package com.menue.adlibs.admob;

import android.content.Context;

public class c {

	public c(Context context, String unitId) {
	}

	public c b() {
		return this;
	}

	public void a(f callback) {
	}
}
