/*
 * Dagger factory that builds an EventService from the provided AndroidBatsApi, then runs member
 * injection on it.
 */
package com.gc.androidbats.core.network.services;

import app.network.api.AndroidBatsApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventServiceFactory implements Factory<EventService> {
  private final MembersInjector<EventService> membersInjector;

  private final Provider<AndroidBatsApi> apiProvider;

  public EventServiceFactory(MembersInjector<EventService> membersInjector, Provider<AndroidBatsApi> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public EventService get() {
    // Each call takes a fresh value from the provider and constructs a new service before
    // injecting its members.
    return MembersInjectors.injectMembers(membersInjector, new EventService(apiProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and provider in a new factory.
   */
  public static Factory<EventService> create(MembersInjector<EventService> membersInjector, Provider<AndroidBatsApi> apiProvider) {
    return new EventServiceFactory(membersInjector, apiProvider);
  }
}
