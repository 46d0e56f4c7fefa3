/*
 * Dagger members injector for OpponentSearchActivity. create pairs a LoginPresenter provider with
 * a TeamRepository provider. injectMembers first runs the session injection in
 * SessionPresenter_MembersInjector and then sets the activity's public repository field. A null
 * instance throws NullPointerException.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import app.game.sync.TeamRepository;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OpponentSearchActivityMembersInjector implements MembersInjector<OpponentSearchActivity> {
    private final Provider<TeamRepository> repositoryProvider;
    private final Provider<LoginPresenter> activityProvider;

    public OpponentSearchActivityMembersInjector(Provider<LoginPresenter> activityProvider,
                                                 Provider<TeamRepository> repositoryProvider) {
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<OpponentSearchActivity> create(Provider<LoginPresenter> activityProvider,
                                                                 Provider<TeamRepository> repositoryProvider) {
        return new OpponentSearchActivityMembersInjector(activityProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(OpponentSearchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            SessionPresenter_MembersInjector.injectMembers(instance, this.activityProvider);
            // get is called on every injection, so whether two activities share a repository
            // depends on how the provider is scoped.
            instance.repository = this.repositoryProvider.get();
        }
    }
}
