// Stand-in for the Google Mobile Ads view com.google.android.gms.ads.AdView, used by this app under Robolectric; no network.
// An empty FrameLayout that layouts can hold; loading an ad shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The attrs are passed on unread. The SDK's view takes its ad size and unit id from them.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
