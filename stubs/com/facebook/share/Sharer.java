// Stand-in for the Facebook SDK interface com.facebook.share.Sharer, used by this app under Robolectric; no network.
package com.facebook.share;

public interface Sharer {

    /** What a successful share hands to FacebookCallback.onSuccess. */
    final class Result {

        /**
         * Carries no post id, unlike the SDK's Result.
         */
        public Result() {
        }
    }
}
