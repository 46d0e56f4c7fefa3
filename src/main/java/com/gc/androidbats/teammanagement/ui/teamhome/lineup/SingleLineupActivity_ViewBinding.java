package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.d_2;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.lineup.FilledPositionIndicatorView;

/**
 * Binds the single-lineup screen's views and wires the add button to onAddToLineupClicked.
 */
public class SingleLineupActivity_ViewBinding implements Unbinder {
  public SingleLineupActivity_ViewBinding(final SingleLineupActivity target, View source) {
    target.toolbar = d_2.c(
        source, R.id.single_lineup_toolbar, "field 'toolbar'", Toolbar.class);

    target.filledPositionsView = d_2.c(
        source, R.id.filled_positions_single_lineup, "field 'filledPositionsView'", FilledPositionIndicatorView.class);

    target.lineupRecyclerView = d_2.c(
        source, R.id.rv_lineup, "field 'lineupRecyclerView'", RecyclerView.class);

    target.nonHittersGroup = d_2.c(
        source, R.id.group_nonhitters, "field 'nonHittersGroup'", ViewGroup.class);

    target.nonHittersRecyclerView = d_2.c(
        source, R.id.rv_nonhitters, "field 'nonHittersRecyclerView'", RecyclerView.class);

    // The add button is not kept as a field; only its click is routed to the activity.
    d_2.a(source, R.id.btn_add_to_lineup, "method 'onAddToLineupClicked'").setOnClickListener(
        new b() {
          @Override public void a(View v) {
            target.onAddToLineupClicked();
          }
        });
  }
}
