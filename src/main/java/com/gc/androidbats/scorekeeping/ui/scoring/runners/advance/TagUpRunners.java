/*
 * Drives the runner prompts after a tag-up play through RxJava streams of runner confirmations.
 * The constructor sizes limits from the runner map, places the batter, and then either resolves
 * the play at once from the runners taken out or looks for a runner waiting at home. A waiting
 * runner is set pending and observed first, and its confirmation leads to resolveRunners. Without
 * a waiting runner, resolveRunners runs directly and subscribes two streams: one collects
 * confirmed advances, the other collects remaining selections and turns unselected runners into
 * outs. The counts and currentRunner fields carry state between these steps.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.advance;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerView;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.GenericRunnerStrategy;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.RunnerCounts;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.RunnerUpdateHandler;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.RunnerUtils;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * Resolves the runners left on base after the play, starting with any runner waiting to score.
 */

public class TagUpRunners extends GenericRunnerStrategy {

    public TagUpRunners(ScorekeepingState previousState,
                        ScorekeepingState currentState,
                        Map<String, UIPlayer> players)
    {
        super(previousState, currentState, players);

        // Limits are taken from the map size before placeBatter runs, so any runner placeBatter
        // adds does not change them; placeBatter and takeOutRunners both read counts.runnerCount
        // afterwards.
        counts = computeRunnerLimits(runners);

        placeBatter(runners, counts.runnerCount);

        List<Runner> outs = RunnerUtils.takeOutRunners(runners, counts.runnerCount);

        // With no runners taken out, a runner waiting at home is resolved first; otherwise the out
        // runners' events resolve the play at once.
        if (outs == null || outs.isEmpty()) {
            currentRunner = findWaitingToScore(runners);
            resolveSelection();
        } else {
            resolveRunnerUpdate(RunnerUpdateHandler.buildEvents(outs, new ArrayList<>(), scorekeepingState.getSituation().getOuts()));
        }
    }

    /**
     * Waits for runnerCount confirmed updates, maps each to its runner and hands the whole list to
     * advanceByOuts once. toList emits only when take completes, so nothing happens until that
     * many confirmations arrive, or until the source ends early, in which case the shorter list is
     * passed.
     */
    private void advanceRunners(RunnerCounts counts) {
        confirmedUpdates().take(counts.runnerCount)
                .map(new Func1<RunnerView.ConfirmationResult, Runner>() {
                    @Override
                    public Runner call(RunnerView.ConfirmationResult result) {
                        return result.runner;
                    }
                })
                .toList()
                .subscribe(new Subscriber<List<Runner>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onNext(List<Runner> advancedRunners) {
                        advanceByOuts(advancedRunners);
                    }
                });
    }

    /**
     * Gives RunnerCounts the map size, 1 and the size minus two: with three runners that is (3, 1,
     * 1), and with a single runner the last value becomes -1.
     */
    private RunnerCounts computeRunnerLimits(Map<String, Runner> runners) {
        int maxAdvances = runners.size();
        int maxOuts = runners.size() - 1 - 1;
        return new RunnerCounts(maxAdvances, 1, maxOuts);
    }

    private void selectRemainingRunners(RunnerCounts counts) {
        // Collects the ids of remainingCount remaining updates. Every other runner that is neither
        // already OUT nor on first base is then passed to advanceByOuts. For example, with runners
        // on first, second and third and only the third selected, the runner on second is the only
        // entry in outRunners.
        remainingUpdates().take(counts.remainingCount)
                .map(new Func1<RunnerView.ConfirmationResult, String>() {
                    @Override
                    public String call(RunnerView.ConfirmationResult result) {
                        return result.runner.id;
                    }
                })
                .toList()
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onNext(List<String> advancedRunnerIds) {
                        List<Runner> outRunners = new ArrayList<>();
                        for (Runner runner : runners.values()) {
                            if (advancedRunnerIds.contains(runner.id)) {
                                continue;
                            }

                            if (runner.getStatus() == Runner.RunnerStatus.OUT || runner.getBase() == Base.FIRST) {
                                continue;
                            }

                            outRunners.add(runner);
                        }

                        // When every runner was selected, out or on first, the selected ids are
                        // emitted as all safe; advanceByOuts still runs afterwards, with an empty
                        // list.
                        if (outRunners.isEmpty())  {
                            emitAllSafe(advancedRunnerIds);
                        }

                        advanceByOuts(outRunners);
                    }
                });
    }

    /**
     * Places the waiting runner and records the bases before choosing its status, so basesFull is
     * checked after placement: PENDING when the bases are full, otherwise PENDING_WITH_BACK.
     */
    private void setPendingRunner() {
        placeRunner(runners, currentRunner);
        recordRunnersOnBase();
        currentRunner.setStatus(basesFull() ? Runner.RunnerStatus.PENDING : Runner.RunnerStatus.PENDING_WITH_BACK);

        observeSelectedRunner();
    }

    /**
     * Subscribes the remaining-selection stream before the confirmed-advance stream; both use the
     * counts computed in the constructor.
     */
    private void resolveRunners() {
        selectRemainingRunners(counts);
        advanceRunners(counts);
    }

    private void resolveSelection() {
        if (currentRunner != null) {
            setPendingRunner();
        } else {
            resolveRunners();
        }
    }

    /**
     * Only confirmations for currentRunner pass the filter. For each one, the map step pushes
     * runnersForOutcome onto runnerList before the subscriber reacts. The subscriber then calls
     * resolveRunners, so every such confirmation subscribes both resolution streams again.
     */
    private void observeSelectedRunner() {
        allRunnerUpdates()
                .filter(new Func1<RunnerView.ConfirmationResult, Boolean>() {
                    @Override
                    public Boolean call(RunnerView.ConfirmationResult result) {
                        return result.runner.id.equals(currentRunner.id);
                    }
                })
                .map(new Func1<RunnerView.ConfirmationResult, RunnerView.ConfirmationResult>() {
                    @Override
                    public RunnerView.ConfirmationResult call(RunnerView.ConfirmationResult confirmationResult) {
                        List<Runner> resolutionRunners = runnersForOutcome(confirmationResult.outcome);
                        runnerList.onNext(resolutionRunners);
                        return confirmationResult;
                    }
                })
                .subscribe(new Subscriber<RunnerView.ConfirmationResult>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onNext(RunnerView.ConfirmationResult confirmationResult) {
                        // A BACK outcome moves the runner back and emits it again.
                        if (confirmationResult.outcome == RunnerView.ConfirmationOutcome.BACK) {
                            Runner movedBackRunner = moveBackRunner(confirmationResult.runner);
                            runnerList.onNext(Arrays.asList(movedBackRunner));
                        }
                        resolveRunners();
                    }
                });
    }

    @Override
    protected Runner findWaitingToScore(Map<String, Runner> runners) {
        for (Runner runner : runners.values()) {
            if (runner.getBase() == Base.HOME && runner.getStatus() == Runner.RunnerStatus.WAITING_TO_SCORE) {
                return runner;
            }
        }
        return null;
    }
}
