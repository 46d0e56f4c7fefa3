/*
 * Contract for saving a scorekeeping stream's events, state, clock, side swap and completion.
 * RepositoryStreamStore implements it over a TeamRepository.
 */
package com.gc.androidbats.scorekeeping.model;

import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.scorekeeping.ui.model.GameClockTimer;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.bridge.SabertoothEvent;

import rx.Completable;
import rx.Observable;
import rx.Single;

public interface StreamStore {
    Observable<Void> gameOver();

    GameClockTimer getGameClock();

    Stream getStream();

    /**
     * Emits the id of a newly created stream.
     */
    Single<String> makeNewStream();

    Observable<Void> pushEvent(SabertoothEvent se);

    Completable setGameClock(GameClockTimer timer);

    Observable<Void> swapSides();

    Observable<Void> updateState(ScorekeepingState state);
}
