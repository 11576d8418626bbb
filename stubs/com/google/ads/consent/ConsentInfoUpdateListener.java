// Stand-in for the Google ads consent SDK interface com.google.ads.consent.ConsentInfoUpdateListener, used by this app under Robolectric; no network.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
