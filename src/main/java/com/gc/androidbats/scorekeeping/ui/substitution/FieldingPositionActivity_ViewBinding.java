/*
 * Butter Knife binding that finds the required toolbar, prompt text and position list by id and
 * assigns them to the activity. A missing or mistyped view makes the lookup throw.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class FieldingPositionActivity_ViewBinding implements Unbinder {
  public FieldingPositionActivity_ViewBinding(FieldingPositionActivity target, View source) {
    // These fields must be bound before configureToolbar and setupRecyclerView run in onCreate,
    // because both use them. unbind leaves the references in place.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_fielding_position, "field 'toolbar'", Toolbar.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.tv_fielding_position_prompt, "field 'prompt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fielding_positions, "field 'recyclerView'", RecyclerView.class);
  }

  public void unbind() {
  }
}
