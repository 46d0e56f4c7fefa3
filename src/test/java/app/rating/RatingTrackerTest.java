/*
 * Drives the rating prompt rule with a controlled clock, a network flag and an in-memory store.
 * Each launch() builds a new RatingTracker over the same store, so event counts and status carry
 * over as on a relaunch. The clock and network lambdas read now and online at every check, so
 * changing those fields also affects trackers already built.
 */
package app.rating;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;

/** When the rating prompt appears: the app asks for 2 events, 1 day since first launch, and a network. */
@RunWith(RobolectricTestRunner.class)
public class RatingTrackerTest {
    /**
     * Milliseconds in 24 hours: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86_400_000L;
    private final Context context = RuntimeEnvironment.getApplication();
    private final RatingTracker.InMemoryStore store = new RatingTracker.InMemoryStore();
    private long now = 1_700_000_000_000L;
    private boolean online = true;
    private int prompts;
    private int feedbackScreens;

    private RatingTracker launch() {
        PromptView view = (ctx, controller) -> prompts++;
        // The prompt view and the third completion handler only count their calls; the Kotlin
        // function types must return Unit.INSTANCE.
        CompletionHandlers handlers = new CompletionHandlers(status -> Unit.INSTANCE, () -> Unit.INSTANCE,
                () -> { feedbackScreens++; return Unit.INSTANCE; });
        return new RatingTracker(store, () -> new Date(now), () -> online, handlers, view, new Settings(2, 1));
    }

    @Test
    public void promptWaitsForEventsDayAndNetwork() {
        RatingTracker tracker = launch();
        tracker.onEventOccurred();
        now += 2 * DAY;
        tracker.showIfNeeded(context);
        // Only one event so far, so two days and a network are not enough.
        assertEquals(0, prompts);

        tracker = launch();
        // The shared store now holds the second event, so only the network is missing.
        tracker.onEventOccurred();
        online = false;
        tracker.showIfNeeded(context);
        assertEquals(0, prompts);

        online = true;
        tracker.showIfNeeded(context);
        assertEquals(1, prompts);
        // A fresh tracker reads the status that the prompt left in the shared store.
        assertEquals(RatingStatus.SEEN_PROMPT, launch().getStatus());
    }

    @Test
    public void aDayMustPassSinceFirstLaunchAndAnAnswerIsFinal() {
        RatingTracker tracker = launch();
        tracker.onEventOccurred();
        tracker.onEventOccurred();
        now += DAY - 1_000;
        // Both events are in, but the clock is 1 s short of a day.
        tracker.showIfNeeded(context);
        assertEquals(0, prompts);

        now += 1_000;
        tracker = launch();
        // Exactly one DAY after the start shows the prompt, so the boundary counts as passed; this
        // tracker records no events of its own.
        tracker.showIfNeeded(context);
        assertEquals(1, prompts);
        tracker.onFeedbackGiven();
        assertEquals(1, feedbackScreens);

        // After feedback is given, a later launch does not prompt again.
        launch().showIfNeeded(context);
        assertEquals(1, prompts);
    }
}
