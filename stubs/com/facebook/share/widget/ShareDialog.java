// Stand-in for the Facebook SDK class com.facebook.share.widget.ShareDialog, used by this app under Robolectric; no network.
// show() asks the activity for a result (ACTION_SHARE, REQUEST_CODE, the link in EXTRA_LINK);
// RESULT_OK reports a share, any other result code a cancel.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    /** Request code of the share request (fits 16 bits, as a FragmentActivity requires). */
    public static final int REQUEST_CODE = 41002;
    /** Action of the Intent show() starts for a result. */
    public static final String ACTION_SHARE = "com.facebook.share.SHARE";
    /** Extras of that Intent: the shared link and its hashtag (may be absent). */
    public static final String EXTRA_LINK = "link";
    public static final String EXTRA_HASHTAG = "hashtag";

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * True only for ShareLinkContent. The SDK's canShow also takes other ShareContent types, such
     * as photos and videos.
     */
    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    public void registerCallback(CallbackManager callbackManager,
                                 final FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerHandler(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // This handler never calls onError. The SDK's dialog also reports failed shares
                // through onError.
                if (resultCode == Activity.RESULT_OK) {
                    callback.onSuccess(new Sharer.Result());
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    public void show(ShareLinkContent content) {
        Intent intent = new Intent(ACTION_SHARE);
        if (content.getContentUrl() != null) {
            intent.putExtra(EXTRA_LINK, content.getContentUrl().toString());
        }
        if (content.getShareHashtag() != null) {
            intent.putExtra(EXTRA_HASHTAG, content.getShareHashtag().getHashtag());
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
