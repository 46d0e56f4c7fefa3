/*
 * Settles runner outcomes for a play with a base count of one, using confirmations the view sends
 * back. The constructor resolves at once when three outs are recorded or immediate outs are found.
 * Otherwise it picks a runner waiting to score and sizes the expected confirmations. That runner's
 * outcome is applied and published. OUT then ends the play, while SAFE or BACK opens counted
 * subscriptions for the rest, each ending in advanceByOuts, which first walks displaced runners
 * back.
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

import app.util.ListUtils;
import timber.log.Timber;

public class ForceAtFirstHandler extends SingleBaseStrategy {

    public ForceAtFirstHandler(ScorekeepingState previousState, ScorekeepingState currentState,
        Map<String, UIPlayer> players, Base startBase) {
        super(previousState, currentState, players, startBase);

        // E.g. with 3 outs the capacity is 0 and no runner is prompted.
        final int baseCapacity = 3 - currentState.getSituation().getOuts();
        if (baseCapacity == 0) {
            resolveEmpty();
            return;
        }
        RunnerUtils.markPendingExcept(this.runners, this.batterId, 1);

        final List<Runner> immediateOuts = RunnerUtils.takeOutRunners(this.runners, 1);

        // Immediate outs end the play with zeroed counts and no moved runners.
        if (!ListUtils.isNullOrEmpty(immediateOuts)) {
            this.counts = new RunnerCounts(0, 0, 0);
            List<BaseballEvent> events = buildEvents(immediateOuts, Collections.emptyList(),
                this.state.getSituation().getOuts());
            resolveRunnerUpdate(events);
        } else {
            // Null when nobody is WAITING_TO_SCORE; resolution then goes straight to the counted
            // subscriptions.
            this.currentRunner = findWaitingToScoreRunner(this.runners);
            this.counts = createRunnerCounts(this.runners, 1);
            startRunnerResolution();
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

    private RunnerCounts createRunnerCounts(Map<String, Runner> runners, int baseCount) {
        // E.g. four runners and baseCount 1 give safe 2, out 1, pending 4; the constructor takes
        // pending, out, safe in that order.
        final int safe = (runners.size() - 1 - baseCount);
        final int out = baseCount;
        final int pending = runners.size();

        return new RunnerCounts(pending, out, safe);
    }

    /**
     * Gathers outCount OUT confirmations, replayed ones included, into one list; with outCount 0
     * it emits an empty list at once.
     */
    private void subscribeOutUpdates(RunnerCounts currentCounts) {
        outRunnerUpdates()
            .take(currentCounts.outCount)
            .map(confirmation -> confirmation.runner)
            .toList()
            .subscribe(out -> advanceByOuts(out), throwable -> {
                Timber.e(throwable);
            });
    }

    /**
     * Once safeCount SAFE or BACK ids arrive, any runner outside them that is neither OUT nor on
     * startBase counts as out.
     */
    private void subscribeSafeUpdates(RunnerCounts currentCounts) {
        safeOrBackUpdates().take(currentCounts.safeCount)
            .map(confirm -> confirm.runner.id)
            .toList()
            .subscribe(runnerIds -> {
                // Runners not confirmed safe or back are treated as out
                final List<Runner> outRunners = new ArrayList<>();
                for (Runner r : this.runners.values()) {
                    if (!runnerIds.contains(r.id) && r.getStatus() != Runner.RunnerStatus.OUT &&
                        r.getBase() != this.startBase) {
                        outRunners.add(r);
                    }
                }
                // emitAllSafe fires only when no one is out, but advanceByOuts runs either way,
                // possibly with an empty list.
                if (outRunners.isEmpty()) {
                    emitAllSafe(runnerIds);
                }
                advanceByOuts(outRunners);
            }, throwable -> {
                Timber.e(throwable);
            });
    }

    private void handleBackRunner(Runner out) {
        final Runner backRunner = moveBackRunner(out);
        runnerList.onNext(Arrays.asList(backRunner));

        resolveRemainingRunners();
    }

    /**
     * Re-reads displacedRunner after each moveBackRunner, so the chain is moved back one by one
     * until it ends or reaches a runner being put out, which stays where it is.
     */
    private void releaseRemainingRunners(List<Runner> outRunners) {
        while (this.displacedRunner != null) {
            boolean isOut = false;
            for (Runner outRunner : outRunners) {
                if (outRunner.id.equals(this.displacedRunner.id)) {
                    isOut = true;
                    break;
                }
            }
            if (!isOut) {
                final Runner backRunner = moveBackRunner(this.displacedRunner);
                runnerList.onNext(Arrays.asList(backRunner));
            } else {
                break;
            }
        }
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

            // SAFE and any other outcome continue to the remaining runners.
            default:
                handleSafeRunner(runner);
                break;
        }
    }

    /**
     * E.g. with two outs, 2 + 1 reaches three, so moved runners at HOME get DID_NOT_SCORE.
     */
    private void handleOutRunner(Runner out) {
        final int outs = this.state.getSituation().getOuts();
        final List<BaseballEvent> events = buildEvents(Arrays.asList(out), this.movedRunners,
            outs);
        resolveRunnerUpdate(events);
    }

    private void handleSafeRunner(Runner out) {
        resolveRemainingRunners();
    }

    /**
     * Set up before subscribing, because replayed confirmations may be handled inside subscribe
     * itself.
     */
    private void resolvePendingRunner() {
        this.currentRunner.setStatus(Runner.RunnerStatus.PENDING_WITH_BACK);
        setDisabledTo(this.runners, this.currentRunner);
        recordRunnersOnBase();
        subscribeRunnerUpdates();
    }

    private void resolveRemainingRunners() {
        subscribeSafeUpdates(this.counts);
        subscribeOutUpdates(this.counts);
    }

    private void startRunnerResolution() {
        this.resolutionStarted = true;
        if (this.currentRunner != null) {
            resolvePendingRunner();
        } else {
            resolveRemainingRunners();
        }
    }

    /**
     * Only currentRunner's confirmations pass; publishing the applied outcome precedes dispatch
     * because dispatch may resolve the play and complete runnerList, after which onNext is
     * ignored.
     */
    private void subscribeRunnerUpdates() {
        allRunnerUpdates()
            .filter(confirmation -> confirmation.runner.id.equals(currentRunner.id))
            .map(confirmation -> {
                // Report the changes immediately
                final List<Runner> result = applyOutcome(confirmation.outcome);
                this.runnerList.onNext(result);
                return confirmation;
            })
            .subscribe(confirmation -> {
                dispatchRunnerUpdate(confirmation);
            }, throwable -> {
                Timber.e(throwable);
            });
    }

    @Override
    protected void advanceByOuts(List<Runner> outRunners) {
        // Displaced runners are released before the inherited advance runs.
        releaseRemainingRunners(outRunners);
        super.advanceByOuts(outRunners);
    }
}
