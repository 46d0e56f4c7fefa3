/*
 * Looks up StatWallView's child views from a source view, wires the three clickable views to its
 * handlers, and clears those references on unbind. Each lookup is required, so a layout missing
 * one of these ids fails when binding and names the field in the error. The click listeners are
 * debouncing ones, so rapid repeated taps are ignored.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.walls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class StatWallView_ViewBinding implements Unbinder {
  private StatWallView target;

  public StatWallView_ViewBinding(final StatWallView target, View source) {
    this.target = target;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.wall_image_view, "field 'imageView'", ImageView.class);
    target.wallText = Utils.findRequiredViewAsType(source, R.id.wall_text, "field 'wallText'", TextView.class);
    // One View variable is reused so each listener attaches to the same object that was cast into
    // the field.
    View view;
    view = Utils.findRequiredView(source, R.id.request_membership_button, "field 'membershipButton' and method 'membershipButtonClicked'");
    target.membershipButton = Utils.castView(view, R.id.request_membership_button, "field 'membershipButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.membershipButtonClicked();
      }
    });
    // The whole RelativeLayout acts as the pending button; tapping it opens the cancel dialog.
    view = Utils.findRequiredView(source, R.id.pending_membership_button, "field 'pendingMembershipButton' and method 'pendingMembershipButtonClicked'");
    target.pendingMembershipButton = Utils.castView(view, R.id.pending_membership_button, "field 'pendingMembershipButton'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pendingMembershipButtonClicked();
      }
    });
    // Taps here start the presenter's subscription check.
    view = Utils.findRequiredView(source, R.id.subscription_button, "field 'subscriptionButton' and method 'subscriptionButtonClicked'");
    target.subscriptionButton = Utils.castView(view, R.id.subscription_button, "field 'subscriptionButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subscriptionButtonClicked();
      }
    });
    target.statWallLayout = Utils.findRequiredViewAsType(source, R.id.stat_wall_layout, "field 'statWallLayout'", LinearLayout.class);
    // The spinner is bound as a plain ViewGroup because only its background and visibility are
    // changed.
    target.statWallSpinner = Utils.findRequiredViewAsType(source, R.id.stat_wall_spinner, "field 'statWallSpinner'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StatWallView target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance counts as unbound from this point on.
    this.target = null;
    target.imageView = null;
    target.wallText = null;
    target.membershipButton = null;
    target.pendingMembershipButton = null;
    target.subscriptionButton = null;
    target.statWallLayout = null;
    target.statWallSpinner = null;
  }
}
