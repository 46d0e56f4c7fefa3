/*
 * Owns the signed-in user's lifetime through the userComponent field, which is null while nobody
 * is signed in. login builds or refreshes that component and saves the token and profile to
 * SharedPreferences. logout erases those entries and shuts the component down, and restoreSession
 * rebuilds the component at startup from what was saved. login gets its SessionFactory from the
 * application, while restoreSession takes one as a parameter.
 */
package app.session;

import android.content.SharedPreferences;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.pushnotifications.FirebasePushTokenProvider;
import com.gc.androidbats.repository.models.basic.User;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import f.d.a.h.z0.snowplow.SnowplowTracker;
import app.di.ClientModule;
import f.d.a.d.e.interceptor.AuthHashInterceptor;
import app.game.sync.Placeholder;
import app.di3.AppComponent;
import app.di3.AppModule;
import app.di3.UserSession;

import java.util.Arrays;

public class SessionManager {

    private GameChangerApp app;
    private AppComponent userComponent;
    private SharedPreferences preferences;
    private FirebasePushTokenProvider pushTokenProvider;

    public SessionManager(GameChangerApp application,
                          SharedPreferences preferences,
                          FirebasePushTokenProvider pushTokenProvider) {
        this.app = application;
        this.preferences = preferences;
        this.pushTokenProvider = pushTokenProvider;
    }

    /**
     * The component must exist before its push service is registered and its data source is
     * requested. The application's state listener is replaced with a tracker bound to this
     * session's user id.
     */
    private void initComponent(SessionFactory sessionFactory,
                               UserSession session) {
        this.userComponent = sessionFactory.createUserComponent(
                new AppModule(session),
                new ClientModule(session),
                new Placeholder());
        userComponent.getPushService().register();
        this.app.setStateListener(
                new SnowplowTracker(app,
                        session.getUserId()));
        timber.log.Timber.i("Setup user component");
        userComponent.getDataSource();
    }

    private void setSessionToken(UserSession session) {
        AuthHashInterceptor interceptor = userComponent.getApiService();
        // If the component has no interceptor, the new token is not applied and no error is
        // raised.
        if (interceptor != null) {
            interceptor.setSecret(session.getToken());
        }
    }

    public AppComponent login(User user,
                              String token,
                              boolean isVirtualSignInOnly) {
        // A full sign-in replaces any existing user graph, while a virtual one keeps it and only
        // changes the token. Example: signed in with isVirtualSignInOnly false, logout tears the
        // graph down, hasComponent turns false, and the else branch below builds a new one.
        if (hasComponent() && !isVirtualSignInOnly) {
            logout();
        }

        UserSession session = new UserSession(user, token);
        if (isVirtualSignInOnly && hasComponent()) {
            // With no existing component, a new one is built below instead of swapping the
            // token.
            setSessionToken(session);
        } else {
            initComponent(app.getUserComponent(), session);
        }

        // commit writes synchronously and reports success, so a failed write is only logged and
        // the session stays active in memory.
        boolean writeSuccess = preferences.edit()
                .putString("userToken", token)
                .putString("userId", user.getId())
                .putString("userEmail", user.getEmail())
                .putString("userFirstName", user.getFirstName())
                .putString("userLastName", user.getLastName())
                .commit();

        if (!writeSuccess) {
            timber.log.Timber.w("Couldn't write userToken to SharedPreferences");
        }

        // The save's result is discarded and any error is only logged, so login never fails
        // because of it.
        userComponent.getDataStore().saveUser(user).subscribe(ignored -> { }, timber.log.Timber::e);

        if (GameChangerApp.isProductionBuild()) {
            FirebaseCrashlytics.getInstance().setUserId(user.getId());
        }

        pushTokenProvider.onLogin();

        return userComponent;
    }

    public void logout() {
        // Stored credentials are removed before the component is shut down, so a later
        // restoreSession finds no user even if shutdown does not finish.
        boolean deleteSuccess = preferences.edit()
                .remove("userToken")
                .remove("userId")
                .remove("userEmail")
                .remove("userFirstName")
                .remove("userLastName")
                .commit();

        if (!deleteSuccess) {
            timber.log.Timber.w("Couldn't remove user info from SharedPreferences");
        }

        // Shutdown order: unregister push, pause config refresh, stop the data source, tear the
        // graph down, then clear the field so hasComponent reports false.
        if (userComponent != null) {
            userComponent.getPushService().unregister();
            userComponent.getAppConfig().getHelper().pauseRefresh();
            userComponent.getDataSource().stop();
            userComponent.tearDownProvider().tearDown();
            userComponent = null;
        }
        // Runs even when no component existed, so calling logout while signed out still clears the
        // entries and triggers this.
        app.retryConnection();
    }

    public void restoreSession(SessionFactory factory) {
        if (factory == null) { return; }
        // A live user graph already serves the stored user; a second one would open its store twice.
        if (userComponent != null) { return; }

        // A sentinel default marks keys absent from preferences; a stored value equal to it also
        // counts as missing.
        String noVal = "key_not_found!";
        String userToken = preferences.getString("userToken", noVal);
        String userId = preferences.getString("userId", noVal);
        String userEmail = preferences.getString("userEmail", noVal);
        String userFirstName = preferences.getString("userFirstName", noVal);
        String userLastName = preferences.getString("userLastName", noVal);
        User user = null;
        // All four profile fields must be present. For example, with userLastName missing the list
        // contains the sentinel, user stays null and no component is built.
        if (!Arrays.asList(userId, userEmail, userFirstName, userLastName).contains(noVal)) {
            user = new User(userId, userEmail, userFirstName, userLastName, null);
        }

        if (user != null) {
            initComponent(factory, new UserSession(user, userToken));
            // Only the restore path schedules the config refresh; login does not.
            userComponent.getAppConfig().getHelper().scheduleRefresh();
        }
    }

    /**
     * Builds the user component from the stored user, if there is one, on the given session
     * factory.
     */
    public void startSession(SessionFactory factory) {
        restoreSession(factory);
    }

    /**
     * Signs the stored user out and tears the user component down.
     */
    public void clearSession() {
        logout();
    }

    /**
     * The signed-in user's component, or null when nobody is signed in.
     */
    public AppComponent getSessionComponent() {
        return userComponent;
    }

    public String getUserEmail() {
        // The same sentinel as restoreSession, turned into null when no email is saved.
        String key_not_found = "key_not_found!";
        String userEmail = preferences.getString("userEmail", key_not_found);
        if (key_not_found.equals(userEmail)) {
            userEmail = null;
        }
        return userEmail;
    }

    public AppComponent getUserComponent() {
        return userComponent;
    }

    public boolean hasComponent() {
        return userComponent != null;
    }
}
