/*
 * Dagger factory for StatWallPresenter: it builds the presenter with a repository taken from its
 * provider, then runs the members injector on it so any members the presenter has marked for
 * injection are filled before it is returned.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.walls;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StatWallPresenter_Factory implements Factory<StatWallPresenter> {
  private final MembersInjector<StatWallPresenter> membersInjector;

  private final Provider<TeamRepository> repositoryProvider;

  public StatWallPresenter_Factory(
      MembersInjector<StatWallPresenter> membersInjector,
      Provider<TeamRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StatWallPresenter get() {
    // Each get builds a new presenter with whatever the repository provider returns at that
    // moment.
    return (StatWallPresenter) MembersInjectors.injectMembers(
        membersInjector, new StatWallPresenter(repositoryProvider.get()));
  }

  /**
   * Static creator taking the same two dependencies as the constructor.
   */
  public static Factory<StatWallPresenter> create(
      MembersInjector<StatWallPresenter> membersInjector,
      Provider<TeamRepository> repositoryProvider) {
    return new StatWallPresenter_Factory(membersInjector, repositoryProvider);
  }
}
