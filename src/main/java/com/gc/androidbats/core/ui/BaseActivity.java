/*
 * Base class for the app's activities. It wraps the context with ViewPump, sends a Snowplow event
 * from getAnalyticsComponent in onCreate, and offers helpers for navigation, toasts, errors, a
 * timed progress dialog and a practice-sport picker. When GameChangerApp.isDataReady() returns
 * true, onResume shows AppKilledDialog at once. Otherwise it registers a connectivity receiver and
 * subscribes to AnalyticsHelper events, each of which also shows that dialog. onPause undoes the
 * receiver, the kill subscription and any progress timeout, so these live only between resume and
 * pause.
 */
package com.gc.androidbats.core.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.application.AppTournamentProvider;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.onboarding.ui.landing.LandingActivity;
import com.gc.androidbats.scorekeeping.ScorekeepingManager;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.shared.ui.help.HelpActivity;
import com.gc.androidbats.shared.ui.widget.ProgressDialogFragment;
import com.gc.androidbats.shared.ui.widget.RxBottomSheetDialogList;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsHelper;
import app.util.EventBus;
import app.util.RxUtils;
import app.util.ViewUtils;
import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowTracker;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.concurrent.TimeUnit;

public class BaseActivity extends AppCompatActivity {
    /**
     * Made once per activity and reused on every resume; it reacts only to a lost connection and
     * stays silent when the network returns.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        boolean isNetworkConnected(Context context) {
            // "connectivity" is the ConnectivityManager service name; a null active network counts
            // as disconnected.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isNetworkConnected(context)) {
                BaseActivity.this.showNoInternetSnackbar();
            }
        }
    };
    /**
     * Protected, created in onCreate and unsubscribed in onDestroy; it is null before onCreate.
     */
    protected rx.subscriptions.CompositeSubscription compositeSubscription;
    /**
     * Holds only the newest dialog from showProgress, so dismissProgress reaches that one and not
     * any shown before it.
     */
    private ProgressDialogFragment progressDialog;
    /**
     * EventBus subscription made in onResume and ended in onPause.
     */
    private rx.Subscription killSubscription;
    /**
     * Ten-second timer from showProgress; cancelTimeout ends it when the dialog closes sooner or
     * the activity pauses.
     */
    private rx.Subscription timeoutSubscription;

    private void cancelTimeout() {
        if (this.timeoutSubscription != null && !this.timeoutSubscription.isUnsubscribed()) {
            this.timeoutSubscription.unsubscribe();
            this.timeoutSubscription = null;
        }
    }

    public static Intent playStoreIntent() {
        return new Intent("android.intent.action.VIEW", Uri.parse("http://redirect.example/android-playstore-redirect"));
    }

    /**
     * Puts the practice flag and sport extras on an intent for ScorekeepingActivity;
     * showPracticeSportPicker starts it with request code 151.
     */
    public static Intent practiceScorekeepingIntent(Context context, Sport sport) {
        Intent intent = new Intent(context, ScorekeepingActivity.class);
        intent.putExtra("EXTRA_IS_PRACTICE_SCOREKEEPING", true);
        intent.putExtra("EXTRA_PRACTICE_SCOREKEEPING_SPORT", sport);
        return intent;
    }

    public static Intent scorekeepingIntent(Context context) {
        return new Intent(context, ScorekeepingActivity.class);
    }

    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered only on the onResume path that does not show AppKilledDialog; onPause
        // unregisters it.
        registerReceiver(this.networkReceiver, intentFilter);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Every activity context goes through ViewPumpContextWrapper.wrap before use.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * Hook for the Snowplow track call in onCreate; the base returns null, and that null is passed
     * to track as is.
     */
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    protected AppTournamentProvider getAppComponent() {
        // Returns the application instance, typed as AppTournamentProvider.
        return GameChangerApp.getInstance(this);
    }

    protected View getContentView() {
        return findViewById(android.R.id.content);
    }

