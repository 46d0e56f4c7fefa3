/*
 * Dependency-injection members injector that fills the geocoding service and team repository
 * fields of a SelectLocationActivity from two providers. create builds an injector from those
 * providers, and injectMembers assigns both fields on the given activity. Each call asks each
 * provider for a value, so whether an activity gets a shared instance or a new one depends on the
 * providers.
 */
package com.gc.androidbats.shared.ui.location;

import app.game.sync.TeamRepository;
import app.places.LocationSearch;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectLocationActivityMembersInjector
        implements MembersInjector<SelectLocationActivity> {
  private final Provider<LocationSearch> geocodeServiceProvider;

  private final Provider<TeamRepository> repositoryProvider;

  public SelectLocationActivityMembersInjector(
      Provider<LocationSearch> geocodeServiceProvider,
      Provider<TeamRepository> repositoryProvider) {
    this.geocodeServiceProvider = geocodeServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SelectLocationActivity> create(
      Provider<LocationSearch> geocodeServiceProvider,
      Provider<TeamRepository> repositoryProvider) {
    return new SelectLocationActivityMembersInjector(geocodeServiceProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SelectLocationActivity instance) {
    // A null activity is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The geocoding service is set first and the repository second. A provider that throws leaves
    // the later field unassigned.
    instance.geocodeService = geocodeServiceProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
