/*
 * Builds a settings menu in code: a toolbar and three tappable text rows, each starting another
 * screen with the team id as an extra. The team id and repository fields are filled by the
 * team-home component once the session is ready. When no component can be found or built, the
 * screen closes.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.shared.ui.settings.GameSettingsActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;

import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;

/**
 * Team settings menu for admins: team info (RSVPs), default game settings and stat settings of the
 * team whose team-home component is open.
 */
public class TeamSettingsLandingActivity extends BaseLoginActivity {
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";

    /**
     * Filled by the team-home component's injection; onCreate copies its current value into each
     * row's intent.
     */
    String teamId;
    TeamRepository teamRepository;

    public static Intent createIntent(Context context, String teamId) {
        return new Intent(context, TeamSettingsLandingActivity.class).putExtra(EXTRA_TEAM_ID, teamId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class may already be closing the screen; returning here keeps views from being
        // built for it.
        if (isFinishing()) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbar.setTitle(R.string.team_settings);
        root.addView(toolbar);
        // Rows appear in call order, because addEntry appends each one to the vertical layout
        // under the toolbar.
        addEntry(root, R.string.team_info, new Intent(this, TeamInfoActivity.class).putExtra(EXTRA_TEAM_ID, teamId));
        addEntry(root, R.string.game_settings, new Intent(this, GameSettingsActivity.class).putExtra("EXTRA_TEAM_ID", teamId));
        addEntry(root, R.string.stat_settings, new Intent(this, StatSettingsActivity.class).putExtra(EXTRA_TEAM_ID, teamId));
        setContentView(root);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        setSupportActionBar(toolbar);
        // The back arrow only closes this screen.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void addEntry(LinearLayout root, int titleRes, Intent intent) {
        TextView entry = new TextView(this);
        // 16 dp converted to pixels for this screen's density; at density 2.0 the padding is 32 px
        // on every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        entry.setPadding(padding, padding, padding, padding);
        entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        entry.setText(titleRes);
        // Each row keeps the intent it was given, so a tap always starts that same intent.
        entry.setOnClickListener(v -> startActivity(intent));
        root.addView(entry);
    }

    /**
     * The fields come from the team-home component; it is built for the intent's team if missing.
     */
    @Override
    protected void onSessionReady(MainActivityInjector mainActivityInjector) {
        TeamHomeComponent component = TeamSettingsComponents.obtain(this, getIntent().getStringExtra(EXTRA_TEAM_ID));
        // Without a component the fields cannot be filled, so the screen closes instead of running
        // without them.
        if (component == null) {
            finish();
            return;
        }
        component.inject(this);
    }
}
