/*
 * Fills the injectable fields of a TeamInfoActivity from four providers: first the base login
 * activity's session controller, then the team id, the team repository and the presenter. create
 * and the constructor only store the providers, so nothing is fetched until injectMembers runs.
 * Each injectMembers call draws one value from every provider.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import app.game.sync.TeamRepository;

import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.core.ui.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamInfoActivity_MembersInjector implements MembersInjector<TeamInfoActivity> {
  /**
   * Not read here; it is passed on to the base injector as is.
   */
  private final Provider<LoginPresenter> sessionControllerProvider;

  private final Provider<String> teamIdProvider;

  private final Provider<TeamRepository> repositoryProvider;

  private final Provider<TeamInfoPresenter2> presenterProvider;

  public TeamInfoActivity_MembersInjector(
      Provider<LoginPresenter> sessionControllerProvider,
      Provider<String> teamIdProvider,
      Provider<TeamRepository> repositoryProvider,
      Provider<TeamInfoPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.teamIdProvider = teamIdProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TeamInfoActivity> create(
      Provider<LoginPresenter> sessionControllerProvider,
      Provider<String> teamIdProvider,
      Provider<TeamRepository> repositoryProvider,
      Provider<TeamInfoPresenter2> presenterProvider) {
    return new TeamInfoActivity_MembersInjector(
        sessionControllerProvider, teamIdProvider, repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TeamInfoActivity instance) {
    // A null activity fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class member comes first, so this activity's own fields are set only after the base
    // injector has run.
    BaseLoginActivity_MembersInjector.injectSessionController(instance, sessionControllerProvider);
    instance.teamId = teamIdProvider.get();
    instance.repository = repositoryProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
