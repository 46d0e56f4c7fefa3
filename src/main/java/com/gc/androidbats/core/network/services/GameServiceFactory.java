/*
 * Dagger factory for GameService. get() asks the provider for an AndroidBatsApi, builds a new
 * service around it, then runs the members injector on that instance and returns the same object.
 */
package com.gc.androidbats.core.network.services;

import app.network.api.AndroidBatsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GameServiceFactory implements Factory<GameService> {


    private final MembersInjector<GameService> membersInjector;

    private final Provider<AndroidBatsApi> apiProvider;

    public GameServiceFactory(MembersInjector<GameService> membersInjector,
                              Provider<AndroidBatsApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    /**
     * Builds a fresh GameService on every call and caches nothing, so any single-instance
     * behaviour has to come from outside this class.
     */
    @Override
    public GameService get() {
        return MembersInjectors.injectMembers(
                membersInjector, new GameService(apiProvider.get()));
    }

    public static Factory<GameService> create(
            MembersInjector<GameService> membersInjector, Provider<AndroidBatsApi> apiProvider) {
        return new GameServiceFactory(membersInjector, apiProvider);
    }

}
