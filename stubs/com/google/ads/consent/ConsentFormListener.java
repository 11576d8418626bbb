// Stand-in for the Google ads consent SDK listener com.google.ads.consent.ConsentFormListener, used by this app under Robolectric; no network.
package com.google.ads.consent;

/**
 * An interface here, while the SDK's ConsentFormListener is an abstract class with empty methods.
 */
public interface ConsentFormListener {

    void onConsentFormLoaded();

    void onConsentFormOpened();

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String errorDescription);
}
