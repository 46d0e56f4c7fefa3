/*
 * Dagger factory that builds a new ScorekeepingPresenter on every get, taking its TeamRepository
 * from the provider at that moment.
 */
package com.gc.androidbats.scorekeeping;

import app.game.sync.TeamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScorekeepingPresenter_Factory implements Factory<ScorekeepingPresenter> {
  private final Provider<TeamRepository> repositoryProvider;

  public ScorekeepingPresenter_Factory(Provider<TeamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScorekeepingPresenter get() {
    // Nothing is cached here, so each call returns a separate presenter with its own subscriptions
    // and state.
    return new ScorekeepingPresenter(repositoryProvider.get());
  }

  public static Factory<ScorekeepingPresenter> create(Provider<TeamRepository> repositoryProvider) {
    return new ScorekeepingPresenter_Factory(repositoryProvider);
  }
}
