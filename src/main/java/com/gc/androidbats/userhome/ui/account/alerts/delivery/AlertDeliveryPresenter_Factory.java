/*
 * Dagger factory for AlertDeliveryPresenter. Each get() builds a new presenter with a fresh
 * ApiService from the provider, then runs the members injector on it before returning.
 */
package com.gc.androidbats.userhome.ui.account.alerts.delivery;

import app.network.wiring.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AlertDeliveryPresenter_Factory implements Factory<AlertDeliveryPresenter> {
    private final MembersInjector<AlertDeliveryPresenter> membersInjector;
    private final Provider<ApiService> accountRepositoryProvider;

    public AlertDeliveryPresenter_Factory (MembersInjector<AlertDeliveryPresenter> membersInjector, Provider<ApiService> accountRepositoryProvider) {  
        this.membersInjector = membersInjector;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public AlertDeliveryPresenter get() {
        // The constructor receives the repository, so the final field is set before member
        // injection runs.
        AlertDeliveryPresenter presenter = new AlertDeliveryPresenter(accountRepositoryProvider.get());
        // Field and method injection runs after construction, so it can rely on the constructor's
        // state.
        MembersInjectors.injectMembers(membersInjector, presenter);
        return presenter;
    }

    public static Factory<AlertDeliveryPresenter> create(MembersInjector<AlertDeliveryPresenter> membersInjector, Provider<ApiService> accountRepositoryProvider) {
        return new AlertDeliveryPresenter_Factory(membersInjector, accountRepositoryProvider);
    }
}
