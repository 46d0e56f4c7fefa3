package com.gc.androidbats.scorekeeping.presenter;

import com.gc.androidbats.scorekeeping.ui.model.GameLineups;
import com.gc.androidbats.scorekeeping.ui.model.ScorekeepingSettings;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.BatterOutType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.List;

import rx.Single;

/**
 * Operations the scorekeeping screen offers to presenters: recording events, undo and redo,
 * progress display and confirmation prompts.
 */
public interface ScorekeepingView {
    Single<String> makeNewStream();

    void addEvent(BaseballEvent event);

    void addEvents(List<BaseballEvent> events);

    void addBatterOut(List<BaseballEvent> events, BatterOutType type);

    void addBatterOutWithEvent(List<BaseballEvent> simplifiedEvents, BatterOutType type, BaseballEvent event);

    /**
     * Emits the lineups after the home and away sides are exchanged.
     */
    Single<GameLineups> swapSides();

    /**
     * Whether redo is possible.
     */
    boolean canUndo();

    /**
     * Whether undo is possible.
     */
    boolean isHomeTeamBatting();

    /**
     * Undoes the last action.
     */
    void endGame();

    void redo();

    void startEventTransaction();

    /**
     * Whether an event transaction is open.
     */
    boolean isInningOver();

    /**
     * Commits the open event transaction.
     */
    void nextInning();

    /**
     * Drops the open event transaction.
     */
    void clearEvents();

    /**
     * Emits true while a change is being applied, false once its state is out.
     */
    rx.Observable<Boolean> checkGameStatus();

    void applySettings(ScorekeepingSettings settings);

    rx.Observable<Void> savePlayer(UIPlayer player);

    rx.Observable<Void> saveState(int numPlaceholders, String side, ScorekeepingState state);

    rx.Observable<Void> saveEvents(List<BaseballEvent> events);
}
