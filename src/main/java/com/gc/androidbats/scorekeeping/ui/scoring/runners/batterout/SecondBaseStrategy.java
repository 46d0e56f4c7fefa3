/*
 * Confirms runners waiting to score through the MultiBaseStrategy flow. When fewer than three
 * baserunners are listed, the runner on third is marked PENDING_WITH_BACK. A BACK on a runner
 * normally steps it down one base. When second is occupied, the runner on second and the
 * retreating runner are instead each settled on their currentBase.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.Map;

public class SecondBaseStrategy extends MultiBaseStrategy {

    /**
     * Assigned in setupBaserunners during the superclass constructor; since it has no initializer,
     * that value is kept after construction.
     */
    private Map<Base, String> baserunnerIds;

    public SecondBaseStrategy(ScorekeepingState preState, ScorekeepingState postState, Map<String, UIPlayer> playersById) {
        super(preState, postState, playersById);
    }

    @Override
    protected void setupBaserunners(ScorekeepingState preState) {
        baserunnerIds = preState.baserunners();
        // With three or more listed baserunners, no status changes here.
        final boolean allBasesOccupied = baserunnerIds.size() >= 3;
        if (allBasesOccupied) {
            return;
        }

        // Expects a runner on third that is present in the runners map.
        final String thirdBaseRunner = baserunnerIds.get(Base.THIRD);
        final Runner runner = getRunners().get(thirdBaseRunner);
        runner.setStatus(Runner.RunnerStatus.PENDING_WITH_BACK);
    }

    @Override
    protected void retreatRunner(Runner retreatingRunner) {
        if (baserunnerIds.get(Base.SECOND) == null) {
            super.retreatRunner(retreatingRunner);
        } else {
            final String runnerId = baserunnerIds.get(Base.SECOND);
            final Runner runner = getRunners().get(runnerId);
            // placeRunner goes through moveRunner, so base and currentBase swap and the runner is
            // marked SAFE and appended to movedRunners.
            placeRunner(runner, runner.getCurrentBase());

            placeRunner(retreatingRunner, retreatingRunner.getCurrentBase());
        }
    }

}
