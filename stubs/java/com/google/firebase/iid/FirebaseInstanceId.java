// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId): a push token is
// issued only by Firebase's messaging servers, which are not reachable here, so getToken() answers
// null, as the real one does until a token has been issued.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** No token has been issued (see the header). */
    public String getToken() {
        return null;
    }
}
