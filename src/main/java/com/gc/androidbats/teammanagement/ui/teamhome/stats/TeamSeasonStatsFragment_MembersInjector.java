/*
 * Supplies the fragment's presenter field from a provider, taking a new value from the provider on
 * each injectMembers call.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.stats;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamSeasonStatsFragment_MembersInjector implements MembersInjector<TeamSeasonStatsFragment> {
    private final Provider<TeamSeasonStatsPresenter> presenterProvider;

    public TeamSeasonStatsFragment_MembersInjector(Provider<TeamSeasonStatsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TeamSeasonStatsFragment instance) {
        // A null target fails at once with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Static entry point that wraps the constructor.
     */
    public static MembersInjector<TeamSeasonStatsFragment> create(Provider<TeamSeasonStatsPresenter> presenterProvider) {
        return new TeamSeasonStatsFragment_MembersInjector(presenterProvider);
    }
}
