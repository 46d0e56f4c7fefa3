/*
 * Turns a scorekeeping update into home and away box score tables and team names for a
 * ScorekeepingStatsView. attach takes the first box score from the update's state accessor and
 * combines it with the view's category stream. For each pair it builds one table per team, using
 * an empty table when a team has no stats, and writes both into the view. The returned Completable
 * finishes once the names are set and the first table pair is published. The long-lived stats
 * subscription is held in compositeSubscription.
 */
package com.gc.androidbats.scorekeeping.ui.stats;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.stattable.BoxscoreTable;
import com.gc.androidbats.shared.ui.stattable.DataTable;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.sabertooth.baseball.models.state.stats.AggregateBoxscore;

import app.util.ListUtils.Pair2;
import app.util.RxUtils.RxUtilsSingleton;
import app.util.LoggedException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import rx.Completable;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;

public class ScorekeepingStatsPresenter extends BasePresenter<ScorekeepingStatsView> implements StatsPresenterMarker {

    ScorekeepingStatsPresenter() {
    }

    /**
     * Returns null when the box score has no stats map, no entry for the given team id, or no
     * player stats for it. Although the parameter is named homeTeamId, it is called for the away
     * team too, and callers swap null for an empty table.
     */
    private static DataTable.DataSource buildTable(AggregateBoxscore boxscore, String homeTeamId, StatTableType statType, Func1<String, UIPlayer> playerLookup) {
        if (boxscore.stats == null || boxscore.stats.get(homeTeamId) == null || boxscore.stats.get(homeTeamId).getAllPlayerStats() == null) {
            return null;
        }

        // Display names are built only for player ids that are keys of that team's player stats
        // map.
        final Map<String, String> playersForHomeTeam = buildPlayerNames(boxscore.stats.get(homeTeamId).getAllPlayerStats().keySet(), playerLookup);

        return new BoxscoreTable(boxscore, homeTeamId, statType, playersForHomeTeam);
    }

    /**
     * Returns mapping of playerId to the player's display name
     *
     * @param playerIds players to look up
     */
    private static Map<String, String> buildPlayerNames(Collection<String> playerIds, Func1<String, UIPlayer> playerLookup) {
        final Map<String, String> playersForTeam = new HashMap<>();
        for (String id : playerIds) {
            // A null id is reported and skipped, so it never reaches the lookup or the map.
            if (id == null) {
                LoggedException.report("Found null player id in playerId list");
                continue;
            }
            // The literal id "undefined" is labelled "Unattributed" without a lookup. Every other
            // id goes through playerLookup, so each such id must resolve to a player.
            if (id.equals("undefined")) {
                playersForTeam.put("undefined", "Unattributed");
            } else {
                playersForTeam.put(id, playerLookup.call(id).firstDotLastCommaNumber());
            }
        }

        return playersForTeam;
    }

    private static Observable<RxUtilsSingleton> buildStatsStream(final ScorekeepingStatsView scorekeepingStatsView,
                                                                 Observable<AggregateBoxscore> aggregateBoxscoresObservable,
                                                                 String homeTeamId,
                                                                 String awayTeamId,
                                                                 Func1<String, UIPlayer> playerReadStore) {

        // combineLatest emits only after both inputs have emitted once. Since the box score input
        // is limited to its first value, each later emission comes from a category change and
        // rebuilds both tables for that category.
        return Observable.combineLatest(aggregateBoxscoresObservable,
                scorekeepingStatsView.observeCategory(),
                Pair2::of)
                .map(new Func1<Pair2<AggregateBoxscore, StatTableType>, Pair2<DataTable.DataSource, DataTable.DataSource>>() {
                    @Override
                    public Pair2<DataTable.DataSource, DataTable.DataSource> call(Pair2<AggregateBoxscore, StatTableType> agg) {
                        DataTable.DataSource homeTable = buildTable(agg.first, homeTeamId, agg.second, playerReadStore);
                        if (homeTable == null) {
                            homeTable = BoxscoreTable.createEmpty(homeTeamId, agg.second);
                        }

                        DataTable.DataSource awayTable = buildTable(agg.first, awayTeamId, agg.second, playerReadStore);
                        if (awayTable == null) {
                            awayTable = BoxscoreTable.createEmpty(awayTeamId, agg.second);
                        }
                        return Pair2.of(homeTable, awayTable);
                    }
                })
                .doOnError(timber.log.Timber::e)
                .doOnNext(new Action1<Pair2<DataTable.DataSource, DataTable.DataSource>>() {
                    @Override
                    public void call(Pair2<DataTable.DataSource, DataTable.DataSource> tables) {
                        scorekeepingStatsView.setHomeStats(tables.first);
                        scorekeepingStatsView.setAwayStats(tables.second);
                    }
                })
                .map(new Func1<Pair2<DataTable.DataSource, DataTable.DataSource>, RxUtilsSingleton>() {
                    @Override
                    public RxUtilsSingleton call(Pair2<DataTable.DataSource, DataTable.DataSource> dataSources) {
                        return RxUtilsSingleton.INSTANCE;
                    }
                });
    }

    public Completable attach(ScorekeepingUpdate scorekeepingUpdate) {
        ScorekeepingStatsView view = getView();

        if (view == null) {
            // With no attached view, nothing is subscribed and the caller gets an
            // already-completed result.
            return Completable.complete();
        }

        // Create observable that updates team name fields
        Completable nameStream = Completable.fromAction(() -> {
            // Names are written only when the returned merged Completable is subscribed.
            view.setHomeTeamName(scorekeepingUpdate.getHomeTeam().getName());
            view.setAwayTeamName(scorekeepingUpdate.getAwayTeam().getName());
        });

        // Create observable that updates stats output
        Observable<RxUtilsSingleton> statsStream = buildStatsStream(view,
                scorekeepingUpdate.getStateAccessor().getBoxscore().first(),
                scorekeepingUpdate.getHomeTeam().getId(),
                scorekeepingUpdate.getAwayTeam().getId(),
                scorekeepingUpdate.getPlayerReadStore()::getPlayer)
                .publish()
                .autoConnect(2);

        // Completes once the first stat tables have been published
        Completable tablesUpdated = statsStream.first().toCompletable();
        // The shared stream connects upstream only after two subscribers: this one, and the one
        // made when the returned Completable subscribes tablesUpdated. Until the caller subscribes
        // to the result, no tables are built.
        compositeSubscription.add(statsStream.subscribe(Actions.empty(), timber.log.Timber::e));

        // Stats and names will be written asynchronously
        return Completable.merge(nameStream, tablesUpdated);
    }
}
