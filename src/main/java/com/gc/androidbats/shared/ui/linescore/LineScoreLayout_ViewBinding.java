package com.gc.androidbats.shared.ui.linescore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class LineScoreLayout_ViewBinding implements Unbinder {
  public LineScoreLayout_ViewBinding(LineScoreLayout target, View source) {
    // The three tables come from partial_linescore_layout and must be there, since the binding
    // fails if any id is missing.
    target.linescoreInningTable = Utils.findRequiredViewAsType(source, R.id.linescore_inning_table, "field 'linescoreInningTable'", LinescoreInningTable.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.linescore_summary, "field 'summary'", LinescoreSummaryTable.class);
    target.teamNames = Utils.findRequiredViewAsType(source, R.id.linescore_team_names, "field 'teamNames'", LinescoreTeamNamesTable.class);
  }
}
