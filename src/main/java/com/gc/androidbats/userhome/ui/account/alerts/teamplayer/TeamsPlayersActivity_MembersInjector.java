/*
 * Fills a TeamsPlayersActivity: first the base login activity's session controller through the
 * base injector, then the API service and the team repository. create and the constructor keep the
 * three providers. Each injectMembers call takes one value from each provider.
 */
package com.gc.androidbats.userhome.ui.account.alerts.teamplayer;

import app.game.sync.TeamRepository;
import app.network.wiring.ApiService;

import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.core.ui.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamsPlayersActivity_MembersInjector
    implements MembersInjector<TeamsPlayersActivity> {
  private final Provider<LoginPresenter> sessionControllerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  public TeamsPlayersActivity_MembersInjector(
      Provider<LoginPresenter> sessionControllerProvider, Provider<ApiService> apiServiceProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  public static MembersInjector<TeamsPlayersActivity> create(
      Provider<LoginPresenter> sessionControllerProvider, Provider<ApiService> apiServiceProvider,
      Provider<TeamRepository> teamRepositoryProvider) {
    return new TeamsPlayersActivity_MembersInjector(sessionControllerProvider, apiServiceProvider,
        teamRepositoryProvider);
  }

  @Override
  public void injectMembers(TeamsPlayersActivity instance) {
    // A null target is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base member comes first; apiService and teamRepository come after it.
    BaseLoginActivity_MembersInjector.injectSessionController(instance, sessionControllerProvider);
    instance.apiService = apiServiceProvider.get();
    // One repository value is taken per call, after the API service.
    instance.teamRepository = teamRepositoryProvider.get();
  }
}
