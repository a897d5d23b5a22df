package com.zalrelin.RanvijaySingh46;

/**
 * App-wide settings: the backend's address and the ad switches.
 */
public class Constant {

    /** Base URL of the backend, ending in "/": api.php and images/ lie under it. */
    public static final String APP_URL_MAIN = "http://localhost:8046/";

    /** Ads are loaded only while this is true and the unit ID in question is non-empty. */
    public static boolean adShown = true;

    public static final String BANNER_ADS_ID = "banner-ad-unit";
    public static final String INTERTIAL_ADS_ID = "interstitial-ad-unit";
}
