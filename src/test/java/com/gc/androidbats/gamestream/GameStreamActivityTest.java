package com.gc.androidbats.gamestream;

import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BallInPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.Defender;
import com.gc.sabertooth.baseball.models.event.PitchResult;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.gamestream.ui.radio.RadioService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watching a live game: the stream screen reads the push stream and replays it through the scoring bridge. */
@RunWith(RobolectricTestRunner.class)
public class GameStreamActivityTest {
    private final AppHarness harness = new AppHarness();
    private StreamSeed seed;
    private String homeId;
    private String awayId;
    private String gameId;

    @Before
    public void start() throws Exception {
        harness.start();
        seed = new StreamSeed(harness, "coach@example.com", "secret123");
        homeId = seed.team("Hawks");
        awayId = seed.team("Owls");
        gameId = seed.game(homeId, awayId, null, "2024-05-01T17:00:00.000Z");
        List<BaseballEvent> events = new ArrayList<>(Arrays.asList(StreamSeed.lineups(homeId, awayId)));
        events.add(new BaseballEvent.Pitch(PitchResult.BALL));
        events.add(hit(BallInPlayResult.DOUBLE));
        events.add(hit(BallInPlayResult.DOUBLE));
        seed.liveStream(gameId, homeId, awayId, events);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(harness.nextStartedActivity(10_000));
    }

    private static BaseballEvent hit(BallInPlayResult result) {
        return new BaseballEvent.BallInPlay(Collections.singletonList(new Defender(Position.LEFT_FIELDER, false, 0.5, 0.5)),
                BallInPlayType.LINE_DRIVE, result);
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    private GameStreamActivity open() {
        return Robolectric.buildActivity(GameStreamActivity.class,
                GameStreamActivity.createDeepLinkIntent(harness.app, gameId, homeId)).setup().get();
    }

    private static String text(GameStreamActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void freeUserOfFreeTeamsSeesPaywall() {
        GameStreamActivity activity = open();
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.paywall_pbp).getVisibility() == View.VISIBLE, 60_000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paywall_box_score).getVisibility());
    }

}
