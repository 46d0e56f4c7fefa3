/*
 * Records user actions in scorekeeping, team creation and stats screens as analytics events. Each
 * public method builds a Bundle of string or boolean parameters, often from an enum's name(), and
 * passes it to logEvent, which looks up the FirebaseAnalytics instance for the stored application
 * context on each call. The two stats-view methods first map a StatTableType to an item name and
 * then go through logViewItem, so both end up as a single view_item event. The class keeps no
 * state besides the context, so its methods can be called in any order.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.gc.androidbats.core.models.enums.AgeGroupDesc;
import com.gc.androidbats.core.models.enums.Gender;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.models.enums.TeamCreatorRole;
import com.gc.androidbats.core.models.enums.TeamType;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

/**
 * Thin wrapper over Firebase Analytics; each public method logs one fixed event name, and a few
 * also send the same name through AppEventsLogger.
 */
public class Analytics {

    /**
     * Application context taken once in the constructor; it is passed to both
     * FirebaseAnalytics.getInstance and AppEventsLogger.newLogger on every event.
     */
    private final Context appContext;

    public Analytics(Application app) {
        this.appContext = app.getApplicationContext();
    }

    /**
     * Shared sink for the Firebase events in this class; the instance is fetched on each call
     * rather than cached, so nothing has to be set up before the first event.
     */
    private void logEvent(String eventName, Bundle params) {
        FirebaseAnalytics.getInstance(this.appContext).logEvent(eventName, params);
    }

    /**
     * Sends an empty Bundle instead of null, so events without parameters take the same path as
     * the others.
     */
    private void logEventNoParams(String eventName) {
        logEvent(eventName, new Bundle());
    }

    public void logExitScorekeeping() {
        logEventNoParams("EXIT_SCOREKEEPING");
    }

    /**
     * Calls name() on the enum, so a null argument throws NullPointerException before anything is
     * logged; the same holds for the other enum-taking methods below.
     */
    public void logTeamAgeSelected(AgeGroupDesc param) {
        final Bundle params = new Bundle();
        params.putString("TEAM_AGE", param.name());
        logEvent("TEAM_CREATE_AGE", params);
    }

    public void logTeamGenderSelected(Gender param) {
        final Bundle params = new Bundle();
        params.putString("TEAM_GENDER", param.name());
        logEvent("TEAM_CREATE_GENDER", params);
    }

    public void logTeamSportSelected(Sport param) {
        final Bundle params = new Bundle();
        params.putString("SPORT_NAME", param.name());
        logEvent("TEAM_CREATE_SPORT", params);
    }

    public void logTeamRoleSelected(TeamCreatorRole param) {
        final Bundle params = new Bundle();
        params.putString("ROLE", param.name());
        logEvent("TEAM_CREATE_ROLE", params);
    }

    public void logTeamTypeSelected(TeamType type) {
        final Bundle params = new Bundle();
        params.putString("TEAM_TYPE", type.name());
        logEvent("TEAM_CREATE_TYPE", params);
    }

    /**
     * Season and game variants of standard or advanced batting share one item name, and only the
     * listed categories produce an event. E.g. BATTING_SEASON_ADVANCED becomes a view_item event
     * with item_name advanced_batting_stats_postgame; any other category writes a Timber warning
     * and returns without logging. A null category throws NullPointerException at the switch.
     */
    public void logStatsPostgameView(StatTableType category) {
        String name;
        switch (category) {
            case BATTING_SEASON_STANDARD:
            case BATTING_GAME_STANDARD:
                name = "standard_batting_stats_postgame";
                break;
            case BATTING_SEASON_ADVANCED:
            case BATTING_GAME_ADVANCED:
                name = "advanced_batting_stats_postgame";
                break;
            case PITCHING_GAME_STANDARD:
                name = "standard_pitching_stats_postgame";
                break;
            case PITCHING_ADVANCED:
                name = "advanced_pitching_stats_postgame";
                break;
            case PITCHING_BREAKDOWN:
                name = "pitching_breakdown_postgame";
                break;
            case FIELDING_STANDARD:
                name = "fielding_stats_postgame";
                break;
            case FIELDING_CATCHING:
                name = "catching_stats_postgame";
                break;
            default:
                timber.log.Timber.w("Logging stats view for analytics of unknown category " + category);
                return;
        }
        logViewItem(name);
    }

    public void logFollowTeam(String param) {
        final Bundle params = new Bundle();
        params.putString("TEAM_ID", param);
        logEvent("FOLLOW_TEAM", params);
        // The same event also goes to AppEventsLogger; only FOLLOW_TEAM, FINALIZE_GAME and
        // TEAM_CREATE_COMPLETE take this second path.
        AppEventsLogger.newLogger(this.appContext).logEvent("FOLLOW_TEAM");
    }

