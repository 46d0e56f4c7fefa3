/*
 * Final mapping step of the stats pipeline: it pulls the column list out of a StatTableWrapper so
 * the presenter's stream carries plain stat columns.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.stats.StatTableWrapper;

import java.util.List;

import rx.functions.Func1;

/**
 * Converts StatTableWrapper to stats list
 */
final class StatsListExtractor implements Func1<StatTableWrapper, List<StatTableModel.StatColumn>> {
    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final StatsListExtractor INSTANCE = new StatsListExtractor();

    @Override
    public List<StatTableModel.StatColumn> call(StatTableWrapper wrapper) {
        return wrapper.getStats();
    }
}
