// Stand-in for the Google ads consent SDK class com.google.ads.consent.ConsentForm, used by this app under Robolectric; no network.
// load() reports the form loaded at once; show() reports it opened and then closed with the
// status still UNKNOWN and no ad-free choice.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public final class ConsentForm {

    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        this.listener = builder.listener;
    }

    public void load() {
        if (listener != null) {
            listener.onConsentFormLoaded();
        }
    }

    public void show() {
        if (listener != null) {
            listener.onConsentFormOpened();
            listener.onConsentFormClosed(ConsentStatus.UNKNOWN, Boolean.FALSE);
        }
    }

    public static class Builder {

        private ConsentFormListener listener;

        public Builder(Context context, URL privacyPolicyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
