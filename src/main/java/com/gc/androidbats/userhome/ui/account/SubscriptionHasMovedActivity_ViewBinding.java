package com.gc.androidbats.userhome.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.d_2;

import com.gc.android.R;

public class SubscriptionHasMovedActivity_ViewBinding implements Unbinder {
    /**
     * Binds the toolbar, the cancel button with its helper text, and the manage button.
     */
    public SubscriptionHasMovedActivity_ViewBinding(final SubscriptionHasMovedActivity target, View view) {
        target.toolbar = d_2.c(view, R.id.toolbar_moved_subscription, "field 'toolbar'", Toolbar.class);
        // The cancel button is kept as a field because it is hidden when there are no Google
        // subscriptions.
        View view2 = d_2.a(view, R.id.cancel_help_button, "field 'cancelSubButton' and method 'cancelClassicSub'");
        target.cancelSubButton = d_2.a(view2, R.id.cancel_help_button, "field 'cancelSubButton'", Button.class);
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.cancelClassicSub();
            }
        });
        target.cancelSubHelperText = d_2.c(view, R.id.cancel_help_title, "field 'cancelSubHelperText'", TextView.class);

        // The manage button is bound only for its click and is not kept in a field.
        d_2.a(view, R.id.manage_sub_button, "method 'manageSubs'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.manageSubs();
            }
        });
    }
}
