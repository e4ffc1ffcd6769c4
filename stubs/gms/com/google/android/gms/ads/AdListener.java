// Stand-in for the AdMob ad listener of Google Play services.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
