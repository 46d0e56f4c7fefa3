/*
 * Butter Knife binding that finds the required GameStatsView by id in the inflated root and
 * assigns it to gameStatView. A missing or mistyped view makes the lookup throw. unbind does
 * nothing.
 */
package com.gc.androidbats.scorekeeping.ui.stats;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.stattable.GameStatsView;

public class ScorekeepingStatsFragment_ViewBinding implements Unbinder {
  public ScorekeepingStatsFragment_ViewBinding(ScorekeepingStatsFragment target, View source) {
    target.gameStatView = Utils.findRequiredViewAsType(source, R.id.stats_fragment_game_stat_view, "field 'gameStatView'", GameStatsView.class);
  }

  public void unbind() {
  }
}
