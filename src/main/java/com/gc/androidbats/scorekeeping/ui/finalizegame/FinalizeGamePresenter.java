/*
 * Collects pitcher decisions for a finished game and saves them as events. bindView fetches the
 * game's stats once and derives each team's pitcher list from them. It hides inputs that cannot
 * apply (a tie, or a team with no listed pitchers) and hands the lists to the view, subscribing to
 * each dropdown so the latest selection lands in one of five fields. finalizeGame later turns the
 * non-null fields into PitcherDecision events, saves them through the event recorder and tells the
 * view the game is done. Team, score and inning data are read fresh from the accessor's last
 * update on every call.
 */
package com.gc.androidbats.scorekeeping.ui.finalizegame;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.PitcherDecisionType;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.functions.Actions;

import timber.log.Timber;

public class FinalizeGamePresenter extends BasePresenter<FinalizeGameView> implements FinalizeGameMarker {

    private ScorekeepingView eventRecorder;
    private ScorekeepingUpdateAccessor accessor;

    /**
     * Cached pitcher lists per team, set in bindView and shared by the emptiness checks, the
     * loading merge and the dropdowns.
     */
    private Single<List<UIPlayer>> awayTeamOptions;
    private Single<List<UIPlayer>> homeTeamOptions;

    /**
     * Cached so that the tie check and both teams' lists reuse a single stats fetch.
     * loadPlayerOptions reads this field, so it must be assigned before either list is built.
     */
    private Single<SabertoothStats> statsObservable;

    //Recorded values
    private UIPlayer winningPitcher;
    private UIPlayer losingPitcher;
    private UIPlayer savePitcher;
    private UIPlayer homeBlownSavePitcher;
    private UIPlayer awayBlownSavePitcher;

    public FinalizeGamePresenter(ScorekeepingView eventRecorder, ScorekeepingUpdateAccessor accessor) {
        this.eventRecorder = eventRecorder;
        this.accessor = accessor;
    }

    /**
     * Each of these getters reads accessor.lastUpdate() at call time, so the results follow the
     * newest update rather than a snapshot taken in bindView.
     */
    private Team getAwayTeam2() {
        return accessor.lastUpdate().getAwayTeam();
    }

    private ScorekeepingState getState2() {
        return accessor.lastUpdate().getState();
    }

    private Team getHomeTeam2() {
        return accessor.lastUpdate().getHomeTeam();
    }

    /**
     * The scores are compared with equals, so they are objects compared by value.
     */
    private boolean isTied() {
        return getState2().homeScore().equals(getState2().awayScore());
    }

    /**
     * A tie counts as the home team not leading, so at 3-3 the winner, loser and save helpers pick
     * away, home and away. hideAllDecisions hides those inputs once the tie is seen.
     */
    private boolean isHomeLeading() {
        return getState2().homeScore() > getState2().awayScore();
    }

    private Team getWinningTeam() {
        return isHomeLeading() ? getHomeTeam2() : getAwayTeam2();
    }

    private Team getLosingTeam() {
        return isHomeLeading() ? getAwayTeam2() : getHomeTeam2();
    }

    private Single<List<UIPlayer>> getWinningTeamOptions() {
        return isHomeLeading() ? homeTeamOptions : awayTeamOptions;
    }

    private Single<List<UIPlayer>> getLosingTeamOptions() {
        return isHomeLeading() ? awayTeamOptions : homeTeamOptions;
    }

    /**
     * The save goes to the winning side, so this picks the same list as getWinningTeamOptions.
     */
    private Single<List<UIPlayer>> getSaveTeamOptions() {
        return isHomeLeading() ? homeTeamOptions : awayTeamOptions;
    }

    private Single<List<UIPlayer>> getHomeTeamOptions() {
        return homeTeamOptions;
    }

    private Single<List<UIPlayer>> getAwayTeamOptions() {
        return awayTeamOptions;
    }

    public void bindView() {
        FinalizeGameView view = getView();
        if (view == null) return;

        view.setLoading(true);

        statsObservable = accessor.lastUpdate().getStateAccessor().getStats().toSingle().cache();

        // This subscription only waits for the stats to arrive; the tie check itself reads the
        // scores, not the stats.
        statsObservable.subscribe(
                stats -> {
                    if (isTied()) {
                        hideAllDecisions();
                    }
                },
                Timber::e
        );

        // cache lets the emptiness check, the merge below and the dropdown subscription share one
        // load instead of repeating it for each subscriber.
        homeTeamOptions = loadPlayerOptions(getHomeTeam2()).cache();

        homeTeamOptions.subscribe(
                uiPlayers -> {
                    // An empty list means the team has no listed pitcher, so every decision that
                    // team could receive is hidden.
                    if (uiPlayers.isEmpty()) hideHomeTeamDecisions();
                },
                Timber::e
        );

        awayTeamOptions = loadPlayerOptions(getAwayTeam2()).cache();

        awayTeamOptions.subscribe(
                uiPlayers -> {
                    if (uiPlayers.isEmpty()) hideAwayTeamDecisions();
                },
                Timber::e
        );

        // Loading is cleared only when the merge completes, that is, after both lists have
        // arrived; an error in either list goes to the log instead.
        Single.merge(homeTeamOptions, awayTeamOptions).subscribe(
                Actions.empty(),
                Timber::e,
                () -> view.setLoading(false)
        );

        view.setHomeTeamName(getHomeTeam2().getName());
        view.setAwayTeamName(getAwayTeam2().getName());

        // Each dropdown subscription is kept in compositeSubscription and overwrites its field
        // with the latest choice, so only the final selection is saved.
        compositeSubscription.add(
                view.winningPitcherOptions(getWinningTeamOptions())
                        .subscribe(player -> {
                            winningPitcher = player;
                        }, Timber::e)
        );

        compositeSubscription.add(
                view.losingPitcherOptions(getLosingTeamOptions())
                        .subscribe(player -> {
                            losingPitcher = player;
                        }, Timber::e)
        );

        compositeSubscription.add(
                view.savePitcherOptions(getSaveTeamOptions())
                        .subscribe(player -> {
                            savePitcher = player;
                        }, Timber::e)
        );

        compositeSubscription.add(
                view.awayBlownSavePitcherOptions(getAwayTeamOptions())
                        .subscribe(player -> {
                            awayBlownSavePitcher = player;
                        }, Timber::e)
        );

        compositeSubscription.add(
                view.homeBlownSavePitcherOptions(getHomeTeamOptions())
                        .subscribe(player -> {
                            homeBlownSavePitcher = player;
                        }, Timber::e)
        );

    }

