/*
 * Fills CheckoutActivity's injected fields from three providers. injectMembers passes the login
 * presenter provider to SessionPresenter_MembersInjector.injectApp, then assigns iabService and
 * purchaseStore from their providers' get calls. A null activity throws NullPointerException
 * before any provider is touched.
 */
package com.gc.androidbats.shared.ui.checkout;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;
import com.gc.androidbats.util.iabservice.BillingService;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
    private final Provider<LoginPresenter> appProvider;
    private final Provider<BillingService> iabServiceProvider;
    private final Provider<TeamRepository> purchaseStoreProvider;

    public CheckoutActivity_MembersInjector(
            Provider<LoginPresenter> appProvider,
            Provider<BillingService> iabServiceProvider,
            Provider<TeamRepository> purchaseStoreProvider) {
        this.appProvider = appProvider;
        this.iabServiceProvider = iabServiceProvider;
        this.purchaseStoreProvider = purchaseStoreProvider;
    }

    @Override
    public void injectMembers(CheckoutActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The app field is set through the shared session injector, not by direct assignment here.
        SessionPresenter_MembersInjector.injectApp(instance, appProvider);
        instance.iabService = iabServiceProvider.get();
        instance.purchaseStore = purchaseStoreProvider.get();
    }

    /**
     * Static factory equal to the constructor. It only stores the providers, so nothing is
     * resolved until injectMembers runs.
     */
    public static MembersInjector<CheckoutActivity> create(Provider<LoginPresenter> appProvider, Provider<BillingService> iabServiceProvider, Provider<TeamRepository> purchaseStoreProvider) {
        return new CheckoutActivity_MembersInjector(appProvider, iabServiceProvider, purchaseStoreProvider);
    }
}
