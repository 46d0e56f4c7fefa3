package com.gc.androidbats.gamestream;

import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.shared.ui.eventinvitees.EventInviteesActivity;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BallInPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.Defender;
import com.gc.sabertooth.baseball.models.event.PitchResult;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.core.ui.OutdatedSabertoothDialog;
import com.gc.androidbats.gamestream.ui.radio.PromoPlaybackManager;
import com.gc.androidbats.gamestream.ui.radio.RadioService;
import com.gc.androidbats.repository.models.basic.RadioPromo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;
import app.util.ServerRequests;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching a game: the stream screen reads the push stream, replays it through the scoring bridge
 * and shows it on its tabs. Every wait is on the condition itself: the app polls the push stream
 * every 10 s, and a poll's last play shows with the poll after it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStreamActivityTest {
    private final AppHarness harness = new AppHarness();
    private final List<ActivityController<GameStreamActivity>> screens = new ArrayList<>();
    private ServiceController<RadioService> radio;
    private StreamSeed seed;
    private String homeId;
    private String awayId;
    private String gameId;
    private String streamId;
    private JsonObject field;

    @Before
    public void start() throws Exception {
        harness.start();
        seed = new StreamSeed(harness, "coach@example.com", "secret123");
        homeId = seed.team("Hawks");
        awayId = seed.team("Owls");
        field = JsonParser.parseString("{\"type\":\"coords\",\"name\":\"Memorial Field\","
                + "\"address\":\"1 Park Road\",\"coords\":{\"lat\":40.5,\"lon\":-75.25}}").getAsJsonObject();
        gameId = seed.game(homeId, awayId, null, "2024-05-01T17:00:00.000Z", field);
        streamId = seed.liveStream(gameId, homeId, awayId, plays());
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(10_000));
    }

    /** Line-ups, a ball, then two doubles: the second one scores the away team's first run. */
    private List<BaseballEvent> plays() {
        List<BaseballEvent> events = new ArrayList<>(Arrays.asList(StreamSeed.lineups(homeId, awayId)));
        events.add(new BaseballEvent.Pitch(PitchResult.BALL));
        events.add(hit(BallInPlayResult.DOUBLE));
        events.add(hit(BallInPlayResult.DOUBLE));
        return events;
    }

    private static BaseballEvent hit(BallInPlayResult result) {
        return new BaseballEvent.BallInPlay(Collections.singletonList(new Defender(Position.LEFT_FIELDER, false, 0.5, 0.5)),
                BallInPlayType.LINE_DRIVE, result);
    }

    /** Closes what the test opened, so no screen or radio of it keeps polling. */
    @After
    public void stop() throws Exception {
        if (radio != null) {
            radio.destroy();
        }
        for (ActivityController<GameStreamActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        harness.stop();
    }

    private GameStreamActivity open(Intent intent) {
        ActivityController<GameStreamActivity> screen = Robolectric.buildActivity(GameStreamActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private GameStreamActivity openLink(String game) {
        return open(GameStreamActivity.createDeepLinkIntent(harness.app, game, homeId));
    }

    /** A final game, opened the way the team's schedule opens it: with the game and its teams. */
    private GameStreamActivity openFinalFromSchedule(boolean admin) throws Exception {
        String finalGame = seed.game(homeId, awayId, null, "2024-05-01T17:00:00.000Z");
        seed.stream(finalGame, homeId, awayId, "CPT", plays());
        GameStreamActivity link = openLink(finalGame);
        GameWithTeams[] details = new GameWithTeams[1];
        assertTrue(harness.waitFor(() -> link.findViewById(R.id.tabs_game_stream).getVisibility() == View.VISIBLE, 60_000));
        link.presenter.observeEventDetails(finalGame, homeId).subscribe(e -> details[0] = e, Throwable::printStackTrace);
        assertTrue(harness.waitFor(() -> details[0] != null, 30_000));
        screens.remove(0).pause().stop().destroy();
        return open(GameStreamActivity.createGameIntent(harness.app, details[0], admin));
    }

    private static String text(GameStreamActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** G2-G4: the pushed plays reach the score and the plays list; a later poll brings the plays saved since. */
    @Test
    public void liveGameShowsPushedPlaysAndLaterOnes() throws Exception {
        harness.server.setAccessLevel(seed.email, "full");
        GameStreamActivity activity = openLink(gameId);
        assertTrue(harness.waitFor(() -> "1".equals(text(activity, R.id.tv_away_score_gs)), 60_000));
        assertEquals("0", text(activity, R.id.tv_home_score_gs));
        RecyclerView plays = activity.findViewById(R.id.rv_plays_gs);
        assertTrue(harness.waitFor(() -> plays.getAdapter().getItemCount() >= 2, 30_000));
        int shown = plays.getAdapter().getItemCount();
        assertEquals(View.GONE, activity.findViewById(R.id.paywall_pbp).getVisibility());

        seed.addEvents(streamId, Collections.singletonList(hit(BallInPlayResult.HOME_RUN)));
        assertTrue(harness.waitFor(() -> "3".equals(text(activity, R.id.tv_away_score_gs)), 90_000));
        assertTrue(plays.getAdapter().getItemCount() > shown);
    }

    /** The live field shows the runner left on second by the pushed doubles, labelled with the runner's name. */
    @Test
    public void liveFieldNamesRunnerOnBase() {
        harness.server.setAccessLevel(seed.email, "full");
        GameStreamActivity activity = openLink(gameId);
        assertTrue(harness.waitFor(() -> {
            View runner = activity.getWindow().getDecorView().findViewWithTag(awayId + "-2");
            return runner != null && text(runner, R.id.base_runner_text).startsWith("OwlsPlayer");
        }, 90_000));
    }

    @Test
    public void freeUserOfFreeTeamsSeesPaywall() {
        GameStreamActivity activity = openLink(gameId);
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.paywall_pbp).getVisibility() == View.VISIBLE, 60_000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paywall_box_score).getVisibility());
    }

    /** G10: a stream from a newer scoring engine than this app reads asks the viewer to update the app or leave. */
    @Test
    public void newerStreamAsksToUpdateApp() throws Exception {
        String newer = seed.game(homeId, awayId, null, "2024-05-01T17:00:00.000Z");
        seed.stream(newer, homeId, awayId, "LIV", 5, plays());
        GameStreamActivity activity = openLink(newer);
        assertTrue(harness.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(OutdatedSabertoothDialog.TAG) != null, 60_000));
    }

    /** G5: the box score lists both teams; an admin's "edit stats" opens the stats editor's address in a browser. */
    @Test
    public void boxScoreShowsTeamsAndEditStatsOpensBrowser() throws Exception {
        harness.server.setAccessLevel(seed.email, "full");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        shadowOf(harness.app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(harness.app.getPackageManager()).addIntentFilterForActivity(browser, web);
        GameStreamActivity activity = openFinalFromSchedule(true);
        View away = activity.findViewById(R.id.top_team_box_score);
        assertTrue(harness.waitFor(() -> "Owls".equals(text(away, R.id.tv_team_name_bs_gs)), 60_000));
        assertEquals("Hawks", text(activity.findViewById(R.id.bottom_team_box_score), R.id.tv_team_name_bs_gs));

        activity.findViewById(R.id.btn_edit_stats).performClick();
        Intent opened = harness.nextStartedActivity(30_000);
        assertEquals(browser, opened.getComponent());
        assertTrue(opened.getDataString(), opened.getDataString().contains("/web/edit/stats?game="));
    }

    /** G6: a final game with a recap opens on the recap's text. */
    @Test
    public void finalGameShowsRecap() throws Exception {
        GameStreamActivity activity = openFinalFromSchedule(false);
        assertTrue(harness.waitFor(() -> text(activity, R.id.recap_block_details).contains("Final: Owls played at Hawks"), 60_000));
        assertTrue(text(activity, R.id.recap_block_details).startsWith("Owls at Hawks"));
    }

    /** G7: an admin sees the game's actions and place; directions open a maps app on the place. */
    @Test
    public void adminEventDetailsOfferActionsAndDirections() {
        GameStreamActivity activity = openLink(gameId);
        View directions = activity.findViewById(R.id.btn_get_directions);
        assertTrue(harness.waitFor(() -> directions.getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.section_admin).getVisibility() == View.VISIBLE, 60_000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_admin_edit).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_admin_scoregame).getVisibility());
        assertTrue(text(activity, R.id.location_text).contains("Memorial Field"));

        directions.performClick();
        Intent chooser = harness.nextStartedActivity(30_000);
        Intent maps = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertTrue(maps.getDataString(), maps.getDataString().startsWith("geo:40.5"));
    }

    /** A9, G7: a game link, without a team, to a game of teams the user is not on shows its place and no admin actions. */
    @Test
    public void gameLinkWithoutTeamShowsPlaceWithoutAdminActions() throws Exception {
        StreamSeed other = new StreamSeed(harness, "other@example.com", "secret123", false);
        String game = other.game(other.team("Foxes"), other.team("Bears"), null, "2024-05-01T17:00:00.000Z", field);
        GameStreamActivity activity = open(GameStreamActivity.createDeepLinkIntent(harness.app, game, null));
        assertTrue(harness.waitFor(() -> text(activity, R.id.location_text).contains("Memorial Field"), 60_000));
        assertEquals(View.GONE, activity.findViewById(R.id.section_admin).getVisibility());
    }

    /** A9, G7: Event details' game, for a game not on the device yet, comes from the server with its place and notes. */
    @Test
    public void eventDetailsGameNotStoredYetComesFromServer() throws Exception {
        StreamSeed other = new StreamSeed(harness, "other@example.com", "secret123", false);
        String game = other.game(other.team("Foxes"), other.team("Bears"), null, "2024-05-01T17:00:00.000Z", field, "Bring water");
        Game[] watched = new Game[1];
        harness.app.getSessionComponent().getAppConfig().watchGame(game).first().subscribe(g -> watched[0] = g, Throwable::printStackTrace);
        assertTrue(harness.waitFor(() -> watched[0] != null, 30_000));
        assertEquals("Bring water", watched[0].getNote());
        assertEquals("Memorial Field", watched[0].getGeocodedLocation().getName());
    }

    /** G8, E25: with RSVPs on, an admin who is a player's parent answers in Event details; the counts follow and open the invitees. */
    @Test
    public void rsvpAnswerPostsAndAttendeesOpenInvitees() throws Exception {
        ServerRequests requests = ServerRequests.record();
        try {
            harness.server.addPlayerRole(seed.email, homeId, homeId + "-1", "PAR", "active");
            TeamRepository repository = harness.app.getSessionComponent().getAppConfig();
            assertTrue(harness.waitFor(() -> repository.getTeamCached(homeId).onErrorReturn(e -> null)
                    .toBlocking().firstOrDefault(null) != null, 15_000));
            Team team = repository.getTeamCached(homeId).toBlocking().first();
            team.setRSVPsEnabled(true);
            repository.saveTeam(team).toBlocking().lastOrDefault(null);
            GameStreamActivity activity = openLink(gameId);
            View players = activity.findViewById(R.id.event_details_player_attendees);
            assertTrue(harness.waitFor(() -> activity.findViewById(R.id.section_rsvp).getVisibility() == View.VISIBLE
                    && activity.findViewById(R.id.section_attendees).getVisibility() == View.VISIBLE
                    && activity.findViewById(R.id.community_member_going) != null, 60_000));
            assertEquals("9", text(players, R.id.attendees_no_answer_count));

            activity.findViewById(R.id.community_member_going).performClick();
            assertTrue(harness.waitFor(() -> requests.count("POST", "team/" + homeId + "/rsvp/" + gameId + "/response") == 1, 30_000));
            assertTrue(harness.waitFor(() -> "1".equals(text(players, R.id.attendees_going_count)), 30_000));
            players.performClick();
            assertEquals(EventInviteesActivity.class.getName(), harness.nextStartedActivity(10_000).getComponent().getClassName());
        } finally {
            requests.stop();
        }
    }

    /** G9: the radio button of a live game starts the radio, which speaks the game through text to speech. */
    @Test
    public void radioButtonStartsSpokenPlayByPlay() {
        harness.server.setAccessLevel(seed.email, "full");
        GameStreamActivity activity = openLink(gameId);
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.radio_fab).isShown(), 60_000));
        activity.findViewById(R.id.radio_fab).performClick();
        Intent started = shadowOf(harness.app).getNextStartedService();
        assertEquals(RadioService.class.getName(), started.getComponent().getClassName());
        radio = Robolectric.buildService(RadioService.class, started).create().startCommand(0, 1);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(harness.waitFor(() -> !shadowOf(tts).getSpokenTextList().isEmpty(), 30_000));
        assertTrue(shadowOf(tts).getSpokenTextList().toString(), shadowOf(tts).getSpokenTextList().get(0).startsWith("Top of the 1st"));
    }

    /** G9: a promo that fails to load ends its part of the radio, so the updates after it still play. */
    @Test
    public void promoThatFailsToLoadEndsItsPlayback() {
        String url = "http://127.0.0.1:9/promo.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, -1));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        boolean[] ended = new boolean[1];
        new PromoPlaybackManager().playPromo(new RadioPromo("Promo", url), harness.app).onErrorComplete().subscribe(() -> ended[0] = true);
        player[0].invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertTrue(ended[0]);
    }
}
