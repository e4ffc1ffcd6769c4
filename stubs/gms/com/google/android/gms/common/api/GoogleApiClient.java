// Stand-in for the Google Play services connection that the sign-in helper holds.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
