/*
 * Robolectric end-to-end tests of scoring a seeded game. Setup signs in a seeded user, creates
 * Hawks at home against Owls, a game, and a live stream holding both line-ups, then runs splash.
 * The helpers act as a user would: openGameFromSchedule opens team home, selects the schedule tab
 * and clicks the game's row; tapScore presses Score on the game stream; openScoring builds the
 * started scoring activity and waits for its tab; pickFirstStream answers the stream picker. The
 * tests then check the screen, the stream and events the server holds, and the sync timestamps on
 * the device.
 */
package com.gc.androidbats.scorekeeping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.gamestream.GameStreamActivity;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.repository.models.basic.Event;
import com.gc.androidbats.scorekeeping.ui.finalizegame.FinalizeGameActivity;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ExitScorekeepingDialogFragment;
import com.gc.androidbats.scorekeeping.ui.mainactivity.PracticeScoring;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.scoring.field.BaseballFieldView;
import com.gc.androidbats.scorekeeping.ui.scoring.fielders.FielderView;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerView;
import com.gc.androidbats.shared.ui.widget.ActionSheet;
import com.gc.androidbats.teammanagement.ui.TeamScreens;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.AddEditGameActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.ScheduleFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.streamselector.StreamSelectorActivity;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.game.sync.TeamRepository;
import app.util.ServerRequests;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scoring a team's real game: from the schedule through the game stream into the scoring screens. */
@RunWith(RobolectricTestRunner.class)
public class ScorekeepingPresenterTest {
    private final AppHarness harness = new AppHarness();
    /**
     * Ids set in start and shared by the helpers and tests.
     */
    private StreamSeed seed;
    private String homeId;
    private String awayId;
    private String gameId;
    private String streamId;

