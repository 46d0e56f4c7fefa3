/*
 * Exercises how the app handles failed HTTP answers from a local MockWebServer, which the test
 * puts in the JVM's HTTP proxy properties. Setup sets those properties and rebuilds the app
 * component for Environment2.DUSTY. Teardown clears them, shuts the server down and resets the
 * static dataReady flag by reflection. Tests either let SplashActivity make its own calls and look
 * for the AppKilledDialog fragment, or call fetchClientToken directly and check which exception
 * the failed observable carries.
 */
package f.d.a.d.e.interceptor;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.ui.AppKilledDialog;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.config.Environment2;
import f.d.a.d.e.error.HttpCodeException;
import f.d.a.d.e.error.MaintenanceException;
import f.d.a.d.e.error.UnauthorizedException;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the app makes of server failures: maintenance (486), server errors and auth errors. */
@RunWith(RobolectricTestRunner.class)
public class ErrorResponseInterceptorTest {
    private final MockWebServer server = new MockWebServer();
    private final AppHarness harness = new AppHarness();
    private GameChangerApp app;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which the proxy properties then read back from
        // the server.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        app = (GameChangerApp) RuntimeEnvironment.getApplication();
        // The component is rebuilt only after the proxy properties are in place.
        app.recreateAppComponent(Environment2.DUSTY);
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
        // The kill switch lasts for the life of the process; the next test starts a fresh one.
        Field dataReady = GameChangerApp.class.getDeclaredField("dataReady");
        dataReady.setAccessible(true);
        // The target is null because the field is static.
        dataReady.setBoolean(null, false);
    }

    @Test
    public void maintenanceAnswerShowsBlockingDialog() {
        // Answered once the splash screen is showing, so the screen on view gets the news.
        CountDownLatch shown = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Each request is held until the splash activity is built, or until 10 seconds
                // pass, and is then answered with 486.
                shown.await(10, TimeUnit.SECONDS);
                return new MockResponse().setResponseCode(486);
            }
        });
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shown.countDown();
        assertTrue(harness.waitFor(() -> killDialog(splash) != null, 10_000));
        // The blocking dialog cannot be dismissed, since it is not cancelable.
        assertFalse(killDialog(splash).isCancelable());
        // Every screen opened afterwards is blocked as well.
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(harness.waitFor(() -> killDialog(next) != null, 5_000));
    }

    private static DialogFragment killDialog(FragmentActivity activity) {
        // Returns null until a dialog tagged AppKilledDialog.TAG is attached, which is what the
        // waits poll for.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AppKilledDialog.TAG);
    }

    @Test
    public void serverAndAuthErrorsBecomeTheirExceptions() {
        // Each queued answer serves the next request, so every fetchError call pairs with the
        // response queued just before it.
        server.enqueue(new MockResponse().setResponseCode(503));
        assertTrue(fetchError() instanceof HttpCodeException);
        // A 200 status still fails when the JSON body carries an error of type auth.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"error\":{\"type\":\"auth\",\"info\":\"bad\"}}"));
        assertTrue(fetchError() instanceof UnauthorizedException);
        server.enqueue(new MockResponse().setResponseCode(401));
        assertTrue(fetchError() instanceof UnauthorizedException);
        server.enqueue(new MockResponse().setResponseCode(486));
        assertTrue(fetchError() instanceof MaintenanceException);
    }

    @Test
    public void requestsCarryTheInstallationIdAsTheirUuid() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        fetchError();
        // takeRequest returns the first recorded request, which is the fetch made just above.
        assertEquals(app.getInstallationId(), server.takeRequest().getHeader("gc-uuid"));
    }

    private Throwable fetchError() {
        // materialize turns the error into a notification, so the blocking first() returns it
        // instead of throwing; getThrowable gives null if the call succeeded.
        return app.getAppComponent().networkService().fetchClientToken().materialize().toBlocking().first().getThrowable();
    }
}
