package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.Map;

/**
 * Catch-all for events without a handler of their own: the runners stay where the new state puts
 * them and the play resolves at once without events.
 */
public class UnknownEventTransition extends RunnerUpdateHandler {

    public UnknownEventTransition(ScorekeepingState preState, ScorekeepingState postState, Map<String, UIPlayer> playersById) {
        super(preState, postState, playersById);
        resolveWithoutUpdates();
    }

    @Override
    protected boolean canScore() {
        return false;
    }

    @Override
    public boolean isForceOutPossible() {
        return false;
    }

    @Override
    public boolean isTagOutPossible() {
        return true;
    }
}
