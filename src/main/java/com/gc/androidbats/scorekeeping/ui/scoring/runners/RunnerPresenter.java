/*
 * Turns scorekeeping updates into runner animations and base-running events. handleUpdate keeps
 * the latest update, resolves a RunnerUpdateHandler, and merges the view's advance prompt, an
 * optional end-of-inning animation and the handler's event stream, whose events go to the
 * scoreboard service. A user move goes in through onRunnerMoved: the state accessor offers out or
 * safe actions, the view picks a play, defenders may be collected, and a BaseRunning event is
 * added. lastUpdate, currentHandler and suppressUpdate are shared across calls and cleared by
 * attachView. Most methods read lastUpdate, so handleUpdate must have run first.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import app.util.LoggedException;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.scorekeeping.base.exceptions.SessionException;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.scoring.DefenderFactory;
import com.gc.androidbats.scorekeeping.ui.scoring.fielders.FielderLocation;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.PlayTransitionFactory;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.RunnerUpdateHandler;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.RunnerUtils;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.event.BaseRunningPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.Defender;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;

import timber.log.Timber;

public class RunnerPresenter extends BasePresenter<RunnerContractView> implements RunnerMarker {

    private ScorekeepingView scoreboardService;
    private PlayTransitionFactory runnerHandlerFactory;

    /**
     * Null until the first handleUpdate. Defender loading, action lookups and reports dereference
     * it without a check.
     */
    private ScorekeepingUpdate lastUpdate = null;
    /**
     * Non-null while a handler's events are running, and handleUpdate refuses to start another
     * until it is cleared on completion or error.
     */
    private RunnerUpdateHandler currentHandler = null;
    /**
     * Set by skipNextUpdate and used by exactly one handleUpdate that gets past the early returns.
     */
    private boolean suppressUpdate = false;

    public RunnerPresenter(ScorekeepingView service, PlayTransitionFactory runnerHandlerFactory) {
        this.scoreboardService = service;
        this.runnerHandlerFactory = runnerHandlerFactory;
    }

    /**
     * With no view attached this returns an empty list, so the event is still added but has no
     * defenders.
     */
    private Single<List<Defender>> loadDefenders(Observable<FielderLocation> observable, boolean alternate) {
        RunnerContractView view = getView();
        return (view != null) ? DefenderFactory.createDefenders(observable, alternate,
                    view::selectFielders,
                    lastUpdate.getState(), lastUpdate.getPlayerReadStore())
                : Single.just(new ArrayList<>());
    }

    private SingleSubscriber<List<Defender>> defenderSubscriber(final BaseballEvent.BaseRunning running, Runner runner) {
        return new SingleSubscriber<List<Defender>>() {
            @Override
            public void onSuccess(List<Defender> defenders) {
                running.setDefenders(defenders);
                scoreboardService.addEvent(running);
            }

            @Override
            public void onError(Throwable error) {
                // A failed runner event drops the staged transaction before the error is handled.
                if (RunnerUtils.isRunnerEvent(running)) {
                    scoreboardService.clearEvents();
                }

                // The error is also checked one cause deep. On a session error the runner's bases
                // were never applied, so moveRunner redraws it where its Runner record still
                // places it.
                if (error instanceof SessionException || (error.getCause() instanceof SessionException)) {
                    RunnerContractView view = getView();
                    if (view != null) {
                        view.moveRunner(runner).subscribe();
                    }
                } else {
                    Timber.e(error);
                }
            }
        };
    }

    /**
     * The order matters: currentBase must take the old base before base is overwritten, or the
     * previous base is lost.
     */
    private void applyRunnerBase(Runner runner, Base base) {
        if (getView() == null) return;

        runner.setCurrentBase(runner.getBase());
        runner.setBase(base);
    }

    private void advanceRunner(final Runner runner, final Base base) {
        final RunnerContractView view = getView();

        if (view == null) {
            return;
        }

        // The pause check runs both before and after the user picks, and a pause after the pick or
        // a dismissed picker puts the runner back.
        lastUpdate.getStateAccessor().getRunnerSafeAction(runner.id, base)
                .filter(playPairs -> !isPaused())
                .flatMap(view::selectSafePlay)
                .filter(play -> {
                    if (play == null || isPaused()) {
                        resetRunner(runner);
                        return false;
                    }
                    return true;
                })
                .subscribe(playPair -> {
                    final BaseballEvent.BaseRunning running = new BaseballEvent.BaseRunning(playPair.playType,
                            base, runner.id, null, playPair.flavor);

                    Single<List<Defender>> observable = null;
                    Action1<? super List<Defender>> applyRunnerBase = ignored -> applyRunnerBase(runner, base);

                    // OUT_ON_APPEAL and every other type outside the two named cases use the same
                    // non-alternate defender load. Only ADVANCED_ON_ERROR passes alternate=true.
                    if (playPair.playType == BaseRunningPlayType.OUT_ON_APPEAL) {
                        observable = loadDefenders(view.getFieldersForSafe(), false);
                    } else if (playPair.playType == BaseRunningPlayType.ADVANCED_ON_ERROR) {
                        observable = loadDefenders(view.getFieldersForSafe(), true);
                    } else if (playPair.playType == BaseRunningPlayType.OTHER_OUT) {
                        // OTHER_OUT skips defender selection and commits at once.
                        applyRunnerBase(runner, base);
                        scoreboardService.addEvent(running);
                        return;
                    } else {
                        observable = loadDefenders(view.getFieldersForSafe(), false);
                    }

                    // doOnSuccess applies the new bases before defenderSubscriber adds the event,
                    // so the runner state is updated first.
                    observable.doOnSuccess(applyRunnerBase)
                        .subscribe(defenderSubscriber(running, runner));
                }, Timber::e);
    }

    private void resetRunner(Runner runner) {
        final RunnerContractView view = getView();
        if (view == null) return;

        view.moveRunner(runner).subscribe();
    }

    private void handleOut(final Runner runner, final Base base) {
        final RunnerContractView view = getView();

        if (view == null) {
            return;
        }

        // Unlike advanceRunner, this never changes the runner's bases. A null pick resets the
        // runner, but a pick made while paused is dropped without a reset.
        lastUpdate.getStateAccessor().getRunnerOutAction(runner.id, base)
                .filter(playPairs -> !isPaused())
                .flatMap(view::selectOutPlay)
                .doOnNext(playPair -> {
                    if (playPair == null) {
                        resetRunner(runner);
                    }
                })
                .doOnError(Timber::e)
                .filter(playPair -> (playPair != null && !isPaused()))
                .subscribe(playPair -> {
                    final BaseballEvent.BaseRunning running = new BaseballEvent.BaseRunning(
                            playPair.playType, base, runner.id, null, playPair.flavor);

                    // Only an error play collects defenders, from the out-side fielders with
                    // alternate=true. Every other out type is added without defenders.
                    if (playPair.playType == BaseRunningPlayType.ADVANCED_ON_ERROR) {
                        loadDefenders(view.getFieldersForOut(), true).subscribe(defenderSubscriber(running, runner));
                    } else {
                        scoreboardService.addEvent(running);
                    }
        }, Timber::e);
    }

    /**
     * Blocks the calling thread until checkGameStatus emits, and takes its first value. A true
     * value is treated as paused.
     */
    private boolean isPaused() {
        return scoreboardService.checkGameStatus()
                .toBlocking()
                .first();
    }

    @Override
    public void attachView(RunnerContractView view) {
        super.attachView(view);

        // A newly attached view starts with no handler in flight, no stale update and no pending
        // skip.
        currentHandler = null;
        lastUpdate = null;
        suppressUpdate = false;
    }

    public void showBatterBase(Base base) {
        RunnerContractView view = getView();
        if (view != null) {
            view.showBatterAt(lastUpdate.getState().battingTeamId(), base);
        }
    }

    public void onRunnerMoved(Runner runner, Base toBase, boolean out) {
        if (out) {
            handleOut(runner, toBase);
        } else {
            advanceRunner(runner, toBase);
        }
    }

    /**
     * Inverts the flag: safe=false is handled as an out.
     */
    public void handleBaseHit(Runner runner, Base base, boolean safe) {
        onRunnerMoved(runner, base, !safe);
    }

    public void requestCourtesyRunner(Runner runner) {
        reportOut(runner);
    }

    public void requestPinchRunner(Runner runner) {
        reportSafe(runner);
    }

    public void reportOut(Runner runner) {
        final RunnerContractView view = getView();
        if (view != null) {
            // The runner id is looked up from the latest state's baserunners by the Runner's base,
            // not taken from runner.id.
            String runnerId = lastUpdate.getState().baserunners().get(runner.getBase());
            view.reportRunnerOut(lastUpdate.getState().battingTeamId(), runnerId);
        }
    }

    public void reportSafe(Runner runner) {
        final RunnerContractView view = getView();
        if (view != null) {
            String runnerId = lastUpdate.getState().baserunners().get(runner.getBase());
            view.reportRunnerSafe(lastUpdate.getState().battingTeamId(), runnerId);
        }
    }

    public Completable handleUpdate(ScorekeepingUpdate scorekeepingUpdate) {
        lastUpdate = scorekeepingUpdate;
        // Player, transaction-complete and settings updates are stored but not animated unless a
        // skip was requested. Every other update type goes on to the handler check.
        if (!suppressUpdate && (scorekeepingUpdate.getUpdateType() == ScorekeepingUpdate.UpdateType.PLAYER_UPDATE ||
                scorekeepingUpdate.getUpdateType() == ScorekeepingUpdate.UpdateType.TRANSACTION_COMPLETE ||
                scorekeepingUpdate.getUpdateType() == ScorekeepingUpdate.UpdateType.SETTINGS_UPDATE)) {
            return Completable.complete();
        } else if (currentHandler != null) {
            Timber.e("CurrentHandler not null; returning");
            return Completable.complete();
        }
        RunnerContractView view = getView();
        if (view == null) return Completable.complete();

        try {
            // A suppressed update builds the handler from the current state alone: the previous
            // state, event and batter-out type are null, and promptForAdvance gets
            // animateOnly=true.
            currentHandler = runnerHandlerFactory.resolve(suppressUpdate ? null : scorekeepingUpdate.getPreviousState(),
                    scorekeepingUpdate.getState(),
                    suppressUpdate ? null : scorekeepingUpdate.getSabertoothEvent(),
                    !suppressUpdate ? scorekeepingUpdate.getBatterOutType() : null,
                    scorekeepingUpdate.getPlayerReadStore().getPlayerMap());
        } catch (RuntimeException e) {
            // A resumed game's runners can come before the player store has loaded them. The
            // update stream goes on, and the store's update once loaded places the runners.
            Timber.e(e);
            // This return comes before suppressUpdate is cleared, so a pending skip carries over
            // to the next update.
            return Completable.complete();
        }

        Completable animation = view.promptForAdvance(currentHandler, suppressUpdate)
                .andThen(Completable.fromAction(() -> Timber.d("Animated runners from handler")));

        Completable inningComplete = Completable.complete();
        if (lastUpdate.getState().lastEventEndedInningHalf()) {
            inningComplete = view.endInningAnimation();
        }

        // Cleared only after the handler is built, so the skip applies to exactly this update.
        this.suppressUpdate = false;

        // merge subscribes to all three at once, so the inning-end animation runs alongside the
        // runner animation and event stream. The returned Completable finishes when the last of
        // them does.
        return Completable.merge(animation, inningComplete,
                currentHandler.getEvents()
                        .doOnNext(events -> scoreboardService.addEvents(events))
                        .doOnCompleted(() -> {
                            if (isViewAttached()) {
                                getView().onAnimationsComplete();
                            }

                            currentHandler = null;

                            // The inning advances only when the update's own event was a runner
                            // event. Batter events rely on the rest of the flow.
                            if (RunnerUtils.isRunnerEvent(lastUpdate.getSabertoothEvent()) &&
                                    scoreboardService.isInningOver()) {
                                scoreboardService.nextInning();
                            }
                        })
                        .onErrorReturn(throwable -> {
                            currentHandler = null;
                            if (throwable instanceof SessionException) {
                                Timber.d(throwable);
                            } else {
                                LoggedException.report(throwable.getLocalizedMessage());
                            }
                            return new ArrayList<>();
                        })
                        .toCompletable()
                        .andThen(Completable.fromAction(() -> Timber.d("Running Handler Complete")))
        );
    }

    public void resetPending() {
        scoreboardService.clearEvents();
    }

    /**
     * Makes the next handleUpdate replay runners from the current state, even for the update types
     * that would normally be ignored.
     */
    public void skipNextUpdate() {
        suppressUpdate = true;
    }

}
