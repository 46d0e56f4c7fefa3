/*
 * Binds PitchCountsActivity's views from the inflated layout: each field is found by resource id
 * and cast to its type, and a missing view fails with the quoted field description. The Pitch
 * Smart button also gets a debouncing click listener that calls showPitchSmart. ButterKnife.bind
 * in the activity's onCreate creates this binding, so the fields are set before the toolbar setup
 * that follows it.
 */
package com.gc.androidbats.scorekeeping.ui.pitchcounts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class PitchCountsActivity_ViewBinding implements Unbinder {

  public PitchCountsActivity_ViewBinding(final PitchCountsActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_pitch_counts, "field 'toolbar'", Toolbar.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team_name_pitch_counts, "field 'homeTeamName'",
        TextView.class);
    target.homeTeamEmptyState = Utils.findRequiredViewAsType(source, R.id.tv_home_team_empty_pitch_counts, "field 'homeTeamEmptyState'", TextView.class);
    target.homeTeamRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home_team_pitch_counts, "field 'homeTeamRecyclerView'", RecyclerView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_away_team_name_pitch_counts, "field 'awayTeamName'",
        TextView.class);
    target.awayTeamEmptyState = Utils.findRequiredViewAsType(source, R.id.tv_away_team_empty_pitch_counts, "field 'awayTeamEmptyState'", TextView.class);
    target.awayTeamRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_away_team_pitch_counts, "field 'awayTeamRecyclerView'", RecyclerView.class);
    View view;
    // Found as a plain View first so the same reference serves both the Button field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_view_pitch_smart, "field 'viewPitchSmartGuide' and method 'showPitchSmart'");
    target.viewPitchSmartGuide = Utils.castView(view, R.id.btn_view_pitch_smart, "field 'viewPitchSmartGuide'", Button.class);
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a rapid double
    // tap does not open PitchSmartActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPitchSmart();
      }
    });
  }

  @Override
  public void unbind() {

  }
}
