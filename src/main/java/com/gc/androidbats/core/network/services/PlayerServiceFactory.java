/*
 * Dagger factory for PlayerService. Each get() call asks the provider for an AndroidBatsApi, wraps
 * it in a new PlayerService and hands that instance to the members injector, which fills its
 * injectable members and returns it.
 */
package com.gc.androidbats.core.network.services;

import app.network.api.AndroidBatsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayerServiceFactory implements Factory<PlayerService> {


    private final MembersInjector<PlayerService> membersInjector;

    private final Provider<AndroidBatsApi> apiProvider;

    public PlayerServiceFactory(MembersInjector<PlayerService> membersInjector,
                                Provider<AndroidBatsApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public PlayerService get() {
        return MembersInjectors.injectMembers(
                membersInjector, new PlayerService(apiProvider.get()));
    }

    /**
     * Static entry point that only stores both dependencies in a new factory; no service is built
     * until get() is called.
     */
    public static Factory<PlayerService> create(
            MembersInjector<PlayerService> membersInjector, Provider<AndroidBatsApi> apiProvider) {
        return new PlayerServiceFactory(membersInjector, apiProvider);
    }

}
