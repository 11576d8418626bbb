// Stand-in for the Google ads consent SDK class com.google.ads.consent.ConsentInformation, used by this app under Robolectric; no network.
// The request location is outside the EEA unless the system property consent.eea is "true". The
// update answers the status that the last closed ConsentForm gave, kept in the app's own
// preferences so that a later start sees it; UNKNOWN before any.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation {

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    /**
     * Returns a new object on each call, while the SDK keeps one instance.
     */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /**
     * Ignores publisherIds and answers before returning, while the SDK answers after a network
     * request.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(
                storage(context).getString("status", ConsentStatus.UNKNOWN.name())));
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return Boolean.getBoolean("consent.eea");
    }

    static SharedPreferences storage(Context context) {
        return context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }
}
