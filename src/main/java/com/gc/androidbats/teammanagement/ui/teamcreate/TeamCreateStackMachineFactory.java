/*
 * Dagger factory for the team creation presenter. Each get() builds a new TeamCreateStackMachine
 * with a repository taken from the provider. It then passes the instance through the members
 * injector before returning it.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeamCreateStackMachineFactory implements Factory<TeamCreateStackMachine> {
  private final MembersInjector<TeamCreateStackMachine> membersInjector;
  private final Provider<TeamRepository> teamRepositoryProvider;

  public TeamCreateStackMachineFactory(
      MembersInjector<TeamCreateStackMachine> membersInjector,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public TeamCreateStackMachine get() {
    // The repository is supplied through the constructor before member injection runs.
    TeamCreateStackMachine instance = new TeamCreateStackMachine(teamRepositoryProvider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  /**
   * Only wraps the two arguments; nothing is resolved until get() is called.
   */
  public static Factory<TeamCreateStackMachine> create(
      MembersInjector<TeamCreateStackMachine> membersInjector,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new TeamCreateStackMachineFactory(membersInjector, teamRepositoryProvider);
  }
}
