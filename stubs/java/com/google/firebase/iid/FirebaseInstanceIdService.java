// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceIdService): the
// service Firebase calls when the push token changes. No token server is reachable here, so
// onTokenRefresh() (a hook that does nothing until overridden, as in Firebase) is never triggered
// by the stand-in.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    /** Firebase starts this service; it is never bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
