// Stand-in for the Google Mobile Ads class com.google.android.gms.ads.InterstitialAd, used by this app under Robolectric; no network.
// Loaded as soon as loadAd is called; show() uses the ad up until the next loadAd.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads even with no ad unit id set, while the SDK's loadAd throws then.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
