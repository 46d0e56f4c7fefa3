/*
 * Abstract base holding the bookkeeping for confirming runners one at a time. The shared state is
 * counts, currentRunner, runnersByBase, displacedRunner and movedRunners. advanceRunner swaps a
 * runner's base and currentBase, records it in runnersByBase and puts it at the front of
 * movedRunners. advanceByOuts then hands the outs and movedRunners to buildEvents together with
 * the current out count. resolveRunners reads counts to decide whether DISABLED runners off first
 * base become SAFE or PENDING. Several protected methods only delegate, so subclasses can override
 * them separately. counts and currentRunner must be assigned before the methods that read them are
 * called.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerView;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public abstract class GenericRunnerStrategy extends RunnerUpdateHandler {

    /**
     * Read by runnerUpdatesOf and isSafeOnForce, where a forceCount or choiceCount of exactly 1
     * sends resolveRunners down the SAFE path.
     */
    protected RunnerCounts counts;
    protected Runner currentRunner;
    /**
     * Holds at most one runner per Base, and a later put replaces the earlier one; basesFull
     * compares its size with 4.
     */
    protected EnumMap<Base, Runner> runnersByBase = new EnumMap<>(Base.class);
    /**
     * Set by advanceRunner to the other runner already recorded on the destination base, or to
     * null when there is none.
     */
    protected Runner displacedRunner;
    /**
     * Newest move first, because advanceRunner inserts at index 0; this order is what buildEvents
     * receives.
     */
    protected List<Runner> movedRunners = new ArrayList<>();

    public GenericRunnerStrategy(ScorekeepingState preState, ScorekeepingState postState, Map<String, UIPlayer> playersById) {
        super(preState, postState, playersById);
    }

    /**
     * Returns the first WAITING_TO_SCORE runner in map iteration order, or null when there is
     * none, which includes an empty map.
     */
    protected Runner findWaitingToScore(Map<String, Runner> runners) {
        for (final Runner r : runners.values()) {
            if (r.getStatus() != Runner.RunnerStatus.WAITING_TO_SCORE)
                continue;
            return r;
        }
        return null;
    }

    /**
     * Only DISABLED runners not on first base change. For example, with DISABLED runners on first
     * and second and a SAFE runner on third, only the runner on second gets the new status and is
     * returned.
     */
    protected List<Runner> setDisabledTo(Map<String, Runner> runners, Runner.RunnerStatus status) {
        final List<Runner> pending = new ArrayList<>();
        for (final Runner runner : runners.values()) {
            if (runner.getStatus() != Runner.RunnerStatus.DISABLED || runner.getBase() == Base.FIRST)
                continue;
            runner.setStatus(status);
            pending.add(runner);
        }
        return pending;
    }

    /**
     * True only when the outcome is OUT and exactly one force is counted.
     */
    protected boolean runnerUpdatesOf(RunnerView.ConfirmationOutcome outcome) {
        return outcome == RunnerView.ConfirmationOutcome.OUT && counts.forceCount == 1;
    }

    protected boolean basesFull() {
        return this.runnersByBase.size() == 4;
    }

    protected boolean isSafeOnForce(RunnerView.ConfirmationOutcome outcome) {
        return (outcome == RunnerView.ConfirmationOutcome.SAFE || outcome == RunnerView.ConfirmationOutcome.BACK)
                && counts.choiceCount == 1;
    }

    protected void placeBatter(Map<String, Runner> runners, int outsAtBat) {
        RunnerUtils.markPendingExcept(runners, batterId, outsAtBat);
    }

    /**
     * Compares ids against the field this.currentRunner, not the parameter, so the field must be
     * set first. Every other runner, including OUT ones, becomes DISABLED.
     */
    protected void disableOthers(Map<String, Runner> runners, Runner currentRunner) {
        for (final Runner runner : runners.values()) {
            if (runner.id.equals(this.currentRunner.id))
                continue;
            runner.setStatus(Runner.RunnerStatus.DISABLED);
        }
    }

    /**
     * Every runner not OUT gets its currentBase reset to its base and becomes SAFE. The runner on
     * first in runnersByBase is then added again, so it can appear twice in the emitted list.
     */
    protected void emitAllSafe(List<String> safeRunnerIds) {
        final List<Runner> itemsToEmit = new ArrayList<>();
        for (final Runner r : runners.values()) {
            if (r.getStatus() == Runner.RunnerStatus.OUT)
                continue;
            r.setCurrentBase(r.getBase());
            r.setStatus(Runner.RunnerStatus.SAFE);
            itemsToEmit.add(r);
        }

        // This runner is set SAFE even if its status was OUT.
        final Runner baserunner = runnersByBase.get(Base.FIRST);
        if (baserunner != null) {
            baserunner.setStatus(Runner.RunnerStatus.SAFE);
            itemsToEmit.add(baserunner);
        }

        runnerList.onNext(itemsToEmit);
    }

    protected void advanceByOuts(List<Runner> outs) {
        resolveRunnerUpdate(RunnerUpdateHandler.buildEvents(
            outs, movedRunners, state.getSituation().getOuts()));
    }

    /**
     * OUT with one force, or SAFE/BACK with one choice, turns eligible DISABLED runners SAFE; any
     * other case turns them PENDING.
     */
    protected List<Runner> resolveRunners(RunnerView.ConfirmationOutcome outcome) {
        if (runnerUpdatesOf(outcome) || isSafeOnForce(outcome))
            return setDisabledTo(runners, Runner.RunnerStatus.SAFE);
        else
            return setDisabledTo(runners, Runner.RunnerStatus.PENDING);
    }

    /**
     * Swaps base and currentBase; for example, base SECOND with currentBase FIRST becomes base
     * FIRST with currentBase SECOND. The runnersByBase entry under the old base is not removed.
     */
    protected Runner advanceRunner(Runner runner) {
        if (runner == null)
            return null;

        final Base altBase = runner.getBase();
        runner.setBase(runner.getCurrentBase());
        runner.setCurrentBase(altBase);
        runner.setStatus(Runner.RunnerStatus.SAFE);
        runner.setFlagged(true);

        // A runner already recorded under its new base is not treated as displaced.
        final Runner other = runnersByBase.get(runner.getBase());
        if (other != null && !other.id.equals(runner.id))
            this.displacedRunner = other;
        else
            this.displacedRunner = null;

        this.runnersByBase.put(runner.getBase(), runner);
        movedRunners.add(0, runner);

        return runner;
    }

    protected void placeRunner(Map<String, Runner> runners, Runner currentRunner) {
        disableOthers(runners, currentRunner);
    }

    /**
     * Because the swap is its own inverse, advancing and then moving back restores the bases, but
     * movedRunners gains two entries.
     */
    protected Runner moveBackRunner(Runner runner) {
        return advanceRunner(runner);
    }

    protected List<Runner> runnersForOutcome(RunnerView.ConfirmationOutcome outcome) {
        return resolveRunners(outcome);
    }

    protected Observable<RunnerView.ConfirmationResult> remainingRunnerUpdates() {
        return safeOrBackUpdates();
    }

    protected Observable<RunnerView.ConfirmationResult> remainingUpdates() {
        return safeOrBackUpdates();
    }

    protected Observable<RunnerView.ConfirmationResult> confirmedUpdates() {
        return outRunnerUpdates();
    }

    @Override
    public boolean isForceOutPossible() {
        return true;
    }

    @Override
    public boolean isTagOutPossible() {
        return false;
    }

    @Override
    protected boolean canScore() {
        return true;
    }

    /**
     * Entries are added without clearing the map first. OUT and SCORED runners are skipped, and a
     * later runner on the same base overwrites an earlier one.
     */
    protected void recordRunnersOnBase() {
        for (final Runner runner : this.runners.values()) {
            if (runner.getStatus() == Runner.RunnerStatus.OUT || runner.getStatus() == Runner.RunnerStatus.SCORED)
                continue;
            this.runnersByBase.put(runner.getBase(), runner);
        }
    }

}
