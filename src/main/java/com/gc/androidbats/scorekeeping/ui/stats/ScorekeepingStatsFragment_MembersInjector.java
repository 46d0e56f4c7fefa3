/*
 * Dagger members injector that fills the fragment's package-visible presenter field from a
 * Provider. It calls the provider's get on each injectMembers call.
 */
package com.gc.androidbats.scorekeeping.ui.stats;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScorekeepingStatsFragment_MembersInjector implements MembersInjector<ScorekeepingStatsFragment> {
  private final Provider<ScorekeepingStatsPresenter> presenterProvider;

  public ScorekeepingStatsFragment_MembersInjector(Provider<ScorekeepingStatsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScorekeepingStatsFragment> create(Provider<ScorekeepingStatsPresenter> presenterProvider) {
    return new ScorekeepingStatsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScorekeepingStatsFragment instance) {
    // A null target raises NullPointerException with an explicit message before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
