/*
 * Explains the retirement and sends the user to the team manager app. The static teamManagerIntent
 * helper is also used by BlockTeamCreateActivity, so both screens send users to the same place.
 * Each button tap builds the intent again.
 */
package com.gc.androidbats.retirement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseActivity;

/**
 * "Learn more" screen behind the team feed's retirement banner: explains the move to the team
 * manager app and opens it, or its store page when it cannot be launched.
 */
public class GCRetirementActivity extends BaseActivity {
    /**
     * One package name serves both the installed-app lookup and the store page query, so changing
     * it changes both.
     */
    private static final String TEAM_MANAGER_PACKAGE = "com.gc.teammanager";

    /**
     * Launches the team manager app; when it is not installed, its store page.
     */
    static Intent teamManagerIntent(Context context) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity. Either case falls through to the store page.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(TEAM_MANAGER_PACKAGE);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            // A plain ACTION_VIEW web link, so the store app or a browser can handle it.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + TEAM_MANAGER_PACKAGE));
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gc_retirement);

        Button getAppButton = findViewById(R.id.get_app_button);
        // The intent is built on every tap, for the same reason as in BlockTeamCreateActivity.
        getAppButton.setOnClickListener(view -> startActivity(teamManagerIntent(this)));

        Toolbar toolbarClose = findViewById(R.id.toolbar_close);
        toolbarClose.setNavigationOnClickListener(view -> finish());

        // Links in the explanation text respond to taps.
        TextView bulletsTitle = findViewById(R.id.bullets_title);
        // Without LinkMovementMethod, link spans in the text are drawn but ignore taps.
        bulletsTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
