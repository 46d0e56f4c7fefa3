/*
 * Dagger factory that builds a ClientAuthService from the provided SharedPreferences and
 * ClientAuthApi, then runs member injection on it.
 */
package com.gc.androidbats.core.network.services;

import android.content.SharedPreferences;

import app.network.api.ClientAuthApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClientAuthServiceFactory implements Factory<ClientAuthService> {
  private final MembersInjector<ClientAuthService> membersInjector;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ClientAuthApi> apiProvider;

  public ClientAuthServiceFactory(MembersInjector<ClientAuthService> membersInjector,
      Provider<SharedPreferences> preferencesProvider, Provider<ClientAuthApi> apiProvider) {
    this.membersInjector = membersInjector;
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ClientAuthService get() {
    // Each call fetches both dependencies from their providers and creates a new service;
    // injection runs after the constructor.
    return MembersInjectors.injectMembers(membersInjector, new ClientAuthService(preferencesProvider.get(), apiProvider.get()));
  }

  /**
   * Static entry point that only wraps the injector and the two providers in a new factory.
   */
  public static Factory<ClientAuthService> create(MembersInjector<ClientAuthService> membersInjector,
      Provider<SharedPreferences> preferencesProvider, Provider<ClientAuthApi> apiProvider) {
    return new ClientAuthServiceFactory(membersInjector, preferencesProvider, apiProvider);
  }
}
