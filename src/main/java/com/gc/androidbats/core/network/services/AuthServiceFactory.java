/*
 * Dagger factory that builds an AuthService from the provided MiscApi and SessionManager and then
 * applies member injection to it.
 */
package com.gc.androidbats.core.network.services;

import app.network.api.MiscApi;
import app.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthServiceFactory implements Factory<AuthService> {
  private final MembersInjector<AuthService> membersInjector;

  private final Provider<MiscApi> apiProvider;

  private final Provider<SessionManager> sessionProvider;

  public AuthServiceFactory(MembersInjector<AuthService> membersInjector, Provider<MiscApi> apiProvider,
      Provider<SessionManager> sessionProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AuthService get() {
    // Each call asks both providers for values and constructs a new AuthService; the members
    // injector runs only after construction.
    return MembersInjectors.injectMembers(membersInjector, new AuthService(apiProvider.get(), sessionProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory.
   */
  public static Factory<AuthService> create(MembersInjector<AuthService> membersInjector,
      Provider<MiscApi> apiProvider, Provider<SessionManager> sessionProvider) {
    return new AuthServiceFactory(membersInjector, apiProvider, sessionProvider);
  }
}
