/*
 * Turns the scorekeeping service's stream of state containers into ScorekeepingUpdate values and
 * republishes them through a BehaviorRelay. Each subscriber to updates() first gets the latest
 * update and then every later one. Each update also carries the state of the one before it, and
 * tearDown stops listening to the service.
 */
package com.gc.androidbats.scorekeeping.model;

import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate.UpdateType;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import app.util.RxUtils;
import com.jakewharton.rxrelay.BehaviorRelay;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class ScorekeepingUpdateFactory {
    private final Team homeTeam;
    private final Team awayTeam;
    private final boolean homeTeamIsOpponent;
    private final ScorekeepingComponent scorekeepingService;
    private BehaviorRelay<ScorekeepingUpdate> updateRelay;
    /**
     * State of the last update pushed from the observed stream; it stays null until the first such
     * update.
     */
    private ScorekeepingState previousState = null;
    Subscription subscription;

    public ScorekeepingUpdateFactory(ScorekeepingComponent scorekeepingService, Team homeTeam, Team awayTeam, Boolean homeTeamIsOpponent) {
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.homeTeamIsOpponent = homeTeamIsOpponent;
        this.scorekeepingService = scorekeepingService;

        // Seeding the relay with the current state means updates() never starts empty. This seed
        // does not set previousState.
        updateRelay = BehaviorRelay.create(
                buildUpdate(scorekeepingService.getState())
        );

        // map runs before doOnNext, so each update is built with the prior state and only then
        // becomes the previous state for the next one. Errors are logged and end the subscription,
        // leaving the relay holding its last update.
        subscription = scorekeepingService.observeState()
                .map(this::buildUpdate)
                .doOnNext(update -> previousState = update.getState())
                .onBackpressureLatest()
                .subscribe(updateRelay, Timber::e);
    }

    /**
     * Checks run in this order: initial, settings, player, undo, transaction, then a plain state
     * update. A container flagged as a player update whose event is an UNDO is reported as
     * PLAYER_UPDATE.
     */
    private static UpdateType getUpdateType(ScorekeepingStateContainer container) {
        if (container.isInitialState) {
            return UpdateType.INITIAL_STATE;
        }

        if (container.isSettingsUpdate) {
            return UpdateType.SETTINGS_UPDATE;
        }

        if (container.isPlayerUpdate) {
            return UpdateType.PLAYER_UPDATE;
        }

        if (container.lastEventWasUndo()) {
            return UpdateType.UNDO;
        }

        if (container.isTransactionCompletion) {
            return UpdateType.TRANSACTION_COMPLETE;
        }

        return UpdateType.STATE_UPDATE;
    }

    public ScorekeepingUpdate buildUpdate(ScorekeepingStateContainer container) {
        UpdateType updateType = getUpdateType(container);

        ScorekeepingUpdate update = ScorekeepingUpdate.builder()
                .setState(container.state)
                .setStateAccessor(scorekeepingService)
                .setPlayerReadStore(scorekeepingService.getPlayerReadStore())
                .setUpdateType(updateType)
                .setHomeTeam(homeTeam)
                .setAwayTeam(awayTeam)
                .setHomeTeamOpponent(homeTeamIsOpponent)
                .setSabertoothEvent(container.event)
                .setBatterOutType(container.type)
                .setPreviousState(previousState)
                .setScorekeepingSettings(scorekeepingService.getSettings())
                .build();

        Timber.i("Built update of type %s", update.getUpdateType());
        return update;
    }

    public void tearDown() {
        RxUtils.unsubscribe(subscription);
    }

    public Observable<ScorekeepingUpdate> updates() {
        return updateRelay.asObservable();
    }
}
