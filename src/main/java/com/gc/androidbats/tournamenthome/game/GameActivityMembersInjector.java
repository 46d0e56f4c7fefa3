/*
 * Fills the injected fields of a TournamentGameActivity from two Dagger providers. create builds
 * the injector; injectMembers rejects a null activity, passes the LoginPresenter provider to the
 * base login activity's injector, and then assigns a TeamRepository to the activity's binding
 * field.
 */
package com.gc.androidbats.tournamenthome.game;

import app.game.sync.TeamRepository;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GameActivityMembersInjector implements MembersInjector<TournamentGameActivity> {

    private final Provider<LoginPresenter> navigatorProvider;
    private final Provider<TeamRepository> dataManagerProvider;

    public GameActivityMembersInjector(
            Provider<LoginPresenter> navigatorProvider,
            Provider<TeamRepository> dataManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<TournamentGameActivity> create(
            Provider<LoginPresenter> navigatorProvider,
            Provider<TeamRepository> dataManagerProvider) {

        return new GameActivityMembersInjector(navigatorProvider, dataManagerProvider);
    }

    @Override
    public void injectMembers(TournamentGameActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseLoginActivity_MembersInjector.injectSessionController(instance, navigatorProvider);
        // get() is called on every injection, so the provider's scope decides whether activities
        // share one repository.
        instance.binding = dataManagerProvider.get();
    }
}
