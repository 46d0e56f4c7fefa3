/*
 * Builds LocationPresenter instances for dagger: get creates one with the no-argument constructor
 * and runs the given MembersInjector on it before returning it, and the static create wraps an
 * injector in a new factory.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocationPresenterFactory implements Factory<LocationPresenter> {
  private final MembersInjector<LocationPresenter> membersInjector;

  public LocationPresenterFactory(MembersInjector<LocationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LocationPresenter get() {
    LocationPresenter presenter = new LocationPresenter();
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  public static Factory<LocationPresenter> create(
      MembersInjector<LocationPresenter> membersInjector) {
    return new LocationPresenterFactory(membersInjector);
  }
}
