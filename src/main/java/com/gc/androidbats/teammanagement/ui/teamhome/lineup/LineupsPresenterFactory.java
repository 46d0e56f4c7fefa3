package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;

import app.game.sync.TeamRepository;

import g.c.b;
import g.c.c_2;

import i.a.a;

/**
 * Builds a presenter from the model and repository providers, then applies member injection.
 */
public final class LineupsPresenterFactory implements b<LineupsPresenter> {
  private final g.b<LineupsPresenter> membersInjector;
  private final a<TeamHomeModel> teamHomeProvider;
  private final a<TeamRepository> repositoryProvider;

  public LineupsPresenterFactory(g.b<LineupsPresenter> membersInjector,
      a<TeamHomeModel> teamHomeProvider,
      a<TeamRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.teamHomeProvider = teamHomeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static b<LineupsPresenter> create(
      g.b<LineupsPresenter> membersInjector,
      a<TeamHomeModel> teamHomeProvider,
      a<TeamRepository> repositoryProvider) {
    return new LineupsPresenterFactory(membersInjector, teamHomeProvider, repositoryProvider);
  }

  @Override
  public LineupsPresenter get() {
    // A new presenter each call; both providers are read every time.
    LineupsPresenter presenter = new LineupsPresenter(
        teamHomeProvider.get(), repositoryProvider.get());
    // Member injection runs after construction, so fields it sets are not ready inside the
    // constructor.
    c_2.a(membersInjector, presenter);
    return presenter;
  }
}
