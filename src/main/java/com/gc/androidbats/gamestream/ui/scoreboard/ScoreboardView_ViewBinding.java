/*
 * Looks up nine child views under the given root by id and assigns them to ScoreboardView's
 * package-private fields, which the view's update methods use after construction.
 */
package com.gc.androidbats.gamestream.ui.scoreboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class ScoreboardView_ViewBinding implements Unbinder {

	/**
	 * Each lookup requires its id to exist as the named type, so bases and count must resolve to
	 * the custom BasesView and CountView; gameFinal is a plain flag and is not bound.
	 */
	public ScoreboardView_ViewBinding(ScoreboardView scoreboardView, View view) {
		scoreboardView.awayTeamName = Utils.findRequiredViewAsType(view, R.id.tv_away_team_name_gs, "field 'awayTeamName'", TextView.class);
		scoreboardView.awayScore = Utils.findRequiredViewAsType(view, R.id.tv_away_score_gs, "field 'awayScore'", TextView.class);
		scoreboardView.awayAtBatIndicator = Utils.findRequiredViewAsType(view, R.id.iv_away_at_bat_indicator, "field 'awayAtBatIndicator'", ImageView.class);
		scoreboardView.homeTeamName = Utils.findRequiredViewAsType(view, R.id.tv_home_team_name_gs, "field 'homeTeamName'", TextView.class);
		scoreboardView.homeScore = Utils.findRequiredViewAsType(view, R.id.tv_home_score_gs, "field 'homeScore'", TextView.class);
		scoreboardView.homeAtBatIndicator = Utils.findRequiredViewAsType(view, R.id.iv_home_at_bat_indicator, "field 'homeAtBatIndicator'", ImageView.class);
		scoreboardView.timeOrFinal = Utils.findRequiredViewAsType(view, R.id.tv_time_or_final, "field 'timeOrFinal'", TextView.class);
		scoreboardView.bases = Utils.findRequiredViewAsType(view, R.id.bases_gs, "field 'bases'", BasesView.class);
		scoreboardView.count = Utils.findRequiredViewAsType(view, R.id.count_gs, "field 'count'", CountView.class);
	}

	/**
	 * Leaves every bound field set.
	 */
	@Override
	public void unbind() {

	}
}
