/*
 * Sets AccountCreateActivity's presenter field from a Provider, the only member it injects. The
 * create method and the constructor just capture that provider.
 */
package com.gc.androidbats.onboarding.ui.accountcreate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCreateActivity_MembersInjector implements MembersInjector<AccountCreateActivity> {
  private final Provider<AccountCreatePresenter> presenterProvider;

  public AccountCreateActivity_MembersInjector(Provider<AccountCreatePresenter> presenterProvider) {  
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountCreateActivity> create(Provider<AccountCreatePresenter> presenterProvider) {
      return new AccountCreateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountCreateActivity instance) {
    // A null target is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Each injection asks the provider again; whether that yields a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
