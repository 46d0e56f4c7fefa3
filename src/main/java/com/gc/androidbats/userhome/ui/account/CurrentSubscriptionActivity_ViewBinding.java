/*
 * Wires CurrentSubscriptionActivity to its layout. The constructor finds the toolbar, the text
 * views and the change-plan row by ID and assigns them to the activity's fields. It routes clicks
 * on the change-plan row to changePlanClicked and clicks on the cancel text to
 * cancelSubscriptionClicked. unbind nulls the same nine fields. Every lookup is required and
 * throws when its ID is missing from the layout.
 */
package com.gc.androidbats.userhome.ui.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class CurrentSubscriptionActivity_ViewBinding implements Unbinder {
    private CurrentSubscriptionActivity target;

  public CurrentSubscriptionActivity_ViewBinding(final CurrentSubscriptionActivity target, View view) {
    this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_current_subscription, "field 'toolbar'", Toolbar.class);
        target.subscriptionTitleTxt = Utils.findRequiredViewAsType(view, R.id.tv_subscription_title, "field 'subscriptionTitleTxt'", TextView.class);
        target.subscriptionRecurranceTxt = Utils.findRequiredViewAsType(view, R.id.tv_subscription_recurrance, "field 'subscriptionRecurranceTxt'", TextView.class);
        target.subscriptionPriceTxt = Utils.findRequiredViewAsType(view, R.id.tv_subscription_price, "field 'subscriptionPriceTxt'", TextView.class);
        target.subscriptionRenewTxt = Utils.findRequiredViewAsType(view, R.id.tv_subscription_renew_info, "field 'subscriptionRenewTxt'", TextView.class);
        // This one view serves both as the changePlanLayout field and as the click source, so
        // hiding it in bindSubscription also removes the way to start a plan change.
        View view2 = Utils.findRequiredView(view, R.id.layout_change_plan, "field 'changePlanLayout' and method 'changePlanClicked'");
        target.changePlanLayout = Utils.castView(view2, R.id.layout_change_plan, "field 'changePlanLayout'", ViewGroup.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changePlanClicked();
            }
        });
        target.cancelQuestionTxt = Utils.findRequiredViewAsType(view, R.id.tv_cancel_question, "field 'cancelQuestionTxt'", TextView.class);
        View view3 = Utils.findRequiredView(view, R.id.tv_cancel_subscription, "field 'cancelSubscriptionTxt' and method 'cancelSubscriptionClicked'");
        target.cancelSubscriptionTxt = Utils.castView(view3, R.id.tv_cancel_subscription, "field 'cancelSubscriptionTxt'", TextView.class);
        // Debounced, so a quick double tap does not open the external page twice.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelSubscriptionClicked();
            }
        });
        target.freeTrialTxt = Utils.findRequiredViewAsType(view, R.id.tv_free_trial, "field 'freeTrialTxt'", TextView.class);
    }

  @Override
  public void unbind() {
    CurrentSubscriptionActivity target = this.target;
    // Guards against a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.subscriptionTitleTxt = null;
    target.subscriptionRecurranceTxt = null;
    target.subscriptionPriceTxt = null;
    target.subscriptionRenewTxt = null;
    target.changePlanLayout = null;
    target.cancelQuestionTxt = null;
    target.cancelSubscriptionTxt = null;
    target.freeTrialTxt = null;
  }
}
