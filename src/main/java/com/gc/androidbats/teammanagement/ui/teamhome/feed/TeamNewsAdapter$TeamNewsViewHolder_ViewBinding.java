/*
 * Binds the headline and datetime text views of a TeamNewsViewHolder by id and nulls them on
 * unbind.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class TeamNewsAdapter$TeamNewsViewHolder_ViewBinding implements Unbinder {
  private TeamNewsAdapter.TeamNewsViewHolder target;

  /**
   * Both lookups throw if the id is missing or the view is not a TextView.
   */
  public TeamNewsAdapter$TeamNewsViewHolder_ViewBinding(TeamNewsAdapter.TeamNewsViewHolder target, View view) {
    this.target = target;
    target.headline = Utils.findRequiredViewAsType(view, R.id.text_view_headline, "field 'headline'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(view, R.id.text_view_datetime, "field 'datetime'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamNewsAdapter.TeamNewsViewHolder target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.headline = null;
    target.datetime = null;
  }
}
