/*
 * Dagger factory that builds a PlayerStatsPresenter from four providers and then runs the members
 * injector on it. Every get() call invokes each provider's get() again and constructs a new
 * presenter, so this class caches nothing. create only wraps the constructor.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import app.team.membership.TeamAssociationApi;
import app.game.sync.TeamRepository;
import app.network.wiring.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayerStatsPresenterFactory implements Factory<PlayerStatsPresenter> {
  private final MembersInjector<PlayerStatsPresenter> membersInjector;

  private final Provider<ApiService> apiService;

  private final Provider<TeamRepository> teamRepository;

  private final Provider<TeamAssociationApi> teamAssociationApi;

  private final Provider<String> teamId;

  public PlayerStatsPresenterFactory(
      MembersInjector<PlayerStatsPresenter> membersInjector,
      Provider<ApiService> apiService,
      Provider<TeamRepository> teamRepository,
      Provider<TeamAssociationApi> teamAssociationApi,
      Provider<String> teamId) {
    this.membersInjector = membersInjector;
    this.apiService = apiService;
    this.teamRepository = teamRepository;
    this.teamAssociationApi = teamAssociationApi;
    this.teamId = teamId;
  }

  @Override
  public PlayerStatsPresenter get() {
    // The provider values are passed in the order of PlayerStatsPresenter's constructor:
    // apiService, teamRepository, teamAssociationApi, teamId. Members injection runs on the fully
    // constructed presenter, and injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlayerStatsPresenter(
            apiService.get(), teamRepository.get(), teamAssociationApi.get(), teamId.get()));
  }

  public static Factory<PlayerStatsPresenter> create(
      MembersInjector<PlayerStatsPresenter> membersInjector,
      Provider<ApiService> apiService,
      Provider<TeamRepository> teamRepository,
      Provider<TeamAssociationApi> teamAssociationApi,
      Provider<String> teamId) {
    return new PlayerStatsPresenterFactory(
        membersInjector, apiService, teamRepository, teamAssociationApi, teamId);
  }
}
