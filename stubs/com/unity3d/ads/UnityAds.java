// Stand-in for the Unity Ads class com.unity3d.ads.UnityAds, used by this app under Robolectric; no network.
// Ready once initialized. show() plays the video to the end at once: the listener hears
// onUnityAdsStart and then onUnityAdsFinish(placement, COMPLETED). The state is kept in the
// static fields below (a test can set "ready" back to false).
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

    /**
     * Only COMPLETED here, while the SDK's FinishState also has ERROR and SKIPPED.
     */
    public enum FinishState {
        COMPLETED
    }

    /**
     * The SDK's UnityAdsError has more values than NOT_INITIALIZED.
     */
    public enum UnityAdsError {
        NOT_INITIALIZED
    }

    private static boolean ready;
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        ready = true;
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity, String placementId) {
        IUnityAdsListener l = listener;
        if (l == null) {
            return;
        }
        if (!ready) {
            l.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "Unity Ads is not ready");
            return;
        }
        l.onUnityAdsStart(placementId);
        l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
