/*
 * Assigns the three tables declared in the inflated layout to LineScoreLayout's package-visible
 * fields, and nulls them on unbind. The table field is not bound here because buildTable creates
 * it in code.
 */
package com.gc.androidbats.shared.ui.linescore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class LineScoreLayout_ViewBinding implements Unbinder {
  private LineScoreLayout target;

  public LineScoreLayout_ViewBinding(LineScoreLayout target, View source) {
    this.target = target;
    target.linescoreInningTable = Utils.findRequiredViewAsType(source, R.id.linescore_inning_table, "field 'linescoreInningTable'", LinescoreInningTable.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.linescore_summary, "field 'summary'", LinescoreSummaryTable.class);
    target.teamNames = Utils.findRequiredViewAsType(source, R.id.linescore_team_names, "field 'teamNames'", LinescoreTeamNamesTable.class);
  }

  @Override
  public void unbind() {
    LineScoreLayout target = this.target;
    // Unbinding twice fails because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.linescoreInningTable = null;
    target.summary = null;
    target.teamNames = null;
  }
}
