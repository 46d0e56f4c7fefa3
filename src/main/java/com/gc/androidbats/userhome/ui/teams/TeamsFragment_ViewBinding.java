/*
 * Binds TeamsFragment's view fields to views in the inflated layout by id, and wires click
 * handlers to fragment methods. Every lookup is required: a layout missing any of these ids fails
 * at bind time, with an exception naming the field or method. Clicks go through debouncing
 * listeners, which drop rapid repeat taps. unbind clears every field and the target, so a second
 * call throws.
 */
package com.gc.androidbats.userhome.ui.teams;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class TeamsFragment_ViewBinding implements Unbinder {
  private TeamsFragment target;

  /**
   * Runs when TeamsFragment.onCreateView calls ButterKnife.bind, before setupRecyclerView uses
   * recyclerView.
   */
  public TeamsFragment_ViewBinding(final TeamsFragment target, View source) {
    this.target = target;
    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.teams_swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.roleSplitGroup = Utils.findRequiredViewAsType(source, R.id.group_role_split, "field 'roleSplitGroup'", ViewGroup.class);
    target.teamsGroup = Utils.findRequiredViewAsType(source, R.id.group_teams, "field 'teamsGroup'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.teams_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view is looked up once and serves both as the field and as the click source; a tap
    // toggles the season filter through the presenter.
    view = Utils.findRequiredView(source, R.id.group_show_more, "field 'showMoreGroup' and method 'onShowMoreClicked'");
    target.showMoreGroup = Utils.castView(view, R.id.group_show_more, "field 'showMoreGroup'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreClicked();
      }
    });
    target.showMoreOrFewer = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'showMoreOrFewer'", TextView.class);
    target.moreIndicator = Utils.findRequiredView(source, R.id.more_indicator, "field 'moreIndicator'");
    target.fam = Utils.findRequiredViewAsType(source, R.id.teams_fam, "field 'fam'", FloatingActionsMenu.class);
    view = Utils.findRequiredView(source, R.id.fab_search, "field 'fabSearch' and method 'launchTeamSearch'");
    target.fabSearch = Utils.castView(view, R.id.fab_search, "field 'fabSearch'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchTeamSearch();
      }
    });
    // Team creation can start from fabCreate or from group_create_team, and search from fabSearch
    // or group_find_team. Each route calls the same fragment method, which also collapses the
    // floating menu.
    view = Utils.findRequiredView(source, R.id.fab_create_team, "field 'fabCreate' and method 'launchTeamCreate'");
    target.fabCreate = Utils.castView(view, R.id.fab_create_team, "field 'fabCreate'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchTeamCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_create_team, "method 'launchTeamCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchTeamCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_find_team, "method 'launchTeamSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchTeamSearch();
      }
    });
    // Sends the try-scorekeeping tap to onTryScorekeepingClicked, which needs a BaseActivity host.
    view = Utils.findRequiredView(source, R.id.group_try_scorekeeping, "method 'onTryScorekeepingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryScorekeepingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamsFragment target = this.target;
    // Because the target is cleared just below, a second unbind lands here and throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the view fields means the fragment no longer holds references to the old views.
    target.swipeRefreshLayout = null;
    target.roleSplitGroup = null;
    target.teamsGroup = null;
    target.recyclerView = null;
    target.showMoreGroup = null;
    target.showMoreOrFewer = null;
    target.moreIndicator = null;
    target.fam = null;
    target.fabSearch = null;
    target.fabCreate = null;
  }
}
