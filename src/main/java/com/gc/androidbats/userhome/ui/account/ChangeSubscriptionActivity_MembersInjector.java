/*
 * Injects a ChangeSubscriptionActivity with Dagger from three providers. The session controller
 * goes through the base class's injector, then dataManager comes from the TeamRepository provider
 * and billingService from the BillingService provider. The constructor and create only store the
 * providers. Nothing is resolved until injectMembers runs, and each call asks every provider
 * again, so whether instances are shared depends on how the providers are scoped.
 */
package com.gc.androidbats.userhome.ui.account;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.util.iabservice.BillingService;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeSubscriptionActivity_MembersInjector implements MembersInjector<ChangeSubscriptionActivity> {
  private final Provider<LoginPresenter> uiProvider;

  private final Provider<TeamRepository> subscriptionManagerProvider;

  private final Provider<BillingService> iabServiceProvider;

  public ChangeSubscriptionActivity_MembersInjector(Provider<LoginPresenter> uiProvider,
      Provider<TeamRepository> subscriptionManagerProvider,
      Provider<BillingService> iabServiceProvider) {
    this.uiProvider = uiProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.iabServiceProvider = iabServiceProvider;
  }

  public static MembersInjector<ChangeSubscriptionActivity> create(
      Provider<LoginPresenter> uiProvider, Provider<TeamRepository> subscriptionManagerProvider,
      Provider<BillingService> iabServiceProvider) {
    return new ChangeSubscriptionActivity_MembersInjector(uiProvider, subscriptionManagerProvider, iabServiceProvider);
  }

  @Override
  public void injectMembers(ChangeSubscriptionActivity instance) {
    // Null is rejected before any provider is asked for a value, so a bad call resolves nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's injector receives the provider itself, not an instance, so that class
    // decides when and how the session controller is resolved.
    BaseLoginActivity_MembersInjector.injectSessionController(instance, uiProvider);
    instance.dataManager = subscriptionManagerProvider.get();
    instance.billingService = iabServiceProvider.get();
  }
}
