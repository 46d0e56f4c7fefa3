/*
 * Shows the teams list in a fragment and the account menu on the toolbar, and turns a picked list
 * item into the team home or tournament home screen. The launch event goes from the intent to the
 * fragment on first creation only. The fragment reports picks back through TeamSelectionListener.
 */
package com.gc.androidbats.userhome.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.LaunchEvent;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.gc.androidbats.tournamenthome.TournamentHomeActivity;
import com.gc.androidbats.tournamenthome.di.TournamentHomeComponent;
import com.gc.androidbats.userhome.ui.teams.TeamListItem;
import com.gc.androidbats.userhome.ui.teams.TeamsFragment;

import app.injector.main.MainActivityInjector;

/**
 * The signed-in home: hosts the teams list and the account menu, and opens the team or
 * tournament picked in the list.
 */
public class UserHomeActivity extends BaseLoginActivity implements TeamsFragment.TeamSelectionListener {
    private static final String EXTRA_LAUNCH_EVENT = "EXTRA_LAUNCH_EVENT";
    /**
     * Tag of the teams fragment in the fragment manager.
     */
    private static final String TAG_TEAMS = "TeamsFragment";

    /**
     * The launch event is handed to the teams list, which acts on it only when the user has no
     * team yet.
     */
    public static Intent createIntent(Context context, LaunchEvent launchEvent) {
        return new Intent(context, UserHomeActivity.class).putExtra(EXTRA_LAUNCH_EVENT, launchEvent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseLoginActivity finishes when there is no session.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_user_home);
        Toolbar toolbar = findViewById(R.id.toolbar_user_home);
        setSupportActionBar(toolbar);
        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // replacing it again would discard the restored one.
        if (savedInstanceState == null) {
            // Null when the intent carries no launch event.
            LaunchEvent launchEvent = (LaunchEvent) getIntent().getSerializableExtra(EXTRA_LAUNCH_EVENT);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.user_home_container, TeamsFragment.newInstance(launchEvent), TAG_TEAMS)
                    .commit();
        }
    }

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
        // Injection happens here, once a session exists, rather than in onCreate.
        injector.inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_home, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The account action is consumed here; any other item goes to the base class.
        if (item.getItemId() == R.id.action_user_account) {
            openUserAccount();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTeamSelected(TeamListItem item) {
        // Item types other than team and tournament are ignored.
        if (item instanceof TeamListItem.TeamItem) {
            TeamListItem.TeamItem team = (TeamListItem.TeamItem) item;
            // Opens team home with the team's id, its getName2 value and its admin flag.
            startActivity(TeamHomeActivity.createIntent(this, team.getId(), team.getName2(), team.isAdmin()));
        } else if (item instanceof TeamListItem.TournamentItem) {
            TournamentHomeComponent.UserRole role = ((TeamListItem.TournamentItem) item).getRoleBadge();
            // Tournament roles other than admin and scorekeeper have no tournament home.
            if (role != null) {
                startActivity(TournamentHomeActivity.createIntent(this, item.getId(), role));
            }
        }
    }
}
