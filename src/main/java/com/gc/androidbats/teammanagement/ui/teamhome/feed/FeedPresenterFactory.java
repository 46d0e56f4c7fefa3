/*
 * Dagger factory that builds a new FeedPresenter on every get from the model and repository
 * providers, then runs the members injector on it before returning it.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedPresenterFactory implements Factory<FeedPresenter> {
  private final MembersInjector<FeedPresenter> membersInjector;
  private final Provider<TeamHomeModel> teamHomeProvider;
  private final Provider<TeamRepository> repositoryProvider;

  public FeedPresenterFactory(
      MembersInjector<FeedPresenter> membersInjector,
      Provider<TeamHomeModel> teamHomeProvider,
      Provider<TeamRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.teamHomeProvider = teamHomeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedPresenter get() {
    // Constructor injection happens first. MembersInjectors.injectMembers then applies field
    // injection and returns the same instance.
    return MembersInjectors.injectMembers(membersInjector, new FeedPresenter(teamHomeProvider.get(), repositoryProvider.get()));
  }

  public static Factory<FeedPresenter> create(
      MembersInjector<FeedPresenter> membersInjector,
      Provider<TeamHomeModel> teamHomeProvider,
      Provider<TeamRepository> repositoryProvider) {
    return new FeedPresenterFactory(membersInjector, teamHomeProvider, repositoryProvider);
  }
}
