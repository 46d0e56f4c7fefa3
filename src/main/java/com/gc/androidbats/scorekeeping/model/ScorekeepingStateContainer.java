/*
 * Immutable carrier of one state change: the event that caused it, the batter out type, the
 * resulting ScorekeepingState, and flags telling what kind of change it was.
 * ScorekeepingUpdateFactory reads the flags and lastEventWasUndo to choose an update type.
 */
package com.gc.androidbats.scorekeeping.model;

import androidx.annotation.Keep;

import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.BatterOutType;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.bridge.MetaEventCode;
import com.gc.sabertooth.bridge.SabertoothEvent;

/**
 * Emitted by the Scorekeeping service, contains changes that happened in the state.
 */
@Keep
public class ScorekeepingStateContainer {
    public final SabertoothEvent event;
    public final BatterOutType type;
    public final ScorekeepingState state;
    /**
     * True for the state a session starts from; the copy methods below keep it unchanged.
     */
    public final boolean isInitialState;
    public final boolean isPlayerUpdate;
    public final boolean isTransactionCompletion;
    public final boolean isSettingsUpdate;

    /**
     * The shorter constructors set every flag they don't take to false.
     */
    public ScorekeepingStateContainer(SabertoothEvent event, BatterOutType batterOutType, ScorekeepingState state) {
        this(event, batterOutType, state, false, false, false, false);
    }

    public ScorekeepingStateContainer(SabertoothEvent event, BatterOutType batterOutType, ScorekeepingState state, boolean isInitialState) {
        this(event, batterOutType, state, isInitialState, false, false, false);
    }

    public ScorekeepingStateContainer(SabertoothEvent event, BatterOutType batterOutType, ScorekeepingState state, boolean isInitialState, boolean isPlayerUpdate, boolean isTransactionCompletion, boolean isSettingsUpdate) {
        this.event = event;
        this.type = batterOutType;
        this.state = state;
        this.isInitialState = isInitialState;
        this.isPlayerUpdate = isPlayerUpdate;
        this.isTransactionCompletion = isTransactionCompletion;
        this.isSettingsUpdate = isSettingsUpdate;
    }

    public boolean lastEventWasUndo() {
        // True only when the event is a MetaEvent whose code is UNDO; a null event or any other
        // event gives false.
        return event != null && event instanceof SabertoothEvent.MetaEvent && ((SabertoothEvent.MetaEvent) event).getCode() == MetaEventCode.UNDO;
    }

    public ScorekeepingStateContainer playerUpdate() {
        // Each copy method sets exactly one of the player, transaction and settings flags and
        // clears the other two. Event, type, state and isInitialState are kept.
        return new ScorekeepingStateContainer(event, type, state, isInitialState, true, false, false);
    }

    public ScorekeepingStateContainer settingsUpdate() {
        return new ScorekeepingStateContainer(event, type, state, isInitialState, false, false, true);
    }

    public ScorekeepingStateContainer transactionCompletion() {
        return new ScorekeepingStateContainer(event, type, state, isInitialState, false, true, false);
    }
}
