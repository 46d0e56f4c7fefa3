/*
 * Abstract base for plays where the batter is out at one fixed base. The constructor creates the
 * batter, marks it out at startBase and stores it. The rest mirrors the one-at-a-time bookkeeping
 * of GenericRunnerStrategy: counts, currentRunner, runnersByBase, displacedRunner and
 * movedRunners. Unlike that class, the DISABLED-to-status change also covers runners on first,
 * disableOthers leaves OUT runners alone, and advanceRunner re-reads the runner from the runners
 * map by id. resolutionStarted controls isForceOutPossible and is false until a subclass sets it.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerView;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class SingleBaseStrategy extends RunnerUpdateHandler {

    protected final Base startBase;
    protected RunnerCounts counts;
    protected Runner currentRunner;
    protected EnumMap<Base, Runner> runnersByBase = new EnumMap<>(Base.class);
    protected Runner displacedRunner;
    protected List<Runner> movedRunners = new ArrayList<>();

    public SingleBaseStrategy(ScorekeepingState preState, ScorekeepingState postState, Map<String, UIPlayer> playersById, Base startBase) {
        super(preState, postState, playersById);
        this.startBase = startBase;
        // The batter is stored under batterId, replacing any existing entry.
        placeBatter(runners, startBase);
    }

    /**
     * Unlike the GenericRunnerStrategy version, runners on first are included; every DISABLED
     * runner gets the status and is returned in iteration order.
     */
    private List<Runner> setDisabledTo(Map<String, Runner> runners, Runner.RunnerStatus status) {
        final List<Runner> pending = new ArrayList<>();
        for (final Runner runner : runners.values()) {
            if (runner.getStatus() != Runner.RunnerStatus.DISABLED)
                continue;
            runner.setStatus(status);
            pending.add(runner);
        }
        return pending;
    }

    private boolean isSafeOnForce(RunnerView.ConfirmationOutcome outcome) {
        return (outcome == RunnerView.ConfirmationOutcome.SAFE || outcome == RunnerView.ConfirmationOutcome.BACK)
            && counts.choiceCount == 1;
    }

    private boolean isOutOnForce(RunnerView.ConfirmationOutcome outcome) {
        return outcome == RunnerView.ConfirmationOutcome.OUT && counts.forceCount == 1;
    }

    /**
     * Skips the runner matching the field this.currentRunner, not the parameter, and leaves OUT
     * runners OUT.
     */
    protected void disableOthers(Map<String, Runner> runners, Runner currentRunner) {
        for (final Runner runner : runners.values()) {
            if (runner.id.equals(this.currentRunner.id))
                continue;

            if (runner.getStatus() == Runner.RunnerStatus.OUT) {
                continue;
            }

            runner.setStatus(Runner.RunnerStatus.DISABLED);
        }
    }

    /**
     * Non-OUT runners get currentBase reset to base and become SAFE. The runner on first is added
     * again, so it may appear twice.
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
     * OUT with one force, or SAFE/BACK with one choice, turns every DISABLED runner SAFE;
     * otherwise they become PENDING.
     */
    protected List<Runner> runnerUpdatesOf(RunnerView.ConfirmationOutcome outcome) {
        new ArrayList<>();
        if (isOutOnForce(outcome) || isSafeOnForce(outcome))
            return setDisabledTo(runners, Runner.RunnerStatus.SAFE);
        else
            return setDisabledTo(runners, Runner.RunnerStatus.PENDING);
    }

    protected Runner advanceRunner(Runner runner) {
        if (runner == null)
            return null;

        // The runner is re-read by id, so the instance in runners is the one changed; null is
        // returned if the id is absent.
        runner = runners.get(runner.id);
        if (runner == null)
            return null;

        // Swaps base and currentBase, for example base SECOND with currentBase FIRST becomes base
        // FIRST with currentBase SECOND. It then records the runner on its new base and puts it
        // first in movedRunners.
        final Base altBase = runner.getBase();
        runner.setBase(runner.getCurrentBase());
        runner.setCurrentBase(altBase);
        runner.setStatus(Runner.RunnerStatus.SAFE);
        runner.setFlagged(true);

        final Runner other = runnersByBase.get(runner.getBase());
        if (other != null && !other.id.equals(runner.id))
            this.displacedRunner = other;
        else
            this.displacedRunner = null;

        runnersByBase.put(runner.getBase(), runner);
        movedRunners.add(0, runner);

        return runner;
    }

    private void placeBatter(Map<String, Runner> runners, Base destinationBase) {
        final Runner batter = createRunner(batterId);
        RunnerUtils.markOutAt(batter, destinationBase);
        runners.put(batterId, batter);
    }

    protected boolean resolutionStarted = false;
    @Override
    public boolean isForceOutPossible() {
        return resolutionStarted;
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
     * This overload only disables the other runners.
     */
    protected void setDisabledTo(Map<String, Runner> runners, Runner currentRunner) {
        disableOthers(runners, currentRunner);
    }

    protected Runner moveBackRunner(Runner runner) {
        return advanceRunner(runner);
    }

    protected List<Runner> applyOutcome(RunnerView.ConfirmationOutcome outcome) {
        return runnerUpdatesOf(outcome);
    }

    /**
     * Resolves with an empty list of runner updates.
     */
    protected void resolveEmpty() {
        resolveRunnerUpdate(Collections.EMPTY_LIST);
    }

    /**
     * Adds non-OUT, non-SCORED runners without clearing the map first, so a later runner on the
     * same base wins.
     */
    protected void recordRunnersOnBase() {
        for (final Runner runner : this.runners.values()) {
            if (runner.getStatus() == Runner.RunnerStatus.OUT || runner.getStatus() == Runner.RunnerStatus.SCORED)
                continue;
            this.runnersByBase.put(runner.getBase(), runner);
        }
    }

}
