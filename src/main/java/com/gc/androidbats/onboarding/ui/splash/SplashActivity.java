/*
 * Startup screen that either shows an end-of-life page or fetches a session and routes onward.
 * When the endOfLife feature tag is on, onCreate builds a full-screen page whose buttons open
 * another app or web pages, and it sets up no injection or presenter. Otherwise it injects
 * presenter and sessionManager, attaches itself as the view and asks the presenter to load the
 * session. The presenter then calls onSessionLoaded or onSessionLookupFailed, and either one can
 * lead to routeNextScreen. Each route starts the next activity and finishes this one, so Back does
 * not return here.
 */
package com.gc.androidbats.onboarding.ui.splash;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.ui.BaseActivity;
import com.gc.androidbats.onboarding.ui.landing.LandingActivity;
import com.gc.androidbats.userhome.ui.UserHomeActivity;
import com.gc.androidbats.util.featuretags.FeatureTag;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import app.di2.AppComponent;
import app.injector.ui.ActivityModule;
import app.session.SessionManager;

/**
 * This activity waits for the current session, then routes
 * to an appropriate screen.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    /**
     * Both fields are filled by injectDependencies. They stay null on the end-of-life path, where
     * they are never read.
     */
    SplashPresenter presenter;
    SessionManager sessionManager;

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    /**
     * Picks the destination by whether the session manager holds a component. With one,
     * registerNetworkReceiver leads to the user home screen; without one, cancelTimeout leads to
     * the landing screen.
     */
    private void routeNextScreen() {
        if (sessionManager.hasComponent()) {
            registerNetworkReceiver();
        } else {
            cancelTimeout();
        }
    }

    /**
     * Starts LandingActivity and finishes this one; this is the route taken when there is no
     * component.
     */
    protected void cancelTimeout() {
        Intent intent = new Intent(SplashActivity.this, LandingActivity.class);
        startActivity(intent);
        finish();
    }

    protected void openUserHome() {
        Intent intent = new Intent(SplashActivity.this, UserHomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Only delegates to openUserHome, so the component route ends at the user home screen.
     */
    protected void registerNetworkReceiver() {
        openUserHome();
    }

    @Override
    public void onSessionLookupFailed() {
        // A failed lookup routes on only when the app already has a user component. If that is
        // null, nothing is started and this screen stays shown.
        GameChangerApp app = GameChangerApp.getInstance(this);

        if (app.getUserComponent() != null) {
            routeNextScreen();
        }
    }

    protected void injectDependencies(AppComponent appComponent) {
        appComponent.splashInjector(new ActivityModule(this))
                .inject(this);
    }

    @Override
    public void onSessionLoaded(String sessionToken) {
        // The app logs in with the fetched token before routeNextScreen checks sessionManager.
        GameChangerApp app = GameChangerApp.getInstance(this);
        app.loginUser(sessionToken);

        routeNextScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // End-of-life branch: only a static page is shown and the presenter is never used, so no
        // session is loaded.
        if (FeatureTag.endOfLife.isEnabled()) {
            setTheme(R.style.AppTheme);
            setContentView(R.layout.end_of_life);
            // Lets the layout draw behind the status bar, which is made transparent just below.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            final Button eolButton = findViewById(R.id.eol_button);
            // The casts require these views to be AppCompatImageButton instances in the layout, or
            // a ClassCastException is thrown here.
            final ImageButton helpCenterButton = (AppCompatImageButton) findViewById(R.id.help_center_button);
            final ImageButton subtitleButton = (AppCompatImageButton) findViewById(R.id.subtitle_button);
            final TextView eolLearnMore =  findViewById(R.id.eol_learn_more);
            final TextView eolHelpCenter = findViewById(R.id.eol_help_center);

            // Makes links inside these two texts clickable rather than plain text.
            eolLearnMore.setMovementMethod(LinkMovementMethod.getInstance());
            eolHelpCenter.setMovementMethod(LinkMovementMethod.getInstance());

            eolButton.setOnClickListener(v -> {
                // Opens the app with this package if it is installed. When the package manager
                // gives no launch intent, a view intent for its store listing URL is used instead.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.gc." +
                        "teammanager");
                if (launchIntent == null) {
                    launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.setData(Uri.parse("https://play.google.com/store/apps/details?" +
                            "id=com.gc.teammanager"));
                }
                startActivity(launchIntent);
            });

            helpCenterButton.setOnClickListener(v -> {
                Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://helpcenter.example/hc/en-us"));
                startActivity(launchIntent);
            });

            subtitleButton.setOnClickListener(v -> {
                Intent launchIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(
                        "https://classic.example/home/classic"));
                startActivity(launchIntent);
            });

            setTheme(R.style.AppTheme);

        } else {
            // Injection must come before attachView and loadSession, because both use the
            // presenter field it sets.
            injectDependencies(GameChangerApp.getInstance(this).getAppComponent());
            presenter.attachView(this);
            presenter.loadSession();
        }
    }

    @Override
    public void onDestroy() {
        // presenter is null when the end-of-life branch ran, so detaching is skipped there.
        // Otherwise detaching lets the presenter's callbacks find a null view and drop late
        // results.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

}
