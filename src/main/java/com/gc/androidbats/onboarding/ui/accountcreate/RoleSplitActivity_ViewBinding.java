/*
 * Binds RoleSplitActivity's toolbar and routes taps on the three choice groups to
 * onFindTeamClicked, onCreateTeamClicked and onTryScorekeepingClicked through debounced click
 * listeners.
 */
package com.gc.androidbats.onboarding.ui.accountcreate;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class RoleSplitActivity_ViewBinding implements Unbinder {
  @SuppressWarnings("UnusedParameters")
  private RoleSplitActivity target;

  public RoleSplitActivity_ViewBinding(final RoleSplitActivity target, final View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_role_split, "field 'toolbar'", Toolbar.class);
    View view;
    // The groups are looked up only to attach listeners and none is stored in a field, so unbind
    // has only the toolbar to clear.
    view = Utils.findRequiredView(source, R.id.group_find_team, "method 'onFindTeamClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View v) {
        target.onFindTeamClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_create_team, "method 'onCreateTeamClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View v) {
        target.onCreateTeamClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_try_scorekeeping, "method 'onTryScorekeepingClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          final View v) {
        target.onTryScorekeepingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoleSplitActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
  }
}
