/*
 * Builds the runner state for a play that moves the batter to first. Unless the current state says
 * the last event ended the inning half, a runner is created for the batter and stored in the
 * runners map. The handler then resolves without updates. Scoring, force outs and tag outs are all
 * reported as impossible.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.advance;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.RunnerUpdateHandler;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.RunnerUtils;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.Map;

/**
 * Puts the batter on first base unless the last event ended the inning half.
 *
 */

public class ForceBatterToFirst extends RunnerUpdateHandler {

    public ForceBatterToFirst(ScorekeepingState previousState,
                              ScorekeepingState currentState,
                              Map<String, UIPlayer> players)
    {
        super(previousState, currentState, players);

        // When the inning half is over, no batter runner is added, so the runners map is left as
        // it was when resolution runs.
        if (!currentState.lastEventEndedInningHalf()) {
            advanceRunnerTo(runners, Base.FIRST);
        }

        resolveWithoutUpdates();

    }

    private void advanceRunnerTo(Map<String, Runner> runners, Base base) {
        // Without a batter id, or without a runner from createRunner below, the map is left
        // unchanged.
        if (batterId == null) {
            return;
        }

        Runner advanceRunner = createRunner(batterId);
        if (advanceRunner == null) {
            return;
        }

        // The runner is marked through RunnerUtils.markOutAt with the given base before it is
        // stored under the batter's id; put replaces any entry already under that id.
        RunnerUtils.markOutAt(advanceRunner, base);

        runners.put(batterId, advanceRunner);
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
        return false;
    }

}
