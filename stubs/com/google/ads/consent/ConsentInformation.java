// Stand-in for the Google ads consent SDK class com.google.ads.consent.ConsentInformation, used by this app under Robolectric; no network.
// The update answers UNKNOWN at once, and the request location is outside the EEA.
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {

    private static ConsentInformation instance;

    private ConsentInformation() {
    }

    public static ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return false;
    }
}
