/*
 * Builds LineupsPresenter instances for dependency injection. Each get call takes a TeamHomeModel
 * and a TeamRepository from their providers, constructs a new presenter, then runs the members
 * injector on it.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;

import app.game.sync.TeamRepository;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LineupsPresenterFactory implements Factory<LineupsPresenter> {
  private final dagger.MembersInjector<LineupsPresenter> membersInjector;
  private final Provider<TeamHomeModel> teamHomeProvider;
  private final Provider<TeamRepository> repositoryProvider;

  public LineupsPresenterFactory(dagger.MembersInjector<LineupsPresenter> membersInjector,
      Provider<TeamHomeModel> teamHomeProvider,
      Provider<TeamRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.teamHomeProvider = teamHomeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<LineupsPresenter> create(
      dagger.MembersInjector<LineupsPresenter> membersInjector,
      Provider<TeamHomeModel> teamHomeProvider,
      Provider<TeamRepository> repositoryProvider) {
    return new LineupsPresenterFactory(membersInjector, teamHomeProvider, repositoryProvider);
  }

  @Override
  public LineupsPresenter get() {
    // Constructor arguments are resolved on every call, so two get calls yield two separate
    // presenters.
    LineupsPresenter presenter = new LineupsPresenter(
        teamHomeProvider.get(), repositoryProvider.get());
    // Member injection runs after construction, once the model and repository passed to the
    // constructor are in place.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }
}
