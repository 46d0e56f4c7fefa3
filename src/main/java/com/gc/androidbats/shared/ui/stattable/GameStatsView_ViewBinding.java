/*
 * Extends the container binding: the super call binds the category toggles and glossary, then this
 * binds the two team names, the home and away DataTables, the edit group and its button. Each
 * lookup throws if its view is missing or has the wrong type. unbind nulls the six fields set here
 * and throws if the bindings were already cleared.
 */
package com.gc.androidbats.shared.ui.stattable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gc.android.R;

public class GameStatsView_ViewBinding extends StatsViewContainer_ViewBinding {
  private GameStatsView target;

  public GameStatsView_ViewBinding(GameStatsView target, View source) {
        // The container's views are bound before this class's own views.
        super(target, source);
    this.target = target;

        target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name, "field 'homeTeamName'", TextView.class);
        target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_away_team_name, "field 'awayTeamName'", TextView.class);
        target.homeStats = Utils.findRequiredViewAsType(source, R.id.stat_table_home, "field 'homeStats'", DataTable.class);
        target.awayStats = Utils.findRequiredViewAsType(source, R.id.stat_table_away, "field 'awayStats'", DataTable.class);
        target.editStatsGroup = Utils.findRequiredViewAsType(source, R.id.group_edit_stats, "field 'editStatsGroup'", ViewGroup.class);
        target.editStatsButton = Utils.findRequiredViewAsType(source, R.id.btn_edit_stats, "field 'editStatsButton'", Button.class);
    }

  @Override
  public void unbind() {
    GameStatsView target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.homeStats = null;
    target.awayStats = null;
    target.editStatsGroup = null;
    target.editStatsButton = null;
  }
}
