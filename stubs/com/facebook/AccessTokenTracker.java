// Stand-in for the Facebook SDK class com.facebook.AccessTokenTracker, used by this app under Robolectric; no network.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {

    private static final List<AccessTokenTracker> tracking = new ArrayList<>();

    /** Starts tracking at once, as the real tracker does. */
    public AccessTokenTracker() {
        startTracking();
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken,
                                                        AccessToken currentAccessToken);

    public void startTracking() {
        if (!tracking.contains(this)) {
            tracking.add(this);
        }
    }

    public void stopTracking() {
        tracking.remove(this);
    }

    /**
     * Calls each tracker at once on the caller's thread; the SDK delivers the change through a
     * local broadcast.
     */
    static void notifyTrackers(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        for (AccessTokenTracker tracker : new ArrayList<>(tracking)) {
            tracker.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken);
        }
    }
}
