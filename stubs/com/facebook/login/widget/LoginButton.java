// Stand-in for the Facebook SDK widget com.facebook.login.widget.LoginButton, used by this app under Robolectric; no network.
// A click asks the fragment for an activity result (ACTION_LOGIN, REQUEST_CODE). A RESULT_OK
// result carrying EXTRA_ID and EXTRA_NAME signs that user in; any other result code cancels.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {

    /** Request code of the sign-in request (fits the 16 bits a support Fragment allows). */
    public static final int REQUEST_CODE = 41001;
    /** Action of the Intent the click starts for a result. */
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    /** Result extras: the signed-in user's id and name. */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";

    private Fragment fragment;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void registerCallback(CallbackManager callbackManager,
                                 final FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                    return;
                }
                String id = data == null ? null : data.getStringExtra(EXTRA_ID);
                if (id == null) {
                    callback.onError(new FacebookException("no user id in the login result"));
                    return;
                }
                AccessToken token = new AccessToken();
                AccessToken.setCurrentAccessToken(token);
                Profile.setCurrentProfile(new Profile(id, data.getStringExtra(EXTRA_NAME)));
                callback.onSuccess(new LoginResult(token));
            }
        });
    }

    @Override
    public boolean performClick() {
        super.performClick();
        Intent intent = new Intent(ACTION_LOGIN);
        // Needs setFragment first: with no fragment this throws, while the SDK's button falls back
        // to its activity.
        fragment.startActivityForResult(intent, REQUEST_CODE);
        return true;
    }
}
