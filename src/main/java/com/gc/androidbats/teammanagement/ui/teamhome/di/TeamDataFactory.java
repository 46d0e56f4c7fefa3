/*
 * Supplies the team's TeamAssociationApi. Each get() reads the repository and team id providers
 * and calls TeamHomeModule.createTeamData, which returns a new TeamAssociationManager. Two get()
 * calls therefore yield two separate manager instances.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.di;

import app.game.sync.TeamRepository;
import app.team.membership.TeamAssociationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamDataFactory implements Factory<TeamAssociationApi> {
  private final TeamHomeModule module;

  private final Provider<TeamRepository> repositoryProvider;

  private final Provider<String> teamIdProvider;

  public TeamDataFactory(
      TeamHomeModule module,
      Provider<TeamRepository> repositoryProvider,
      Provider<String> teamIdProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.teamIdProvider = teamIdProvider;
  }

  @Override
  public TeamAssociationApi get() {
    // A null from createTeamData becomes a NullPointerException with this message rather than a
    // null dependency.
    return Preconditions.checkNotNull(
        module.createTeamData(repositoryProvider.get(), teamIdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamAssociationApi> create(
      TeamHomeModule module,
      Provider<TeamRepository> repositoryProvider,
      Provider<String> teamIdProvider) {
    return new TeamDataFactory(module, repositoryProvider, teamIdProvider);
  }
}