    private void hideAllDecisions() {
        FinalizeGameView view = getView();
        if (view == null) return;

        //If the game is tied no one gets a W, an L or an S, so hide those inputs
        view.setWinningPitcherVisible(false);
        view.setLosingPitcherVisible(false);
        view.setSavePitcherVisible(false);
    }

    private void hideHomeTeamDecisions() {
        FinalizeGameView view = getView();
        if (view == null) return;

        //No home team pitchers are listed, so hide every decision that would go to the home team
        view.setHomeBlownSaveVisible(false);

        // Example: home leads 5-3 with no home pitchers listed, so the win and save inputs, which
        // would go to home, are hidden. If away leads, only the loss input belongs to home.
        if (isHomeLeading()) {
            view.setWinningPitcherVisible(false);
            view.setSavePitcherVisible(false);
        } else {
            view.setLosingPitcherVisible(false);
        }
    }

    private void hideAwayTeamDecisions() {
        FinalizeGameView view = getView();
        if (view == null) return;

        //No away team pitchers are listed, so hide every decision that would go to the away team
        view.setAwayBlownSaveVisible(false);

        // Mirror of the home case: when home leads, the away team can only take the loss.
        if (isHomeLeading()) {
            view.setLosingPitcherVisible(false);
        } else {
            view.setWinningPitcherVisible(false);
            view.setSavePitcherVisible(false);
        }
    }

    /**
     * The pitchers are the player ids that carry the "#P" defense stat for this team in the cached
     * stats. Each id is resolved to a UIPlayer through the latest player store, in the order the
     * ids are returned.
     */
    private Single<List<UIPlayer>> loadPlayerOptions(Team team) {
        return statsObservable.map(statsMap ->
                statsMap.playerIdsWithStat("#P", SabertoothStats.StatCategory.DEFENSE, team.getId())
        ).map(
                ids -> ListUtils.map(
                        ids,
                        id -> accessor.lastUpdate().getPlayerReadStore().getPlayer(id)
                )
        );
    }

    public void finalizeGame() {
        FinalizeGameView view = getView();
        if (view == null) return;

        view.setLoading(true);

        // defaultIfEmpty(null) makes the success branch run even when saveEvents completes without
        // emitting, so the logging and onFinalized still happen.
        eventRecorder.saveEvents(buildPitcherDecisions())
                .defaultIfEmpty(null)
                .subscribe(
                        event -> {
                            GameChangerApp.getAppDependencies().logFinalizeGame();
                            // The view may have detached while the events were saving, so it is
                            // checked again; the current inning is passed on to the view.
                            if (isViewAttached())
                                getView().onFinalized(getState2().inning());
                        },
                        Timber::e
                );
    }

    private List<BaseballEvent> buildPitcherDecisions() {
        List<BaseballEvent> events = new ArrayList<>();

        // The win and the save are tagged with the winning team's id, and the loss with the losing
        // team's id. For example, away wins 6-4 with only a winning pitcher chosen, which yields
        // one WIN event with the away team's id.
        if (winningPitcher != null)
            events.add(
                    new BaseballEvent.PitcherDecision(
                            getWinningTeam().getId(),
                            winningPitcher.id,
                            PitcherDecisionType.WIN
                    )
            );

        if (losingPitcher != null)
            events.add(
                    new BaseballEvent.PitcherDecision(
                            getLosingTeam().getId(),
                            losingPitcher.id,
                            PitcherDecisionType.LOSS
                    )
            );

        if (savePitcher != null)
            events.add(
                    new BaseballEvent.PitcherDecision(
                            getWinningTeam().getId(),
                            savePitcher.id,
                            PitcherDecisionType.SAVE
                    )
            );

        // Blown saves belong to a fixed side rather than to the result, so each one carries its
        // own team's id.
        if (homeBlownSavePitcher != null)
            events.add(
                    new BaseballEvent.PitcherDecision(
                            getHomeTeam2().getId(),
                            homeBlownSavePitcher.id,
                            PitcherDecisionType.BLOWN_SAVE
                    )
            );

        if (awayBlownSavePitcher != null)
            events.add(
                    new BaseballEvent.PitcherDecision(
                            getAwayTeam2().getId(),
                            awayBlownSavePitcher.id,
                            PitcherDecisionType.BLOWN_SAVE
                    )
            );

        return events;
    }

}
