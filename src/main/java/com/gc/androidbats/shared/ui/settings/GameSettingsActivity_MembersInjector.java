/*
 * Fills a GameSettingsActivity's injected members. It hands the navigator provider to
 * SessionPresenter_MembersInjector to set the session presenter, then assigns the repository field
 * from its own provider. Both providers are stored at construction and queried on every
 * injectMembers call, so each injection receives whatever instance the provider returns at that
 * moment.
 */
package com.gc.androidbats.shared.ui.settings;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameSettingsActivity_MembersInjector implements MembersInjector<GameSettingsActivity> {
    private final Provider<LoginPresenter> navigatorProvider;
    private final Provider<TeamRepository> repositoryProvider;

    public GameSettingsActivity_MembersInjector(Provider<LoginPresenter> navigatorProvider, Provider<TeamRepository> repositoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<GameSettingsActivity> create(Provider<LoginPresenter> navigatorProvider, Provider<TeamRepository> repositoryProvider) {
        return new GameSettingsActivity_MembersInjector(navigatorProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(GameSettingsActivity instance) {
        // A null instance is rejected before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        SessionPresenter_MembersInjector.injectSessionPresenter(instance, this.navigatorProvider);
        instance.repository = this.repositoryProvider.get();
    }
}
