/*
 * Looks up the four row text views by id while a TeamsViewHolder is being built, and fails at bind
 * time if the item layout lacks one. unbind nulls the views and the target, and throws if called
 * twice.
 */
package com.gc.androidbats.userhome.ui.teams;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public final class TeamsViewHolder_ViewBinding implements Unbinder {
  private TeamsViewHolder target;

  public TeamsViewHolder_ViewBinding(final TeamsViewHolder target, View source) {
    // Runs inside the holder's constructor through ButterKnife.bind, so the views exist before the
    // constructor hides the pass label.
    this.target = target;
    target.teamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'teamName'", TextView.class);
    target.teamSeason = Utils.findRequiredViewAsType(source, R.id.tv_team_season, "field 'teamSeason'", TextView.class);
    target.teamRole = Utils.findRequiredViewAsType(source, R.id.tv_team_role, "field 'teamRole'", TextView.class);
    target.teamCommunityPass = Utils.findRequiredViewAsType(source, R.id.tv_team_community_pass, "field 'teamCommunityPass'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.teamName = null;
    target.teamSeason = null;
    target.teamRole = null;
    target.teamCommunityPass = null;
  }
}
