/*
 * Serves as the flatMap step of UserService2.authenticate. For each auth response it optionally
 * runs a session-setup Completable before re-emitting the response: with a provider present, the
 * user id from the response and the stored email go to it, and the response is emitted only after
 * the returned Completable completes; otherwise the response is emitted at once.
 */
package com.gc.androidbats.core.network.services;

import com.gc.androidbats.core.network.models.entities.BaseEntity;
import com.gc.androidbats.core.network.models.responses.UserAuthResponse;

import kotlin.jvm.internal.Intrinsics;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;

final class UserAuthFlatMapper implements Func1<UserAuthResponse, Observable<UserAuthResponse>> {
    final UserService2.SessionCompletableProvider sessionCompletableProvider;

    final String userEmail;

    UserAuthFlatMapper(UserService2.SessionCompletableProvider sessionCompletableProvider, String userEmail) {
        this.sessionCompletableProvider = sessionCompletableProvider;
        this.userEmail = userEmail;
    }

    @Override
    public final Observable<UserAuthResponse> call(UserAuthResponse it) {
        Observable<UserAuthResponse> observable = Observable.just(it);
            Observable<UserAuthResponse> result;
            chained: {
                UserService2.SessionCompletableProvider provider = sessionCompletableProvider;
                if (provider != null) {
                    BaseEntity user = it.user;
                    // These checks throw if the response has no user or the user has no id, so a
                    // malformed response fails the stream here.
                    Intrinsics.checkExpressionValueIsNotNull(user, "it.user");
                    String userId = user.getId();
                    Intrinsics.checkExpressionValueIsNotNull(userId, "it.user.id");
                    Completable completable = provider.createSessionCompletable(userId, userEmail);
                    if (completable != null) {
                        // If the Completable errors, that error reaches subscribers and the
                        // response is never emitted.
                        Observable<UserAuthResponse> chainedObservable = completable.andThen(observable);
                        if (chainedObservable != null) {
                            result = chainedObservable;
                            break chained;
                        }
                    }
                }

                // Reached when there is no provider or it returned no Completable.
                result = observable;
            }

            return result;
    }
}
