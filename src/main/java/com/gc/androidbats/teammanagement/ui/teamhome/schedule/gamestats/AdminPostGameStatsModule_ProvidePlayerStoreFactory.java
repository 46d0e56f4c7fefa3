/*
 * Supplies a PlayerStore by taking a TeamRepository from its provider and passing it to the
 * module's createPlayerStore. Each get() builds a new RepositoryPlayerStore for this game's two
 * teams, and a null store throws.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import app.game.sync.TeamRepository;

import com.gc.androidbats.scorekeeping.model.PlayerStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdminPostGameStatsModule_ProvidePlayerStoreFactory implements Factory<PlayerStore> {
  private final AdminPostGameStatsModule module;

  private final Provider<TeamRepository> repositoryProvider;

  public AdminPostGameStatsModule_ProvidePlayerStoreFactory(AdminPostGameStatsModule module, Provider<TeamRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayerStore get() {
    // The repository is taken at get() time, not at construction, so the factory can exist before
    // a repository is needed.
    return Preconditions.checkNotNull(module.createPlayerStore(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerStore> create(AdminPostGameStatsModule module, Provider<TeamRepository> repositoryProvider) {
    return new AdminPostGameStatsModule_ProvidePlayerStoreFactory(module, repositoryProvider);
  }
}
