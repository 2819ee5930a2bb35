// Stand-in for the Facebook SDK's access token: it stands for the signed-in profile (the run's
// "facebook.profile" setting) that graph requests read.
package com.facebook;

import org.json.JSONObject;

public class AccessToken {
    private final JSONObject profile;

    public AccessToken(JSONObject profile) {
        this.profile = profile;
    }

    JSONObject getProfile() {
        return profile;
    }
}
