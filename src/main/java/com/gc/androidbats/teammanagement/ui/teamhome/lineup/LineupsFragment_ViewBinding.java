/*
 * Binds six of LineupsFragment's view fields to views under a given layout root and clears them
 * again on unbind. swipeRefresh2, the adapter and the presenter are not touched here.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Fills the fragment's view fields from the inflated layout; Utils.findRequiredViewAsType fails with the given field text
 * when an id is missing or of another type.
 */
public class LineupsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private LineupsFragment target;

  public LineupsFragment_ViewBinding(LineupsFragment target, View source) {
    this.target = target;
    // Lookups run against source, the inflated root handed to the constructor; once the
    // constructor returns, all six fields are non-null.
    target.coordinatorLayout = Utils.findRequiredViewAsType(
        source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);

    target.addLineupFab = Utils.findRequiredViewAsType(
        source, R.id.fab_add_lineup, "field 'addLineupFab'", FloatingActionButton.class);

    target.lineupsGroup = Utils.findRequiredViewAsType(
        source, R.id.group_team_lineups, "field 'lineupsGroup'", ViewGroup.class);

    target.emptyLineupsGroup = Utils.findRequiredViewAsType(
        source, R.id.group_empty_team_lineups, "field 'emptyLineupsGroup'", ViewGroup.class);

    target.emptyLineupsButton = Utils.findRequiredViewAsType(
        source, R.id.btn_create_lineup, "field 'emptyLineupsButton'", Button.class);

    target.lineups = Utils.findRequiredViewAsType(
        source, R.id.rv_team_lineups, "field 'lineups'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LineupsFragment target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // After this, any use of these fields throws a NullPointerException until the fragment is
    // bound again.
    target.coordinatorLayout = null;
    target.addLineupFab = null;
    target.lineupsGroup = null;
    target.emptyLineupsGroup = null;
    target.emptyLineupsButton = null;
    target.lineups = null;
  }
}
