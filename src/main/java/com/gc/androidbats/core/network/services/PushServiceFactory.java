/*
 * Dagger factory for PushService. get() takes a PushStreamApi from the provider, constructs a new
 * PushService with it, and returns that instance after the members injector has processed it.
 */
package com.gc.androidbats.core.network.services;

import app.network.api.PushStreamApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PushServiceFactory implements Factory<PushService> {
    private final MembersInjector<PushService> membersInjector;
    private final Provider<PushStreamApi> apiProvider;

    public PushServiceFactory(MembersInjector<PushService> membersInjector, final Provider<PushStreamApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;

    }

    @Override
    public PushService get() {
        // A new service is built and injected on every call; the provider is queried each time
        // rather than once in the constructor.
        return MembersInjectors.injectMembers(membersInjector, new PushService(apiProvider.get()));
    }

    public static Factory<PushService> create(final MembersInjector<PushService> membersInjector, final Provider<PushStreamApi> apiProvider) {
        return new PushServiceFactory(membersInjector, apiProvider);
    }
}
