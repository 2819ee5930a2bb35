// Stand-in for the Facebook SDK's error: a sign-in that failed (e.g. a malformed profile setting).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
