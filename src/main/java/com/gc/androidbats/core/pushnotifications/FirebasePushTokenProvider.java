package com.gc.androidbats.core.pushnotifications;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * This class is responsible for listening for Firebase Push token updates and relaying these on through a BehaviourSubject.
 */
public class FirebasePushTokenProvider extends FirebaseInstanceIdService
{
    // BehaviorSubject has a cached latest value that will be emitted to any new observer.
    // This BehaviorSubject is always initialized with the current latest token for an initial value.
    private BehaviorSubject<String> tokenSubject = BehaviorSubject.create(FirebaseInstanceId.getInstance().getToken());

    /**
     * Called whenever Firebase has a new push token for us.
     */
    @Override
    public void onTokenRefresh()
    {
        // Reads the current token again rather than taking a parameter, so the subject always
        // receives the latest value Firebase holds.
        final String token = FirebaseInstanceId.getInstance().getToken();

        // Tell the BehaviorSubject so any observer of this class is triggered
        tokenSubject.onNext(token);
    }

    /**
     * A newly logged-in user needs the current token registered, so it is sent to observers again.
     */
    public void onLogin()
    {
        onTokenRefresh();
    }

    public Observable<String> getTokenObservable()
    {
        // The subject may start with null before any token exists, so null is filtered out and
        // observers see only real tokens.
        return tokenSubject.asObservable().filter(token -> token != null);
    }
}
