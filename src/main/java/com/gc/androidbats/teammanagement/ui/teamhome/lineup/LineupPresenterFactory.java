/*
 * Dagger factory for LineupPresenter: get builds the presenter with a repository from the
 * provider, then runs the members injector on it, so the constructor argument is set before any
 * field injection. create is the static entry point that wires both dependencies into a new
 * factory.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LineupPresenterFactory implements Factory<LineupPresenter> {
  private final MembersInjector<LineupPresenter> lineupPresenterMembersInjector;

  private final Provider<TeamRepository> repositoryProvider;

  public LineupPresenterFactory(
      MembersInjector<LineupPresenter> lineupPresenterMembersInjector,
      Provider<TeamRepository> repositoryProvider) {
    this.lineupPresenterMembersInjector = lineupPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LineupPresenter get() {
    LineupPresenter instance = new LineupPresenter(repositoryProvider.get());
    // The presenter is only returned after the injector has been applied to it.
    MembersInjectors.injectMembers(lineupPresenterMembersInjector, instance);
    return instance;
  }

  public static Factory<LineupPresenter> create(
      MembersInjector<LineupPresenter> lineupPresenterMembersInjector,
      Provider<TeamRepository> repositoryProvider) {
    return new LineupPresenterFactory(lineupPresenterMembersInjector, repositoryProvider);
  }
}
