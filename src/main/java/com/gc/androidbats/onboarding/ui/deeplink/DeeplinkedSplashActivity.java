/*
 * Routes a launch intent from a notification or link. It starts UserHomeActivity as the root of a
 * fresh task, puts the target screen (event details, game stream or team home) on top, and
 * finishes itself. registerNetworkReceiver is the entry point, and handleIntent picks the
 * destination in a fixed priority order. Every open method follows the same sequence:
 * routeNextScreen, start the target, then finish. After routing, all notifications the app has
 * shown are cancelled.
 */
package com.gc.androidbats.onboarding.ui.deeplink;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.gc.androidbats.core.models.enums.NotificationCategory;
import com.gc.androidbats.gamestream.GameStreamActivity;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice.PracticeEventDetailsActivity;
import com.gc.androidbats.userhome.ui.UserHomeActivity;

import app.util.StringUtils;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splash screen for notifications and deep links: opens the user home first and then the
 * screen the intent points to.
 */
public class DeeplinkedSplashActivity extends SplashActivity {

    /**
     * Pulls the id out of a link path: "/game-abc123/" yields group 1 "abc123". A path without
     * "/game-" followed by a closing slash does not match.
     */
    private static final Pattern gamePathPattern = Pattern.compile("/game-(.*)/");

    private void openTeamHome(final String teamId) {
        routeNextScreen();
        startActivity(teamHomeIntent(teamId));
        finish();
    }

    /**
     * Starts UserHomeActivity with NEW_TASK and CLEAR_TASK, which empty the existing task so the
     * user home becomes its root. Every open method calls this before starting its own screen.
     */
    private void routeNextScreen() {
        Intent intent = new Intent(this, UserHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void handleIntent(final Intent intent) {
        final NotificationCategory category = NotificationCategory.valueFor(intent.getAction());
        // Checks run in order and the first hit wins: RSVP notifications, then a game_id extra,
        // then a link path, then a team_id extra. An intent with both game_id and team_id extras
        // therefore opens the game stream.
        if (NotificationCategory.RSVP_PLAYER_NOT_GOING == category ||
                NotificationCategory.RSVP_HEAD_COUNT == category ||
                NotificationCategory.RSVP_REMINDER == category) {
            openEventDetails(intent.getStringExtra("team_id"), intent.getStringExtra("event_type"), intent.getStringExtra("event_id"));
        } else if (intent.hasExtra("game_id")) {
            final String gameId = intent.getStringExtra("game_id");
            openGameStream(gameId);
        } else if (intent.getData() != null && !StringUtils.isBlank(intent.getData().getPath())) {
            final String url = intent.getData().getPath();
            final Matcher m = gamePathPattern.matcher(url);
            // A path that does not contain the game pattern falls back to openUserHome.
            if (!m.find()) {
                openUserHome();
            } else {
                MatchResult matchResult = m.toMatchResult();
                openGameStream(matchResult.group(1));
            }
        } else if (intent.hasExtra("team_id")) {
            final String teamId = intent.getStringExtra("team_id");
            openTeamHome(teamId);
        } else {
            openUserHome();
        }
        // clear all notifications
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }

    private void openEventDetails(final String teamId, final String eventType, final String eventId) {
        routeNextScreen();
        final Intent intent;
        // Only "game" and "practice" start a screen. Any other type leaves just the user home, and
        // the splash still finishes.
        if (eventType.equals("game")) {
            intent = GameStreamActivity.createDeepLinkIntent(this, eventId, teamId);
            startActivity(intent);
        } else if (eventType.equals("practice")) {
            intent = PracticeEventDetailsActivity.Companion.createIntent(this, eventId, teamId);
            startActivity(intent);
        }
        finish();
    }

    private Intent teamHomeIntent(final String teamId) {
        return TeamHomeActivity.createIntent(this, teamId, null, false);
    }

    private void openGameStream(final String gameId) {
        routeNextScreen();
        startActivity(GameStreamActivity.createDeepLinkIntent(this, gameId, null));
        finish();
    }

    /** Routes the launch intent, or opens the user home when there is none. */
    @Override
    protected void registerNetworkReceiver() {
        final Intent intent = getIntent();
        if(intent != null) {
            handleIntent(intent);
        } else {
            openUserHome();
        }
    }
}
