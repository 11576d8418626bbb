// Stand-in for the Google Mobile Ads class com.google.ads.mediation.admob.AdMobAdapter, used by this app under Robolectric; no network.
// The app only uses it as the Class key of AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
