/*
 * Binds HeroEventView's fifteen child views by resource id into its fields and clears them again
 * on unbind.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.HalfIndicator;
import com.gc.androidbats.teammanagement.ui.teamhome.EventView;

public class HeroEventView_ViewBinding implements Unbinder {
  private HeroEventView target;

  /**
   * Each lookup is required. Utils throws an exception carrying the quoted field name when an id
   * is missing, or, for the typed lookups, when the view is not of the expected class. So the
   * layout must contain all fifteen ids.
   */
  public HeroEventView_ViewBinding(HeroEventView target, View view) {
    this.target = target;
    target.topLine = Utils.findRequiredView(view, R.id.hero_top_line, "field 'topLine'");
    target.heroLabel = Utils.findRequiredViewAsType(view, R.id.hero_label, "field 'heroLabel'", TextView.class);
    target.upcomingDateTime = Utils.findRequiredViewAsType(view, R.id.hero_upcoming_datetime, "field 'upcomingDateTime'", TextView.class);
    target.upcomingOpponent = Utils.findRequiredViewAsType(view, R.id.hero_upcoming_opponent, "field 'upcomingOpponent'", TextView.class);
    target.halfIndicator = Utils.findRequiredViewAsType(view, R.id.hero_live_half, "field 'halfIndicator'", HalfIndicator.class);
    target.inning = Utils.findRequiredViewAsType(view, R.id.hero_live_tv_inning, "field 'inning'", TextView.class);
    target.liveGroup = Utils.findRequiredViewAsType(view, R.id.hero_live_info, "field 'liveGroup'", ViewGroup.class);
    target.awayTeamName = Utils.findRequiredViewAsType(view, R.id.hero_live_tv_away_name, "field 'awayTeamName'", TextView.class);
    target.awayScore = Utils.findRequiredViewAsType(view, R.id.hero_live_tv_away_score, "field 'awayScore'", TextView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(view, R.id.hero_live_tv_home_name, "field 'homeTeamName'", TextView.class);
    target.homeScore = Utils.findRequiredViewAsType(view, R.id.hero_live_tv_home_score, "field 'homeScore'", TextView.class);
    target.firstBase = Utils.findRequiredView(view, R.id.hero_live_1b, "field 'firstBase'");
    target.secondBase = Utils.findRequiredView(view, R.id.hero_live_2b, "field 'secondBase'");
    target.thirdBase = Utils.findRequiredView(view, R.id.hero_live_3b, "field 'thirdBase'");
    target.previous = Utils.findRequiredViewAsType(view, R.id.event_view_previous, "field 'previous'", EventView.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws IllegalStateException. Nulling every
    // field drops HeroEventView's references to the bound views.
    HeroEventView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.topLine = null;
    target.heroLabel = null;
    target.upcomingDateTime = null;
    target.upcomingOpponent = null;
    target.halfIndicator = null;
    target.inning = null;
    target.liveGroup = null;
    target.awayTeamName = null;
    target.awayScore = null;
    target.homeTeamName = null;
    target.homeScore = null;
    target.firstBase = null;
    target.secondBase = null;
    target.thirdBase = null;
    target.previous = null;
  }
}
