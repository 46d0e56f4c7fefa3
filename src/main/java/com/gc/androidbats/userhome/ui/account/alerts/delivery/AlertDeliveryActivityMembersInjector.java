/*
 * A Dagger members injector for AlertDeliveryActivity. injectMembers first runs the base-class
 * injection with baseProvider, then assigns the presenter field from presenterProvider. Each
 * injection calls presenterProvider.get(), so the provider's binding decides whether activities
 * share a presenter.
 */
package com.gc.androidbats.userhome.ui.account.alerts.delivery;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDeliveryActivityMembersInjector implements MembersInjector<AlertDeliveryActivity> {
    private final Provider<LoginPresenter> baseProvider;
    private final Provider<AlertDeliveryPresenter> presenterProvider;

    public AlertDeliveryActivityMembersInjector( Provider<LoginPresenter> baseProvider, Provider<AlertDeliveryPresenter> presenterProvider) {  
        this.baseProvider = baseProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static entry point for the Dagger component. It only wraps the two providers.
     */
    public static MembersInjector<AlertDeliveryActivity> newInstance( Provider<LoginPresenter> baseProvider, Provider<AlertDeliveryPresenter> presenterProvider) {
        return new AlertDeliveryActivityMembersInjector(baseProvider, presenterProvider);
    }

    @Override
    public void injectMembers(AlertDeliveryActivity instance) {
        // Rejects null before any provider is touched, so a failed call injects nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before this class's own field, following the class
        // hierarchy.
        BaseLoginActivity_MembersInjector.injectSessionController(instance, baseProvider);
        instance.presenter = presenterProvider.get();
    }
}
