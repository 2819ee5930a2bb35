// Stand-in for Firebase's token service: a Service whose onTokenRefresh the app overrides. The
// stand-in token never changes, so nothing calls it here.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
