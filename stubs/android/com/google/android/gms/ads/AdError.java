/* Stand-in for Google Mobile Ads, which no open registry serves: no network and no real ads. */
package com.google.android.gms.ads;

public class AdError {
}
