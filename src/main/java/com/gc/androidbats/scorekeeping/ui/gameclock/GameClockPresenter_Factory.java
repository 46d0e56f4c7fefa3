/*
 * Dagger factory that builds a game clock presenter from the stream store and scoring presenter
 * providers, then runs the members injector on it before returning it.
 */
package com.gc.androidbats.scorekeeping.ui.gameclock;

import com.gc.androidbats.scorekeeping.model.StreamStore;
import com.gc.androidbats.scorekeeping.ui.scoring.ScoringPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GameClockPresenter_Factory implements Factory<GameClockPresenter> {
    /**
     * Applied to each new presenter after construction.
     */
    private final MembersInjector<GameClockPresenter> gameClockPresenterMembersInjector;
    private final Provider<StreamStore> streamStoreProvider;
    private final Provider<ScoringPresenter> scoringStoreProvider;

    public GameClockPresenter_Factory(
            MembersInjector<GameClockPresenter> gameClockPresenterMembersInjector,
            Provider<StreamStore> streamStoreProvider,
            Provider<ScoringPresenter> scoringStoreProvider) {
        this.gameClockPresenterMembersInjector = gameClockPresenterMembersInjector;
        this.streamStoreProvider = streamStoreProvider;
        this.scoringStoreProvider = scoringStoreProvider;
    }

    /**
     * Creates a new presenter on every call, taking a value from each provider, and returns it
     * after member injection.
     */
    @Override
    public GameClockPresenter get() {
        return MembersInjectors.injectMembers(gameClockPresenterMembersInjector, new GameClockPresenter(
        		streamStoreProvider.get(), scoringStoreProvider.get()));
    }

    /**
     * Static entry point that only wraps the three arguments in a new factory.
     */
    public static Factory<GameClockPresenter> create(
            MembersInjector<GameClockPresenter> gameClockPresenterMembersInjector,
            Provider<StreamStore> streamStoreProvider,
            Provider<ScoringPresenter> scoringStoreProvider) {
        return new GameClockPresenter_Factory(
        		gameClockPresenterMembersInjector, streamStoreProvider, scoringStoreProvider);
    }
}
