package com.gc.androidbats.scorekeeping.presenter;

import com.gc.androidbats.scorekeeping.ui.model.GameLineups;
import com.gc.androidbats.scorekeeping.ui.model.ScorekeepingSettings;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.BatterOutType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.List;

import o.k_2;

/**
 * Operations the scorekeeping screen offers to presenters: recording events, undo and redo,
 * progress display and confirmation prompts.
 */
public interface ScorekeepingView {
    k_2<String> makeNewStream();
    void refreshView();
    void showProgress();

    void recordEvents(List<BaseballEvent> events);

    void recordBatterOut(List<BaseballEvent> events, BatterOutType type);

    void recordBatterOutWithEvent(List<BaseballEvent> simplifiedEvents, BatterOutType type, BaseballEvent event);

    /**
     * Emits the lineups after the home and away sides are exchanged.
     */
    k_2<GameLineups> swapSides();

    boolean canUndo();

    void hideProgress();

    void redo();

    void undo();

    boolean canRedo();

    boolean isScoringEnabled();

    /**
     * Emits the user's answer to a confirmation prompt.
     */
    o.g_2<Boolean> requestConfirmation();

    void applySettings(ScorekeepingSettings settings);

    o.g_2<Void> savePlayer(UIPlayer player);

    o.g_2<Void> requestSetting(int requestCode, String setting, ScorekeepingState state);

    void recordEvent(BaseballEvent event);

    o.g_2<Void> confirmEvents(List<BaseballEvent> events);
}
