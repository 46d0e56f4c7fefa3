/*
 * Robolectric test of the live games list. Two games between the same seeded teams each get a live
 * stream. Once the splash has started any screen, the list screen is built. The test waits until
 * the adapter holds two games and both rows are laid out. It then finds which row holds the first
 * game, taps it, and expects the game stream screen for that game id while the list finishes.
 */
package com.gc.androidbats.util.livegames;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.androidbats.gamestream.GameStreamActivity;
import com.gc.androidbats.gamestream.StreamSeed;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The live games list shows the server's live games; a tap opens that game's stream. */
@RunWith(RobolectricTestRunner.class)
public class LiveGamesActivityTest {
    private final AppHarness harness = new AppHarness();

    @Before
    public void start() throws Exception {
        harness.start();
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void listsLiveGamesAndTapOpensStream() throws Exception {
        StreamSeed seed = new StreamSeed(harness, "coach@example.com", "secret123");
        String hawks = seed.team("Hawks");
        String owls = seed.team("Owls");
        // The null argument is passed for every game in this test; the game and its stream are
        // seeded before the app starts, so the first load already sees both.
        String live = seed.game(hawks, owls, null, "2024-05-01T17:00:00.000Z");
        seed.liveStream(live, hawks, owls, Arrays.asList(StreamSeed.lineups(hawks, owls)));
        String other = seed.game(owls, hawks, null, "2024-05-02T17:00:00.000Z");
        seed.liveStream(other, owls, hawks, Arrays.asList(StreamSeed.lineups(owls, hawks)));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Only checks that the splash started something; where it went does not matter for this
        // test.
        assertNotNull(harness.nextStartedActivity(10_000));
        LiveGamesActivity activity = Robolectric.buildActivity(LiveGamesActivity.class).setup().get();
        RecyclerView list = activity.cancelTimeout();
        // Both counts are required: the adapter can hold two items before the RecyclerView has
        // created two child rows to click.
        assertTrue(harness.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2, 15_000));
        // The test does not rely on the list order, so it finds the row by game id and checks that
        // the other row holds the other game.
        int row = live.equals(activity.registerNetworkReceiver().getItem(0).getGameId()) ? 0 : 1;
        assertEquals(other, activity.registerNetworkReceiver().getItem(1 - row).getGameId());
        list.getChildAt(row).performClick();
        Intent next = harness.nextStartedActivity(5_000);
        assertEquals(GameStreamActivity.class.getName(), next.getComponent().getClassName());
        // The stream screen receives the tapped game's id under EXTRA_GAME_ID.
        assertEquals(live, next.getStringExtra("EXTRA_GAME_ID"));
        // The list screen finishes itself once it has opened the stream.
        assertTrue(activity.isFinishing());
    }
}
