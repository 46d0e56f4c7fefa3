/*
 * Connects ChangeSubscriptionActivity to its layout. The constructor looks up the toolbar and the
 * four option views by ID, stores them in the activity's fields and attaches click listeners;
 * unbind clears those fields again. Each option view's listener casts the clicked view back to
 * SubscriptionOptionView and passes it to subscriptionSelected, so the activity tells options
 * apart only by the view it receives. The compare button calls onComparePlansClicked. Every lookup
 * is required and throws when the ID is absent, so the layout must contain all six IDs.
 */
package com.gc.androidbats.userhome.ui.account;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class ChangeSubscriptionActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null to mark the binding as
     * cleared.
     */
    private ChangeSubscriptionActivity target;

  public ChangeSubscriptionActivity_ViewBinding(final ChangeSubscriptionActivity target, View view) {
    this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_change_subscription, "field 'toolbar'", Toolbar.class);
        View view2 = Utils.findRequiredView(view, R.id.sov_plus_monthly, "field 'plusMonthly' and method 'subscriptionSelected'");
        target.plusMonthly = Utils.castView(view2, R.id.sov_plus_monthly, "field 'plusMonthly'", SubscriptionOptionView.class);
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not run subscriptionSelected twice in a row.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.subscriptionSelected(Utils.castParam(v, "doClick", 0, "subscriptionSelected", 0, SubscriptionOptionView.class));
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.sov_plus_yearly, "field 'plusYearly' and method 'subscriptionSelected'");
        target.plusYearly = Utils.castView(view3, R.id.sov_plus_yearly, "field 'plusYearly'", SubscriptionOptionView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.subscriptionSelected(Utils.castParam(v, "doClick", 0, "subscriptionSelected", 0, SubscriptionOptionView.class));
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.sov_premium_monthly, "field 'premiumMonthly' and method 'subscriptionSelected'");
        target.premiumMonthly = Utils.castView(view4, R.id.sov_premium_monthly, "field 'premiumMonthly'", SubscriptionOptionView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.subscriptionSelected(Utils.castParam(v, "doClick", 0, "subscriptionSelected", 0, SubscriptionOptionView.class));
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.sov_premium_yearly, "field 'premiumYearly' and method 'subscriptionSelected'");
        target.premiumYearly = Utils.castView(view5, R.id.sov_premium_yearly, "field 'premiumYearly'", SubscriptionOptionView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.subscriptionSelected(Utils.castParam(v, "doClick", 0, "subscriptionSelected", 0, SubscriptionOptionView.class));
            }
        });

        // The compare button gets a listener but no field, so unbind has nothing to clear for it.
        Utils.findRequiredView(view, R.id.btn_compare_plans, "method 'onComparePlansClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onComparePlansClicked();
            }
        });
    }

  @Override
  public void unbind() {
    ChangeSubscriptionActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.plusMonthly = null;
    target.plusYearly = null;
    target.premiumMonthly = null;
    target.premiumYearly = null;
  }
}
