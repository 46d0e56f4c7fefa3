/*
 * Dagger factory that creates a TeamDetailsPresenterImpl with its no-argument constructor and runs
 * the given members injector on it before returning it. create only wraps the injector.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeamDetailsPresenterImpl_Factory implements Factory<TeamDetailsPresenterImpl> {
  private final MembersInjector<TeamDetailsPresenterImpl> membersInjector;

  public TeamDetailsPresenterImpl_Factory(MembersInjector<TeamDetailsPresenterImpl> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public TeamDetailsPresenterImpl get() {
    // Each get call builds a new presenter rather than reusing one.
    return MembersInjectors.injectMembers(membersInjector, new TeamDetailsPresenterImpl());
  }

  public static Factory<TeamDetailsPresenterImpl> create(MembersInjector<TeamDetailsPresenterImpl> membersInjector) {
    return new TeamDetailsPresenterImpl_Factory(membersInjector);
  }
}
