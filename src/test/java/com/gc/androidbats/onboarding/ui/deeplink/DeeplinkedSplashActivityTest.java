/*
 * Tests routing after a notification tap when a session is stored. A game_id extra leads to
 * UserHomeActivity, started with the clear-task flag, and GameStreamActivity on top of it for that
 * game. An extra with no target leads to user home alone. In both cases the deep-link splash
 * finishes.
 */
package com.gc.androidbats.onboarding.ui.deeplink;

import android.content.Intent;

import com.gc.androidbats.gamestream.GameStreamActivity;
import com.gc.androidbats.userhome.ui.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A notification tap with a game opens the user home and, on top, that game's stream. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkedSplashActivityTest {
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
    public void gameExtraOpensUserHomeThenGameStream() {
        // Stores a session first, as a signed-in user's device would have.
        harness.storeSession("coach@example.com", "secret123");
        Intent link = new Intent(harness.app, DeeplinkedSplashActivity.class).putExtra("game_id", "g1");
        DeeplinkedSplashActivity activity = Robolectric.buildActivity(DeeplinkedSplashActivity.class, link).setup().get();
        // Started activities come back last first: the stream on top, the user home below it.
        Intent stream = harness.nextStartedActivity(10_000);
        assertEquals(GameStreamActivity.class.getName(), stream.getComponent().getClassName());
        // The game id from the notification's game_id extra is handed on as EXTRA_GAME_ID.
        assertEquals("g1", stream.getStringExtra("EXTRA_GAME_ID"));
        // Only a short wait is needed, because home was started before the stream and is already
        // recorded.
        Intent home = harness.nextStartedActivity(1_000);
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        // The clear-task flag makes home replace the task that was there before.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationWithoutTargetOpensUserHome() {
        harness.storeSession("coach@example.com", "secret123");
        // Only a message extra and no game_id, so there is no game to open.
        Intent tap = new Intent(harness.app, DeeplinkedSplashActivity.class).putExtra("message", "Practice moved");
        DeeplinkedSplashActivity activity = Robolectric.buildActivity(DeeplinkedSplashActivity.class, tap).setup().get();
        Intent home = harness.nextStartedActivity(10_000);
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
