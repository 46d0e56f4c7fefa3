/*
 * Assigns TeamBoxScoreView's five bound views by id with type-checked required lookups, which
 * throw if an id is missing or the view class differs. batterTable and pitcherTable are not bound
 * here, and unbind clears nothing.
 */
package com.gc.androidbats.gamestream.ui.boxscore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.stattable.DataTable;

public class TeamBoxScoreView_ViewBinding implements Unbinder {

    public TeamBoxScoreView_ViewBinding(TeamBoxScoreView target, View source) {
        target.teamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name_bs_gs, "field 'teamName'", TextView.class);
        target.batterStats = Utils.findRequiredViewAsType(source, R.id.table_batters_bs_gs, "field 'batterStats'", DataTable.class);
        target.batterExtra = Utils.findRequiredViewAsType(source, R.id.extra_batters_bs_gs, "field 'batterExtra'", BoxScoreExtraStatsView.class);
        target.pitcherStats = Utils.findRequiredViewAsType(source, R.id.table_pitchers_bs_gs, "field 'pitcherStats'", DataTable.class);
        target.pitcherExtra = Utils.findRequiredViewAsType(source, R.id.extra_pitchers_bs_gs, "field 'pitcherExtra'", BoxScoreExtraStatsView.class);
    }

    public void unbind() {

    }
}
