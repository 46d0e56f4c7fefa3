/*
 * Declares the queries screens use to read scorekeeping stats, play-by-play, spray chart data and
 * runner action context. Every query answers asynchronously through an RxJava Single or
 * Observable, and when values are produced and on which thread is left to the implementer.
 */
package com.gc.androidbats.scorekeeping.presenter;

import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.state.RunnerOutActionContext;
import com.gc.sabertooth.baseball.models.state.RunnerSafeActionContext;
import com.gc.sabertooth.baseball.models.state.SprayChartData;
import com.gc.sabertooth.baseball.models.state.playbyplay.AtBatsSinceIndex;
import com.gc.sabertooth.baseball.models.state.playbyplay.FullPlayByPlay;
import com.gc.sabertooth.baseball.models.state.stats.AggregateBoxscore;
import com.gc.sabertooth.baseball.models.state.stats.FullInningStats;
import com.gc.sabertooth.baseball.models.state.stats.Linescore;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import rx.Single;

/**
 * Read-only queries over scorekeeping stats. Single results use Single, and values that keep changing
 * use Observable streams.
 */
public interface StatsDataSource {
    rx.Observable<FullInningStats> getInningStats(Integer inningNumber);
    rx.Observable<AggregateBoxscore> getBoxscore();
    rx.Observable<Linescore> getLinescore();
    rx.Observable<SabertoothStats> getStats();
    rx.Observable<FullPlayByPlay> getPlayByPlay();
    rx.Observable<AtBatsSinceIndex> getAtBatsSince(String eventId);
    Single<SprayChartData> getSprayChartData();

    /**
     * Looks up one stat for one player by category and subCategory; getTeamStatValue adds a teamId
     * to the same key.
     */
    Single<Double> getStatValue(String playerId, SabertoothStats.StatCategory statType, String subCategory);

    Single<Double> getTeamStatValue(String teamId, String playerId, SabertoothStats.StatCategory statType, String subCategory);

    /**
     * Runner-out context is keyed by the base the runner left; runner-safe context below is keyed
     * by the base the runner reached.
     */
    rx.Observable<RunnerOutActionContext> getRunnerOutAction(String runnerId, Base fromBase);

    rx.Observable<RunnerSafeActionContext> getRunnerSafeAction(String runnerId, Base toBase);
}
