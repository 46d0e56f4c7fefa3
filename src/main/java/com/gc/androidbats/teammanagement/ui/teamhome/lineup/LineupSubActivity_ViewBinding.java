/*
 * Binds LineupSubActivity's toolbar, prompt, empty-state text and roster list by id, and routes
 * clicks on the floating action view to onAddPlayerClicked. Every lookup is required, so a layout
 * missing any of these ids fails at bind time rather than later.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class LineupSubActivity_ViewBinding implements Unbinder {
  public LineupSubActivity_ViewBinding(final LineupSubActivity target, View source) {
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_lineup_sub, "field 'toolbar'", Toolbar.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt_lineup_sub, "field 'prompt'", TextView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.tv_empty_lineup_sub, "field 'emptyState'", TextView.class);
    target.roster = Utils.findRequiredViewAsType(source, R.id.rv_lineup_sub, "field 'roster'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_lineup_sub, "method 'onAddPlayerClicked'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap opens
    // the add-player screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPlayerClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
