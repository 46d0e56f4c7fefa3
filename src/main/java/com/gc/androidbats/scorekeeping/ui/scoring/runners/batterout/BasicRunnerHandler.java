/*
 * Adds no behaviour of its own: the constructor passes both states and the player map straight to
 * SecondBaseStrategy, so every runner rule is inherited.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.Map;

public class BasicRunnerHandler extends SecondBaseStrategy {

    public BasicRunnerHandler(ScorekeepingState previousState, ScorekeepingState currentState,
        Map<String, UIPlayer> players) {
        super(previousState, currentState, players);
    }
}
