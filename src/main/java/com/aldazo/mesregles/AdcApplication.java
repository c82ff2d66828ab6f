package com.aldazo.mesregles;

import android.app.Application;

/**
 * Holds the interstitial that MainActivity.onResume prepares, for the save, edit and delete
 * handlers to show.
 */
public class AdcApplication extends Application {

	private com.menue.adlibs.admob.c ad;

	public void setAd(com.menue.adlibs.admob.c ad) {
		this.ad = ad;
	}

	public com.menue.adlibs.admob.c getAd() {
		return ad;
	}
}
