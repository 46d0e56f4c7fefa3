/*
 * Marks every runner as flagged and resolves the play at once, with no confirmation step for any
 * runner. Scoring and force outs are reported as impossible, while tag outs are reported as
 * possible.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.Map;

public class AllSafeStrategy extends RunnerUpdateHandler {

    public AllSafeStrategy(ScorekeepingState preState, ScorekeepingState postState, Map<String, UIPlayer> playersById) {
        super(preState, postState, playersById);
        // The inherited runners map is flagged before resolveWithoutUpdates is called, so that
        // call sees the flags.
        markAllSafe(runners);
        resolveWithoutUpdates();
    }

    private void markAllSafe(Map<String, Runner> runners) {
        for (final Runner runner : runners.values())
            runner.setFlagged(true);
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
