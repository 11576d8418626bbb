// Stand-in for the Google Mobile Ads class com.google.android.gms.ads.AdRequest, used by this app under Robolectric; no network.
// The builder takes the app's test devices and extras and keeps nothing: no ad is fetched.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
