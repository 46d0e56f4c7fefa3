/*
 * Supplies a TeamHomeModel on each get() call. It reads a repository and a team id from its
 * providers and passes them to TeamHomeModule.createTeamHomePresenter. The factory caches nothing,
 * and the module builds a new model each time, so two calls give two distinct models.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.di;

import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;

import app.game.sync.TeamRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<TeamHomeModel> {
  private final TeamHomeModule module;

  private final Provider<TeamRepository> repositoryProvider;

  private final Provider<String> teamIdProvider;

  public PresenterFactory(
      TeamHomeModule module,
      Provider<TeamRepository> repositoryProvider,
      Provider<String> teamIdProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.teamIdProvider = teamIdProvider;
  }

  @Override
  public TeamHomeModel get() {
    // A null result from the module throws a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(
        module.createTeamHomePresenter(repositoryProvider.get(), teamIdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; it does not check its arguments.
   */
  public static Factory<TeamHomeModel> create(
      TeamHomeModule module,
      Provider<TeamRepository> repositoryProvider,
      Provider<String> teamIdProvider) {
    return new PresenterFactory(module, repositoryProvider, teamIdProvider);
  }
}
