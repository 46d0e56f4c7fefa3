/*
 * Dagger members injector that sets RosterSelectionFragment's repository field from a provider;
 * the fragment's onCreate reads that field right after injecting, to build its presenter.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RosterSelectionFragmentMembersInjector implements MembersInjector<RosterSelectionFragment> {
    private final Provider<TeamRepository> repositoryProvider;

    public static MembersInjector<RosterSelectionFragment> create(Provider<TeamRepository> repositoryProvider) {
        return new RosterSelectionFragmentMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(RosterSelectionFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Calls the provider on each injection, so whether fragments share one repository
            // depends on the provider's binding.
            instance.repository = (TeamRepository) this.repositoryProvider.get();
        }
    }

    public RosterSelectionFragmentMembersInjector(Provider<TeamRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
