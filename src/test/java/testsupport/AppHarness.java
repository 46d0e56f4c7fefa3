/*
 * Sets up and tears down the setting the app runs in for tests. It starts two local servers,
 * points the JVM's http and https proxy properties at them, swaps the default HTTPS socket factory
 * for one that trusts the storage server, and rebuilds the app component for DUSTY. Call start
 * before storeSession or nextStartedActivity, because both use app. stop undoes the global
 * settings. waitFor is the polling loop the other waits build on.
 */
package testsupport;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gc.androidbats.application.GameChangerApp;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.config.Environment2;
import okhttp3.HttpUrl;
import standin.server.StandInServer;
import standin.storage.StandInStorage;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way a device would here: the back-end stand-in on loopback, the JVM's proxy
 * setting pointing the app's requests at it, and the DUSTY environment that the landing screen's
 * environment picker chooses; the storage stand-in is the https proxy, with its certificate
 * trusted. Used by the tests and by the device harness.
 */
public final class AppHarness {
    public final StandInServer server = new StandInServer();
    public final StandInStorage storage = new StandInStorage();
    private SSLSocketFactory trusted;
    public GameChangerApp app;

    public AppHarness start() throws IOException {
        // HttpUrl.parse returns null for a string it cannot parse, so a bad URL fails on
        // base.host() with a NullPointerException.
        HttpUrl base = HttpUrl.parse(server.start());
        System.setProperty("http.proxyHost", base.host());
        System.setProperty("http.proxyPort", String.valueOf(base.port()));
        HttpUrl storageProxy = HttpUrl.parse(storage.start());
        System.setProperty("https.proxyHost", storageProxy.host());
        System.setProperty("https.proxyPort", String.valueOf(storageProxy.port()));
        // stop puts this saved factory back, so stop must follow a successful start.
        trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(storage.trustingSocketFactory());
        } catch (GeneralSecurityException e) {
            // Wrapped so that callers of start handle a single exception type.
            throw new IOException(e);
        }
        app = (GameChangerApp) RuntimeEnvironment.getApplication();
        app.recreateAppComponent(Environment2.DUSTY);
        return this;
    }

    public void stop() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        // Restored before the servers shut down, so no later HTTPS connection keeps the trusting
        // factory.
        HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
        server.shutdown();
        storage.shutdown();
    }

    /**
     * Seeds a user on the server and leaves in the session's preferences what the app's log-in
     * writes there, so the next start restores that user. Returns the user's id.
     */
    public String storeSession(String email, String password) {
        String userId = server.seedUser(email, password);
        // commit writes synchronously, so the values are stored before the user id is returned.
        app.getSharedPreferences("globalSharedPreferences_DUSTY", Context.MODE_PRIVATE).edit()
                .putString("userToken", "token")
                .putString("userId", userId)
                .putString("userEmail", email)
                .putString("userFirstName", "Casey")
                .putString("userLastName", "Coach")
                .commit();
        return userId;
    }

    /** Lets the main looper and the app's background work run for up to the given time. */
    public void idle(long millis) {
        // The condition is never true, so this always runs the full time; the false result is
        // dropped.
        waitFor(() -> false, millis);
    }

    /** Runs the main looper, with background work, until the condition holds or time is up. */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        // The do-while makes at least one pass even when millis is 0. With 100 ms, roughly one or
        // two passes run.
        long end = System.currentTimeMillis() + millis;
        do {
            // Advances the looper's clock 50 ms and runs the tasks now due; the 20 ms sleep gives
            // real background threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and returns without checking again.
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < end);
        // One last check after the deadline, so a condition that became true during the final
        // sleep still counts.
        return condition.getAsBoolean();
    }

    /** The next activity the app started, waiting up to the given time for it; null if none. */
    public Intent nextStartedActivity(long millis) {
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda store its result. getNextStartedActivity removes the
        // intent it returns, so each call consumes one started activity.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, millis);
        return next[0];
    }
}
