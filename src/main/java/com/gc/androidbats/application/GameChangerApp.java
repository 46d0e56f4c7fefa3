/*
 * Acts as the Android application object: onCreate sets up logging, fonts, storage, analytics,
 * feature flags and the app-rating prompt, then builds the root AppComponent for the stored
 * environment or for PROD. A session-scoped component comes from the session manager once
 * loginUser has created a SessionFactory and switchUserSession has started a session. Components
 * for game streams, team home, tournaments and post-game stats are built from that session
 * component, cached in fields, and torn down explicitly or when a different id is requested. One
 * private preferences file holds the chosen environment and a logout flag that switchUserSession
 * checks.
 */
package com.gc.androidbats.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.gc.android.R;
import com.gc.androidbats.gamestream.di.GameStreamComponent;
import com.gc.androidbats.gamestream.di.GameStreamModule;
import com.gc.androidbats.shared.ui.help.HelpActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeModule;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats.AdminPostGameStatsModule;
import com.gc.androidbats.tournamenthome.di.TournamentHomeComponent;
import com.gc.androidbats.tournamenthome.di.TournamentHomeModule;
import com.gc.androidbats.util.featuretags.FeatureFlags;
import com.gc.androidbats.util.logging.CrashlyticsTimberTree;
import com.gc.androidbats.util.logging.LoggingContext;
import com.google.android.libraries.places.api.Places;

import app.analytics.Analytics;
import app.analytics.AnalyticsHelper;
import app.config.Environment2;
import app.config.EnvironmentConfig;
import app.analytics.network.AppInfo;
import app.analytics.network.NetworkModule;
import app.di.ConfigModule;
import app.di2.AppComponent;
import app.di2.AppComponentImpl;
import app.di2.AppModule;
import app.session.SessionFactory;
import app.holder.GameWithTeams;
import app.util.EventBus;
import core.common.app.util.RatingEligibility;
import f.d.a.h.z0.snowplow.EventTracker;
import f.d.a.h.z0.snowplow.SnowplowTracker;
import f.d.a.h.z0.snowplow.UninitializedTracker;
import app.rating.AppRaterBuilder;
import app.rating.RatingController;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;

import kotlin.Unit;

import java.util.Locale;
import java.util.UUID;

import timber.log.Timber;

public class GameChangerApp extends Application implements AppTournamentProvider {
    /**
     * Root component, replaced each time buildAppComponent runs; many getters below dereference
     * it, so they need onCreate to have run first.
     */
    AppComponent appComponent;
    /**
     * Set by loginUser and cleared by recreateAppComponent; loginUser compares its app key to skip
     * a repeated login.
     */
    SessionFactory userComponent;
    TeamHomeComponent teamHomeComponent;
    AdminPostGameStatsComponent gameStatsComponent;
    GameStreamComponent gameStreamComponent;
    private RatingController appiraterHandle;
    /**
     * Starts as an UninitializedTracker and is replaced through setStateListener; retryConnection
     * acts only once it is a SnowplowTracker.
     */
    private EventTracker stateListener = new UninitializedTracker();

    TournamentHomeComponent tournamentHomeComponent;
    /**
     * These static fields are assigned during onCreate or later, so any read before that sees null
     * or false.
     */
    private static Analytics appDependencies;
    private static GameChangerApp instance;
    private static boolean dataReady;

    /**
     * Planted into Timber only in production builds; buildAppComponent refreshes its environment
     * name on every run.
     */
    private CrashlyticsTimberTree loggingTree = new CrashlyticsTimberTree();


    /**
     * All build-type checks rest on these constant methods, which return false here, so every
     * non-production check is false and isProductionBuild is true.
     */
    public static boolean isInternalBuild() {
        return false;
    }

    public static boolean isDebugOrTestBuild() {
        return isInternalBuild() || isQaBuild() || isPreviewBuild();
    }

    private static boolean isPreviewBuild() {
        return false;
    }

    public static boolean isDataReady() {
        return dataReady;
    }

    public static boolean isNonProductionBuild() {
        return isInternalBuild() || isQaBuild() || isPreviewBuild();
    }

    public static boolean isStagingOrInternal() {
        return isInternalBuild() || isQaBuild();
    }

    private static boolean isQaBuild() {
        return false;
    }

    private boolean shouldLogoutUser() {
        return getPreferences().getBoolean(KEY_SHOULD_LOGOUT_USER, false);
    }

    /**
     * Depends only on the internal flag, so a QA or preview build would also count as production
     * here.
     */
    public static boolean isProductionBuild() {
        return !isInternalBuild();
    }