    @Before
    public void start() throws Exception {
        harness.start();
        // Signs in with TeamScreens' credentials, so the seeded teams belong to the user the app
        // shows.
        seed = new StreamSeed(harness, TeamScreens.EMAIL, TeamScreens.PASSWORD);
        homeId = seed.team("Hawks");
        awayId = seed.team("Owls");
        gameId = seed.game(homeId, awayId, null, "2030-05-01T17:00:00.000Z");
        // The one live stream the admin can score; tests that need a second stream add it
        // themselves.
        streamId = seed.liveStream(gameId, homeId, awayId, Arrays.asList(StreamSeed.lineups(homeId, awayId)));
        // Only checks that splash started something, so start-up has run before any test opens
        // screens.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(10_000));
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    /** Team home, schedule tab, tap the game: the game stream opens for it. */
    private GameStreamActivity openGameFromSchedule() {
        return openGameFromSchedule(homeId, "Hawks", "Owls");
    }

    private GameStreamActivity openGameFromSchedule(String teamId, String team, String opponent) {
        TeamHomeActivity home = Robolectric.buildActivity(TeamHomeActivity.class,
                TeamHomeActivity.newIntent(harness.app, teamId, team, true)).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs_team_home);
        // Waits until there is more than one tab; tab 1 is the schedule.
        assertTrue(harness.waitFor(() -> tabs.getTabCount() > 1, 15_000));
        tabs.getTabAt(1).select();
        // A one-element array, so the lambda can record the view it finds.
        View[] game = new View[1];
        // Polls until a ScheduleFragment with a view shows text containing the opponent's name;
        // the assignment inside the condition keeps that view.
        assertTrue(harness.waitFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ScheduleFragment && f.getView() != null
                        && (game[0] = showing(f.getView(), opponent)) != null), 20_000));
        // The matched text may not be clickable itself, so this climbs to the nearest ancestor
        // that has a click listener.
        while (!game[0].hasOnClickListeners()) {
            game[0] = (View) game[0].getParent();
        }
        game[0].performClick();
        Intent stream = harness.nextStartedActivity(15_000);
        assertEquals(GameStreamActivity.class.getName(), stream.getComponent().getClassName());
        // Robolectric only records the start, so the recorded intent is built into a real activity
        // here.
        return Robolectric.buildActivity(GameStreamActivity.class, stream).setup().get();
    }

    private static View showing(View root, String text) {
        // A depth-first search that returns the first shown TextView whose text contains the given
        // string, or null when none does.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        // The instanceof test in the loop condition means views that are not groups are never
        // iterated.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = showing(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Intent tapScore(GameStreamActivity stream) {
        View score = stream.findViewById(R.id.btn_admin_scoregame);
        // Waits up to 20 s for Score to be shown, then returns whatever its click starts: scoring,
        // or the stream picker when there are several streams.
        assertTrue(harness.waitFor(score::isShown, 20_000));
        score.performClick();
        return harness.nextStartedActivity(20_000);
    }

    private ScorekeepingActivity openScoring(Intent started) {
        assertEquals(ScorekeepingActivity.class.getName(), started.getComponent().getClassName());
        ScorekeepingActivity scoring = Robolectric.buildActivity(ScorekeepingActivity.class, started).setup().get();
        // A non-null scoring tab means the scoring screen has its tab; the 500 ms idle lets
        // pending UI work finish.
        assertTrue(harness.waitFor(() -> PracticeScoring.scoringTab(scoring) != null, 30_000));
        harness.idle(500);
        return scoring;
    }

    private boolean showsBalls(ScorekeepingActivity scoring, String balls) {
        // Polls the balls label for the expected text, e.g. "1" after one ball.
        return harness.waitFor(() -> balls.equals(((TextView) scoring.findViewById(R.id.tv_balls)).getText().toString()), 15_000);
    }

    /** F1/F4: the admin's Score action on the game's event details starts scoring that game on both rosters. */
    @Test
    public void adminScoresTheGameFromItsStream() {
        ScorekeepingActivity scoring = openScoring(tapScore(openGameFromSchedule()));
        // One ball should move the balls count from 0 to 1.
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball);
        assertTrue(showsBalls(scoring, "1"));
    }

    /** F1: Score on a game added with a TBD opponent asks first whether to edit the opponent. */
    @Test
    public void tbdOpponentGameAsksToEditTheOpponent() {
        // Records the app's server requests so the test can wait for the game/save.
        ServerRequests requests = ServerRequests.record();
        String sharks = TeamScreens.createTeam(harness, "Sharks");
        // The add-game form, opened for the new Sharks team.
        AddEditGameActivity add = Robolectric.buildActivity(AddEditGameActivity.class, new Intent(harness.app,
                AddEditGameActivity.class).setAction("ACTION_ADD_GAME").putExtra("EXTRA_TEAM_ID", sharks)).setup().get();
        View form = add.getWindow().getDecorView();
        assertTrue(harness.waitFor(() -> TeamScreens.find(form, "TBD") != null, 15_000));
        TeamScreens.tapText(form, "TBD");
        Intent pick = harness.nextStartedActivity(15_000);
        OpponentSearchActivity opponents = Robolectric.buildActivity(OpponentSearchActivity.class, pick).setup().get();
        View list = opponents.findViewById(R.id.opponent_search_list);
        assertTrue(harness.waitFor(() -> TeamScreens.find(list, "TBD") != null, 15_000));
        TeamScreens.tapText(list, "TBD");
        // Robolectric does not pass results between activities, so the picker's result intent is
        // handed to the form by hand.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(opponents).getResultIntent());
        // Save is enabled once the picked opponent is set on the form (a tap before that would save no opponent).
        View save = TeamScreens.find(form, add.getString(R.string.save));
        assertTrue(harness.waitFor(save::isEnabled, 15_000));
        save.performClick();
        assertTrue(harness.waitFor(add::isFinishing, 15_000));
        // The game's page reads the team's members from the server, once team and game are there.
        assertTrue(harness.waitFor(() -> requests.count("POST", "game/save") >= 1, 15_000));
        // Recording stops once the save has been seen.
        requests.stop();
        GameStreamActivity stream = openGameFromSchedule(sharks, "Sharks", "TBD");
        View score = stream.findViewById(R.id.btn_admin_scoregame);
        assertTrue(harness.waitFor(score::isShown, 20_000));
        score.performClick();
        // The question appears as an ActionSheet fragment; waits up to 15 s for it.
        assertTrue(harness.waitFor(() -> stream.getSupportFragmentManager().findFragmentByTag(ActionSheet.TAG) != null, 15_000));
        View sheet = stream.getSupportFragmentManager().findFragmentByTag(ActionSheet.TAG).requireView();
        assertNotNull(TeamScreens.find(sheet, stream.getString(R.string.opponent_is_tbd)));
    }

    /** F23: the away team's admin scores the game; the scoreboard names the home team and the away team. */
    @Test
    public void awayTeamScoringShowsBothTeamsOnTheScoreboard() {
        // Opened from the away team's page, with Hawks as the opponent.
        ScorekeepingActivity scoring = openScoring(tapScore(openGameFromSchedule(awayId, "Owls", "Hawks")));
        assertEquals("Hawks", ((TextView) scoring.findViewById(R.id.tv_home_team)).getText().toString());
        assertEquals("Owls", ((TextView) scoring.findViewById(R.id.tv_away_team)).getText().toString());
    }

    /** Picks the first (latest) of the listed streams and hands the picker's result back; returns the picked stream. */
    private String pickFirstStream(GameStreamActivity stream, Intent pick) {
        assertEquals(StreamSelectorActivity.class.getName(), pick.getComponent().getClassName());
        StreamSelectorActivity picker = Robolectric.buildActivity(StreamSelectorActivity.class, pick).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rv_select_stream);
        // Waits for exactly two rows, because both callers set up two streams of the game.
        assertTrue(harness.waitFor(() -> rows.getChildCount() == 2, 15_000));
        rows.getChildAt(0).performClick();
        // The picker sets result code 10 when a stream is chosen.
        assertEquals(10, shadowOf(picker).getResultCode());
        // The result goes back to the stream under the picker's own intent.
        shadowOf(stream).receiveResult(pick, 10, shadowOf(picker).getResultIntent());
        // The stream id is read back from the same result intent.
        return StreamSelectorActivity.parseExtras(shadowOf(picker).getResultIntent()).returnedStreamId;
    }

    /** F2: with two scorers' streams the picker (request 10) returns the chosen one (result 10), which is then scored. */
    @Test
    public void twoScorerStreamsLetTheAdminPickOne() throws Exception {
        // A second live stream of the same game, with the same scorer.
        String second = seed.liveStream(gameId, homeId, awayId, Arrays.asList(StreamSeed.lineups(homeId, awayId)));
        GameStreamActivity stream = openGameFromSchedule();
        String picked = pickFirstStream(stream, tapScore(stream));
        // Either stream may be listed first, so only membership is checked.
        assertTrue(Arrays.asList(streamId, second).contains(picked));
        openScoring(harness.nextStartedActivity(20_000));
        // The scoring session stores the chosen stream's id in its own preferences.
        assertEquals(picked, harness.app.getSharedPreferences("scorekeepingSessionSetup", 0).getString("streamId", null));
    }

    /**
     * F27: Exit ends the session; scoring the game again offers the stream this device forked
     * from the server's one first, and resumes the events scored on it.
     */
    @Test
    public void exitClearsTheSessionAndScoringAgainResumes() {
        GameStreamActivity stream = openGameFromSchedule();
        Intent started = tapScore(stream);
        ScorekeepingActivity scoring = openScoring(started);
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball);
        assertTrue(showsBalls(scoring, "1"));
        // Back opens the exit dialog instead of leaving at once.
        scoring.onBackPressed();
        harness.idle(300);
        DialogFragment exit = (DialogFragment) scoring.getSupportFragmentManager().findFragmentByTag(ExitScorekeepingDialogFragment.TAG);
        exit.requireView().findViewById(R.id.exit_scorekeeping_dialog_positive).performClick();
        assertTrue(harness.waitFor(scoring::isFinishing, 5_000));
        // A null manager means the scoring session was cleared on exit.
        assertNull(ScorekeepingManager.obtain(harness.app));

        // Tells the stream that scoring returned cancelled, so Score can start scoring again.
        shadowOf(stream).receiveResult(started, Activity.RESULT_CANCELED, null);
        pickFirstStream(stream, tapScore(stream));
        ScorekeepingActivity again = openScoring(harness.nextStartedActivity(20_000));
        // A balls count of 1 means the ball scored before exit was brought back.
        assertTrue(showsBalls(again, "1"));
    }

    /** The texts of each shown view of this kind in the scoring tab's layout, one entry a view. */
    private static List<String> shown(ScorekeepingActivity scoring, int layout, Class<? extends View> kind) {
        // The layout is looked up inside the scoring tab's view.
        ViewGroup views = PracticeScoring.scoringTab(scoring).getView().findViewById(layout);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < views.getChildCount(); i++) {
            // Only children of the given type that are VISIBLE count; INVISIBLE and GONE views are
            // skipped.
            if (kind.isInstance(views.getChildAt(i)) && views.getChildAt(i).getVisibility() == View.VISIBLE) {
                shown.add(texts(views.getChildAt(i)));
            }
        }
        return shown;
    }

    /** The runners not centred on their bases and a pitch button not centred on the mound, with where each is; empty when all are in place. */
    private static String offPlace(ScorekeepingActivity scoring) {
        View tab = PracticeScoring.scoringTab(scoring).getView();
        BaseballFieldView field = tab.findViewById(R.id.scoring_field_view);
        Map<View, Point> places = new HashMap<>();
        // The pitch button's centre should match the mound point.
        places.put(tab.findViewById(R.id.btn_pitch), field.getPitcherMoundPosition());
        ViewGroup runners = tab.findViewById(R.id.scorekeeping_base_runners);
        for (int i = 0; i < runners.getChildCount(); i++) {
            if (runners.getChildAt(i) instanceof RunnerView && runners.getChildAt(i).getVisibility() == View.VISIBLE) {
                // Each visible runner's centre should match the field's location for that runner's
                // base.
                places.put(runners.getChildAt(i), field.getAllBaseRunnerLocations().get(((RunnerView) runners.getChildAt(i)).getRunner().getBase()));
            }
        }
        // The field's window position, so view centres can be measured relative to the field.
        int[] origin = new int[2];
        field.getLocationInWindow(origin);
        String off = "";
        for (Map.Entry<View, Point> place : places.entrySet()) {
            int[] at = new int[2];
            place.getKey().getLocationInWindow(at);
            // Centre relative to the field: a view at window x=150 with width 40 over a field at
            // x=10 gives 150 + 20 − 10 = 160.
            int x = at[0] + place.getKey().getWidth() / 2 - origin[0];
            int y = at[1] + place.getKey().getHeight() / 2 - origin[1];
            // Allows 3 pixels of difference on each axis.
            if (Math.abs(x - place.getValue().x) > 3 || Math.abs(y - place.getValue().y) > 3) {
                // Each misplaced view adds its texts, its actual centre and its expected point.
                off += texts(place.getKey()) + "at " + x + "," + y + ", not " + place.getValue() + "; ";
            }
        }
        return off;
    }

    private static String texts(View view) {
        // Collects TextView texts recursively, each followed by a space, e.g. "#1 No1 " for a view
        // holding those two texts.
        String texts = view instanceof TextView ? ((TextView) view).getText() + " " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    /**
     * F27: a game resumed after a hit by pitch and a single shows the batter, the pitcher, the
     * fielders and both runners, each on its base and the pitch button on the mound, and the next
     * pitch counts for that batter and reaches the server. A tall screen leaves the field room.
     */
    @Test
    @Config(qualifiers = "+w400dp-h1000dp")
    public void resumingAfterEndedAtBatsShowsTheGameAsLeft() {
        GameStreamActivity stream = openGameFromSchedule();
        Intent started = tapScore(stream);
        ScorekeepingActivity scoring = openScoring(started);
        // The hit by pitch and then the single by the next batter, fielded at short stop, leave
        // the two runners the next wait expects.
        PracticeScoring.pitch(harness, scoring, R.string.pm_hit_by_pitch);
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball_in_play);
        PracticeScoring.pick(harness, scoring, R.string.pm_ground_ball);
        PracticeScoring.pick(harness, scoring, R.string.pm_single);
        PracticeScoring.dropFielder(harness, scoring, Position.SHORT_STOP);
        // Two runner views shown means both plays were applied before exit.
        assertTrue(harness.waitFor(() -> shown(scoring, R.id.scorekeeping_base_runners, RunnerView.class).size() == 2, 15_000));
        scoring.onBackPressed();
        harness.idle(300);
        DialogFragment exit = (DialogFragment) scoring.getSupportFragmentManager().findFragmentByTag(ExitScorekeepingDialogFragment.TAG);
        exit.requireView().findViewById(R.id.exit_scorekeeping_dialog_positive).performClick();
        assertTrue(harness.waitFor(scoring::isFinishing, 5_000));

        shadowOf(stream).receiveResult(started, Activity.RESULT_CANCELED, null);
        pickFirstStream(stream, tapScore(stream));
        ScorekeepingActivity again = openScoring(harness.nextStartedActivity(20_000));
        // Keeps the last summary seen, so a failed wait prints it.
        String[] seen = new String[1];
        boolean resumed = harness.waitFor(() -> {
            List<String> runners = shown(again, R.id.scorekeeping_base_runners, RunnerView.class);
            List<String> fielders = shown(again, R.id.scorekeeping_fielders, FielderView.class);
            seen[0] = ((TextView) again.findViewById(R.id.tv_away_player_name)).getText() + " / "
                    + ((TextView) again.findViewById(R.id.tv_home_player_name)).getText() + " / " + runners + " / " + fielders;
            // Expects away batter #3 No3 and home #1 No1 in the two name labels, runners No1 and
            // No2, and nine fielders, each showing a player name.
            return seen[0].startsWith("#3, No3 / #1, No1 / ") && runners.size() == 2 && runners.toString().contains("No1")
                    && runners.toString().contains("No2") && fielders.size() == 9 && fielders.stream().allMatch(f -> f.contains("No"));
        }, 30_000);
        assertTrue(seen[0], resumed);
        String[] off = new String[1];
        // An empty offPlace result means everything is in place; the last description is kept for
        // the failure message.
        boolean placed = harness.waitFor(() -> (off[0] = offPlace(again)).isEmpty(), 5_000);
        assertTrue(off[0], placed);
        PracticeScoring.pitch(harness, again, R.string.pm_ball);
        assertTrue(showsBalls(again, "1"));
        // The new pitch must not move the runners or the pitch button.
        assertEquals("", offPlace(again));
        assertEquals("#3, No3", ((TextView) again.findViewById(R.id.tv_away_player_name)).getText().toString());
        assertTrue(harness.waitFor(() -> {
            // events is an array of arrays, and the last event of its first inner array is read.
            JsonArray events = latestStreamOnServer().getAsJsonArray("events").get(0).getAsJsonArray();
            JsonObject last = events.get(events.size() - 1).getAsJsonObject().getAsJsonObject("event_data");
            return "pitch".equals(last.get("code").getAsString())
                    && "ball".equals(last.getAsJsonObject("attributes").get("result").getAsString());
        }, 60_000));
    }

    /** The game's latest stream on the server, with its events, as a watching fan's device reads it. */
    private JsonObject latestStreamOnServer() {
        // A plain GET to the push URL; try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(harness.server.pushUrl() + "push/game/" + gameId + "/stream").build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            // Rethrown unchecked, so this can be called inside waitFor lambdas.
            throw new UncheckedIOException(e);
        }
    }

    /** F28: the sync engine uploads the scored stream with its events and marks the device's copies synced. */
    @Test
    public void scoredEventsAreUploadedAndMarkedSynced() {
        ScorekeepingActivity scoring = openScoring(tapScore(openGameFromSchedule()));
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball);
        assertTrue(showsBalls(scoring, "1"));
        String[] forkId = new String[1];
        assertTrue(harness.waitFor(() -> {
            JsonObject latest = latestStreamOnServer();
            JsonArray events = latest.getAsJsonArray("events").get(0).getAsJsonArray();
            forkId[0] = latest.getAsJsonObject("stream").get("_id").getAsString();
            // 38 is the 37 seeded line-up events plus the single pitch, which sits at index 37.
            return events.size() == 38 && "pitch".equals(events.get(37).getAsJsonObject().getAsJsonObject("event_data").get("code").getAsString());
        }, 60_000));
        // The latest stream differs from the seeded one, so the device scored on a stream of its
        // own.
        assertNotEquals(streamId, forkId[0]);
        TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
        assertTrue(harness.waitFor(() -> {
            List<Event> events = repository.getEvents(forkId[0]).toBlocking().first();
            // All 38 events stored on the device have a null change timestamp, so no local edit is
            // still waiting to upload.
            return events.size() == 38 && events.stream().allMatch(event -> event.getChangeTimestamp() == null);
        }, 15_000));
    }

    /** F26: finalizing a scored game closes scoring, and after sync the game is final on the server. */
    @Test
    public void finalizedGameIsFinalOnTheServer() {
        ScorekeepingActivity scoring = openScoring(tapScore(openGameFromSchedule()));
        PracticeScoring.pitch(harness, scoring, R.string.pm_ball);
        assertTrue(showsBalls(scoring, "1"));
        // Opens finalize directly instead of through the menu.
        scoring.openFinalizeGame();
        // Robolectric records the start for result; that intent is built into the finalize
        // activity.
        Intent intent = shadowOf(scoring).getNextStartedActivityForResult().intent;
        FinalizeGameActivity finalize = Robolectric.buildActivity(FinalizeGameActivity.class, intent).setup().get();
        // Waits until the finalize presenter exists before saving.
        assertTrue(harness.waitFor(() -> finalize.presenter != null, 10_000));
        harness.idle(500);
        finalize.findViewById(R.id.bt_save_finalize_game).performClick();
        assertTrue(harness.waitFor(finalize::isFinishing, 15_000));
        // Saving ends finalize with result code 11.
        assertEquals(11, shadowOf(finalize).getResultCode());
        // Polls up to 60 s until the server's game state status is CPT.
        assertTrue(harness.waitFor(() -> "CPT".equals(latestStreamOnServer().getAsJsonObject("game")
                .getAsJsonObject("state").get("status").getAsString()), 60_000));
    }
}
