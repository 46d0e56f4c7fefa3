/*
 * Shows the landing screen, whose sign-in and get-started buttons lead to LoginActivity and
 * RoleSplitActivity and finish this screen each time. A hidden gesture of five logo taps and then
 * five taps on the intro message reveals a debug environment label and a feature-tag button, and
 * debug or test builds show them at once. Tapping the environment label opens a picker that swaps
 * the app environment and restarts from SplashActivity.
 */
package com.gc.androidbats.onboarding.ui.landing;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.onboarding.ui.accountcreate.RoleSplitActivity;
import com.gc.androidbats.onboarding.ui.login.LoginActivity;
import com.gc.androidbats.onboarding.ui.splash.SplashActivity;
import com.gc.androidbats.util.featuretags.FeatureTagActivity;

import app.config.Environment2;
import app.ui.base.AppComponentActivity;
import app.injector.ui.ActivityModule;
import app.session.SessionFactory;
import com.afollestad.materialdialogs.MaterialDialog;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.util.Arrays;
import java.util.List;

public class LandingActivity extends AppComponentActivity {

    /**
     * Picker rows appear in this order, and the chosen position indexes back into this same list.
     */
    private static final List<Environment2> environments = Arrays.asList(Environment2.STAGING, Environment2.PROD, Environment2.DUSTY, Environment2.COMPOSE);
    /**
     * These two views are package-private so LandingActivity_ViewBinding can assign and clear
     * them.
     */
    TextView environmentTxt;
    Button featureTags;
    /**
     * Tap counters for the debug gesture; both are reset when the user leaves for login or account
     * creation.
     */
    private int logoTapCount = 0;
    private int introTapCount = 0;

    private void restartFromSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    private void resetTapCounts() {
        logoTapCount = 0;
        introTapCount = 0;
    }

    private void showEnvironmentPicker() {
        final Environment2 currentEnv = GameChangerApp.getInstance(this).getEnvironment();
        final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.title("Pick Environment");

        dialogBuilder.items(environments);
        // The -1 starts the list with no item preselected.
        dialogBuilder.itemsCallbackSingleChoice(-1, (materialDialog, view, position, text) -> {
            final Environment2 env = environments.get(position);
            // Picking the current environment does nothing; any other choice rebuilds the app
            // component for it and relaunches from SplashActivity.
            if (env != currentEnv) {
                GameChangerApp.getInstance(LandingActivity.this).recreateAppComponent(env);
                environmentTxt.setText(env.name());
                restartFromSplash();
            }
            return true;
        });
        dialogBuilder.show();
    }

    private void showDebugOptions() {
        environmentTxt.setVisibility(View.VISIBLE);
        environmentTxt.setText(GameChangerApp.getInstance(this).getEnvironment().name());
        environmentTxt.bringToFront();
        featureTags.setVisibility(View.VISIBLE);
        featureTags.bringToFront();
    }

    @Override
    protected void injectComponent(SessionFactory sessionFactory) {
        sessionFactory.createViewComponent(new ActivityModule(this)).inject(this);
    }

    public void environmentSwitcherClicked() {
        showEnvironmentPicker();
    }

    // five logo taps followed by five taps here reveal the debug options
    public void landingIntroMessageClicked() {
        // Intro taps count only while the logo count is exactly 5. Six logo taps, or an intro tap
        // before the fifth logo tap, resets both counters. Intro taps past the fifth do not call
        // showDebugOptions again.
        if (logoTapCount == 5) {
            introTapCount++;
            if (introTapCount == 5) {
                showDebugOptions();
            }
        } else {
            resetTapCounts();
        }
    }

    public void landingLogoClicked() {
        logoTapCount++;
        // A logo tap during the intro taps zeroes them and pushes the logo count to 6, so the
        // whole gesture has to start over.
        introTapCount = 0;
    }

    public void navigateToAccountCreate(View v) {
        resetTapCounts();
        startActivity(new Intent(this, RoleSplitActivity.class));
        finish();
    }

    public void navigateToLogin(View v) {
        resetTapCounts();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        ButterKnife.bind(this);
        // Lays content out behind a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if(GameChangerApp.isDebugOrTestBuild()) {
            showDebugOptions();
        }
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    public void showFeatureTags(View view) {
        startActivity(new Intent(this, FeatureTagActivity.class));
    }
}
