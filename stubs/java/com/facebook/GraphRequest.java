// Stand-in for the Facebook SDK's graph request: the "me" request answers with the signed-in
// profile of the access token, cut to the requested "fields", on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        String fields = parameters.getString("fields");
        if (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.REQUESTS)) {
            Log.d("GraphRequest", "me fields=" + fields);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                callback.onCompleted(select(accessToken.getProfile(), fields), new GraphResponse());
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
        });
    }

    // The profile's values for the named fields ("id, email,picture.type(large)"); all without any.
    private static JSONObject select(JSONObject profile, String fields) throws JSONException {
        if (fields == null) {
            return new JSONObject(profile.toString());
        }
        JSONObject me = new JSONObject();
        for (String field : fields.split(",")) {
            String name = field.trim().split("[.(]")[0];
            if (profile.has(name)) {
                me.put(name, profile.get(name));
            }
        }
        return me;
    }
}
