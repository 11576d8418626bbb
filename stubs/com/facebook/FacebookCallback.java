// Stand-in for the Facebook SDK interface com.facebook.FacebookCallback, used by this app under Robolectric; no network.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
