/*
 * Fans each scorekeeping update out to a fixed set of screen presenters. start() subscribes to the
 * update factory's stream and handles updates one at a time. For each update, processUpdate first
 * calls six presenters synchronously, then builds a Completable that runs three presenters
 * together and the remaining ones one after another. Failures are logged and swallowed per
 * presenter, so one failing screen does not stop the others or end the stream. The subscription
 * lives in a shared CompositeSubscription, which start() and stop() clear and isActive() reports
 * on.
 */
package com.gc.androidbats.scorekeeping.presenter;

import com.gc.androidbats.scorekeeping.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateFactory;
import com.gc.androidbats.scorekeeping.ui.lineup.LineupPresenter;
import com.gc.androidbats.scorekeeping.ui.lineup.PlayerCardPresenter;
import com.gc.androidbats.scorekeeping.ui.mainactivity.InningOverPresenter;
import com.gc.androidbats.scorekeeping.ui.mainactivity.SituationPresenter;
import com.gc.androidbats.scorekeeping.ui.manualoverrides.ManualOverridesPresenter;
import com.gc.androidbats.scorekeeping.ui.playbyplay.PlayByPlayPresenter;
import com.gc.androidbats.scorekeeping.ui.scoring.ScoringPresenter;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerPresenter;
import com.gc.androidbats.scorekeeping.ui.scoring.scoreboard.ScoreboardPresenter;
import com.gc.androidbats.scorekeeping.ui.spraycharts.SprayChartPresenter;
import com.gc.androidbats.scorekeeping.ui.stats.ScorekeepingStatsPresenter;
import com.gc.androidbats.scorekeeping.ui.substitution.SubstitutionPresenterImpl;

import rx.Completable;
import rx.exceptions.MissingBackpressureException;
import rx.subscriptions.CompositeSubscription;

public class ScorekeepingPresenter {

    private final ScorekeepingUpdateFactory updateFactory;
    private final InningOverPresenter mainActivityPresenter;
    /**
     * The base.presenter ScoreboardPresenter, a different type from the scoring.scoreboard one
     * held below despite the shared simple name; it receives applyUpdate as the second-to-last
     * step of each update.
     */
    private final com.gc.androidbats.scorekeeping.base.presenter.ScoreboardPresenter statsDataSource;
    private final LineupPresenter lineupPresenter;
    /**
     * Same type as lineupPresenter, so only position tells the two apart; in processUpdate it is
     * refreshed before lineupPresenter.
     */
    private final LineupPresenter lineupSummaryPresenter;
    private final ManualOverridesPresenter manualOverridesPresenter;
    private final PlayByPlayPresenter playByPlayPresenter;
    private final PlayerCardPresenter lineupScreen;
    private final RunnerPresenter runnersPresenter;
    private final ScoreboardPresenter scoreboardPresenter;
    private final ScoringPresenter scoringPresenter;
    private final ScorekeepingStatsPresenter statsPresenter;
    private final SituationPresenter mainActivityRouter;
    private final SubstitutionPresenterImpl substitutionPresenter;
    private final SprayChartPresenter sprayChartPresenter;


    /**
     * Holds at most the one update subscription made by start(); it is package-private, and
     * whether it holds anything is what isActive() reports.
     */
    CompositeSubscription disposables = new CompositeSubscription();

    public ScorekeepingPresenter(ScorekeepingComponent scorekeepingComponent,
                                 ScorekeepingUpdateFactory updateFactory,
                                 InningOverPresenter mainActivityPresenter,
                                 com.gc.androidbats.scorekeeping.base.presenter.ScoreboardPresenter statsDataSource,
                                 LineupPresenter lineupPresenter,
                                 LineupPresenter lineupSummaryPresenter,
                                 ManualOverridesPresenter manualOverridesPresenter,
                                 PlayByPlayPresenter playByPlayPresenter,
                                 PlayerCardPresenter lineupScreen,
                                 RunnerPresenter runnersPresenter,
                                 ScoreboardPresenter scoreboardPresenter,
                                 ScoringPresenter scoringPresenter,
                                 ScorekeepingStatsPresenter statsPresenter,
                                 SituationPresenter mainActivityRouter,
                                 SubstitutionPresenterImpl substitutionPresenter,
                                 SprayChartPresenter sprayChartPresenter) {

        this.updateFactory = updateFactory;
        this.mainActivityPresenter = mainActivityPresenter;
        this.statsDataSource = statsDataSource;
        this.lineupPresenter = lineupPresenter;
        this.lineupSummaryPresenter = lineupSummaryPresenter;
        this.manualOverridesPresenter = manualOverridesPresenter;
        this.playByPlayPresenter = playByPlayPresenter;
        this.lineupScreen = lineupScreen;
        this.runnersPresenter = runnersPresenter;
        this.scoreboardPresenter = scoreboardPresenter;
        this.scoringPresenter = scoringPresenter;
        this.statsPresenter = statsPresenter;

        this.mainActivityRouter = mainActivityRouter;
        this.substitutionPresenter = substitutionPresenter;
        this.sprayChartPresenter = sprayChartPresenter;
    }

