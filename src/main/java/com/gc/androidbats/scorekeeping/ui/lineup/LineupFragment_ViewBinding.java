/*
 * Connects LineupFragment's layout to its fields and click methods. ButterKnife.bind in
 * onCreateView creates this binding before any setup method runs. Twelve fields are assigned:
 * lists, coordinator layouts, the toggle, the overlay, the two action menus, the placeholders
 * button and the DP/flex button. Five clicks are routed to fragment methods. Each lookup is
 * required, so a layout missing any of these ids fails when the view is created, not later on
 * first use.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.SegmentedControl;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class LineupFragment_ViewBinding implements Unbinder {
  public LineupFragment_ViewBinding(LineupFragment target, View source) {
    target.teamNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'teamNameTxt'", TextView.class);
    target.coordinatorLayoutLineup = Utils.findRequiredViewAsType(source, R.id.coordinator_layout_lineup, "field 'coordinatorLayoutLineup'", CoordinatorLayout.class);
    target.coordinatorLayoutRoster = Utils.findRequiredViewAsType(source, R.id.coordinator_layout_roster, "field 'coordinatorLayoutRoster'", CoordinatorLayout.class);
    target.lineupRosterToggle = Utils.findRequiredViewAsType(source, R.id.segmented_control_lineup_roster, "field 'lineupRosterToggle'", SegmentedControl.class);
    target.currentLineupRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_current_lineup, "field 'currentLineupRecyclerView'", RecyclerView.class);
    // The overlay needs only View methods, so it is bound without a type cast.
    target.overlay = Utils.findRequiredView(source, R.id.lineup_overlay, "field 'overlay'");
    target.notBattingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_not_batting, "field 'notBattingRecyclerView'", RecyclerView.class);
    target.lineupFloatingActionMenu = Utils.findRequiredViewAsType(source, R.id.fam_lineup, "field 'lineupFloatingActionMenu'", FloatingActionsMenu.class);
    target.addPlayerRoster = Utils.findRequiredViewAsType(source, R.id.fam_roster, "field 'addPlayerRoster'", FloatingActionsMenu.class);
    // The placeholders button is needed both as a field, for setLoading to change its visibility,
    // and as a click target, so one lookup serves both.
    View placeholdersView = Utils.findRequiredView(source, R.id.fab_add_placeholders, "field 'addPlaceholdersButton' and method 'addLineupPlaceholdersFabClicked'");
    target.addPlaceholdersButton = Utils.castView(placeholdersView, R.id.fab_add_placeholders, "field 'addPlaceholdersButton'", FloatingActionButton.class);
    // Debouncing keeps a fast double tap from starting the placeholders screen twice.
    placeholdersView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLineupPlaceholdersFabClicked();
      }
    });
    target.rosterRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_roster, "field 'rosterRecyclerView'", RecyclerView.class);
    // The DP/flex button is kept as a field because updateVisibility and showDpFlexState change
    // it, and its click goes to assignDpFlexClicked.
    View assignDpFlexView = Utils.findRequiredView(source, R.id.btn_lineup_assign_dp_flex, "field 'assignDpFlex' and method 'assignDpFlexClicked'");
    target.assignDpFlex = Utils.castView(assignDpFlexView, R.id.btn_lineup_assign_dp_flex, "field 'assignDpFlex'", Button.class);
    assignDpFlexView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assignDpFlexClicked();
      }
    });
    // The add-from-bench, clear-lineup and create-players buttons are used only for their clicks,
    // so no fields hold them. Each of their handlers collapses the lineup menu.
    Utils.findRequiredView(source, R.id.fab_add_from_bench, "method 'addFromBenchClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFromBenchClicked();
      }
    });
    // clearLineupClicked only opens the confirmation dialog; the lineup is cleared only after the
    // positive button is pressed.
    Utils.findRequiredView(source, R.id.fab_clear_lineup, "method 'clearLineupClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearLineupClicked();
      }
    });
    // This starts the lineup add loop with request code 11, which onActivityResult continues while
    // the result code is 11.
    Utils.findRequiredView(source, R.id.fab_create_players, "method 'addPlayerFabClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlayerFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
