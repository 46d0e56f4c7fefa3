/*
 * Blocks team creation with a screen that either opens the team manager app through the intent
 * helper in GCRetirementActivity or closes itself.
 */
package com.gc.androidbats.retirement;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseActivity;

/**
 * Shown instead of team creation while the blockTeamCreate feature tag is active: sends the user
 * to the team manager app, or to its store page when the app cannot be launched. Reached before
 * sign-in too (role split), so it needs no session.
 */
public class BlockTeamCreateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.block_team_create);

        Button getAppButton = findViewById(R.id.get_app_button);
        // The intent is built at click time, so an app installed while this screen is open is
        // launched rather than its store page.
        getAppButton.setOnClickListener(view -> startActivity(GCRetirementActivity.teamManagerIntent(this)));

        Toolbar toolbarClose = findViewById(R.id.toolbar_close);
        // Closing only finishes this activity and opens nothing else.
        toolbarClose.setNavigationOnClickListener(view -> finish());
    }
}
