/*
 * Dagger factory for TeamSearchService. get() asks the provider for a MiscApi, builds a new
 * service with it, and returns that service after the members injector has run on it.
 */
package com.gc.androidbats.core.network.services;

import app.network.api.MiscApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeamSearchServiceFactory implements Factory<TeamSearchService> {


    private final MembersInjector<TeamSearchService> membersInjector;

    private final Provider<MiscApi> apiProvider;

    public TeamSearchServiceFactory(MembersInjector<TeamSearchService> membersInjector,
                                    Provider<MiscApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public TeamSearchService get() {
        return MembersInjectors.injectMembers(
                membersInjector, new TeamSearchService(apiProvider.get()));
    }

    /**
     * Static entry point that only wraps the two dependencies in a new factory.
     */
    public static Factory<TeamSearchService> create(
            MembersInjector<TeamSearchService> membersInjector, Provider<MiscApi> apiProvider) {
        return new TeamSearchServiceFactory(membersInjector, apiProvider);
    }

}
