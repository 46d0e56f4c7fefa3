/*
 * Tells the user that subscription management has moved to another app and offers a button that
 * opens that app or its store page. A second button, for cancelling in the Play Store, is shown
 * when the billing client reports active store subscriptions. Each onResume fetches the server
 * subscription together with the store's active subscriptions and shows or hides the cancel
 * controls from the result. A failed fetch shows a network-error toast and closes the screen.
 */
package com.gc.androidbats.userhome.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.util.iabservice.BillingService;

import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;
import f.d.a.h.z0.snowplow.SnowplowEvent;

public class SubscriptionHasMovedActivity extends BaseLoginActivity {

    public TeamRepository dataManager;
    /**
     * Used only to query active store subscriptions in initSession.
     */
    BillingService billingService;

    Toolbar toolbar;
    Button cancelSubButton;
    TextView cancelSubHelperText;

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_management_moved);
        ButterKnife.bind(this);
        GameChangerApp.getInstance(this).getSessionComponent().inject(this);
        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initSession();
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    public void cancelClassicSub() {
        // open google play url to cancel subscription
        startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")));
    }

    /**
     * The package manager returns a launch intent only when the package named here is installed.
     * In that case the app starts in a new task; otherwise a view intent opens its store page.
     */
    public void manageSubs() {

            // launch the team manager app, or open its Play Store page if it isn't installed
            Intent intent;
            if (getPackageManager().getLaunchIntentForPackage("com.gc.teammanager") != null) {
                intent = getPackageManager()
                    .getLaunchIntentForPackage("com.gc.teammanager");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.gc.teammanager"));
            }
            startActivity(intent);
    }

    private void initSession() {
        // zipWith waits for both the server subscription and the store query, so a failure of
        // either one reaches onLoadError. The server result itself is not used. The combined value
        // is true whenever the store query yields a non-null result, and it decides whether the
        // cancel controls are visible.
        dataManager.createSyncTask().fetchSubscription().zipWith(
             billingService.queryActiveSubscriptions(),
             (subscription, subscriptions) -> {
                 return subscriptions != null;
             })
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(googleSubscription -> {
                setCancelVisible(googleSubscription);
                dismissProgress();
            }, e -> onLoadError(e));
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.subscription);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void onLoadError(Throwable e) {
        timber.log.Timber.e(e);
        showToast(getString(R.string.network_error));
        finish();
    }

    /**
     * The button and its helper text are always shown or hidden together.
     */
    private void setCancelVisible(boolean isVisible) {
        cancelSubButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        cancelSubHelperText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

}
