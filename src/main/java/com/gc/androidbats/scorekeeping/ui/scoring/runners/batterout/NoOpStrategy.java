/*
 * Uses the MultiBaseStrategy flow unchanged, with no extra setup for baserunners, so the default
 * WAITING_TO_SCORE filter chooses who must be confirmed.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.Map;

public class NoOpStrategy extends MultiBaseStrategy {

    public NoOpStrategy(ScorekeepingState preState, ScorekeepingState postState, Map<String, UIPlayer> playersById) {
        super(preState, postState, playersById);
    }

    @Override
    protected void setupBaserunners(ScorekeepingState preState) { }

}
