/*
 * Feeds a scoreboard view from scorekeeping updates. applyUpdate sets the teams and inning count
 * at once and returns a Completable. When subscribed, that Completable loads the linescore and
 * each team's totals from the update's stats source and posts them to the view on the main thread.
 * The three loads run merged, so one failed load doesn't stop the others.
 */
package com.gc.androidbats.scorekeeping.base.presenter;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.presenter.StatsDataSource;
import com.gc.androidbats.scorekeeping.ui.model.ScorekeepingSettings;
import com.gc.androidbats.shared.ui.linescore.LinescoreTotals;
import com.gc.sabertooth.baseball.models.enums.InningHalf;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ScoreboardPresenter  extends BasePresenter<ScoreboardView2> implements PresenterMarker {

    /**
     * Teams and inning count are set right away on the caller's thread; the three loads run only
     * when the result is subscribed.
     */
    private Completable buildUpdate(StatsDataSource source, int inning, InningHalf half,
            Team home, Team away) {

        ScoreboardView2 view = getView();
        // With no view attached, this returns Completable.complete() and nothing is updated.
        if(view == null) {
            return Completable.complete();
        }

        view.setTeams(home, away);

        // Takes the larger innings-per-game of the two teams: home 7 and away 9 gives 9.
        int innings = Math.max(home.getInningsPerGame(), away.getInningsPerGame());
        view.setDefaultInningCount(innings);

        // Each part logs and swallows its own error so the others still run.
        Completable linescore = source.getLinescore()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(linescore1 ->
                        view.setLinescore(linescore1, inning, half))
                .doOnError(Timber::e)
                .onErrorReturn(throwable -> null)
                .toCompletable();

        // As in the linescore chain, doOnNext comes before onErrorReturn, so the null fallback
        // never reaches the view.
        Completable players0 = loadTeamStats(home.getId(), source)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(view::showHomeLinescore)
                .doOnError(Timber::e)
                .onErrorReturn(throwable -> null)
                .toCompletable();

        Completable players1 = loadTeamStats(away.getId(), source)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(view::showAwayLinescore)
                .doOnError(Timber::e)
                .onErrorReturn(throwable -> null)
                .toCompletable();

        // merge subscribes to all three and completes once all do; with errors replaced, it
        // completes even when a load fails.
        return Completable.merge(linescore, players0, players1);
    }

    /**
     * Zips the team's offense "R" and "H" values with its defense "E" value into one
     * LinescoreTotals, so 3, 8 and 1 give totals (3, 8, 1). An error in any of the three fails the
     * whole zip.
     */
    private Observable<LinescoreTotals> loadTeamStats(String teamId, StatsDataSource source) {
        return Observable.zip(
                source.getStatValue(teamId, SabertoothStats.StatCategory.OFFENSE, "R")
                        .toObservable(),
                source.getStatValue(teamId, SabertoothStats.StatCategory.OFFENSE, "H")
                        .toObservable(),
                source.getStatValue(teamId, SabertoothStats.StatCategory.DEFENSE, "E")
                        .toObservable(),
                (r, h, e) -> new LinescoreTotals(r.intValue(), h.intValue(), e.intValue()));
    }

    public Completable applyUpdate(ScorekeepingUpdate update) {

        // Settings are applied first, but buildUpdate then sets the inning count again from the
        // teams.
        if(update.getUpdateType() == ScorekeepingUpdate.UpdateType.SETTINGS_UPDATE) {
            applySettings(update.getScorekeepingSettings());
        }

        return buildUpdate(
                update.getStateAccessor(),
                update.getState().inning(),
                update.getState().inningHalf(),
                update.getHomeTeam(),
                update.getAwayTeam());
    }

    public void applySettings(ScorekeepingSettings settings) {

        ScoreboardView2 view = getView();
        if(view == null) {
            return;
        }

        view.setDefaultInningCount(settings.getInningsPerGame());
    }

}
