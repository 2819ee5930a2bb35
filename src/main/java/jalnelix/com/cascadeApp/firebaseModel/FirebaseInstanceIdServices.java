/*
 * Handles the messaging token-refresh event by requesting the current registration token; the
 * returned value is not stored here.
 */
package jalnelix.com.cascadeApp.firebaseModel;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseInstanceIdServices extends FirebaseInstanceIdService {
    public FirebaseInstanceIdServices() {
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        FirebaseInstanceId.getInstance().getToken();

    }
}
