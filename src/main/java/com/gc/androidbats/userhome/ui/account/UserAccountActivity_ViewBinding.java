/*
 * Wires the account screen's layout to UserAccountActivity. It assigns four view fields: the
 * toolbar, the subscription text, the alerts container and the alerts text. It also attaches
 * debounced click listeners to the alerts, subscription, profile and sign-out views. Every lookup
 * is required, so the constructor throws if any id is absent from the inflated layout. unbind
 * clears the fields and may run only once.
 */
package com.gc.androidbats.userhome.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class UserAccountActivity_ViewBinding implements Unbinder {
  private UserAccountActivity target;

  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_user_account, "field 'toolbar'", Toolbar.class);
    target.pricingSubscriptionText = Utils.findRequiredViewAsType(source, R.id.tv_pricing_subscription, "field 'pricingSubscriptionText'", TextView.class);
    View view;
    // One lookup serves both the alertsContainer field and its click handler. The description
    // string names both, so an error message covers either use.
    view = Utils.findRequiredView(source, R.id.ll_alerts, "field 'alertsContainer' and method 'navigateToAlerts'");
    target.alertsContainer = Utils.castView(view, R.id.ll_alerts, "field 'alertsContainer'", LinearLayout.class);
    // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from starting
    // two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToAlerts();
      }
    });
    target.alerts = Utils.findRequiredViewAsType(source, R.id.tv_alerts, "field 'alerts'", TextView.class);
    // Only a click handler is attached to this row. No field keeps the view.
    view = Utils.findRequiredView(source, R.id.ll_pricing_subscription, "method 'navigateToSubscriptionActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToSubscriptionActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'navigateToProfileActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToProfileActivity();
      }
    });
    // Sign-out is debounced like the other rows, so a quick double tap does not call logout twice.
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'signOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signOut();
      }
    });
  }

  @Override
  public void unbind() {
    UserAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.pricingSubscriptionText = null;
    target.alertsContainer = null;
    target.alerts = null;
  }
}
