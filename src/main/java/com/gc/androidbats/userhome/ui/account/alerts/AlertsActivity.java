/*
 * A menu screen for account alerts. After the view binding fills the toolbar, its back arrow
 * closes the screen. Two rows open the team/player alert screen and the delivery-settings screen
 * through the two navigation methods. Dependencies are injected through onSessionReady, and the
 * analytics hook reports no event.
 */
package com.gc.androidbats.userhome.ui.account.alerts;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.userhome.ui.account.alerts.delivery.AlertDeliveryActivity;
import com.gc.androidbats.userhome.ui.account.alerts.teamplayer.TeamsPlayersActivity;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import app.injector.main.MainActivityInjector;

public class AlertsActivity extends BaseLoginActivity {

    /**
     * Assigned by the generated view binding during ButterKnife.bind, and null before that call.
     */
    Toolbar toolbar;

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    /**
     * Called from the debounced click listener on the alert_teams_players row. It starts
     * TeamsPlayersActivity on top of this screen.
     */
    public void nativateToTeamsPlayers() {
        startActivity(new Intent(this, TeamsPlayersActivity.class));
    }

    /**
     * Called from the click listener on the alert_delivery row.
     */
    public void navigateToAlertDelivery(){
        startActivity(new Intent(this, AlertDeliveryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);

        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because toolbar is null until the binding assigns it.
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
