/*
 * Looks up the summary view's five text views by id in the inflated layout and assigns them to the
 * target's fields. A missing view, or one of another type, makes findRequiredViewAsType throw with
 * the field name in its message.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class GameScoreSummaryView_ViewBinding implements Unbinder {

  public GameScoreSummaryView_ViewBinding(GameScoreSummaryView target, View source) {
    target.gameStatusView = Utils.findRequiredViewAsType(source, R.id.game_score_summary_status, "field 'gameStatusView'", TextView.class);
    target.homeTeamNameView = Utils.findRequiredViewAsType(source, R.id.game_score_summary_home_team_name, "field 'homeTeamNameView'", TextView.class);
    target.homeTeamScoreView = Utils.findRequiredViewAsType(source, R.id.game_score_summary_home_team_score, "field 'homeTeamScoreView'", TextView.class);
    target.awayTeamNameView = Utils.findRequiredViewAsType(source, R.id.game_score_summary_away_team_name, "field 'awayTeamNameView'", TextView.class);
    target.awayTeamScoreView = Utils.findRequiredViewAsType(source, R.id.game_score_summary_away_team_score, "field 'awayTeamScoreView'", TextView.class);
  }

  /**
   * Nothing is released here, so the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
