// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId): Firebase's
// messaging servers are not reachable here, so the token is issued locally, once per instance, as
// a random value; deleteInstanceId() drops it and the next getToken() issues a new one, as the
// real one does.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The instance's current push token, issued on first use. */
    public synchronized String getToken() {
        // The token is issued at once in this stub, whereas Firebase's getToken() can return null
        // while a token is still being fetched.
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    /** Revokes the instance and its token. */
    public synchronized void deleteInstanceId() {
        token = null;
    }
}