    public void logTeamDetails(String season, String nationalOrg) {
        final Bundle params = new Bundle();
        params.putString("TEAM_SEASON", season);
        params.putString("TEAM_NATIONAL_ORG", nationalOrg);
        logEvent("TEAM_CREATE_DETAILS", params);
    }

    /**
     * A null country, zip, state or city is stored as a null string value in the Bundle rather
     * than being left out.
     */
    public void logTeamLocation(String country, String zip, String state, String city) {
        final Bundle params = new Bundle();
        params.putString("TEAM_COUNTRY", country);
        params.putString("TEAM_ZIP", zip);
        params.putString("TEAM_STATE", state);
        params.putString("TEAM_CITY", city);
        logEvent("TEAM_CREATE_LOCATION", params);
    }

    public void logTeamRoster(List<? extends UIPlayer> roster) {
        final Bundle params = new Bundle();
        logEvent("TEAM_CREATE_ROSTER", params);
    }

    /**
     * true maps to the text Protected and false to Public, so the parameter arrives as a label
     * rather than a boolean.
     */
    public void logTeamPrivacy(boolean param) {
        final Bundle params = new Bundle();
        params.putString("TEAM_PRIVACY", param ? "Protected" : "Public");
        logEvent("TEAM_CREATE_PRIVACY", params);
    }

    public void logFinalizeGame() {
        logEventNoParams("FINALIZE_GAME");
        AppEventsLogger.newLogger(this.appContext).logEvent("FINALIZE_GAME");
    }

    /**
     * Same mapping as logStatsPostgameView but with a _scorekeeping suffix, e.g.
     * BATTING_GAME_STANDARD gives item_name standard_batting_stats_scorekeeping; unmapped
     * categories only produce a warning.
     */
    public void logStatsScorekeepingView(StatTableType category) {
        String name;
        switch (category) {
            case BATTING_SEASON_STANDARD:
            case BATTING_GAME_STANDARD:
                name = "standard_batting_stats_scorekeeping";
                break;
            case BATTING_SEASON_ADVANCED:
            case BATTING_GAME_ADVANCED:
                name = "advanced_batting_stats_scorekeeping";
                break;
            case PITCHING_GAME_STANDARD:
                name = "standard_pitching_stats_scorekeeping";
                break;
            case PITCHING_ADVANCED:
                name = "advanced_pitching_stats_scorekeeping";
                break;
            case PITCHING_BREAKDOWN:
                name = "pitching_breakdown_scorekeeping";
                break;
            case FIELDING_STANDARD:
                name = "fielding_stats_scorekeeping";
                break;
            case FIELDING_CATCHING:
                name = "catching_stats_scorekeeping";
                break;
            default:
                timber.log.Timber.w("Logging stats view for analytics of unknown category " + category);
                return;
        }
        logViewItem(name);
    }

    /**
     * Uses Firebase's predefined view_item event and item_name parameter names in lower case,
     * unlike the upper-case custom event names elsewhere in this class.
     */
    public void logViewItem(String item_name) {
        final Bundle params = new Bundle();
        params.putString("item_name", item_name);
        logEvent("view_item", params);
    }

    /**
     * Unlike logTeamPrivacy, the flag is sent with putBoolean, so the value arrives as a boolean
     * parameter.
     */
    public void logTeamU12(boolean param) {
        final Bundle params = new Bundle();
        params.putBoolean("TEAM_U12", param);
        logEvent("TEAM_CREATE_U12", params);
    }

    /**
     * login and sign_up are Firebase's predefined event names; the other no-parameter events here
     * are custom.
     */
    public void logLogin() {
        logEventNoParams("login");
    }

    public void logPracticeStart() {
        logEventNoParams("PRACTICE_SCOREKEEPING");
    }

    public void logResumeScorekeeping() {
        logEventNoParams("RESUME_SCOREKEEPING");
    }

    public void logSignUp() {
        logEventNoParams("sign_up");
    }

    public void logStartScorekeeping() {
        logEventNoParams("START_SCOREKEEPING");
    }

    public void logTeamCreateComplete() {
        logEventNoParams("TEAM_CREATE_COMPLETE");
        AppEventsLogger.newLogger(this.appContext).logEvent("TEAM_CREATE_COMPLETE");
    }

    public void logTeamCreateStart() {
        logEventNoParams("TEAM_CREATE_START");
    }
}
