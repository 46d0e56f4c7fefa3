/*
 * Dagger factory for UserService2. get() takes an AndroidBatsApi and a SessionManager from their
 * providers, passes them in that order to a new UserService2, and returns the instance after the
 * members injector has run on it.
 */
package com.gc.androidbats.core.network.services;

import app.network.api.AndroidBatsApi;
import app.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserServiceFactory2 implements Factory<UserService2> {


    private final MembersInjector<UserService2> membersInjector;

    private final Provider<AndroidBatsApi> apiProvider;

    private final Provider<SessionManager> loginProvider;

    public UserServiceFactory2(MembersInjector<UserService2> membersInjector,
                               Provider<AndroidBatsApi> apiProvider, Provider<SessionManager> loginProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
        this.loginProvider = loginProvider;
    }

    /**
     * Both providers are queried on every call and a new service is created each time, so two
     * services share a SessionManager only if that provider returns the same one.
     */
    @Override
    public UserService2 get() {
        return MembersInjectors.injectMembers(
                membersInjector, new UserService2(apiProvider.get(), loginProvider.get()));
    }

    public static Factory<UserService2> create(MembersInjector<UserService2> membersInjector,
                                               Provider<AndroidBatsApi> apiProvider, Provider<SessionManager> loginProvider) {
        return new UserServiceFactory2(membersInjector, apiProvider, loginProvider);
    }

}
