/*
 * Builds a Runner per player from the previous and current base states, takes the view's
 * confirmations through onRunnerUpdate, and lets subclasses subscribe to filtered views of them.
 * Subclasses publish changed runners on runnerList and end the play through resolveRunnerUpdate or
 * resolveWithoutUpdates. Those emit the final BaseballEvents and complete both output streams
 * once, guarded by finished. The static builders turn out and moved runners into out, remained or
 * did-not-score events, depending on whether the play reaches three outs.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import android.text.TextUtils;

import com.gc.androidbats.scorekeeping.base.exceptions.SessionException;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerView;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.event.BaseRunningPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.ListUtils;
import rx.subjects.ReplaySubject;
import timber.log.Timber;
import rx.Observable;

public abstract class RunnerUpdateHandler {

    /**
     * Replays every confirmation to each new subscriber, so subscriptions opened after a result
     * arrived still see it.
     */
    private ReplaySubject<RunnerView.ConfirmationResult> runnerUpdates;

    protected ReplaySubject<List<Runner>> runnerList;

    /**
     * Carries at most one event list, then completes; cancelRunnerUpdates errors it instead.
     */
    private ReplaySubject<List<BaseballEvent>> events;

    /**
     * Set once the play resolves; later resolve calls do nothing and allRunnersResolved reports
     * true.
     */
    private boolean finished;

    /**
     * Insertion order: runners on base now come first, then those who left the bases on the last
     * event.
     */
    protected Map<String, Runner> runners;

    protected ScorekeepingState state;

    protected ScorekeepingState scorekeepingState;

    protected Map<String, UIPlayer> players;

    /**
     * Null when there is no previous state.
     */
    protected final String batterId;

    public RunnerUpdateHandler(ScorekeepingState previousState,
        ScorekeepingState currentState, Map<String, UIPlayer> players) {
        this.players = players;
        this.finished = false;
        this.runners = new LinkedHashMap<>();
        this.runnerUpdates = ReplaySubject.create();
        this.events = ReplaySubject.create();
        this.runnerList = ReplaySubject.create();
        // Runs before state is assigned and calls the abstract canScore, so an override sees
        // this.state as null and no subclass field initialized yet.
        initRunners(previousState, currentState);
        this.state = currentState;
        this.scorekeepingState = currentState;
        this.batterId = previousState != null ? previousState.currentBatterId() : null;
    }

    /**
     * E.g. with one out and one runner out, 1 + 1 is below three and moved runners get remained
     * events, while two outs plus one out reach three and switch to did-not-score events.
     */
    protected static List<BaseballEvent> buildEvents(List<Runner> outRunners,
        List<Runner> movedRunners, int outCount) {
        // With the third out, runners who reached home do not score
        if (!ListUtils.isNullOrEmpty(outRunners) && (outCount + outRunners.size() >= 3)) {
            return buildRunnerEvents(outRunners, movedRunners);
        } else {
            return buildOutEvents(outRunners, movedRunners);
        }
    }

    /**
     * Only moved runners whose getCurrentBase is HOME get DID_NOT_SCORE and the rest get no event;
     * every out runner then gets OUT_ON_LAST_PLAY.
     */
    private static List<BaseballEvent> buildRunnerEvents(List<Runner> outRunners,
        List<Runner> movedRunners) {
        final List<BaseballEvent> events = new ArrayList<>();

        if (movedRunners != null) {
            for (Runner runner : movedRunners) {
                if (runner.getCurrentBase() == Base.HOME) {
                    BaseballEvent didNotScore = didNotScoreEvent(runner);
                    events.add(didNotScore);
                }
            }
        }
        if (outRunners != null) {
            for (Runner runner : outRunners) {
                BaseballEvent outEvent = outOnLastPlayEvent(runner);
                events.add(outEvent);
            }
        }
        return events;
    }

    /**
     * Out events come first, then a remained event for each moved runner, ordered by ascending
     * base number.
     */
    private static List<BaseballEvent> buildOutEvents(List<Runner> outRunners,
        List<Runner> movedRunners) {
        final List<BaseballEvent> events = new ArrayList<>();
        if (outRunners != null) {
            for (Runner runner : outRunners) {
                BaseballEvent outEvent = outOnLastPlayEvent(runner);
                events.add(outEvent);
            }
        }
        if (movedRunners != null) {
            // Lower bases first
            final List<Runner> runners = ListUtils.sorted(movedRunners, (first, second) -> {
                if (first.getBase().toInt() > second.getBase().toInt()) {
                    return 1;
                }
                return -1;
            });
            for (Runner runner : runners) {
                BaseballEvent movedEvent = remainedOnLastPlayEvent(runner);
                events.add(movedEvent);
            }
        }

        return events;
    }

    /**
     * The event factories record runner.getBase(), not getCurrentBase(), and leave the last two
     * arguments null.
     */
    protected static BaseballEvent remainedOnLastPlayEvent(Runner runner) {
        return new BaseballEvent.BaseRunning(BaseRunningPlayType.REMAINED_ON_LAST_PLAY,
            runner.getBase(), runner.id, null, null);
    }

    protected static BaseballEvent didNotScoreEvent(Runner runner) {
        return new BaseballEvent.BaseRunning(BaseRunningPlayType.DID_NOT_SCORE,
            runner.getBase(), runner.id, null, null);
    }

    protected static BaseballEvent outOnLastPlayEvent(Runner runner) {
        return new BaseballEvent.BaseRunning(BaseRunningPlayType.OUT_ON_LAST_PLAY,
            runner.getBase(), runner.id, null, null);
    }

    /**
     * A null outcome means no filter; each call returns a fresh filtered view of the same
     * replaying subject.
     */
    private Observable<RunnerView.ConfirmationResult> runnerUpdatesOf(
        RunnerView.ConfirmationOutcome outcome) {
        if (outcome == null) {
            return this.runnerUpdates;
        }
        return this.runnerUpdates.filter(result -> result.outcome == outcome);
    }

    protected Observable<RunnerView.ConfirmationResult> allRunnerUpdates() {
        return runnerUpdatesOf(null);
    }

    protected Observable<RunnerView.ConfirmationResult> outRunnerUpdates() {
        return runnerUpdatesOf(RunnerView.ConfirmationOutcome.OUT);
    }

    protected Observable<RunnerView.ConfirmationResult> safeRunnerUpdates() {
        return runnerUpdatesOf(RunnerView.ConfirmationOutcome.SAFE);
    }

    protected Observable<RunnerView.ConfirmationResult> safeOrBackUpdates() {
        return this.runnerUpdates.filter(result -> result.outcome == RunnerView.ConfirmationOutcome.SAFE ||
            result.outcome == RunnerView.ConfirmationOutcome.BACK);
    }

    protected Observable<RunnerView.ConfirmationResult> safeOrOutUpdates() {
        return this.runnerUpdates.filter(result -> result.outcome == RunnerView.ConfirmationOutcome.SAFE ||
            result.outcome == RunnerView.ConfirmationOutcome.OUT);
    }

    /**
     * Completes both streams without any event list, so event subscribers see only completion.
     */
    protected void resolveWithoutUpdates() {
        if (this.finished) {
            return;
        }
        Timber.i("onNoRunnerUpdates");
        this.events.onCompleted();
        this.runnerList.onCompleted();
        this.finished = true;
    }

    /**
     * Emits the one event list, then completes events before runnerList; does nothing once
     * finished.
     */
    protected void resolveRunnerUpdate(List<BaseballEvent> events) {
        if (this.finished) {
            return;
        }
        Timber.i("onRunnerUpdateResolved");
        this.events.onNext(events);
        this.events.onCompleted();
        this.runnerList.onCompleted();
        this.finished = true;
    }

    /**
     * Does not set finished: runnerList completes normally while event subscribers receive a
     * SessionException.
     */
    public void cancelRunnerUpdates() {
        this.runnerList.onCompleted();
        this.events.onError(new SessionException());
    }

    protected abstract boolean canScore();

    public abstract boolean isTagOutPossible();

    public abstract boolean isForceOutPossible();

    public Map<String, Runner> getRunners() {
        return runners;
    }

    /**
     * A null previous state counts as empty bases, so every current runner starts from HOME.
     */
    private void initRunners(ScorekeepingState previousState, ScorekeepingState currentState) {
        Map<Base, String> previousBaserunners = previousState == null ? new LinkedHashMap<>() :
            previousState.getSituation().getBaserunners();
        Map<String, Base> reversePrevBaserunners = RunnerUtils.reverseBaseMap(previousBaserunners);

        Map<Base, String> baserunners = currentState.getSituation().getBaserunners();
        Map<String, Base> reverseBaserunners = RunnerUtils.reverseBaseMap(baserunners);

        // For runners on base now, currentBase is where they stood before, HOME if absent, and
        // base is where they stand now; e.g. previous {FIRST: a} and current {SECOND: a, FIRST: b}
        // give a FIRST to SECOND and b HOME to FIRST.
        for (String id : reverseBaserunners.keySet()) {
            if (id != null && !this.runners.containsKey(id)) {
                final Runner runner = createRunner(id);
                runner.setCurrentBase(RunnerUtils.baseFor(reversePrevBaserunners, id, Base.HOME));
                runner.setBase(RunnerUtils.baseFor(reverseBaserunners, id, Base.HOME));
                this.runners.put(id, runner);
            }
        }

        List<String> scoredRunners = currentState.getScoredOnLastEvent();

        // Runners that left the bases either scored or were put out
        for (String id : reversePrevBaserunners.keySet()) {
            // A runner in the previous state but not the current one scored if listed in
            // getScoredOnLastEvent, taking base HOME and WAITING_TO_SCORE when canScore allows it,
            // otherwise SCORED; anyone else stays on the starting base marked OUT.
            if (id != null && !this.runners.containsKey(id)) {
                final Runner runner = createRunner(id);
                runner.setCurrentBase(RunnerUtils.baseFor(reversePrevBaserunners, id, Base.HOME));

                if (scoredRunners.contains(id)) {
                    runner.setBase(Base.HOME);
                    runner.setStatus(this.canScore() ? Runner.RunnerStatus.WAITING_TO_SCORE :
                        Runner.RunnerStatus.SCORED);
                } else {
                    runner.setBase(runner.getCurrentBase());
                    runner.setStatus(Runner.RunnerStatus.OUT);
                }
                this.runners.put(id, runner);
            }
        }
    }

    /**
     * Empty ids give null, a missing player throws, and the display name falls back to the first
     * name when the last name is empty; each new runner starts SAFE.
     */
    protected Runner createRunner(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        final Runner runner = new Runner(id, Runner.RunnerStatus.SAFE);
        final UIPlayer player = this.players.get(id);
        if (player == null) {
            throw new RuntimeException("Player with id " + id + " not found in baserunning " +
                "player map");
        }
        runner.setNumber(player.number);
        runner.setName(TextUtils.isEmpty(player.lastName) ? player.firstName : player.lastName);
        return runner;
    }

    public Observable<List<Runner>> runnerListUpdates() {
        return this.runnerList;
    }

    /**
     * Alias of eventUpdates.
     */
    public Observable<List<BaseballEvent>> getEvents() {
        return eventUpdates();
    }

    public Observable<List<BaseballEvent>> eventUpdates() {
        return this.events.asObservable();
    }

    /**
     * Entry point for the view; confirmations are buffered and replayed to every later
     * subscription.
     */
    public void onRunnerUpdate(RunnerView.ConfirmationResult result) {
        this.runnerUpdates.onNext(result);
    }

    /**
     * Only SAFE, OUT and SCORED count as resolved. WAITING_TO_SCORE, pending or disabled runners
     * keep this false, and an empty map returns true. Once the play is resolved, every runner is.
     */
    public boolean allRunnersResolved() {
        if (this.finished) return true;
        for (Runner runner : this.runners.values()) {
            if (runner.getStatus() != Runner.RunnerStatus.SAFE && runner.getStatus() !=
                Runner.RunnerStatus.OUT && runner.getStatus() != Runner.RunnerStatus.SCORED) {
                return false;
            }
        }

        return true;
    }

}
