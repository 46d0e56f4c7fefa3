/*
 * Treats only the runner on third as waiting to score. It moves that runner toward HOME and then
 * marks it PENDING_WITH_BACK in setupBaserunners. Because of that, promoteFirstWaiting finds no
 * WAITING_TO_SCORE runner, and releaseHomePending, which needs PENDING, does not fire for it. A
 * BACK steps the runner down one base when second is empty. Otherwise it settles the runners on
 * second, and on first if present, and then the retreating runner, each on its currentBase.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.LinkedHashMap;
import java.util.Map;

public class ThirdBaseStrategy extends MultiBaseStrategy {

    private Map<Base, String> baserunnerIds;

    public ThirdBaseStrategy(ScorekeepingState preState, ScorekeepingState postState, Map<String, UIPlayer> playersById) {
        super(preState, postState, playersById);
    }

    @Override
    protected Map<String, Runner> filterWaitingToScore(Map<String, Runner> runners, ScorekeepingState preState) {
        final Map<String, Runner> waiting = new LinkedHashMap<>();
        final Base scoringFrom = Base.THIRD;
        final String waitingRunnerId = preState.baserunners().get(scoringFrom);
        final Runner runner = runners.get(waitingRunnerId);
        if (runner == null)
            return waiting;

        // After this, base HOME with currentBase THIRD; a later moveRunner to currentBase swaps
        // them back.
        runner.setCurrentBase(Base.THIRD);
        runner.setBase(Base.HOME);
        runner.setStatus(Runner.RunnerStatus.WAITING_TO_SCORE);
        waiting.put(runner.id, runner);
        return waiting;
    }

    @Override
    protected void setupBaserunners(ScorekeepingState preState) {
        // Runs only when the waiting map is non-empty, which here means the runner on third was
        // found in runners.
        baserunnerIds = preState.baserunners();
        final String thirdBaseRunner = baserunnerIds.get(Base.THIRD);
        final Runner runner = getRunners().get(thirdBaseRunner);
        // Replaces WAITING_TO_SCORE, so no waiting runner remains for promoteFirstWaiting.
        runner.setStatus(Runner.RunnerStatus.PENDING_WITH_BACK);
    }

    @Override
    protected void retreatRunner(Runner retreatingRunner) {
        if (baserunnerIds.get(Base.SECOND) == null) {
            super.retreatRunner(retreatingRunner);
        } else {
            if (baserunnerIds.get(Base.FIRST) == null) {

                // Runner on second but none on first: settle the runner on second on its current base
                final String runnerId = baserunnerIds.get(Base.SECOND);
                final Runner runner = getRunners().get(runnerId);
                placeRunner(runner, runner.getCurrentBase());

            } else {

                // Runners on first and second: settle both on their current bases
                final String firstId = baserunnerIds.get(Base.FIRST);
                final Runner first = getRunners().get(firstId);
                final String secondId = baserunnerIds.get(Base.SECOND);
                final Runner second = getRunners().get(secondId);
                // First is settled before second, so they are appended to movedRunners in that
                // order.
                placeRunner(first, first.getCurrentBase());
                placeRunner(second, second.getCurrentBase());

            }

            // The retreating runner is settled last, after any runners behind it.
            placeRunner(retreatingRunner, retreatingRunner.getCurrentBase());
        }
    }
}
