/*
 * Builds the per-user objects of the injection graph from a UserSession given at construction. The
 * user id and User come straight from the session. The id in turn names the SharedPreferences file
 * and the RealmDataStore. Each of its methods is called from the get() of one factory class in
 * this package, which passes in values pulled from its providers.
 */
package app.di3;

import android.content.Context;
import android.content.SharedPreferences;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.network.services.TeamService;
import com.gc.androidbats.core.pushnotifications.FirebasePushTokenProvider;
import com.gc.androidbats.core.pushnotifications.PushTokenRegistrar;
import com.gc.androidbats.repository.datastore.RealmDataStore;
import com.gc.androidbats.repository.datastore.TeamDataSource;
import com.gc.androidbats.repository.models.basic.User;
import com.gc.androidbats.util.iabservice.BillingService;
import com.gc.androidbats.util.iabservice.PlayBillingService;
import com.gc.androidbats.util.logging.LoggingContext;

import f.d.a.h.z0.snowplow.EventTracker;
import f.d.a.h.z0.snowplow.SnowplowTracker;
import app.lifecycle.Scope;
import app.config.EnvironmentConfig;
import app.network.api.AndroidBatsApi;
import app.network.wiring.ApiService;
import app.network.wiring.TeamRepositoryImpl;

public class AppModule {

    /**
     * The module's only state, so one instance serves the user of one session.
     */
    private UserSession session;

    public AppModule(UserSession session) {
        this.session = session;
        // Logging runs as soon as the module is built. Because UserSession.getUserId and getEmail
        // dereference the user, a session with a null user throws NullPointerException here.
        LoggingContext.logMessage(session.getUserId(), session.getUserId(), session.getEmail());
    }

    SharedPreferences createUserPreferences(Context context,
                                            EnvironmentConfig account,
                                            String userId) {
        // Keys the file by user and environment: for user id "u7" and an environment printing as
        // "dev", the name is sharedPreferencesForUser_u7_dev, so neither users nor environments
        // share settings.
        String name = "sharedPreferencesForUser_" + userId + "_" + account.getEnvironment().toString();

        // Going through the application context means any Context passed in, activity or not,
        // opens the same file.
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    TeamService createApiService(AndroidBatsApi source) {
        return new TeamService(source);
    }

    PushTokenRegistrar createPushService(FirebasePushTokenProvider pushTokenProvider,
                                         ApiService client,
                                         GameChangerApp app,
                                         String userId) {
        return new PushTokenRegistrar(pushTokenProvider, client, app, userId);
    }

    TeamDataSource createDataStore(String userId) {
        return new RealmDataStore(userId);
    }

    String provideUserId() {
        return session.getUserId();
    }

    User provideUser() {
        return session.getUser();
    }

    BillingService createIabService(Context context, TeamDataSource dataStore) {
        return new PlayBillingService(context, dataStore);
    }

    public Scope<AppModule> provideTearDown(TeamDataSource dataStore) {
        // The lambda captures the data store and calls tearDown only when the Scope is run.
        return () -> dataStore.tearDown();
    }

    PreferencesWrapper createPreferencesWrapper(SharedPreferences preferences) {
        return new PreferencesWrapper(preferences);
    }

    ApiService bindClient(TeamRepositoryImpl source) {
        // Returns its argument unchanged, exposing the TeamRepositoryImpl as its ApiService
        // supertype.
        return source;
    }

    EventTracker createBillingHelper(Context context) {
        return SnowplowTracker.fromContext(context);
    }
}
