// Stand-in for the Google Mobile Ads class com.google.android.gms.ads.reward.RewardItem, used by this app under Robolectric; no network.
package com.google.android.gms.ads.reward;

/**
 * An empty class here, while the SDK's RewardItem is an interface with getType and getAmount.
 */
public final class RewardItem {
}
