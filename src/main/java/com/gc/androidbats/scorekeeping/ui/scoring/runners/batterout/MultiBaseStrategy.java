/*
 * Confirms, one at a time, the runners waiting to score on a batter-out play. The constructor
 * collects the WAITING_TO_SCORE runners and resolves at once if there are none. Otherwise it
 * builds a score plan, lets the subclass adjust baserunners, and starts scoring: non-waiting
 * runners are disabled, the first waiting runner becomes PENDING, and confirmation streams are
 * subscribed. releaseHomePending releases the next waiting runner after each confirmation for a
 * pending runner at home. emitFromBases collects waitingCount confirmations into applyPlays, which
 * retreats BACK runners, gathers force outs, settles unconfirmed waiting runners and finally calls
 * advanceByOuts.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import app.util.ListUtils;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerView;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public abstract class MultiBaseStrategy extends RunnerUpdateHandler {

    /**
     * Insertion-ordered, so releaseRunner always promotes the earliest remaining runner; entries
     * are removed as runners are confirmed.
     */
    protected Map<String, Runner> waitingRunners;
    /**
     * Stays null when there are no waiting runners, because the constructor returns before
     * building it.
     */
    protected RunnerCounts scorePlan;
    protected List<Runner> movedRunners = new ArrayList<>();
    /**
     * Set only in startScoring; isForceOutPossible returns it, so it stays false when the play
     * resolves at once.
     */
    protected boolean started = false;

    public MultiBaseStrategy(ScorekeepingState preState, ScorekeepingState postState, Map<String, UIPlayer> playersById) {
        super(preState, postState, playersById);
        final Map<String, Runner> waiting = filterWaitingToScore(runners, preState);
        waitingRunners = waiting;

        if (waiting.isEmpty()) {
            resolveWithoutUpdates();
            return;
        }

        scorePlan = buildScorePlan(runners, waitingRunners, postState);
        // setupBaserunners runs inside this superclass constructor, before any subclass
        // constructor body has run.
        setupBaserunners(preState);
        startScoring();
    }

    /**
     * Worked example: 2 waiting runners with 2 outs after the play gives outsLeft 1 and forceOuts
     * 1; with 3 runners the plan is RunnerCounts(2, 1, 3). With 3 outs, forceOuts is 0.
     */
    private RunnerCounts buildScorePlan(Map<String, Runner> runners, Map<String, Runner> waitingRunners, ScorekeepingState postState) {
        final int waitingCount = waitingRunners.size();
        final int outsLeft = 3 - postState.getSituation().getOuts();
        final int forceOuts = Math.min(waitingCount, outsLeft);
        return new RunnerCounts(waitingCount, forceOuts, runners.size());
    }

    protected Runner placeRunner(Runner runner, Base toBase) {
        if (runner == null)
            return null;

        moveRunner(runner, toBase);
        return runner;
    }

    /**
     * Promotes only the first WAITING_TO_SCORE runner in iteration order; it does nothing if none
     * is waiting.
     */
    private void promoteFirstWaiting(Map<String, Runner> waiting) {
        for (final Runner r : waiting.values()) {
            if (r.getStatus() == Runner.RunnerStatus.WAITING_TO_SCORE) {
                r.setStatus(Runner.RunnerStatus.PENDING);
                return;
            }
        }
    }

    /**
     * Membership is checked by runner id, so every runner not in the waiting map becomes DISABLED.
     */
    private void disableMissing(Map<String, Runner> runners, Map<String, Runner> waiting) {
        for (final Runner r : runners.values()) {
            if (!waiting.containsKey(r.id))
                r.setStatus(Runner.RunnerStatus.DISABLED);
        }
    }

    private List<Runner> collectDisabledAsSafe(Map<String, Runner> runners) {
        final List<Runner> safe = new ArrayList<>();
        for (final Runner r : runners.values()) {
            if (r.getStatus() == Runner.RunnerStatus.DISABLED) {
                r.setStatus(Runner.RunnerStatus.SAFE);
                safe.add(r);
            }
        }
        return safe;
    }

    /**
     * Overridable hook called from the constructor; the default keeps runners already
     * WAITING_TO_SCORE, in iteration order.
     */
    protected Map<String, Runner> filterWaitingToScore(Map<String, Runner> runners, ScorekeepingState preState) {
        final Map<String, Runner> waiting = new LinkedHashMap<>();
        for (final Runner r : runners.values()) {
            if (r.getStatus() == Runner.RunnerStatus.WAITING_TO_SCORE)
                waiting.put(r.id, r);
        }
        return waiting;
    }

    /**
     * Unlike advanceRunner in GenericRunnerStrategy, this appends to movedRunners, and a runner
     * moved twice appears twice.
     */
    private void moveRunner(Runner runner, Base toBase) {
        final Base originBase = runner.getBase();
        runner.setBase(toBase);
        runner.setCurrentBase(originBase);
        runner.setStatus(Runner.RunnerStatus.SAFE);
        runner.setFlagged(true);
        movedRunners.add(runner);
    }

    /**
     * SAFE changes nothing, and BACK steps the runner back. OUT counts as a force out only if the
     * runner is still PENDING or PENDING_WITH_BACK.
     */
    private void applyPlays(final List<RunnerView.ConfirmationResult> confirmations) {
        final List<Runner> forceOuts = new ArrayList<>();
        final Set<String> confirmedIds = new HashSet<>();

        for (final RunnerView.ConfirmationResult cr : confirmations) {
            confirmedIds.add(cr.runner.id);
            final Runner runner = cr.runner;

            switch (cr.outcome) {
                case SAFE:
                    break;

                case BACK:
                    retreatRunner(runner);
                    break;

                case OUT:
                    if (runner.getStatus() != Runner.RunnerStatus.PENDING && runner.getStatus() != Runner.RunnerStatus.PENDING_WITH_BACK)
                        break;
                    forceOuts.add(runner);
                    break;
            }
        }

        // Waiting runners without a confirmation are settled on their current base
        for (final Runner runner : waitingRunners.values()) {
            // moveRunner swaps the two bases; for example, base HOME with currentBase THIRD
            // becomes base THIRD with currentBase HOME.
            if (!confirmedIds.contains(runner.id))
                moveRunner(runner, runner.getCurrentBase());
        }

        // Everything is emitted only when there are no outs; advanceByOuts runs in both cases,
        // possibly with an empty list.
        if (ListUtils.isNullOrEmpty(forceOuts))
            emitAllRunners();

        advanceByOuts(forceOuts);
    }

    /**
     * DISABLED runners become SAFE, and every runner, including OUT and SCORED ones, is emitted.
     */
    private void emitAllRunners() {
        final List<Runner> itemsToEmit = new ArrayList<>();
        for (final Runner runner : this.runners.values()) {
            if (runner.getStatus() == Runner.RunnerStatus.DISABLED)
                runner.setStatus(Runner.RunnerStatus.SAFE);
            itemsToEmit.add(runner);
        }
        runnerList.onNext(itemsToEmit);
    }

    protected abstract void setupBaserunners(ScorekeepingState preState);

    /**
     * Statuses are set before the streams are subscribed. The out stream is added only when fewer
     * outs remain than runners are waiting; for example, 2 waiting with 1 out left.
     */
    private void startScoring() {
        started = true;
        disableMissing(runners, waitingRunners);
        promoteFirstWaiting(waitingRunners);
        releaseHomePending(scorePlan);
        emitFromBases(scorePlan);
        onScorePlanSet(scorePlan);
        if (scorePlan.forceCount < scorePlan.waitingCount) {
            emitHomeRunners(scorePlan);
        }
    }

    protected void onScorePlanSet(RunnerCounts scorePlan) {}

    /**
     * Collects the first forceCount OUT confirmations into one applyPlays call, and errors go to
     * Timber. With forceCount 0, RxJava's take(0) completes at once, so applyPlays gets an empty
     * list immediately.
     */
    protected void emitHomeRunners(RunnerCounts scorePlan) {
        outRunnerUpdates()
                .take(scorePlan.forceCount)
                .toList()
                .subscribe(this::applyPlays, Timber::e);
    }

    protected void advanceByOuts(List<Runner> forceOuts) {
        resolveRunnerUpdate(RunnerUpdateHandler.buildEvents(
            forceOuts, movedRunners, state.getSituation().getOuts()));
    }

    /**
     * Moves the runner one base lower by integer value through moveRunner, which keeps the old
     * base as currentBase.
     */
    protected void retreatRunner(Runner runner) {
        moveRunner(runner, Base.fromInt(runner.getBase().toInt() - 1));
    }

    protected void emitFromBases(RunnerCounts scorePlan) {
        allRunnerUpdates()
                .take(scorePlan.waitingCount)
                .toList()
                .subscribe(this::applyPlays, Timber::e);
    }

    /**
     * When this is the last waiting runner, the emitted list is the DISABLED runners now turned
     * SAFE; otherwise it is the remaining waiting runners in order.
     */
    protected void releaseRunner(Runner next) {
        waitingRunners.remove(next.id);
        promoteFirstWaiting(waitingRunners);

        List<Runner> out = new ArrayList<>();
        if (waitingRunners.isEmpty()) {
            out.addAll(collectDisabledAsSafe(runners));
        } else {
            out = new ArrayList<>(waitingRunners.values());
        }
        runnerList.onNext(out);
    }

    /**
     * Only confirmations whose runner is at HOME and still exactly PENDING trigger a release;
     * PENDING_WITH_BACK runners do not.
     */
    protected void releaseHomePending(RunnerCounts scorePlan) {
        safeOrOutUpdates()
                .map(result -> result.runner)
                .filter(r -> r.getBase() == Base.HOME
                        && r.getStatus() == Runner.RunnerStatus.PENDING)
                .subscribe(this::releaseRunner, Timber::e);
    }

    @Override
    public boolean isTagOutPossible() {
        return false;
    }

    @Override
    public boolean isForceOutPossible() {
        return started;
    }

    @Override
    protected boolean canScore() {
        return true;
    }

}
