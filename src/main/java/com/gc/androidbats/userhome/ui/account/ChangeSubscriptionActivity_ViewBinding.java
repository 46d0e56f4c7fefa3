package com.gc.androidbats.userhome.ui.account;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.d_2;

import com.gc.android.R;

public class ChangeSubscriptionActivity_ViewBinding implements Unbinder {
    /**
     * Binds the toolbar and the four plan options; each option's click passes the clicked view
     * back as the selected SubscriptionOptionView.
     */
    public ChangeSubscriptionActivity_ViewBinding(final ChangeSubscriptionActivity target, View view) {
        target.toolbar = d_2.c(view, R.id.toolbar_change_subscription, "field 'toolbar'", Toolbar.class);
        View view2 = d_2.a(view, R.id.sov_plus_monthly, "field 'plusMonthly' and method 'subscriptionSelected'");
        target.plusMonthly = d_2.a(view2, R.id.sov_plus_monthly, "field 'plusMonthly'", SubscriptionOptionView.class);
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                // The clicked view is cast to SubscriptionOptionView, so the layout id must refer
                // to that view type.
                target.subscriptionSelected(d_2.a(v, "doClick", 0, "subscriptionSelected", 0, SubscriptionOptionView.class));
            }
        });
        View view3 = d_2.a(view, R.id.sov_plus_yearly, "field 'plusYearly' and method 'subscriptionSelected'");
        target.plusYearly = d_2.a(view3, R.id.sov_plus_yearly, "field 'plusYearly'", SubscriptionOptionView.class);
        view3.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.subscriptionSelected(d_2.a(v, "doClick", 0, "subscriptionSelected", 0, SubscriptionOptionView.class));
            }
        });
        View view4 = d_2.a(view, R.id.sov_premium_monthly, "field 'premiumMonthly' and method 'subscriptionSelected'");
        target.premiumMonthly = d_2.a(view4, R.id.sov_premium_monthly, "field 'premiumMonthly'", SubscriptionOptionView.class);
        view4.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.subscriptionSelected(d_2.a(v, "doClick", 0, "subscriptionSelected", 0, SubscriptionOptionView.class));
            }
        });
        View view5 = d_2.a(view, R.id.sov_premium_yearly, "field 'premiumYearly' and method 'subscriptionSelected'");
        target.premiumYearly = d_2.a(view5, R.id.sov_premium_yearly, "field 'premiumYearly'", SubscriptionOptionView.class);
        view5.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.subscriptionSelected(d_2.a(v, "doClick", 0, "subscriptionSelected", 0, SubscriptionOptionView.class));
            }
        });

        // The compare button is bound only for its click and is not kept in a field.
        d_2.a(view, R.id.btn_compare_plans, "method 'onComparePlansClicked'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onComparePlansClicked();
            }
        });
    }
}
