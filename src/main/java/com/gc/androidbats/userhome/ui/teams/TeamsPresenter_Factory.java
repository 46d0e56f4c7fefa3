/*
 * Makes a new TeamsPresenter each time get is called. The constructor takes the repository from
 * its provider, then the members injector runs on the new instance before it is returned. create
 * and the constructor only store the injector and the provider.
 */
package com.gc.androidbats.userhome.ui.teams;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamsPresenter_Factory implements Factory<TeamsPresenter> {
  private final MembersInjector<TeamsPresenter> teamsPresenterMembersInjector;

  private final Provider<TeamRepository> repositoryProvider;

  public TeamsPresenter_Factory(
      MembersInjector<TeamsPresenter> teamsPresenterMembersInjector,
      Provider<TeamRepository> repositoryProvider) {
    this.teamsPresenterMembersInjector = teamsPresenterMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeamsPresenter get() {
    // A new presenter on every call; no instance is cached here.
    return MembersInjectors.injectMembers(
        teamsPresenterMembersInjector, new TeamsPresenter(repositoryProvider.get()));
  }

  public static Factory<TeamsPresenter> create(
      MembersInjector<TeamsPresenter> teamsPresenterMembersInjector,
      Provider<TeamRepository> repositoryProvider) {
    return new TeamsPresenter_Factory(teamsPresenterMembersInjector, repositoryProvider);
  }
}
