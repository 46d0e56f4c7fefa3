/*
 * Dagger factory for RadioPromoService. get() pulls an AndroidBatsApi from the provider,
 * constructs a new service, whose constructor throws if that API is null, and returns it after
 * members injection.
 */
package com.gc.androidbats.core.network.services;

import app.network.api.AndroidBatsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RadioPromoServiceFactory implements Factory<RadioPromoService> {

    private final MembersInjector<RadioPromoService> membersInjector;


    private final Provider<AndroidBatsApi> apiProvider;

    public RadioPromoServiceFactory(MembersInjector<RadioPromoService> membersInjector,
                                    Provider<AndroidBatsApi> apiProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
    }

    /**
     * No instance is cached: each call creates and injects a new RadioPromoService.
     */
    @Override
    public RadioPromoService get() {
        return MembersInjectors.injectMembers(
                membersInjector, new RadioPromoService(apiProvider.get()));
    }

    public static Factory<RadioPromoService> create(
            MembersInjector<RadioPromoService> membersInjector, Provider<AndroidBatsApi> apiProvider) {
        return new RadioPromoServiceFactory(membersInjector, apiProvider);
    }

}
