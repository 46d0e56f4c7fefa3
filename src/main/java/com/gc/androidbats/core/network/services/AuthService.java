/*
 * Signs a user in by posting credentials, validating the reply, mapping its user entity to a User
 * and recording that user in the session with the returned session token. login and
 * loginRemembered differ only in the remember flag handed to the session. createAccount first
 * creates the user, then runs the same sign-in with the same email and password, so a new account
 * ends up logged in. Every path runs through the private authenticate method.
 */
package com.gc.androidbats.core.network.services;

import app.convert.UserMapper;
import app.network.api.MiscApi;
import app.session.SessionManager;

import com.gc.androidbats.core.network.models.requests.UserAuthRequest;
import com.gc.androidbats.core.network.models.requests.UserCreateRequest;
import com.gc.androidbats.core.network.models.responses.UserAuthResponse;
import com.gc.androidbats.core.network.models.responses.UserCreateResponse;
import com.gc.androidbats.repository.models.basic.User;

import rx.Observable;
import rx.functions.Func1;

public class AuthService extends ResponseService {
    private final MiscApi api;
    private final SessionManager session;

    public AuthService(MiscApi api, SessionManager session) {
        this.api = api;
        this.session = session;
    }

    public Observable<User> login(String email, String password) {
        return this.authenticate(email, password, false);
    }

    public Observable<User> createAccount(final String firstName, final String lastName, final String email, final String password) {
        UserCreateRequest request = new UserCreateRequest(firstName, lastName, email, password);
        return api.createUser(request)
                .compose(this.<UserCreateResponse>validatedResponses())
                .flatMap(new Func1<UserCreateResponse, Observable<User>>() {
                    @Override
                    public Observable<User> call(UserCreateResponse userCreateResponse) {
                        // The create response is only checked, not read; the new account is then
                        // signed in with the caller's credentials and is not remembered.
                        return authenticate(email, password, false);
                    }
                });
    }

    private Observable<User> authenticate(String email, String password, final boolean remember) {
        UserAuthRequest request = new UserAuthRequest(email, password);
        return api.authenticateUser(request)
                .compose(this.<UserAuthResponse>validatedResponses())
                .map(new Func1<UserAuthResponse, User>() {
                    @Override
                    public User call(UserAuthResponse response) {
                        User user = UserMapper.toUser(response.user);
                        // Session login happens inside map, so it runs for each validated response
                        // as it is emitted and before the User reaches the subscriber.
                        session.login(user, response.tokenResponse.userSessionToken, remember);
                        return user;
                    }
                });
    }

    public Observable<User> loginRemembered(String email, String password) {
        return this.authenticate(email, password, true);
    }
}
