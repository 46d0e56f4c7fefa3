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
    void refreshView();
    void showProgress();

    void recordEvents(List<BaseballEvent> events);

    void recordBatterOut(List<BaseballEvent> events, BatterOutType type);

    void recordBatterOutWithEvent(List<BaseballEvent> simplifiedEvents, BatterOutType type, BaseballEvent event);

    /**
     * Emits the lineups after the home and away sides are exchanged.
     */
    Single<GameLineups> swapSides();

    boolean canUndo();

    void hideProgress();

    void redo();

    void undo();

    boolean canRedo();

    boolean isScoringEnabled();

    /**
     * Emits the user's answer to a confirmation prompt.
     */
    rx.Observable<Boolean> requestConfirmation();

    void applySettings(ScorekeepingSettings settings);

    rx.Observable<Void> savePlayer(UIPlayer player);

    rx.Observable<Void> requestSetting(int requestCode, String setting, ScorekeepingState state);

    void recordEvent(BaseballEvent event);

    rx.Observable<Void> confirmEvents(List<BaseballEvent> events);
}
