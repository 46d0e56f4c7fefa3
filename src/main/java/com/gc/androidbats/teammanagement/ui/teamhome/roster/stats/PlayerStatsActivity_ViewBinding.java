/*
 * Connects the stats activity's fields to views in its layout and routes clicks on the add-contact
 * button to onAddContact. The constructor looks up every view by id and fails at once if one is
 * missing or has the wrong type. unbind later clears the fields so the activity no longer holds
 * the views.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.stattable.ResponsiveNestedScrollView;
import com.gc.androidbats.teammanagement.ui.teamhome.walls.StatWallView;

public class PlayerStatsActivity_ViewBinding implements Unbinder
{
  private PlayerStatsActivity target;

    /**
     * Views are looked up under source, so this must run after the layout is set, which is why
     * onCreate calls setContentView before binding.
     */
    public PlayerStatsActivity_ViewBinding(final PlayerStatsActivity target, View source) {
    this.target = target;
        target.statScrollView = Utils.findRequiredViewAsType(source, R.id.player_stats_scroll_view, "field 'statScrollView'", ResponsiveNestedScrollView.class);
        target.summaryView = Utils.findRequiredViewAsType(source, R.id.player_stats_summary_view, "field 'summaryView'", ViewGroup.class);
        target.statView = Utils.findRequiredViewAsType(source, R.id.stat_view, "field 'statView'", PlayerStatsView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_player_stats, "field 'toolbar'", Toolbar.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", FrameLayout.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.player_stats_spinner, "field 'spinner'", ViewGroup.class);
        target.statWallView = Utils.findRequiredViewAsType(source, R.id.player_stats_wall, "field 'statWallView'", StatWallView.class);
        target.addContactField = Utils.findRequiredView(source, R.id.player_stats_add_contact_field, "field 'addContactField'");
        // ButterKnife's debouncing listener ignores a second click in quick succession, so a
        // double tap does not open the edit screen twice.
        Utils.findRequiredView(source, R.id.player_stats_add_contact_button, "method 'onAddContact'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onAddContact();
            }
        });
    }

  @Override
  public void unbind() {
    PlayerStatsActivity target = this.target;
    // Unbinding twice is an error: the first call clears target, so the second throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.statScrollView = null;
    target.summaryView = null;
    target.statView = null;
    target.toolbar = null;
    target.errorView = null;
    target.spinner = null;
    target.statWallView = null;
    target.addContactField = null;
  }
}
