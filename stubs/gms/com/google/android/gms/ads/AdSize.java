// Stand-in for the AdMob banner sizes of Google Play services.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}
