/*
 * Builds the team management add/edit presenter for Dagger. Each get constructs a new presenter
 * around the provided repository and then runs member injection on it.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TMAddEditPlayerPresenterFactory implements Factory<TMAddEditPlayerPresenter> {
  private final MembersInjector<TMAddEditPlayerPresenter> membersInjector;

  private final Provider<TeamRepository> repositoryProvider;

  public TMAddEditPlayerPresenterFactory(
      MembersInjector<TMAddEditPlayerPresenter> membersInjector,
      Provider<TeamRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TMAddEditPlayerPresenter get() {
    TMAddEditPlayerPresenter presenter = new TMAddEditPlayerPresenter(repositoryProvider.get());
    // This runs after construction, so anything it injects can rely on the repository already
    // being set.
    MembersInjectors.injectMembers(membersInjector, presenter);
    return presenter;
  }

  /**
   * The static creation point only stores both providers and resolves nothing until get is called.
   */
  public static Factory<TMAddEditPlayerPresenter> create(
      MembersInjector<TMAddEditPlayerPresenter> membersInjector,
      Provider<TeamRepository> repositoryProvider) {
    return new TMAddEditPlayerPresenterFactory(membersInjector, repositoryProvider);
  }
}
