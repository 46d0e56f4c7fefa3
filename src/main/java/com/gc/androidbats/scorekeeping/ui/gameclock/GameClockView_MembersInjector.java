/*
 * Dagger members injector that sets the game clock view's presenter field from its provider and
 * rejects a null view with a NullPointerException.
 */
package com.gc.androidbats.scorekeeping.ui.gameclock;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameClockView_MembersInjector implements MembersInjector<GameClockView> {
    private final Provider<GameClockPresenter> presenterProvider;

    public GameClockView_MembersInjector(Provider<GameClockPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GameClockView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Takes a value from the provider on each injection, replacing any earlier presenter.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<GameClockView> create(Provider<GameClockPresenter> presenterProvider) {
        return new GameClockView_MembersInjector(presenterProvider);
    }
}
