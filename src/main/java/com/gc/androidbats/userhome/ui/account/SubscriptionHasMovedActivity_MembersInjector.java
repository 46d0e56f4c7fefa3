/*
 * Injects a SubscriptionHasMovedActivity with Dagger from three providers. The base class's
 * injector sets the session controller from the LoginPresenter provider. The activity then gets
 * dataManager from the TeamRepository provider and billingService from the BillingService
 * provider. The providers are stored at construction and read only when injectMembers runs.
 */
package com.gc.androidbats.userhome.ui.account;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.util.iabservice.BillingService;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionHasMovedActivity_MembersInjector implements MembersInjector<SubscriptionHasMovedActivity> {
  private final Provider<LoginPresenter> uiProvider;

  private final Provider<TeamRepository> subscriptionManagerProvider;

  private final Provider<BillingService> iabServiceProvider;

  public SubscriptionHasMovedActivity_MembersInjector(Provider<LoginPresenter> uiProvider,
      Provider<TeamRepository> subscriptionManagerProvider,
      Provider<BillingService> iabServiceProvider) {
    this.uiProvider = uiProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.iabServiceProvider = iabServiceProvider;
  }

  public static MembersInjector<SubscriptionHasMovedActivity> create(
      Provider<LoginPresenter> uiProvider, Provider<TeamRepository> subscriptionManagerProvider,
      Provider<BillingService> iabServiceProvider) {
    return new SubscriptionHasMovedActivity_MembersInjector(uiProvider, subscriptionManagerProvider, iabServiceProvider);
  }

  @Override
  public void injectMembers(SubscriptionHasMovedActivity instance) {
    // Failing on null before touching any provider means a bad call leaves every provider unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, through that class's own injector, and it receives the
    // provider rather than a resolved instance.
    BaseLoginActivity_MembersInjector.injectSessionController(instance, uiProvider);
    instance.dataManager = subscriptionManagerProvider.get();
    instance.billingService = iabServiceProvider.get();
  }
}
