// Stand-in for the Facebook SDK's login: signs in the profile that the Java system property
// "facebook.profile" gives (a JSON object); with none set the login is cancelled.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** How this stand-in signs in. */
    public String getLoginBehavior() {
        return "profile from the facebook.profile system property";
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Reports the sign-in to the registered callback on the main looper, as the real flow ends. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> callback = this.callback;
        String profile = System.getProperty("facebook.profile");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (profile == null || profile.trim().isEmpty()) {
                callback.onCancel();
                return;
            }
            JSONObject json;
            try {
                json = new JSONObject(profile);
            } catch (JSONException e) {
                callback.onError(new FacebookException("facebook.profile: " + e.getMessage()));
                return;
            }
            callback.onSuccess(new LoginResult(new AccessToken(json)));
        });
    }
}
