/*
 * Dagger factory that produces ClientBackupService instances backed by MiscApi. get() takes an API
 * from the provider, constructs a new service, runs members injection on it and returns it.
 */
package com.gc.androidbats.core.network.services;

import app.network.api.MiscApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileServiceFactory implements Factory<ClientBackupService> {


    private final MembersInjector<ClientBackupService> membersInjector;

    private final Provider<MiscApi> apiProvider;

    public ProfileServiceFactory(MembersInjector<ClientBackupService> membersInjector,
                                 Provider<MiscApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    /**
     * Returns a new ClientBackupService on each call, and the provider is asked for a MiscApi each
     * time, so whether instances share an API depends on that provider.
     */
    @Override
    public ClientBackupService get() {
        return MembersInjectors.injectMembers(
                membersInjector, new ClientBackupService(apiProvider.get()));
    }

    public static Factory<ClientBackupService> create(
            MembersInjector<ClientBackupService> membersInjector, Provider<MiscApi> apiProvider) {
        return new ProfileServiceFactory(membersInjector, apiProvider);
    }
}
