/*
 * Looks up the six views of a team search row by id and stores them in the
 * TeamSearchItemViewHolder fields; unbind clears them again. Each lookup is required and typed, so
 * a missing id or a wrong view type fails at bind time with the quoted field name in the message.
 */
package com.gc.androidbats.teammanagement.ui.teamsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class TeamSearchResultAdapter$TeamSearchItemViewHolder_ViewBinding implements Unbinder {
  private TeamSearchResultAdapter.TeamSearchItemViewHolder target;

  public TeamSearchResultAdapter$TeamSearchItemViewHolder_ViewBinding(
      TeamSearchResultAdapter.TeamSearchItemViewHolder target, View source) {
    this.target = target;
    target.icon = Utils.findRequiredViewAsType(source, R.id.team_search_sport_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.team_search_name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.team_search_location, "field 'location'", TextView.class);
    target.season = Utils.findRequiredViewAsType(source, R.id.team_search_season, "field 'season'", TextView.class);
    target.role = Utils.findRequiredViewAsType(source, R.id.team_search_role, "field 'role'", TextView.class);
    target.teamGroups = Utils.findRequiredViewAsType(source, R.id.team_search_groups, "field 'teamGroups'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamSearchResultAdapter.TeamSearchItemViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so this binding no longer points at the holder before its fields
    // are cleared.
    this.target = null;
    target.icon = null;
    target.name = null;
    target.location = null;
    target.season = null;
    target.role = null;
    target.teamGroups = null;
  }
}
