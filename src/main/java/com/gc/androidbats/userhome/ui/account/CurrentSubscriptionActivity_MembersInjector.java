/*
 * Injects a CurrentSubscriptionActivity with Dagger. injectMembers first sets the base class's
 * session controller from the LoginPresenter provider, then sets dataManager from the
 * TeamRepository provider. create and the constructor only keep the two providers, which are asked
 * for values on each injectMembers call.
 */
package com.gc.androidbats.userhome.ui.account;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentSubscriptionActivity_MembersInjector implements MembersInjector<CurrentSubscriptionActivity> {
  private final Provider<LoginPresenter> uiProvider;

  private final Provider<TeamRepository> subscriptionManagerProvider;

  public CurrentSubscriptionActivity_MembersInjector(Provider<LoginPresenter> uiProvider,
      Provider<TeamRepository> subscriptionManagerProvider) {
    this.uiProvider = uiProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  public static MembersInjector<CurrentSubscriptionActivity> create(
      Provider<LoginPresenter> uiProvider, Provider<TeamRepository> subscriptionManagerProvider) {
    return new CurrentSubscriptionActivity_MembersInjector(uiProvider, subscriptionManagerProvider);
  }

  @Override
  public void injectMembers(CurrentSubscriptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The LoginPresenter provider is handed on unresolved. The base class's injector resolves it.
    BaseLoginActivity_MembersInjector.injectSessionController(instance, uiProvider);
    // A fresh get() runs on every injection, so whether screens share one TeamRepository depends
    // on that provider's scope.
    instance.dataManager = subscriptionManagerProvider.get();
  }
}
