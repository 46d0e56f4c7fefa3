/*
 * Shows the user's current subscription (plan name, billing cycle, price, renewal or expiry date
 * and trial state) and offers change-plan and cancel actions. Each onResume fetches the
 * subscription again and stores it before bindSubscription fills the views, so returning from a
 * plan change shows fresh data. A null subscription sends the user to the upgrade screen instead.
 * A fetch error shows a toast and closes this screen. Whether the subscription type is GOOGLE
 * decides whether plan changes are offered and where the cancel action leads.
 */
package com.gc.androidbats.userhome.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.models.enums.BillingCycle;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.repository.models.basic.Subscription;
import com.gc.androidbats.shared.ui.upgrade.UpgradeActivity;

import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;
import app.util.LoggedException;
import f.d.a.h.z0.snowplow.SnowplowEvent;

public class CurrentSubscriptionActivity extends BaseLoginActivity {

    public TeamRepository dataManager;

    Toolbar toolbar;
    TextView subscriptionTitleTxt;
    TextView subscriptionRecurranceTxt;
    TextView subscriptionPriceTxt;
    TextView subscriptionRenewTxt;
    ViewGroup changePlanLayout;
    TextView cancelQuestionTxt;
    TextView cancelSubscriptionTxt;
    TextView freeTrialTxt;

    /**
     * Set on every successful fetch; bindSubscription and cancelSubscriptionClicked read it to
     * tell GOOGLE subscriptions from other types.
     */
    private Subscription currentSubscription;

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_subscription);
        ButterKnife.bind(this);
        GameChangerApp.getInstance(this).getSessionComponent().inject(this);
        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the data each time the screen comes back
        // into view, for example after ChangeSubscriptionActivity closes.
        initSession();
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    /**
     * The field must be assigned before bindSubscription runs, because bindSubscription reads
     * currentSubscription rather than its parameter for the type check.
     */
    private void initSession() {
        showProgress(getString(R.string.loading));
        dataManager.createSyncTask()
                .fetchSubscription()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscription -> {
                    currentSubscription = subscription;
                    bindSubscription(subscription);
                    dismissProgress();
                }, e -> onLoadError(e));
    }

    private void openBillingInfo() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.billing_info_url))));
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.subscription);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void bindSubscription(Subscription subscription) {
        // A null subscription means there is no plan to show: the upgrade screen opens, this
        // activity finishes and no view is filled.
        if (subscription == null) {
            startActivity(new Intent(this, UpgradeActivity.class));
            finish();
            return;
        }
        final boolean isGoogle = currentSubscription.type == Subscription.SubscriptionType.GOOGLE;

        // PARTIAL is shown as plus in teal and FULL as premium in green; any other level is
        // reported and shown under the generic name.
        switch (subscription.accessLevel) {
            case PARTIAL:
                subscriptionTitleTxt.setText(R.string.gamechanger_plus);
                subscriptionTitleTxt.setTextColor(getResources().getColor(R.color.teal));
                break;
            case FULL:
                subscriptionTitleTxt.setText(R.string.gamechanger_premium);
                subscriptionTitleTxt.setTextColor(getResources().getColor(R.color.green));
                break;
            default:
                LoggedException.report("Unhandled Subscription Access Level");
                subscriptionTitleTxt.setText(R.string.gamechanger);
        }
        // A null cycle, or one other than MONTH or YEAR, hides the recurrence text.
        if (subscription.billingCycle != null) {
            switch (subscription.billingCycle) {
                case MONTH:
                    subscriptionRecurranceTxt.setText(R.string.monthly);
                    break;
                case YEAR:
                    subscriptionRecurranceTxt.setText(R.string.yearly);
                    break;
                default:
                    subscriptionRecurranceTxt.setVisibility(View.GONE);
                    break;
            }
        } else {
            subscriptionRecurranceTxt.setVisibility(View.GONE);
        }
        subscriptionPriceTxt.setText(formatPrice(subscription));
        subscriptionRenewTxt.setText(formatRenewalDate(subscription));
        freeTrialTxt.setVisibility(subscription.isTrialPeriod ? View.VISIBLE : View.GONE);
        cancelSubscriptionTxt.setClickable(true);
        changePlanLayout.setClickable(true);
        // Only GOOGLE subscriptions get the change-plan row and the red cancel text; other types
        // see the alternative wording in blue.
        changePlanLayout.setVisibility(isGoogle ? View.VISIBLE : View.GONE);
        cancelQuestionTxt.setText(isGoogle ? R.string.cancel_plan : R.string.cancel_change_plan);
        cancelSubscriptionTxt.setText(isGoogle ? R.string.cancel_on_google_play : R.string.continue_to_gc);
        cancelSubscriptionTxt.setTextColor(androidx.core.content.ContextCompat.getColor(this, isGoogle ? R.color.red : R.color.blue));
    }

    private void onLoadError(Throwable e) {
        timber.log.Timber.e(e);
        showToast(getString(R.string.network_error));
        finish();
    }

    /**
     * Divides the cents by 100 and formats the result with R.string.price, then appends the
     * period. For example, 999 cents with MONTH gives 9.99 followed by "/" and the month string. A
     * null cycle, or one other than MONTH or YEAR, leaves the price with no period.
     */
    private String formatPrice(Subscription subscription) {
        float priceFloat = subscription.amountInCents / 100f;
        String priceStr = getString(R.string.price, priceFloat);
        if (subscription.billingCycle != null) {
            switch (subscription.billingCycle) {
                case MONTH:
                    priceStr += "/" + getString(R.string.month);
                    break;
                case YEAR:
                    priceStr += "/" + getString(R.string.year);
            }
        }
        return priceStr;
    }

    /**
     * Lowercases the whole formatted date and then capitalizes only its first character, so the
     * month abbreviation starts with one capital whatever case the locale produces. Auto-renewing
     * subscriptions get the renewal wording; all others get the expiry wording.
     */
    private String formatRenewalDate(Subscription subscription) {
        String dateStr = DateFormat.format("MMM d, yyyy", subscription.expirationMsTstamp)
                                             .toString().toLowerCase();
        dateStr = Character.toUpperCase(dateStr.charAt(0)) + dateStr.substring(1);
        if (subscription.isAutoRenewing) {
            return getString(R.string.renewal_date, dateStr);
        } else {
            return getString(R.string.expiry_date, dateStr);
        }
    }

    /**
     * GOOGLE subscriptions open the Play Store subscriptions page. Every other type opens the
     * billing info address from resources.
     */
    public void cancelSubscriptionClicked() {
        // if they have a google sub then cancel it.
        if (currentSubscription.type == Subscription.SubscriptionType.GOOGLE) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")));
        } else {
            openBillingInfo();
        }
    }

    /**
     * On return, onResume fetches the subscription again, so a changed plan is shown.
     */
    public void changePlanClicked() {
        startActivity(new Intent(this, ChangeSubscriptionActivity.class));
    }
}
