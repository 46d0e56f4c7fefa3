/*
 * Builds a LoginPresenter on each get call. It takes an AuthService from its provider, constructs
 * the presenter with it, then runs membersInjector on the new instance before returning it.
 * Nothing is cached, so each call yields a fresh presenter.
 */
package com.gc.androidbats.onboarding.ui.login;

import com.gc.androidbats.core.network.services.AuthService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  
  private final Provider<AuthService> authServiceProvider;
  
  public LoginPresenterFactory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<AuthService> authServiceProvider) {
    this.membersInjector = membersInjector;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(authServiceProvider.get()));
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<AuthService> authServiceProvider) {
    return new LoginPresenterFactory(membersInjector, authServiceProvider);
  }
}
