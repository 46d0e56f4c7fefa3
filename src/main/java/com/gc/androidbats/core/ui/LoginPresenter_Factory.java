/*
 * Dagger factory for LoginPresenter. Each get() builds a new presenter from the auth service and
 * session providers, then runs the members injector on it before returning it. create only wraps
 * the constructor.
 */
package com.gc.androidbats.core.ui;

import com.gc.androidbats.core.network.services.AuthService;

import app.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SessionManager> sessionProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<AuthService> authServiceProvider,
      Provider<SessionManager> sessionProvider) {
    this.membersInjector = membersInjector;
    this.authServiceProvider = authServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginPresenter get() {
    // The providers are asked again on every call, so whether the service and session are shared
    // is up to them. The presenter itself is always new.
    return
        (LoginPresenter)
            MembersInjectors.injectMembers(
                membersInjector,
                new LoginPresenter(authServiceProvider.get(), sessionProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<AuthService> authServiceProvider,
      Provider<SessionManager> sessionProvider) {
    return new LoginPresenter_Factory(membersInjector, authServiceProvider, sessionProvider);
  }
}
