/*
 * Settles runner outcomes for a play with a base count of two, driven by confirmations the view
 * sends back. The constructor resolves at once when three outs are already recorded or immediate
 * outs are reported. Otherwise it picks a runner waiting to score and sizes the expected
 * confirmations. After that runner's outcome is applied and published, OUT opens both counted
 * subscriptions while SAFE or BACK opens only the safe one; whichever completes advances by the
 * runners it treats as out.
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
import java.util.List;
import java.util.Map;

import app.util.ListUtils;
import rx.Subscriber;
import timber.log.Timber;

public class ForceAtSecondHandler extends SingleBaseStrategy {

    public ForceAtSecondHandler(ScorekeepingState previousState, ScorekeepingState currentState,
        Map<String, UIPlayer> players, Base startBase) {
        super(previousState, currentState, players, startBase);

        // Zero capacity means three outs are in, so the play closes without prompts.
        final int baseCapacity = 3 - currentState.getSituation().getOuts();
        if (baseCapacity == 0) {
            resolveEmpty();
            return;
        }
        RunnerUtils.markPendingExcept(this.runners, this.batterId, 2);

        final List<Runner> immediateOuts = RunnerUtils.takeOutRunners(this.runners, 2);

        if (!ListUtils.isNullOrEmpty(immediateOuts)) {
            // Immediate outs end the play with zeroed counts and no moved runners.
            this.counts = new RunnerCounts(0, 0, 0);
            List<BaseballEvent> events = buildEvents(immediateOuts, new ArrayList<>(),
                this.state.getSituation().getOuts());
            resolveRunnerUpdate(events);
        } else {
            // Null when nobody is WAITING_TO_SCORE, in which case both counted subscriptions open
            // directly.
            this.currentRunner = findWaitingToScoreRunner(this.runners);
            this.counts = createRunnerCounts(this.runners, 2);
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

    /**
     * E.g. four runners with baseCount 2 give safe 1, out 2, pending 4; three runners give safe 0,
     * so the safe subscription completes at once with no ids.
     */
    private RunnerCounts createRunnerCounts(Map<String, Runner> runners, int baseCount) {
        final int safe = (runners.size() - 1 - baseCount);
        final int out = baseCount;
        final int pending = runners.size();

        return new RunnerCounts(pending, out, safe);
    }

    /**
     * Gathers outCount OUT confirmations, replayed ones included, before advancing by them; toList
     * hands over its single list through onNext, so nothing is needed in onCompleted.
     */
    private void subscribeOutUpdates(RunnerCounts currentCounts) {
        outRunnerUpdates()
            .take(currentCounts.outCount)
            .map(confirm -> confirm.runner)
            .toList()
            .subscribe(new Subscriber<List<Runner>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    Timber.e(throwable);
                }

                @Override
                public void onNext(List<Runner> out) {
                    advanceByOuts(out);
                }
            });
    }

    /**
     * After safeCount SAFE or BACK ids arrive, any runner outside that set that is neither OUT nor
     * on startBase counts as out; emitAllSafe fires only when that set is empty, while
     * advanceByOuts always runs.
     */
    private void subscribeSafeUpdates(RunnerCounts currentCounts) {
        safeOrBackUpdates().take(currentCounts.safeCount)
            .map(confirm -> confirm.runner.id)
            .toList()
            .subscribe(new Subscriber<List<String>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable throwable) {
                    Timber.e(throwable);
                }

                @Override
                public void onNext(List<String> runnerIds) {
                    // Runners not confirmed safe or back are treated as out
                    final List<Runner> outRunners = new ArrayList<>();
                    for (Runner r : runners.values()) {
                        if (!runnerIds.contains(r.id) && r.getStatus() != Runner.RunnerStatus.OUT &&
                            r.getBase() != startBase) {
                            outRunners.add(r);
                        }
                    }
                    if (outRunners.isEmpty()) {
                        emitAllSafe(runnerIds);
                    }
                    advanceByOuts(outRunners);
                }
            });
    }

    /**
     * A runner sent back is published on its own, and only the safe confirmations are then
     * awaited.
     */
    private void handleBackRunner(Runner out) {
        final Runner backRunner = moveBackRunner(out);
        runnerList.onNext(Arrays.asList(backRunner));

        subscribeSafeUpdates(this.counts);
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

            default:
                handleSafeRunner(runner);
                break;
        }
    }

    /**
     * An out for the waiting runner does not end the play here; the other runners' confirmations
     * still decide it.
     */
    private void handleOutRunner(Runner out) {
        resolveRemainingRunners();
    }

    /**
     * Parameter unused; only safe or back confirmations are awaited.
     */
    private void handleSafeRunner(Runner out) {
        subscribeSafeUpdates(this.counts);
    }

    /**
     * Status, disabling and the base record are set up before subscribing, as replayed
     * confirmations may be delivered during subscribe.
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
     * Filters to currentRunner, applies and publishes its outcome first, then dispatches;
     * publishing after a resolve would be dropped once runnerList completes.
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
     * Adds nothing to the inherited advance; displaced runners are not walked back first here.
     */
    @Override
    protected void advanceByOuts(List<Runner> outRunners) {
        super.advanceByOuts(outRunners);
    }
}
