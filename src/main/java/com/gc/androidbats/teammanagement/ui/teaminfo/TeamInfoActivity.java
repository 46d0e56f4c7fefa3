/*
 * Shows one switch for whether the team uses RSVPs. The team id, repository and presenter are
 * injected from the team's component in onSessionReady, and onCreate builds the views and attaches
 * this activity to the presenter as its RsvpView. The presenter sets the switch through
 * showRsvpEnabled, with showingState raised so that the change isn't saved again. A user's toggle
 * goes to setRsvpEnabled, and the presenter is released in onDestroy.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;

import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;

/**
 * Team info settings: whether the team uses RSVPs. The switch shows the stored setting and saves
 * every change to the team.
 */
public class TeamInfoActivity extends BaseLoginActivity implements RsvpView {
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";

    String teamId;
    TeamRepository repository;
    TeamInfoPresenter2 presenter;

    private SwitchCompat rsvpSwitch;
    /**
     * True only inside showRsvpEnabled.
     */
    private boolean showingState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbar.setTitle(R.string.team_info);
        root.addView(toolbar);
        rsvpSwitch = new SwitchCompat(this);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        rsvpSwitch.setPadding(padding, padding, padding, padding);
        rsvpSwitch.setText(R.string.team_rsvps_enabled);
        // Disabled until the first showRsvpEnabled, so it can't be toggled before the stored value
        // is known.
        rsvpSwitch.setEnabled(false);
        root.addView(rsvpSwitch);
        setContentView(root);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        rsvpSwitch.setOnCheckedChangeListener((button, checked) -> {
            // Only a change made by the user is saved, not the stored state being shown.
            if (!showingState) {
                presenter.setRsvpEnabled(checked);
            }
        });
        // Attached after the listener is set, so a value the presenter shows at once is already
        // guarded by showingState.
        presenter.attachView(this);
    }

    @Override
    protected void onSessionReady(MainActivityInjector mainActivityInjector) {
        TeamHomeComponent component = TeamSettingsComponents.obtain(this, getIntent().getStringExtra(EXTRA_TEAM_ID));
        // With no component for the team, the activity finishes without injection.
        if (component == null) {
            finish();
            return;
        }
        component.inject(this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The null check covers a run in which injection never happened.
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public void showRsvpEnabled(boolean enabled) {
        showingState = true;
        // setChecked calls the listener synchronously, and the raised flag stops it from saving;
        // from here on, the user can toggle the switch.
        rsvpSwitch.setChecked(enabled);
        rsvpSwitch.setEnabled(true);
        showingState = false;
    }
}
