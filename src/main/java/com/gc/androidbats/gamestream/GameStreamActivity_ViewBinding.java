/*
 * ButterKnife binding for GameStreamActivity. The constructor finds each view by id in the source
 * view, casts it to its field type and stores it on the activity, and also wires the status view's
 * clicks to the activity. unbind reverses this by nulling every field, and it may run only once
 * per binding.
 */
package com.gc.androidbats.gamestream;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.gamestream.ui.scoreboard.InningView;
import com.gc.androidbats.gamestream.ui.scoreboard.ScoreboardView;
import com.gc.androidbats.gamestream.ui.scoreboard.StatusView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class GameStreamActivity_ViewBinding implements Unbinder {
  private GameStreamActivity target;

  public GameStreamActivity_ViewBinding(final GameStreamActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a required view is missing or has
    // another type, so binding fails at once instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_game_stream, "field 'toolbar'", Toolbar.class);
    target.inningView = Utils.findRequiredViewAsType(source, R.id.inning_view_game_stream, "field 'inningView'", InningView.class);
    // The status view is looked up once and used both for the field and for the click listener,
    // hence the plain lookup followed by castView.
    View view = Utils.findRequiredView(source, R.id.status_game_stream, "field 'statusView' and method 'onStatusViewClicked'");
    target.statusView = Utils.castView(view, R.id.status_game_stream, "field 'statusView'", StatusView.class);
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run
    // onStatusViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusViewClicked();
      }
    });
    target.scoreboard = Utils.findRequiredViewAsType(source, R.id.scoreboard_game_stream, "field 'scoreboard'", ScoreboardView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_game_stream, "field 'tabLayout'", TabLayout.class);
    target.viewPagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container_game_stream, "field 'viewPagerContainer'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_game_stream, "field 'viewPager'", ViewPager.class);
    target.radioFab = Utils.findRequiredViewAsType(source, R.id.radio_fab, "field 'radioFab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    GameStreamActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.inningView = null;
    target.statusView = null;
    target.scoreboard = null;
    target.tabLayout = null;
    target.viewPagerContainer = null;
    target.viewPager = null;
    target.radioFab = null;
  }
}
