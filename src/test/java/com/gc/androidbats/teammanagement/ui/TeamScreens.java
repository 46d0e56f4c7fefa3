/*
 * Helpers that bring a test app into a signed-in state and find or tap views by text or type.
 * restoreSession seeds the coach with a stored session and waits for the splash to hand off. logIn
 * seeds the coach on the server and goes through the splash and LoginActivity. createTeam saves a
 * youth baseball team straight into the repository and makes the user its admin. The view helpers
 * search depth first and return the first match; tapText climbs from a matched label to the
 * nearest ancestor that has a click listener.
 */
package com.gc.androidbats.teammanagement.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.onboarding.ui.login.LoginActivity;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;

import com.gc.androidbats.core.models.enums.AgeGroup;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.UserRole;

import org.robolectric.Robolectric;

import app.convert.SeasonUtils;
import app.game.sync.ProcessIdentity;
import app.game.sync.TeamRepository;
import rx.Observable;

import testsupport.AppHarness;

/** Logs a seeded user in through the log-in screen and finds views the way a user would. */
public final class TeamScreens {
    public static final String EMAIL = "coach@example.com";
    public static final String PASSWORD = "secret123";

    private TeamScreens() {
    }

    /** Seeds the coach with a stored session and lets the splash restore it, as for a returning user. */
    public static void restoreSession(AppHarness harness) throws Exception {
        // The StreamSeed constructor does the seeding; the instance itself isn't kept.
        new com.gc.androidbats.gamestream.StreamSeed(harness, EMAIL, PASSWORD);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A null next activity means the splash handed off to nothing within the wait, so the
        // helper fails right there instead of later.
        if (harness.nextStartedActivity(30_000) == null) {
            throw new AssertionError("splash did not finish");
        }
    }

    /** Seeds the coach, logs in through LoginActivity and waits for the user home; returns the user id. */
    public static String logIn(AppHarness harness) {
        // The server returns the seeded user's id, and logIn passes it back to the caller.
        String userId = harness.server.seedUser(EMAIL, PASSWORD, "Casey", "Coach");
        // The splash fetches the client token the log-in request is signed with, then opens landing.
        Robolectric.buildActivity(SplashActivity.class).setup();
        if (harness.nextStartedActivity(10_000) == null) {
            throw new AssertionError("splash did not finish");
        }
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailEditText)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(PASSWORD);
        // The idle runs between filling the fields and pressing the button, so that the entered
        // text is settled before the log-in reads it.
        harness.idle(200);
        login.findViewById(R.id.loginButton).performClick();
        if (harness.nextStartedActivity(15_000) == null) {
            throw new AssertionError("log-in did not open user home");
        }
        return userId;
    }

    /** Creates a team the logged-in user runs, the way the team-create wizard saves it; returns its id. */
    public static String createTeam(AppHarness harness, String name) {
        return createTeam(harness, name, SeasonUtils.currentSeason());
    }

    /** The same, for a team of the given season (year * 4 + season, as SeasonUtils counts). */
    public static String createTeam(AppHarness harness, String name, int season) {
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        // The name is passed for both name fields, and the season is turned into its description
        // by SeasonUtils.
        Team team = new Team(ProcessIdentity.getIdentity(), name, name, Team.Status.ACTIVE, Sport.BASEBALL,
                SeasonUtils.describeSeason(season));
        team.setAgeGroup(AgeGroup.YOUTH);
        // The team save and the admin role save are merged and blocked on until both finish.
        // lastOrDefault(null) returns instead of throwing if neither emits.
        Observable.merge(repository.saveTeam(team),
                repository.saveUserRole(new UserRole(team.getId(), UserRole.Role.ADMIN, true, UserRole.Type.TEAM)))
                .toBlocking().lastOrDefault(null);
        return team.getId();
    }

    /** Clicks the clickable view holding the given text under root. */
    public static void tapText(View root, String text) {
        // find matches the whole text exactly, so a label that only contains the text is not
        // tapped.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view with text " + text);
        }
        // Labels often have no listener of their own, so the walk climbs to the first ancestor
        // that has one. If no ancestor has one, the click goes to the topmost View reached.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Depth-first search that returns root itself if it is of the type, otherwise the first match
     * among its children in order. Returns null if there is none.
     */
    public static <T extends View> T findOf(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View find(View root, String text) {
        // contentEquals compares the whole CharSequence, so "Baseball" does not match "Baseball
        // League".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
