/*
 * Supplies team home presenters. Each get() builds a new presenter from one value of each of the
 * four providers and passes it through the members injector before returning it. No instance is
 * cached here, so any sharing depends on the providers' own scoping.
 */
package com.gc.androidbats.teammanagement.ui.teamhome;

import app.session.SessionManager;
import app.team.membership.TeamAssociationApi;
import app.game.sync.TeamRepository;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamHomePresenterFactory implements Factory<TeamHomePresenter> {
    private final MembersInjector<TeamHomePresenter> membersInjector;
    private final Provider<SessionManager> trackerProvider;
    private final Provider<TeamHomeModel> modelProvider;
    private final Provider<TeamRepository> repositoryProvider;
    private final Provider<TeamAssociationApi> helperProvider;

    public TeamHomePresenterFactory(MembersInjector<TeamHomePresenter> membersInjector,
                                    Provider<SessionManager> trackerProvider,
                                    Provider<TeamHomeModel> modelProvider,
                                    Provider<TeamRepository> repositoryProvider,
                                    Provider<TeamAssociationApi> helperProvider) {
        this.membersInjector = membersInjector;
        this.trackerProvider = trackerProvider;
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Equivalent to the constructor; no provider is read until get() is called.
     */
    public static Factory<TeamHomePresenter> create(MembersInjector<TeamHomePresenter> membersInjector,
                                                    Provider<SessionManager> trackerProvider,
                                                    Provider<TeamHomeModel> modelProvider,
                                                    Provider<TeamRepository> repositoryProvider,
                                                    Provider<TeamAssociationApi> helperProvider) {
        return new TeamHomePresenterFactory(membersInjector, trackerProvider, modelProvider, repositoryProvider, helperProvider);
    }

    @Override
    public TeamHomePresenter get() {
        // Providers are read in argument order (session, model, repository, association api). The
        // new presenter is then handed to MembersInjectors.injectMembers, which runs the members
        // injector on it and returns the same instance.
        return MembersInjectors.injectMembers(membersInjector, new TeamHomePresenter(
            trackerProvider.get(),
            modelProvider.get(),
            repositoryProvider.get(),
            helperProvider.get()));
    }
}
