// Stand-in for the Facebook SDK class com.facebook.CallbackManager, used by this app under Robolectric; no network.
// The login button and the share dialog register a handler here under their own request code;
// the app's onActivityResult hands every result to onActivityResult, which dispatches it.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * A concrete class here; in the SDK CallbackManager is an interface, and Factory.create returns an
 * implementation of it.
 */
public class CallbackManager {

    /** What LoginButton and ShareDialog register to receive their activity result. */
    public interface ResultHandler {
        void onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, ResultHandler> handlers = new HashMap<>();

    private CallbackManager() {
    }

    /** Registers (or replaces) the handler for one request code. */
    public void registerHandler(int requestCode, ResultHandler handler) {
        handlers.put(requestCode, handler);
    }

    /** Returns true if a login or share handler was registered for this request code. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.onActivityResult(resultCode, data);
        return true;
    }

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
