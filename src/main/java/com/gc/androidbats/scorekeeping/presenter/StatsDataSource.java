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

import o.k_2;

/**
 * Read-only queries over scorekeeping stats. Single results use g_2, and values that keep changing
 * use k_2 streams.
 */
public interface StatsDataSource {
    o.g_2<FullInningStats> getInningStats(Integer inningNumber);
    o.g_2<AggregateBoxscore> getBoxscore();
    o.g_2<Linescore> getLinescore();
    o.g_2<SabertoothStats> getStats();
    o.g_2<FullPlayByPlay> getPlayByPlay();
    o.g_2<AtBatsSinceIndex> getAtBatsSinceIndex(String playerId);
    k_2<SprayChartData> getSprayChartData();

    /**
     * Returns a stream for one stat of one player; subCategory narrows the category.
     */
    k_2<Double> getStat(String playerId, SabertoothStats.StatCategory statType, String subCategory);

    k_2<Double> getTeamStat(String playerId, String teamId, SabertoothStats.StatCategory statType, String subCategory);

    /**
     * Gives the context for marking the runner out when starting from fromBase.
     */
    o.g_2<RunnerOutActionContext> getRunnerOutContext(String runnerId, Base fromBase);

    /**
     * Gives the context for marking the runner safe when advancing to toBase.
     */
    o.g_2<RunnerSafeActionContext> getRunnerSafeContext(String runnerId, Base toBase);
}
