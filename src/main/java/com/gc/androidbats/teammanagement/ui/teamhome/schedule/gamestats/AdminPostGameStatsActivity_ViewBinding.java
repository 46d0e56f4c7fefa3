/*
 * Finds the toolbar, score summary, line score layout and stat table by id in the activity's
 * layout and assigns them to the activity's fields. Each lookup throws, naming the field, if the
 * view is missing or is of another type.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.linescore.LineScoreLayout;
import com.gc.androidbats.shared.ui.stattable.GameStatsView;

public class AdminPostGameStatsActivity_ViewBinding implements Unbinder {

  public AdminPostGameStatsActivity_ViewBinding(AdminPostGameStatsActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.view_game_stats_toolbar, "field 'toolbar'", Toolbar.class);
    target.gameScoreSummary = Utils.findRequiredViewAsType(source, R.id.view_game_stats_game_score, "field 'gameScoreSummary'", GameScoreSummaryView.class);
    target.lineScoreLayout = Utils.findRequiredViewAsType(source, R.id.view_game_stats_linescore, "field 'lineScoreLayout'", LineScoreLayout.class);
    target.gameStatView = Utils.findRequiredViewAsType(source, R.id.view_game_stats_game_stat_table, "field 'gameStatView'", GameStatsView.class);
  }

  /**
   * Empty, so unbinding leaves the activity's view fields set.
   */
  @Override
  public void unbind() {
  }
}
