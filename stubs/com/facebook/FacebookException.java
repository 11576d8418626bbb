// Stand-in for the Facebook SDK class com.facebook.FacebookException, used by this app under Robolectric; no network.
package com.facebook;

public class FacebookException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Only a message constructor, where the SDK's exception has several.
     */
    public FacebookException(String message) {
        super(message);
    }
}
