// Stand-in for the Google ads consent SDK enum com.google.ads.consent.ConsentStatus, used by this app under Robolectric; no network.
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
