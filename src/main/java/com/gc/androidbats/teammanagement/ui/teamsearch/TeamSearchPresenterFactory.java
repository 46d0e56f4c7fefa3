/*
 * Dependency-injection factory that creates a new TeamSearchPresenter on each get() call, using a
 * repository from its provider, then applies the members injector to that instance. create only
 * stores both arguments.
 */
package com.gc.androidbats.teammanagement.ui.teamsearch;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeamSearchPresenterFactory implements Factory<TeamSearchPresenter> {
  private final MembersInjector<TeamSearchPresenter> teamSearchPresenterMembersInjector;

  private final Provider<TeamRepository> repositoryProvider;

  public TeamSearchPresenterFactory(
      MembersInjector<TeamSearchPresenter> teamSearchPresenterMembersInjector,
      Provider<TeamRepository> repositoryProvider) {
    this.teamSearchPresenterMembersInjector = teamSearchPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeamSearchPresenter get() {
    // The constructor receives the repository first, and member injection then runs on the fully
    // built presenter, which is returned.
    return MembersInjectors.injectMembers(
        teamSearchPresenterMembersInjector, new TeamSearchPresenter(repositoryProvider.get()));
  }

  public static Factory<TeamSearchPresenter> create(
      MembersInjector<TeamSearchPresenter> teamSearchPresenterMembersInjector,
      Provider<TeamRepository> repositoryProvider) {
    return new TeamSearchPresenterFactory(teamSearchPresenterMembersInjector, repositoryProvider);
  }
}