    /**
     * Returns a span that opens str as a URI with ACTION_VIEW when tapped and is drawn without the
     * default underline; str is parsed at click time.
     */
    protected ClickableSpan createLinkSpan(final String str) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                BaseActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        };
    }

    protected void dismissProgress() {
        // The timeout is cancelled first so the timer cannot fire after a manual dismiss;
        // dismissAllowingStateLoss does not throw if state has already been saved.
        cancelTimeout();
        if (this.progressDialog != null) {
            this.progressDialog.dismissAllowingStateLoss();
        }
    }

    public void finishWithoutAnimation() {
        finish();
        // Called after finish() so that no_animation replaces the default closing transition for
        // both sides.
        overridePendingTransition(R.anim.no_animation, R.anim.no_animation);
    }

    protected void goToLanding() {
        Intent intent = new Intent(this, LandingActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        startActivity(intent);
        finish();
    }

    protected void openHelp() {
        // HelpActivity still receives the extra key, with a null value.
        openHelpWithDetails(null);
    }

    protected void openHelpWithDetails(String str) {
        startActivity(new Intent(this, HelpActivity.class).putExtra("EXTRA_ADDITIONAL_DETAILS", str));
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Returning from practice scorekeeping
        if (i == 151) {
            ScorekeepingManager.clearSession(this);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created after super.onCreate, so it exists for any code that runs once this method
        // returns.
        this.compositeSubscription = new rx.subscriptions.CompositeSubscription();
        // Called only to create the Firebase Analytics instance; the return value is not used.
        FirebaseAnalytics.getInstance(this);
        SnowplowTracker.fromContext(this).track(getAnalyticsComponent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends every subscription added to the set while the activity was alive.
        RxUtils.unsubscribeIfActive(this.compositeSubscription);
    }

    @Override
    protected void onPause() {
        try {
            // If onResume took the early AppKilledDialog path, the receiver was never registered
            // and unregisterReceiver throws IllegalArgumentException; that case is only logged.
            unregisterReceiver(this.networkReceiver);
        } catch (IllegalArgumentException unused) {
            timber.log.Timber.i("networkStateReceiver was not registered at onPause");
        }
        cancelTimeout();
        // Stops AnalyticsHelper events from showing the dialog while paused; the next onResume
        // subscribes again.
        if (this.killSubscription != null && !this.killSubscription.isUnsubscribed()) {
            this.killSubscription.unsubscribe();
            this.killSubscription = null;
        }
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        timber.log.Timber.d(getClass().getSimpleName() + ": is getting its instanceStateRestored -- LIFECYCLE ACTIVITY");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When isDataReady() is true, the method returns after showing the dialog, so this resume
        // sets up neither the network receiver nor the kill subscription.
        if (GameChangerApp.isDataReady()) {
            // Each resume on this path shows a new instance under the same tag; nothing here
            // checks for one already showing.
            AppKilledDialog.newInstance().show(getSupportFragmentManager(), AppKilledDialog.TAG);
            return;
        }
        registerNetworkReceiver();
        this.killSubscription = EventBus.getInstance().subscribeTo(AnalyticsHelper.class, new rx.Subscriber<AnalyticsHelper>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                timber.log.Timber.e(th);
            }

            @Override
            public void onNext(AnalyticsHelper analyticsHelper) {
                // Each event shows a fresh AppKilledDialog; after onPause no events arrive because
                // the subscription is gone.
                AppKilledDialog.newInstance().show(BaseActivity.this.getSupportFragmentManager(), AppKilledDialog.TAG);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        timber.log.Timber.d(getClass().getSimpleName() + ": going to background, saving its instance state -- LIFECYCLE ACTIVITY");
    }

    public void showError(String str) {
        // A null or empty message falls back to something_went_wrong, and any progress dialog is
        // closed before the toast.
        if (str == null || str.isEmpty()) {
            str = getString(R.string.something_went_wrong);
        }
        dismissProgress();
        showToast(str);
    }

    public void showNetworkError() {
        showError(getString(R.string.network_error));
    }

    protected void showNoInternetSnackbar() {
        View contentView = getContentView();
        if (contentView != null && contentView.getContext() != null) {
            // Snackbar duration 0 is LENGTH_LONG; the null checks skip the snackbar when there is
            // no content view or context yet.
            Snackbar.make(contentView, getString(R.string.no_internet_connect), 0).show();
        }
    }

    public void showPracticeSportPicker() {
        RxBottomSheetDialogList.Builder<Sport> builder = new RxBottomSheetDialogList.Builder<>();
        builder.setTitle(getString(R.string.menu_item_practice_sk));
        builder.addOption(getString(R.string.sport_baseball), Sport.BASEBALL);
        builder.addOption(getString(R.string.sport_softball), Sport.SOFTBALL);
        // A null choice is ignored. Otherwise the practice session starts before
        // ScorekeepingActivity opens with request code 151, and onActivityResult uses that code to
        // clear the session.
        builder.build().show(getSupportFragmentManager()).subscribe(sport -> {
                    if (sport == null) {
                        return;
                    }
                    ScorekeepingManager.startPractice(this, sport);
                    startActivityForResult(practiceScorekeepingIntent(this, sport), 151);
                }, timber.log.Timber::e
        );
    }

    protected void setupToolbar(Toolbar toolbar, int navigationIconRes, int tintColorRes) {
        ViewUtils.setTintedNavigationIcon(this, toolbar, navigationIconRes, tintColorRes);
    }

    protected void showProgress(String description) {
        // Each call makes a new dialog and replaces progressDialog.
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance(description);
        progressDialog = progressDialogFragment;
        // publish().connect() connects the observable so the dialog shows without a subscriber.
        progressDialog.showAndObserve(getSupportFragmentManager(), ProgressDialogFragment.TAG).publish().connect();
        // Cancels any timer left by an earlier call, so only one ten-second timeout runs at a
        // time.
        cancelTimeout();
        // The progress dialog is dismissed after at most 10 seconds
        timeoutSubscription = rx.Observable.timer(10, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                // Timer errors also dismiss the dialog, so a failed timer does not leave it on
                // screen.
                dismissProgress();
                timber.log.Timber.e(th);
            }

            @Override
            public void onNext(Long l) {
                dismissProgress();
            }
        });
    }

    public void showToast(String str) {
        // Toast duration 0 is LENGTH_SHORT; the application context is used instead of this
        // activity.
        Toast.makeText(getApplicationContext(), str, 0).show();
    }
}
