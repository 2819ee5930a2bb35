// Stand-in for the Facebook SDK's result hand-over. The stand-in login opens no screen, so no
// activity result is ever its own: the LoginManager reports straight to the registered callback.
package com.facebook;

import android.content.Intent;

public class CallbackManager {
    private CallbackManager() {
    }

    /** Returns whether the result was the login's; here it never is. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
