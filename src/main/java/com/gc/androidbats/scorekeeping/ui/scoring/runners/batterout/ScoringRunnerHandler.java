/*
 * Prompts only the runner waiting to score. With three outs already or no such runner, it calls
 * resolveEmpty; otherwise that runner is made PENDING_WITH_BACK and the others disabled. Every
 * confirmation first re-enables disabled runners. Then OUT resolves with that runner out, BACK
 * moves the runner and any it displaces back and resolves with remained events, and any other
 * outcome calls resolveEmpty.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerView;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import timber.log.Timber;

public class ScoringRunnerHandler extends SingleBaseStrategy {

    public ScoringRunnerHandler(ScorekeepingState previousState, ScorekeepingState currentState,
        Map<String, UIPlayer> players, Base startBase) {
        super(previousState, currentState, players, startBase);

        final int baseCapacity = 3 - currentState.getSituation().getOuts();
        if (baseCapacity == 0) {
            resolveEmpty();
            return;
        }

        this.currentRunner = findWaitingToScoreRunner(this.runners);
        if (this.currentRunner == null) {
            resolveEmpty();
        } else {
            // Only the waiting runner is prompted, so one of each count is expected.
            this.counts = new RunnerCounts(1, 1, 1);
            resolvePendingRunner();
        }
    }

    private Runner findWaitingToScoreRunner(Map<String, Runner> runners) {
        for (Runner runner : runners.values()) {
            if (runner.getStatus() == Runner.RunnerStatus.WAITING_TO_SCORE) {
                return runner;
            }
        }

        return null;
    }

    private void dispatchRunnerUpdate(RunnerView.ConfirmationResult result) {
        final Runner runner = result.runner;
        switch (result.outcome) {
            case OUT:
                handleOutRunner(runner);
                break;

            case BACK:
                handleBackRunner(runner);
                break;

            // SAFE, or any outcome other than OUT and BACK, ends the play without events.
            default:
                resolveEmpty();
                break;
        }
    }

    private void handleBackRunner(Runner out) {
        // Move back every runner that gets displaced in turn
        Runner left = out;
        while (left != null) {
            moveBackRunner(left);
            left = this.displacedRunner;
        }
        // Publishes the whole moved list, then resolves; with no out runners passed, buildEvents
        // gives a remained event per moved runner, lower bases first.
        this.runnerList.onNext(this.movedRunners);
        final int outs = this.state.getSituation().getOuts();
        resolveRunnerUpdate(buildEvents(Collections.emptyList(), this.movedRunners, outs));
    }

    /**
     * E.g. with two outs, 2 + 1 reaches three, so moved runners at HOME get DID_NOT_SCORE next to
     * this runner's out.
     */
    private void handleOutRunner(Runner out) {
        final int outs = this.state.getSituation().getOuts();
        final List<BaseballEvent> events = buildEvents(Arrays.asList(out), this.movedRunners,
            outs);
        resolveRunnerUpdate(events);
    }

    private void resolvePendingRunner() {
        // Marked before subscribing, as replayed confirmations may be handled inside subscribe.
        this.resolutionStarted = true;

        this.currentRunner.setStatus(Runner.RunnerStatus.PENDING_WITH_BACK);
        setDisabledTo(this.runners, this.currentRunner);
        recordRunnersOnBase();
        subscribeRunnerUpdates();
    }

    /**
     * Each confirmation for currentRunner is applied and published before dispatch, since the OUT
     * and BACK branches end in resolveRunnerUpdate, which completes runnerList.
     */
    private void subscribeRunnerUpdates() {
        allRunnerUpdates()
            .filter(confirmation -> confirmation.runner.id.equals(this.currentRunner.id))
            .map(confirmation -> {
                // Report the changes immediately
                final List<Runner> result = applyOutcome(confirmation.outcome);
                this.runnerList.onNext(result);
                return confirmation;
            })
            .subscribe(new Subscriber<RunnerView.ConfirmationResult>() {
                @Override
                public void onNext(RunnerView.ConfirmationResult result) {
                    dispatchRunnerUpdate(result);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    Timber.e(throwable);
                }
            });
    }

    /**
     * Ignores the outcome: every DISABLED runner turns SAFE and is returned, so the view
     * re-enables them whichever way the prompt is answered; the prompted runner itself is not
     * changed here.
     */
    @Override
    protected List<Runner> applyOutcome(RunnerView.ConfirmationOutcome outcome) {
        final List<Runner> result = new ArrayList<>();
        for (Runner runner : this.runners.values()) {
            if (runner.getStatus() == Runner.RunnerStatus.DISABLED) {
                runner.setStatus(Runner.RunnerStatus.SAFE);
                result.add(runner);
            }
        }

        return result;
    }
}
