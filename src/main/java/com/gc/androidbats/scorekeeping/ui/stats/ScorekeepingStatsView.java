/*
 * Contract the stats presenter drives: the view supplies a stream of chosen stat categories and
 * receives home and away tables and team names.
 */
package com.gc.androidbats.scorekeeping.ui.stats;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.shared.ui.stattable.DataTable;
import com.gc.androidbats.shared.ui.stattable.StatTableType;

import rx.Observable;

public interface ScorekeepingStatsView extends MvpView {
    /**
     * The presenter waits for this stream to emit before showing any tables.
     */
    Observable<StatTableType> observeCategory();

    void setAwayStats(DataTable.DataSource stats);

    void setHomeStats(DataTable.DataSource stats);

    void setAwayTeamName(String awayTeamName);

    void setHomeTeamName(String homeTeamName);
}
