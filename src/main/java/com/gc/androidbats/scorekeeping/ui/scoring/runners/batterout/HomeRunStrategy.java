/*
 * Adds the batter as a runner who has already scored at home, then resolves the play at once.
 * Scoring, force outs and tag outs are all reported as impossible.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.Map;

public class HomeRunStrategy extends RunnerUpdateHandler {

    public HomeRunStrategy(ScorekeepingState preState, ScorekeepingState postState, Map<String, UIPlayer> playersById) {
        super(preState, postState, playersById);
        // The batter is inserted before resolveWithoutUpdates so that resolution includes it.
        scoreBatter(postState, runners);
        resolveWithoutUpdates();
    }

    private void scoreBatter(ScorekeepingState postState, Map<String, Runner> runners) {
        // If createRunner returns null, nothing is added and the play resolves with the existing
        // runners only.
        final Runner batter = createRunner(batterId);
        if (batter != null) {
            batter.setStatus(Runner.RunnerStatus.SCORED);
            batter.setCurrentBase(Base.HOME);
            batter.setBase(Base.HOME);
            // Both base and currentBase are HOME; put replaces any runner already stored under
            // batterId.
            runners.put(batterId, batter);
        }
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
