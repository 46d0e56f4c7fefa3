package com.gc.androidbats.onboarding.ui.accountcreate;

import g.b;

import i.a.a;

public final class AccountCreateActivity_MembersInjector implements b<AccountCreateActivity> {
  private final a<AccountCreatePresenter> presenterProvider;

  public AccountCreateActivity_MembersInjector(a<AccountCreatePresenter> presenterProvider) {  
      this.presenterProvider = presenterProvider;
  }

  public static b<AccountCreateActivity> create(a<AccountCreatePresenter> presenterProvider) {
      return new AccountCreateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void a(AccountCreateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }
}
