/*
 * Extends the container's view binding so it also finds the season view's DataTable by id.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.stats;

import android.view.View;

import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.stattable.DataTable;
import com.gc.androidbats.shared.ui.stattable.StatsViewContainer_ViewBinding;

public class TeamSeasonStatsView_ViewBinding extends StatsViewContainer_ViewBinding {
    public TeamSeasonStatsView_ViewBinding(TeamSeasonStatsView target, View source) {
        // The parent's bindings are applied first, then the table is found in the same layout.
        super(target, source);

        target.statTable = Utils.findRequiredViewAsType(source, R.id.stat_table, "field 'statTable'", DataTable.class);
    }
}
