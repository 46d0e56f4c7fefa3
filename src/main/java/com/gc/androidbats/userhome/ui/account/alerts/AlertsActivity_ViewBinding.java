/*
 * The ButterKnife binding for AlertsActivity. The constructor stores the layout's toolbar in the
 * activity field. It then attaches a debounced click listener to each of two rows, and each
 * listener calls one navigation method on the activity. Each required lookup fails immediately if
 * its id is absent from the source view, and the error message names the field or method.
 */
package com.gc.androidbats.userhome.ui.account.alerts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class AlertsActivity_ViewBinding implements Unbinder {

    public AlertsActivity_ViewBinding(final AlertsActivity target, View source) {
        // Fills the field the activity reads right after bind in onCreate.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                androidx.appcompat.widget.Toolbar.class);

        // The debounced listener drops repeated taps that arrive in quick succession, so a double
        // tap starts one screen instead of two.
        Utils.findRequiredView(source, R.id.alert_teams_players, "method 'nativateToTeamsPlayers'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View button) {
                        target.nativateToTeamsPlayers();
                    }
                });

        Utils.findRequiredView(source, R.id.alert_delivery, "method 'navigateToAlertDelivery'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View button) {
                        target.navigateToAlertDelivery();
                    }
                });
    }

    /**
     * Clears nothing: the toolbar field and both listeners stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
