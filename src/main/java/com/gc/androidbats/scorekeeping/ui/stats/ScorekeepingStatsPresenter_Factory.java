/*
 * Dagger factory that creates a new ScorekeepingStatsPresenter on every get, using its
 * package-private no-arg constructor. It then runs the members injector on the instance.
 */
package com.gc.androidbats.scorekeeping.ui.stats;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ScorekeepingStatsPresenter_Factory implements Factory<ScorekeepingStatsPresenter> {
  private final MembersInjector<ScorekeepingStatsPresenter> membersInjector;

  public ScorekeepingStatsPresenter_Factory(MembersInjector<ScorekeepingStatsPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ScorekeepingStatsPresenter get() {
    // injectMembers applies the injector to the new instance and returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new ScorekeepingStatsPresenter());
  }

  public static Factory<ScorekeepingStatsPresenter> create(MembersInjector<ScorekeepingStatsPresenter> membersInjector) {
    return new ScorekeepingStatsPresenter_Factory(membersInjector);
  }
}
