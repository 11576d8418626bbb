// Stand-in for the Google ads consent SDK class com.google.ads.consent.ConsentForm, used by this app under Robolectric; no network.
// load() reports the form loaded at once. show() shows a plain dialog with one button for each
// option the builder was given; a tap dismisses it, remembers that status for
// ConsentInformation and reports the form closed with it (never ad-free).
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

public final class ConsentForm {

    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        builder.listener.onConsentFormLoaded();
    }

    /**
     * This shows even if load() was not called. The SDK's form reports onConsentFormError when it
     * has not loaded.
     */
    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context).setTitle("Ads consent").setCancelable(false);
        if (builder.personalized) {
            dialog.setPositiveButton("Personalized ads", choose(ConsentStatus.PERSONALIZED));
        }
        if (builder.nonPersonalized) {
            dialog.setNegativeButton("Non-personalized ads", choose(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
        builder.listener.onConsentFormOpened();
    }

    private DialogInterface.OnClickListener choose(final ConsentStatus status) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConsentInformation.storage(builder.context).edit().putString("status", status.name()).commit();
                builder.listener.onConsentFormClosed(status, Boolean.FALSE);
            }
        };
    }

    public static class Builder {

        private final Context context;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;

        /**
         * privacyPolicyUrl is ignored here, while the SDK's form links to that policy.
         */
        public Builder(Context context, URL privacyPolicyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
