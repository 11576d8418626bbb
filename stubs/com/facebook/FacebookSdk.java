// Stand-in for the Facebook SDK class com.facebook.FacebookSdk, used by this app under Robolectric; no network.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /** Does nothing; nothing is contacted. */
    public static void sdkInitialize(Context context) {
    }
}
