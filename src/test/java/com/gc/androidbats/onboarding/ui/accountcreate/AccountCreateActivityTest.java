/*
 * Robolectric tests of account creation for the ADMIN role. Each test starts the harness (the app
 * and its server), goes from splash to landing, fills and submits the account form, and then
 * checks one of two outcomes. A fresh email leads to user home with a stored session. An email
 * already seeded on the server gets an error under the email field and no session.
 */
package com.gc.androidbats.onboarding.ui.accountcreate;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.LaunchEvent;
import com.gc.androidbats.onboarding.ui.landing.LandingActivity;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.userhome.ui.UserHomeActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Creating an account from the role split's "create a team" choice. */
@RunWith(RobolectricTestRunner.class)
public class AccountCreateActivityTest {
    /**
     * One harness per test instance, started before each test and stopped after it.
     */
    private final AppHarness harness = new AppHarness();

    @Before
    public void start() throws Exception {
        harness.start();
    }

    @After
    public void stop() throws Exception {
        harness.stop();
    }

    private AccountCreateActivity submit(String email) {
        // Runs splash as a real launch would, and requires landing to be the next activity started
        // before the form is opened.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LandingActivity.class.getName(), harness.nextStartedActivity(10_000).getComponent().getClassName());
        AccountCreateActivity activity = Robolectric.buildActivity(AccountCreateActivity.class,
                AccountCreateActivity.createIntent(harness.app, UserRole.Role.ADMIN)).setup().get();
        ((EditText) activity.findViewById(R.id.et_first_name_account_create)).setText("Casey");
        ((EditText) activity.findViewById(R.id.et_last_name_account_create)).setText("Coach");
        ((EditText) activity.findViewById(R.id.et_birthday_account_create)).setText("Jan 05, 1990");
        ((EditText) activity.findViewById(R.id.et_email_account_create)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password_account_create)).setText("secret123");
        // The create button is enabled only once the filled fields are accepted; this waits up to
        // 5 s for that.
        assertTrue(harness.waitFor(() -> activity.findViewById(R.id.btn_create_account).isEnabled(), 5_000));
        // The fields scroll above the button, which shows on the device's screen.
        View button = activity.findViewById(R.id.btn_create_account);
        // Height above zero means the button was laid out, and a bottom within the parent's height
        // means it is not cut off below.
        assertTrue(button.getHeight() > 0 && button.getBottom() <= ((View) button.getParent()).getHeight());
        activity.findViewById(R.id.btn_create_account).performClick();
        return activity;
    }

    @Test
    public void newAccountSignsInAndOpensHomeWithTeamCreate() {
        AccountCreateActivity activity = submit("new@example.com");
        Intent next = harness.nextStartedActivity(10_000);
        assertEquals(UserHomeActivity.class.getName(), next.getComponent().getClassName());
        // The launch event asks user home to open team create when the new user has no team.
        assertEquals(LaunchEvent.LAUNCH_TEAM_CREATE_IF_NO_TEAM, next.getSerializableExtra("EXTRA_LAUNCH_EVENT"));
        assertTrue(activity.isFinishing());
        assertTrue(harness.app.hasSession());
    }

    @Test
    public void takenEmailShowsServerMessageUnderEmail() {
        // Seeding this email first makes the sign-up conflict with an existing account.
        harness.server.seedUser("taken@example.com", "other123");
        AccountCreateActivity activity = submit("taken@example.com");
        TextInputLayout emailLayout = activity.findViewById(R.id.til_email_account_create);
        assertTrue(harness.waitFor(() -> emailLayout.getError() != null, 10_000));
        // The error text is also the assertion message, so a failure prints what was shown.
        assertTrue(emailLayout.getError().toString(), emailLayout.getError().toString().contains("taken@example.com"));
        // The form stays open so the user can change the email.
        assertFalse(activity.isFinishing());
        assertFalse(harness.app.hasSession());
    }
}
