/*
 * Builds a TeamSeasonStatsPresenter for dependency injection. It draws the model, team repository,
 * team id and API service from providers, then runs member injection on the new instance. Each get
 * call constructs a new presenter from the providers' current values.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.stats;

import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;

import app.game.sync.TeamRepository;
import app.network.wiring.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeamSeasonStatsPresenter_Factory implements Factory<TeamSeasonStatsPresenter> {
    private final MembersInjector<TeamSeasonStatsPresenter> membersInjector;
    private final Provider<TeamHomeModel> teamProvider;
    /**
     * Supplies the team repository, the presenter's second constructor argument.
     */
    private final Provider<TeamRepository> userServiceProvider;
    /**
     * Supplies the team id that both the presenter's stats request and getTeamId use.
     */
    private final Provider<String> teamIdProvider;
    private final Provider<ApiService> statsRepositoryProvider;

    public TeamSeasonStatsPresenter_Factory(MembersInjector<TeamSeasonStatsPresenter> membersInjector,
                                            Provider<TeamHomeModel> teamProvider,
                                            Provider<TeamRepository> userServiceProvider,
                                            Provider<String> teamIdProvider,
                                            Provider<ApiService> statsRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.teamProvider = teamProvider;
        this.userServiceProvider = userServiceProvider;
        this.teamIdProvider = teamIdProvider;
        this.statsRepositoryProvider = statsRepositoryProvider;
    }

    /**
     * Arguments follow the presenter constructor's order of model, repository, id and service.
     * injectMembers returns the same instance it was given, hence the cast.
     */
    @Override
    public TeamSeasonStatsPresenter get() {
        return (TeamSeasonStatsPresenter)
                MembersInjectors.injectMembers(
                        membersInjector,
                        new TeamSeasonStatsPresenter(
                                teamProvider.get(),
                                userServiceProvider.get(),
                                teamIdProvider.get(),
                                statsRepositoryProvider.get()));
    }

    /**
     * Static entry point that wraps the constructor with the same five arguments.
     */
    public static Factory<TeamSeasonStatsPresenter> create(MembersInjector<TeamSeasonStatsPresenter> membersInjector,
                                                           Provider<TeamHomeModel> teamProvider,
                                                           Provider<TeamRepository> userServiceProvider,
                                                           Provider<String> teamIdProvider,
                                                           Provider<ApiService> statsRepositoryProvider) {
        return new TeamSeasonStatsPresenter_Factory(membersInjector, teamProvider, userServiceProvider, teamIdProvider, statsRepositoryProvider);
    }
}
