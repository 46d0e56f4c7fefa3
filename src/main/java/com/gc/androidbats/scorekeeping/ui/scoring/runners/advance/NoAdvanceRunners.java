/*
 * Adds no behaviour of its own: it passes the previous state, current state and players straight
 * to SecondBaseStrategy, so every runner decision for this case is made there.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.advance;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.SecondBaseStrategy;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.Map;

public class NoAdvanceRunners extends SecondBaseStrategy {

    public NoAdvanceRunners(ScorekeepingState previousState,
                            ScorekeepingState currentState,
                            Map<String, UIPlayer> players) {
        super(previousState, currentState, players);
    }

}
