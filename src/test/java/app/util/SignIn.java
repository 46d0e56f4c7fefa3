/*
 * Signs a seeded account in through the real screens and returns the resulting session's
 * component. It runs the splash screen and waits for it to start its next activity. It then fills
 * in and submits the log-in form and waits until a session exists and the log-in screen is
 * finishing.
 */
package app.util;

import android.widget.EditText;

import com.gc.android.R;
import com.gc.androidbats.onboarding.ui.login.LoginActivity;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;

import org.robolectric.Robolectric;

import app.di3.AppComponent;
import testsupport.AppHarness;

/** Signs a server account in the way a user does: splash, then the log-in screen. */
public final class SignIn {
    private SignIn() {
    }

    /** Returns the signed-in user's component; the account must exist on the server. */
    public static AppComponent as(AppHarness harness, String email, String password) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets the splash screen finish its start-up before the log-in screen is built.
        harness.nextStartedActivity(10_000);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        harness.idle(100);
        login.findViewById(R.id.loginButton).performClick();
        // The session is there before the log-in has finished setting it up; the screen closes after.
        if (!harness.waitFor(() -> harness.app.hasSession() && login.isFinishing(), 30_000)) {
            // Fails here with the account named, so a later null session does not fail with a less
            // clear error.
            throw new AssertionError("Log-in did not open a session for " + email);
        }
        return harness.app.getSessionComponent();
    }
}