    /**
     * Any Context works because its application context is used; the cast throws
     * ClassCastException unless the application object is a GameChangerApp.
     */
    public static GameChangerApp getInstance(Context context) {
        return (GameChangerApp) context.getApplicationContext();
    }

    private static void initAppDependencies(Application application) {
        appDependencies = new Analytics(application);
    }

    public static EventTracker getStateListener(Context context) {
        return getInstance(context).stateListener;
    }

    /**
     * Builds a new root component in place of the old one; it must be stored before getEnvironment
     * runs, because getEnvironment reads the new component's config.
     */
    private void buildAppComponent(Environment2 environment) {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        builder.appModule(new AppModule(this, new EnvironmentConfig(environment)));
        // The http.agent system property wins, but Java evaluates arguments eagerly, so
        // getUserAgent still queries WebSettings even when the property is set.
        builder.networkModule(new NetworkModule(new AppInfo(getApiKey(), "11.6.0.0", System.getProperty("http.agent", getUserAgent()))));
        setAppComponent(builder.build());
        loggingTree.environment = getEnvironment().toString();
    }

    private void setShouldLogoutUser(boolean shouldLogoutUser) {
        // commit writes synchronously, so the flag is on disk before switchUserSession goes on to
        // the session manager.
        getPreferences().edit().putBoolean(KEY_SHOULD_LOGOUT_USER, shouldLogoutUser).commit();
    }

    private void saveEnvironment(Environment2 environment) {
        getPreferences().edit().putString(KEY_STORED_ENV, environment.toString()).apply();
    }

    private void clearStoredEnvironment() {
        SharedPreferences preferences = getPreferences();
        if (!preferences.contains(KEY_STORED_ENV)) {
            return;
        }

        preferences.edit().remove(KEY_STORED_ENV).apply();
    }

