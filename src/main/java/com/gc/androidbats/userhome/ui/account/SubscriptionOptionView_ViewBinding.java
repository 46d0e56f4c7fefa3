/*
 * Binds the six child views of a SubscriptionOptionView by resource id into its package-visible
 * fields. unbind clears them and detaches this binding from the view. The constructor must run
 * after the layout has been inflated into the source view. unbind may run only once.
 */
package com.gc.androidbats.userhome.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class SubscriptionOptionView_ViewBinding implements Unbinder {
  private SubscriptionOptionView target;

  public SubscriptionOptionView_ViewBinding(SubscriptionOptionView target, View source) {
    this.target = target;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // message names the field, so a layout mismatch fails during construction.
    target.selectedIndicator = Utils.findRequiredViewAsType(source, R.id.ic_selected, "field 'selectedIndicator'", ImageView.class);
    target.planTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'planTitle'", TextView.class);
    target.planRecurrence = Utils.findRequiredViewAsType(source, R.id.tv_plan_recurrence, "field 'planRecurrence'", TextView.class);
    target.freeTrial = Utils.findRequiredViewAsType(source, R.id.tv_free_trial, "field 'freeTrial'", TextView.class);
    target.planPrice = Utils.findRequiredViewAsType(source, R.id.tv_plan_price, "field 'planPrice'", TextView.class);
    target.savings = Utils.findRequiredViewAsType(source, R.id.tv_savings, "field 'savings'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionOptionView target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.selectedIndicator = null;
    target.planTitle = null;
    target.planRecurrence = null;
    target.freeTrial = null;
    target.planPrice = null;
    target.savings = null;
  }
}