    /**
     * Logs an error from one presenter's work and then completes normally, so later steps still run.
     */
    private Completable withErrorLogging(Completable c){
        return c.doOnError((rx.functions.Action1<Throwable>) throwable -> logError(throwable)).onErrorComplete();
    }

    /**
     * Each synchronous call sits in its own try block, so an exception from one presenter is
     * logged and the later ones still get the update; the order here is the order in which they
     * see it.
     */
    private Completable processUpdate(ScorekeepingUpdate update) {
        try {
            substitutionPresenter.onUpdate(update);
        } catch (Exception e) {
            logError(e);
        }

        try {
            lineupSummaryPresenter.refreshFromUpdate(update);
        } catch (Exception e) {
            logError(e);
        }

        try {
            lineupPresenter.refreshFromUpdate(update);
        } catch (Exception e) {
            logError(e);
        }

        try {
            lineupScreen.onScorekeepingUpdate(update);
        } catch (Exception e) {
            logError(e);
        }

        try {
            sprayChartPresenter.setUpdate(update);
        } catch (Exception e){
            logError(e);
        }

        try {
            manualOverridesPresenter.setUpdate(update);
        } catch (Exception e){
            logError(e);
        }

        // The presenter methods below are all called now, while the chain is built, and
        // withErrorLogging only turns errors signalled by the returned Completables into
        // completion. The three merged Completables are subscribed together, and andThen waits for
        // all three to finish before the scoreboard step. Each later step then starts only after
        // the previous one completes.
        return Completable.merge(
                withErrorLogging(scoringPresenter.toUpdateCompletable(update)),
                withErrorLogging(mainActivityPresenter.handleUpdate(update)),
                withErrorLogging(runnersPresenter.handleUpdate(update)))
                .andThen(withErrorLogging(scoreboardPresenter.updateScoreboard(update)))
                .andThen(withErrorLogging(mainActivityRouter.updateSituation(update)))
                .andThen(withErrorLogging(playByPlayPresenter.onUpdate(update)))
                .andThen(withErrorLogging(statsDataSource.applyUpdate(update)))
                .andThen(withErrorLogging(statsPresenter.attach(update)))
                .andThen(Completable.fromAction( () -> {timber.log.Timber.i("Completed frontend update"); }));
    }

    /**
     * Wraps each throwable in UpdateException before logging, so errors swallowed from presenters
     * are logged under that one type, with the original as cause.
     */
    private void logError(Throwable t) {
        timber.log.Timber.e(new UpdateException(t));
    }

    /**
     * True while the composite holds a subscription, which is the case between start() and stop().
     */
    public boolean isActive(){
        return disposables.hasSubscriptions();
    }

    public void start() {
        // Clearing first means a second start() replaces the subscription instead of processing
        // each update twice.
        disposables.clear();
        // onBackpressureLatest keeps only the newest waiting update while concatMap is still busy,
        // and concatMap handles updates strictly one at a time in arrival order. If A is being
        // processed and B then C arrive, B is dropped and C runs after A completes. The
        // Completable becomes an Observable that emits nothing, so the onNext action is empty; any
        // error reaching the handler ends the subscription.
        disposables.add( updateFactory.updates()
                .onBackpressureLatest()
                .concatMap(u -> processUpdate(u).toObservable())
                .subscribe(rx.functions.Actions.empty(),
                        throwable -> {
                            // A MissingBackpressureException is logged as views being too slow for the update rate;
                            // any other error is logged as it stands.
                            if (throwable instanceof MissingBackpressureException) {
                                timber.log.Timber.e("View update too slow resulting in rx backpressure " + throwable.getMessage());
                            } else {
                                timber.log.Timber.e(throwable);
                            }
                        }));
    }

    public void stop() {
        // clear() unsubscribes and removes the subscription but leaves the composite usable, so
        // start() can subscribe again later.
        disposables.clear();
    }

    /**
     * Carries the original throwable as its cause and adds nothing else.
     */
    static class UpdateException extends Exception {
        public UpdateException(Throwable t) {
            super(t);
        }
    }
}
