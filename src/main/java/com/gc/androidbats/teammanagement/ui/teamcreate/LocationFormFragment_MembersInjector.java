/*
 * Dagger members injector that fills a LocationFormFragment's presenter field by asking the
 * provider for a LocationPresenter on each injectMembers call; create only wraps the given
 * provider.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFormFragment_MembersInjector implements MembersInjector<LocationFormFragment> {
  private final Provider<LocationPresenter> provider;

  public LocationFormFragment_MembersInjector(Provider<LocationPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(LocationFormFragment instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static MembersInjector<LocationFormFragment> create(Provider<LocationPresenter> provider) {
    return new LocationFormFragment_MembersInjector(provider);
  }
}
