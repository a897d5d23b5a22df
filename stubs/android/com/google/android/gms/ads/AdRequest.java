/* Stand-in for Google Mobile Ads, which no open registry serves: no network and no real ads. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
