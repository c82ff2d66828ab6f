/*
 * Stand-in for the ad library's interstitial callback, which no registry serves. The stand-in
 * interstitial never calls it.
 */
package com.menue.adlibs.admob;

public interface f {

	void a();

	void b();

	void c();
}
