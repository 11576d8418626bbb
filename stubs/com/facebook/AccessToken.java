// Stand-in for the Facebook SDK class com.facebook.AccessToken, used by this app under Robolectric; no network.
package com.facebook;

/**
 * Unlike the SDK's AccessToken, holds no token string, app id or user id.
 */
public final class AccessToken {

    private static AccessToken currentAccessToken;

    /** Sets the current token and tells the tracking AccessTokenTrackers (old, new). */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old = currentAccessToken;
        currentAccessToken = accessToken;
        if (old != accessToken) {
            AccessTokenTracker.notifyTrackers(old, accessToken);
        }
    }
}
