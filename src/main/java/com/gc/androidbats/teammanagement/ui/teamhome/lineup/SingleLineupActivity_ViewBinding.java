/*
 * Binds SingleLineupActivity's toolbar, position indicator, two lists and non-hitter group from
 * the layout, and routes the add button to onAddToLineupClicked. unbind clears the five view
 * fields.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.lineup.FilledPositionIndicatorView;

public class SingleLineupActivity_ViewBinding implements Unbinder {
  private SingleLineupActivity target;

  public SingleLineupActivity_ViewBinding(final SingleLineupActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails when an id is missing or points to a view of another type, and
    // the quoted text names the field in that failure.
    target.toolbar = Utils.findRequiredViewAsType(
        source, R.id.single_lineup_toolbar, "field 'toolbar'", Toolbar.class);

    target.filledPositionsView = Utils.findRequiredViewAsType(
        source, R.id.filled_positions_single_lineup, "field 'filledPositionsView'", FilledPositionIndicatorView.class);

    target.lineupRecyclerView = Utils.findRequiredViewAsType(
        source, R.id.rv_lineup, "field 'lineupRecyclerView'", RecyclerView.class);

    target.nonHittersGroup = Utils.findRequiredViewAsType(
        source, R.id.group_nonhitters, "field 'nonHittersGroup'", ViewGroup.class);

    target.nonHittersRecyclerView = Utils.findRequiredViewAsType(
        source, R.id.rv_nonhitters, "field 'nonHittersRecyclerView'", RecyclerView.class);

    // The button itself is not stored; only its click listener is set, and the quoted text names
    // the method if the lookup fails.
    Utils.findRequiredView(source, R.id.btn_add_to_lineup, "method 'onAddToLineupClicked'").setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onAddToLineupClicked();
          }
        });
  }

  @Override
  public void unbind() {
    SingleLineupActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.filledPositionsView = null;
    target.lineupRecyclerView = null;
    target.nonHittersGroup = null;
    target.nonHittersRecyclerView = null;
  }
}
