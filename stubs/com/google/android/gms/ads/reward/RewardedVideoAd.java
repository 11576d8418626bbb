// Stand-in for the Google Mobile Ads class com.google.android.gms.ads.reward.RewardedVideoAd, used by this app under Robolectric; no network.
// Loaded as soon as loadAd is called. show() plays the video to the end at once:
// opened, started, completed, rewarded, closed. After show (or destroy) it is not loaded
// until the next loadAd.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * A class with a public constructor, while the SDK's RewardedVideoAd is an interface.
 */
public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    /** Use MobileAds.getRewardedVideoAdInstance(context). */
    public RewardedVideoAd() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * adUnitId is ignored, and this class never calls onRewardedVideoAdFailedToLoad. The SDK loads
     * over the network and can fail.
     */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        loaded = true;
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        RewardedVideoAdListener l = listener;
        if (l == null) {
            return;
        }
        l.onRewardedVideoAdOpened();
        l.onRewardedVideoStarted();
        l.onRewardedVideoCompleted();
        l.onRewarded(new RewardItem());
        l.onRewardedVideoAdClosed();
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    /** Drops the loaded video; isLoaded() is false until the next loadAd. */
    public void destroy(Context context) {
        loaded = false;
    }
}
