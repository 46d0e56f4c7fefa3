/*
 * Stateless Rx mapping step that builds a SprayChart from a list of stat-table columns through
 * SprayChart.factory. One shared INSTANCE is reused by every stream.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import com.gc.androidbats.shared.ui.spraycharts.SprayChart;
import com.gc.androidbats.shared.ui.stattable.StatTableModel;

import java.util.List;

import rx.functions.Func1;

final class ChartDataMapper implements Func1<List<StatTableModel.StatColumn>, SprayChart> {
    public static final ChartDataMapper INSTANCE = new ChartDataMapper();

    @Override
    public SprayChart call(List<StatTableModel.StatColumn> statColumns) {
        return SprayChart.factory.fromStats(statColumns);
    }
}
