/*
 * Checks the message fans screen: opening it from the scoring overflow and sending a typed note,
 * and keeping the send button off for a blank note. The overflow records the intent without
 * launching it, so the test builds the activity from that intent. Sending finishes the screen and
 * shows the sent toast.
 */
package com.gc.androidbats.scorekeeping.ui.messagefans;

import android.content.Intent;
import android.widget.EditText;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.mainactivity.PracticeScoring;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message fans, opened from the scoring overflow menu, sends the typed note. */
@RunWith(RobolectricTestRunner.class)
public class MessageFansActivityTest {
    private final AppHarness harness = new AppHarness();

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    @Test
    public void messageFansOpensFromTheOverflowAndSends() throws Exception {
        ScorekeepingActivity scoring = PracticeScoring.start(harness);
        scoring.findViewById(R.id.btn_scorekeeping_overflow).performClick();
        shadowOf(harness.app).getLatestPopupWindow().getContentView().findViewById(R.id.scorekeeping_overflow_message_fans).performClick();
        Intent started = shadowOf(scoring).getNextStartedActivity();
        assertEquals(MessageFansActivity.class.getName(), started.getComponent().getClassName());

        MessageFansActivity fans = Robolectric.buildActivity(MessageFansActivity.class, started).setup().get();
        EditText message = fans.findViewById(R.id.txt_message_fans);
        message.setText("Rain delay, back in 20");
        // The send button turns on only after the text change is handled, so the test waits for it
        // instead of reading it at once.
        assertTrue(harness.waitFor(() -> fans.findViewById(R.id.btn_message_fans_send).isEnabled(), 30_000));
        fans.findViewById(R.id.btn_message_fans_send).performClick();
        // Sending finishes the screen, and the confirmation is the latest toast.
        assertTrue(fans.isFinishing());
        assertEquals(fans.getString(R.string.message_fans_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankMessageCannotBeSent() throws Exception {
        PracticeScoring.start(harness);
        // Built straight from createIntent, without going through the overflow, since only the
        // send button's state is under test.
        MessageFansActivity fans = Robolectric.buildActivity(MessageFansActivity.class, MessageFansActivity.createIntent(harness.app)).setup().get();
        ((EditText) fans.findViewById(R.id.txt_message_fans)).setText("   ");
        // The note is spaces only; after 500 ms of idling the button is still off.
        harness.idle(500);
        assertFalse(fans.findViewById(R.id.btn_message_fans_send).isEnabled());
    }
}
