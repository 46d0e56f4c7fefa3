/*
 * Fills the injectable fields of a team home activity from three providers once the instance
 * already exists. The login presenter provider goes to the shared session-level injector first,
 * and then the presenter and repository fields are assigned directly. Each provider is asked for
 * one value per injectMembers call, so whether instances are shared depends on the providers' own
 * scoping.
 */
package com.gc.androidbats.teammanagement.ui.teamhome;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamHomeActivity_MembersInjector implements MembersInjector<TeamHomeActivity> {
    private final Provider<LoginPresenter> navigatorProvider;
    private final Provider<TeamHomePresenter> presenterProvider;
    private final Provider<TeamRepository> repositoryProvider;

    public TeamHomeActivity_MembersInjector(Provider<LoginPresenter> navigatorProvider,
                                            Provider<TeamHomePresenter> presenterProvider,
                                            Provider<TeamRepository> repositoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Equivalent to the constructor; no provider is read until injectMembers runs.
     */
    public static MembersInjector<TeamHomeActivity> create(Provider<LoginPresenter> navigatorProvider,
                                                           Provider<TeamHomePresenter> presenterProvider,
                                                           Provider<TeamRepository> repositoryProvider) {
        return new TeamHomeActivity_MembersInjector(navigatorProvider, presenterProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(TeamHomeActivity instance) {
        // A null target fails fast here, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Delegates the login presenter provider to the session-level injector; only after it
        // returns are the presenter and repository fields assigned.
        SessionPresenter_MembersInjector.injectMembers(instance, navigatorProvider);
        instance.presenter = presenterProvider.get();
        instance.repository = repositoryProvider.get();
    }
}
