/*
 * Dagger factory that builds a TournamentService from the provided AndroidBatsApi, then runs
 * member injection on it.
 */
package com.gc.androidbats.core.network.services;

import app.network.api.AndroidBatsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TournamentServiceFactory implements Factory<TournamentService> {
  private final MembersInjector<TournamentService> membersInjector;

  private final Provider<AndroidBatsApi> apiProvider;

  public TournamentServiceFactory(MembersInjector<TournamentService> membersInjector,
      Provider<AndroidBatsApi> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public TournamentService get() {
    // Each call takes a value from the provider and constructs a new service before the members
    // injector runs.
    return MembersInjectors.injectMembers(membersInjector, new TournamentService(apiProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and provider in a new factory.
   */
  public static Factory<TournamentService> create(
      MembersInjector<TournamentService> membersInjector, Provider<AndroidBatsApi> apiProvider) {
    return new TournamentServiceFactory(membersInjector, apiProvider);
  }
}
