/*
 * Dagger factory that builds a UrlBuilderService from the provided AndroidBatsApi, then runs
 * member injection on it.
 */
package com.gc.androidbats.core.network.services;

import app.network.api.AndroidBatsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UrlBuilderServiceFactory implements Factory<UrlBuilderService> {
  private final MembersInjector<UrlBuilderService> membersInjector;

  private final Provider<AndroidBatsApi> apiProvider;

  public UrlBuilderServiceFactory(MembersInjector<UrlBuilderService> membersInjector,
      Provider<AndroidBatsApi> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public UrlBuilderService get() {
    // Each call takes a value from the provider and constructs a new service before the members
    // injector runs.
    return MembersInjectors.injectMembers(membersInjector, new UrlBuilderService(apiProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and provider in a new factory.
   */
  public static Factory<UrlBuilderService> create(
      MembersInjector<UrlBuilderService> membersInjector, Provider<AndroidBatsApi> apiProvider) {
    return new UrlBuilderServiceFactory(membersInjector, apiProvider);
  }
}