    /**
     * Sets both the JVM default locale and the base context's resource configuration, so
     * formatting and resource lookups both use English.
     */
    private void setLocaleToEnglish() {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.setLocale(locale);

        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    public static Analytics getAppDependencies() {
        return appDependencies;
    }

    private static final String KEY_SHOULD_LOGOUT_USER = "KEY_SHOULD_LOGOUT_USER";
    private static final String KEY_STORED_ENV = "KEY_STORED_ENV";
    private static final String APP_SHARED_PREFS = "com.gc.android";

    public static String getApiKey() {
        return "YOUR_API_KEY";
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Passes the stored name to Environment2.fromName, or null when nothing is stored; onCreate
     * falls back to PROD when the result is null.
     */
    private Environment2 loadStoredEnvironment() {
        return Environment2.fromName(getPreferences().getString(KEY_STORED_ENV, null));
    }

    /**
     * The installation id of the running app, stamped on records this app creates or changes.
     */
    public static String getAppInstallationId() {
        // Relies on the static instance assigned in onCreate, so a call before that throws a
        // NullPointerException.
        return instance.getInstallationId();
    }

    public static int getSessionTimeout() {
        // Returns 300 for internal or QA builds and 1800 otherwise; with both flags false here,
        // the result is 1800.
        return isInternalBuild() || isQaBuild() ? 5 * 60 : 30 * 60;
    }

    private String getUserAgent() {
        String userAgent;

        // Any RuntimeException from querying the WebView user agent falls back to the fixed string
        // below.
        try {
            userAgent = WebSettings.getDefaultUserAgent(this);
        } catch (RuntimeException e) {
            userAgent = "Android Device";
        }

        return userAgent;
    }

    /**
     * Returns the cached stream component when both stream key and game id match; otherwise it
     * tears down the old one and builds a new one from the session component, and it returns null
     * when there is no session. For example, with key "k" and game "1" cached, a call with "k" and
     * "2" tears down and rebuilds, while "k" and "1" returns the same instance.
     */
    public GameStreamComponent getGameStreamComponent(final String streamKey, final String gameId) {
        app.di3.AppComponent appComponent = getSessionComponent();
        if (appComponent == null) {
            return null;
        }
        if (gameStreamComponent == null ||
                !TextUtils.equals(gameStreamComponent.getStreamKey(), streamKey) ||
                !gameStreamComponent.getGameId().equals(gameId)) {
            if (gameStreamComponent != null) {
                tearDownGameStream();
            }

            gameStreamComponent = appComponent.gameStreamComponent(new GameStreamModule(streamKey, gameId));
            return gameStreamComponent;
        }
        return gameStreamComponent;
    }

    @Override
    public TournamentHomeComponent getTournamentHomeComponent(final String streamKey) {
        if (streamKey == null) {
            return tournamentHomeComponent;
        }

        // Moving to a different tournament tears down the old component first, so the step below
        // builds a new one.
        if (tournamentHomeComponent != null && !tournamentHomeComponent.getTournamentId().equals(streamKey)) {
            tearDownTournamentHome();
        }

        if (tournamentHomeComponent == null) {
            app.di3.AppComponent appComponent = getSessionComponent();
            // Stays null when there is no session, so a later call tries to create it again.
            tournamentHomeComponent = appComponent != null ? appComponent.tournamentComponent(new TournamentHomeModule(streamKey)) : null;
        }

        return tournamentHomeComponent;
    }

    public void refreshUserSession() {
        // Copies the network layer's logout flag into preferences only when the network service
        // reports one; otherwise nothing changes.
        if (getAppComponent().networkService().hasLogoutFlag()) {
            setShouldLogoutUser(getAppComponent().networkService().getLogoutFlag());
        }
    }

    public void recreateAppComponent(Environment2 environment) {
        Timber.i("Recreating app component with environment " + environment);
        // Dropping the user component first makes getSessionComponent return null until a user
        // component is set again against the new root component.
        setUserComponent((SessionFactory) null);

        // DUSTY and COMPOSE are not persisted, so they last only for this process; every other
        // environment is saved for the next launch.
        if (environment == Environment2.DUSTY || environment == Environment2.COMPOSE) {
            clearStoredEnvironment();
        } else {
            saveEnvironment(environment);
        }
        buildAppComponent(environment);
    }

    public void setAppComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public void setUserComponent(SessionFactory userComponent) {
        this.userComponent = userComponent;
    }

    public void initGameStatsComponent(GameWithTeams gameWithTeams) {
        app.di3.AppComponent sessionComponent = getSessionComponent();
        // Yields null when there is no session.
        gameStatsComponent = sessionComponent != null ?
                sessionComponent.gameStatsComponent(new AdminPostGameStatsModule(gameWithTeams)) :
                null;
    }

    public void setStateListener(EventTracker stateListener) {
        this.stateListener = stateListener;
    }

    public void retryConnection() {
        if (stateListener instanceof SnowplowTracker) {
            ((SnowplowTracker) stateListener).onBeforeInit();
        }
    }

    public void switchUserSession() {
        // The logout flag is true while startSession runs and is reset to false afterwards on both
        // paths, so a flag that is still true on entry makes this call clear the session instead
        // of starting one.
        if (shouldLogoutUser()) {
            getAppComponent().sessionManager().clearSession();
        } else {
            setShouldLogoutUser(true);
            getAppComponent().sessionManager().startSession(userComponent);
        }
        setShouldLogoutUser(false);
    }

    public void loginUser(String appKey) {
        // The same app key as the current user component is a no-op, so repeated logins don't
        // restart the session.
        if (userComponent != null && userComponent.getAppKey().equals(appKey)) {
            return;
        }
        setUserComponent(getAppComponent().sessionFactory(new ConfigModule(appKey)));
        switchUserSession();
    }

    public void initTeamHomeComponent(String teamId) {
        // Always tears down the current team home, even for the same team id, so each call yields
        // a new component.
        tearDownTeamHome();
        app.di3.AppComponent appComponent = getSessionComponent();
        teamHomeComponent = appComponent != null ? appComponent.teamHomeComponent(new TeamHomeModule(teamId)) : null;
    }

    public void tearDownGameStream() {
        // Unlike the other teardowns, this logs an error when nothing is set; the field is cleared
        // only after the teardown action runs.
        if (gameStreamComponent != null) {
            gameStreamComponent.getTearDownAction().tearDown();
            gameStreamComponent = null;
        } else {
            Timber.e("endGameStreamSession called without a gameStreamComponent set");
        }
    }

    public void tearDownTeamHome() {
        if (teamHomeComponent != null) {
            teamHomeComponent.getTeardown().tearDown();
        }

        teamHomeComponent = null;
    }

    public void tearDownTournamentHome() {
        if (tournamentHomeComponent != null) {
            tournamentHomeComponent.getCloseAction().invoke();
        }

        tournamentHomeComponent = null;
    }

    public void tearDownGameStats() {
        if (gameStatsComponent != null) {
            gameStatsComponent.moduleProvider().tearDown();
        }

        gameStatsComponent = null;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public RatingController getFeedbackClient() {
        return appiraterHandle;
    }

    public SessionFactory getUserComponent() {
        // With no user component this only syncs the logout flag and does not create one, so null
        // can still be returned.
        if (userComponent == null) {
            refreshUserSession();
        }
        return userComponent;
    }

    /**
     * Reads a random UUID from a separate preferences file, creating it on first use; once stored
     * it stays the same across calls and launches.
     */
    public String getInstallationId() {
        SharedPreferences globalSharedPreferences = getSharedPreferences("globalSharedPreferences", Context.MODE_PRIVATE);
        String deviceId = globalSharedPreferences.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // If the write fails, the new id is still returned but not stored, so a later call
            // generates a different one.
            if (!globalSharedPreferences.edit().putString("deviceId", deviceId).commit()) {
                Timber.e("Couldn't write deviceId to SharedPreferences");
            }
        }
        return deviceId;
    }

    public Environment2 getEnvironment() {
        return getAppComponent().environmentConfig().getEnvironment();
    }

    public TeamHomeComponent getTeamHomeComponent() {
        return teamHomeComponent;
    }

    public app.di3.AppComponent getSessionComponent() {
        // Null unless a user component is set and the session manager holds a session component.
        return getUserComponent() != null && hasSession() ?
                getAppComponent().sessionManager().getSessionComponent() : null;
    }

    public AdminPostGameStatsComponent getGameStatsComponent() {
        return gameStatsComponent;
    }

    public boolean hasSession() {
        return getAppComponent().sessionManager().getSessionComponent() != null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Force the locale back to English in case the user changed it.
        setLocaleToEnglish();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned before any other setup, so static getters such as
        // getAppInstallationId work from here on.
        instance = this;
        setLocaleToEnglish();
        Places.initialize(this, getString(R.string.google_places_key));
        initAppDependencies(this);
        // The second argument is true only when none of the internal, QA or preview flags is set.
        FeatureFlags.initialize(this, !isInternalBuild() && !isQaBuild() && !isPreviewBuild());
        FeatureFlags.fetchRemoteConfig();
        // Production builds log through loggingTree, and all other builds use Timber's debug tree.
        Timber.plant(isProductionBuild() ? loggingTree : new Timber.DebugTree());

        if (isProductionBuild()) {
            LoggingContext.enable();
            // Records developer settings as logging flags: a non-zero always-finish-activities
            // value, or an animator scale of zero or less. If the first setting is missing, the
            // exception also skips the second check.
            try {
                if (Settings.System.getInt(getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES) != 0) {
                    LoggingContext.setFlag(LoggingContext.Key.DONT_KEEP_ACTIVITIES, true);
                }
                if (Settings.System.getFloat(getContentResolver(), Settings.System.ANIMATOR_DURATION_SCALE) <= 0) {
                    LoggingContext.setFlag(LoggingContext.Key.ANIMATIONS_DISABLED, true);
                }
            } catch (Settings.SettingNotFoundException notFound) {
                Timber.i(notFound);
            }
        }

        ViewPump.Builder viewPumpBuilder = ViewPump.builder();
        viewPumpBuilder.addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()));
        ViewPump.init(viewPumpBuilder.build());

        Realm.init(this);

        Environment2 env = loadStoredEnvironment();
        // Falls back to PROD when no environment can be restored.
        buildAppComponent(env == null ? Environment2.PROD : env);

        // dataReady turns true on the first AnalyticsHelper event and is never reset here; errors
        // are only logged.
        EventBus.getInstance().subscribeTo(AnalyticsHelper.class, new rx.Subscriber<AnalyticsHelper>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onNext(AnalyticsHelper analyticsHelper) {
                dataReady = true;
            }
        });

        com.jakewharton.threetenabp.AndroidThreeTen.init(this);

        AppRaterBuilder builder = new AppRaterBuilder(this);
        builder.setPlayStorePackage("com.gc.android");
        builder.setSharedPreferencesName("appirater");
        // The rating prompt needs at least 1 day and 2 significant events, along with whatever
        // RatingEligibility.evaluate reports.
        builder.setMinimumDaysUntilPrompt(1);
        builder.setMinimumSignificantEvents(2);
        builder.setNetworkStatusProvider(() -> RatingEligibility.evaluate(this));
        builder.setOnGiveFeedback(() -> {
            // An Activity started from the application context needs FLAG_ACTIVITY_NEW_TASK; the
            // lambda returns Unit.INSTANCE because the callback is a Kotlin function returning
            // Unit.
            startActivity(HelpActivity.createIntent(GameChangerApp.this).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return Unit.INSTANCE;
        });

        appiraterHandle = builder.build();
    }
}
