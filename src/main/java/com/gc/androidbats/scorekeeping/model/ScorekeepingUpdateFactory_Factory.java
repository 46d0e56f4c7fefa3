/*
 * Dagger factory that builds a ScorekeepingUpdateFactory from four providers: the service, the
 * home team, the away team and the home-is-opponent flag. Each get() creates a new instance, and
 * so a new subscription to the service.
 */
package com.gc.androidbats.scorekeeping.model;

import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ScorekeepingComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScorekeepingUpdateFactory_Factory implements Factory<ScorekeepingUpdateFactory> {
  private final Provider<ScorekeepingComponent> scorekeepingServiceProvider;

  private final Provider<Team> homeTeamProvider;

  private final Provider<Team> awayTeamProvider;

  private final Provider<Boolean> homeTeamIsOpponentProvider;

  public ScorekeepingUpdateFactory_Factory(
      Provider<ScorekeepingComponent> scorekeepingServiceProvider,
      Provider<Team> homeTeamProvider,
      Provider<Team> awayTeamProvider,
      Provider<Boolean> homeTeamIsOpponentProvider) {
    this.scorekeepingServiceProvider = scorekeepingServiceProvider;
    this.homeTeamProvider = homeTeamProvider;
    this.awayTeamProvider = awayTeamProvider;
    this.homeTeamIsOpponentProvider = homeTeamIsOpponentProvider;
  }

  @Override
  public ScorekeepingUpdateFactory get() {
    // The Boolean is unboxed inside the ScorekeepingUpdateFactory constructor, so its provider
    // must not supply null.
    return new ScorekeepingUpdateFactory(
        scorekeepingServiceProvider.get(), homeTeamProvider.get(), awayTeamProvider.get(), homeTeamIsOpponentProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is fetched until get() is called.
   */
  public static Factory<ScorekeepingUpdateFactory> create(
      Provider<ScorekeepingComponent> scorekeepingServiceProvider,
      Provider<Team> homeTeamProvider,
      Provider<Team> awayTeamProvider,
      Provider<Boolean> homeTeamIsOpponentProvider) {
    return new ScorekeepingUpdateFactory_Factory(
        scorekeepingServiceProvider, homeTeamProvider, awayTeamProvider, homeTeamIsOpponentProvider);
  }
}
