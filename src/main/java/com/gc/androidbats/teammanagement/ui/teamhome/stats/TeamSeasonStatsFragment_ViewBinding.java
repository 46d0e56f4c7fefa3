/*
 * Finds the fragment's five views in the inflated layout by id and assigns them to its
 * package-private fields, then clears them again on unbind. ButterKnife.bind locates this class
 * from the target's class name.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.stats;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.stattable.ResponsiveNestedScrollView;
import com.gc.androidbats.teammanagement.ui.teamhome.walls.StatWallView;

public class TeamSeasonStatsFragment_ViewBinding implements Unbinder {
  private TeamSeasonStatsFragment target;

    public TeamSeasonStatsFragment_ViewBinding(TeamSeasonStatsFragment target, View source) {
    this.target = target;
        // Each lookup throws if the id is absent or the view has the wrong type, naming the field
        // in the message, so a layout change fails on binding rather than as a later null.
        target.statView = Utils.findRequiredViewAsType(source, R.id.stat_view, "field 'statView'", TeamSeasonStatsView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", FrameLayout.class);
        target.statScrollView = Utils.findRequiredViewAsType(source, R.id.responsive_stat_scroll_view, "field 'statScrollView'", ResponsiveNestedScrollView.class);
        target.statWallView = Utils.findRequiredViewAsType(source, R.id.team_season_stats_wall, "field 'statWallView'", StatWallView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.season_stats_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

  @Override
  public void unbind() {
    TeamSeasonStatsFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // After unbinding, the fragment holds no view references, and fragment methods that touch
    // these fields would fail.
    target.statView = null;
    target.errorView = null;
    target.statScrollView = null;
    target.statWallView = null;
    target.swipeRefreshLayout = null;
  }
}
