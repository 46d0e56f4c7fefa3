/*
 * Builds the app-wide objects that the factories in this package hand out, from the application
 * object and the environment config given at construction. The create methods other than
 * createPreferences construct a new object on every call and keep nothing, so any sharing of one
 * instance has to come from their callers. The session manager is assembled from the application,
 * the environment-specific preferences and a push token provider.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.pushnotifications.FirebasePushTokenProvider;

import app.config.EnvironmentConfig;
import app.places.LocationSearch;
import app.places.PlacesLocationSearch;
import app.session.SessionManager;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Provides the application-wide dependencies.
 */
public class AppModule {

    protected final GameChangerApp app;
    protected final EnvironmentConfig environmentConfig;

    public AppModule(GameChangerApp app,
                     EnvironmentConfig environmentConfig) {
        this.app = app;
        this.environmentConfig = environmentConfig;
    }

    SharedPreferences createPreferences(GameChangerApp context) {
        // Each environment gets its own file. With STAGING the name is
        // globalSharedPreferences_STAGING, so a session saved under one environment is not visible
        // under another. A null environment throws NullPointerException here.
        return context.getSharedPreferences("globalSharedPreferences_" + environmentConfig.getEnvironment().toString(), Context.MODE_PRIVATE);
    }

    SessionManager createSessionManager(GameChangerApp application, SharedPreferences preferences, FirebasePushTokenProvider pushTokenProvider) {
        return new SessionManager(application, preferences, pushTokenProvider);
    }

    String getApiKey() {
        return app.getInstallationId();
    }

    GameChangerApp getApp() {
        return app;
    }

    /**
     * The application object itself serves as the Context.
     */
    Context getContext() {
        return app;
    }

    FirebasePushTokenProvider createPushTokenProvider() {
        return new FirebasePushTokenProvider();
    }

    LocationSearch createAnalyticsService() {
        return new PlacesLocationSearch(app.getApplicationContext());
    }

    HttpProxyCacheServer createRemoteClient() {
        return new HttpProxyCacheServer(this.app);
    }

    EnvironmentConfig getEnvironmentConfig() {
        return environmentConfig;
    }

    TransferUtility createTransferUtility() {
        // Credentials come from a Cognito caching provider on this identity pool in US_EAST_1. The
        // provider, S3 client and transfer utility are all rebuilt on every call.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                app.getApplicationContext(),
                "us-east-1:00000000-0000-0000-0000-000000000000", // Identity Pool ID
                Regions.US_EAST_1 // Region
        );
        AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider);
        return new TransferUtility(s3Client, app.getApplicationContext());
    }
}
