/*
 * Binds the scorekeeping screen's views into ScorekeepingActivity: the toolbar, the StatusView
 * header, the tab layout, the swipe-lockable pager, the overflow button and its menu anchor. The
 * overflow button is looked up once and serves both as a field and as the click source that calls
 * overflowButtonPressed.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.SwipeLockableViewPager;
import com.google.android.material.tabs.TabLayout;

public class ScorekeepingActivity_ViewBinding implements Unbinder {
    private ScorekeepingActivity target;

public ScorekeepingActivity_ViewBinding(final ScorekeepingActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.scorekeeping_toolbar, "field 'toolbar'", Toolbar.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.game_status, "field 'statusView'", StatusView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.scorekeeping_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.scorekeeping_pager, "field 'viewPager'", SwipeLockableViewPager.class);
    View view;
    // The description names both the field and the method, so the error for a missing view
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.btn_scorekeeping_overflow, "field 'overflowButton' and method 'overflowButtonPressed'");
    // castView checks that the view found is an ImageButton and fails with the field name if it is
    // not.
    target.overflowButton = Utils.castView(view, R.id.btn_scorekeeping_overflow, "field 'overflowButton'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.overflowButtonPressed();
      }
    });
    target.overflowMenuAnchor = Utils.findRequiredView(source, R.id.overflow_menu_anchor, "field 'overflowMenuAnchor'");
  }

  @Override
  public void unbind() {
    ScorekeepingActivity target = this.target;
    // Unbinding twice throws; otherwise every bound field is nulled, while the click listener
    // stays on the overflow button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.statusView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.overflowButton = null;
    target.overflowMenuAnchor = null;
  }
}
