/*
 * Butter Knife binding that finds the required toolbar and placeholder list by id. It assigns them
 * to the activity, and a missing or mistyped view makes the lookup throw.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class LineupPlaceholdersActivity_ViewBinding implements Unbinder {
  public LineupPlaceholdersActivity_ViewBinding(LineupPlaceholdersActivity target, View source) {
    // onCreate uses both fields right after binding, in configureToolbar and setupRecyclerView.
    // unbind does nothing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_lineup_placeholders, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lineup_placeholders, "field 'recyclerView'", RecyclerView.class);
  }

  public void unbind() {
  }
}
