/*
 * Dagger factory that builds a UserService from the provided AndroidBatsApi, then runs member
 * injection on it.
 */
package com.gc.androidbats.core.network.services;

import app.network.api.AndroidBatsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserServiceFactory implements Factory<UserService> {
  private final MembersInjector<UserService> membersInjector;

  private final Provider<AndroidBatsApi> apiProvider;

  public UserServiceFactory(MembersInjector<UserService> membersInjector,
      Provider<AndroidBatsApi> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserService get() {
    // Each call takes a value from the provider and constructs a new service before the members
    // injector runs.
    return MembersInjectors.injectMembers(membersInjector, new UserService(apiProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and provider in a new factory.
   */
  public static Factory<UserService> create(MembersInjector<UserService> membersInjector,
      Provider<AndroidBatsApi> apiProvider) {
    return new UserServiceFactory(membersInjector, apiProvider);
  }
}
