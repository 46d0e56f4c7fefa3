/*
 * Adjusts waiting runners when the base runners are set up. A lone waiting runner with a single
 * base runner becomes PENDING_WITH_BACK straight away. With runners on second and third and two
 * waiting, the second one gains the back option once it turns PENDING.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.Arrays;
import java.util.Map;

import timber.log.Timber;

public class RunnerPendingHandler extends MultiBaseStrategy {

    public RunnerPendingHandler(ScorekeepingState previousState, ScorekeepingState currentState,
        Map<String, UIPlayer> players) {
        super(previousState, currentState, players);
    }

    /**
     * Only changes the status of the first runner the map yields; nothing is pushed to runnerList.
     */
    private void emitAllRunners() {
        final Runner runner = (Runner) this.waitingRunners.values().toArray()[0];
        runner.setStatus(Runner.RunnerStatus.PENDING_WITH_BACK);
    }

    private void startScoring() {
        // Once the second waiting runner turns pending, allow sending it back
        final Runner scorer = (Runner) waitingRunners.values().toArray()[1];
        // The republished runner is PENDING_WITH_BACK, so it no longer matches the PENDING check
        // and is not upgraded again.
        runnerListUpdates().subscribe(runners -> {
            for (Runner r : runners) {
                if (r.id.equals(scorer.id) && r.getStatus() == Runner.RunnerStatus.PENDING) {
                    scorer.setStatus(Runner.RunnerStatus.PENDING_WITH_BACK);
                    runnerList.onNext(Arrays.asList(scorer));
                    break;
                }
            }
        }, throwable -> {
            Timber.e(throwable);
        });
    }

    @Override
    protected void setupBaserunners(ScorekeepingState state) {
        final Map<Base, String> baserunners = state.baserunners();
        // With no waiting runners, or any other base layout, nothing changes.
        if (this.waitingRunners != null && !this.waitingRunners.isEmpty()) {
            if (baserunners.size() == 1 && this.waitingRunners.size() == 1) {
                emitAllRunners();
            } else if (baserunners.containsKey(Base.THIRD) && baserunners.containsKey(Base
                .SECOND) && this.waitingRunners.size() == 2) {
                startScoring();
            }
        }
    }
}
