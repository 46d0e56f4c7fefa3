/*
 * Builds an AccountCreatePresenter on every get() call. It takes an AuthService from its provider
 * and passes it to the package-private constructor. It then runs the members injector on the new
 * instance before returning it. The static create method only wraps the two dependencies it
 * receives.
 */
package com.gc.androidbats.onboarding.ui.accountcreate;

import com.gc.androidbats.core.network.services.AuthService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountCreatePresenter_Factory implements Factory<AccountCreatePresenter> {
  private final dagger.MembersInjector<AccountCreatePresenter> membersInjector;

  private final Provider<AuthService> authServiceProvider;  

  public AccountCreatePresenter_Factory(dagger.MembersInjector<AccountCreatePresenter> membersInjector, Provider<AuthService> authServiceProvider) {  
      this.membersInjector = membersInjector;
      this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AccountCreatePresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new AccountCreatePresenter(authServiceProvider.get()));
  }

  public static Factory<AccountCreatePresenter> create(dagger.MembersInjector<AccountCreatePresenter> membersInjector, Provider<AuthService> authServiceProvider) {
      return new AccountCreatePresenter_Factory(membersInjector, authServiceProvider);
  }
}
