package com.gc.androidbats.onboarding.ui.accountcreate;

import com.gc.androidbats.core.network.services.AuthService;

import g.c.b;
import g.c.c_2;

import i.a.a;

public final class AccountCreatePresenter_Factory implements b<AccountCreatePresenter> {
  private final g.b<AccountCreatePresenter> membersInjector;

  private final a<AuthService> authServiceProvider;  

  public AccountCreatePresenter_Factory(g.b<AccountCreatePresenter> membersInjector, a<AuthService> authServiceProvider) {  
      this.membersInjector = membersInjector;
      this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AccountCreatePresenter get() {  
    return c_2.a(membersInjector, new AccountCreatePresenter(authServiceProvider.get()));
  }

  public static b<AccountCreatePresenter> create(g.b<AccountCreatePresenter> membersInjector, a<AuthService> authServiceProvider) {
      return new AccountCreatePresenter_Factory(membersInjector, authServiceProvider);
  }
}
