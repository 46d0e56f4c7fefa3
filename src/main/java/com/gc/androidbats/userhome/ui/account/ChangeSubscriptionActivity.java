/*
 * Lets a user switch between four subscription plans: two access levels, each with a monthly or
 * yearly billing cycle. On creation it fetches the current subscription and marks the matching
 * option view. A tap on an option either shows an "already owned" dialog or starts a plan change.
 * The plan change pairs the new plan's product details with the active purchase, asks the billing
 * service to replace the old SKU with the new one, saves the resulting purchase locally and
 * finishes once that purchase shows as synced. currentSubscription is set by showCurrentPlan and
 * read by startPlanChange, so a plan change needs the fetch to have delivered first.
 */
package com.gc.androidbats.userhome.ui.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.android.billingclient.api.ProductDetails;
import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.models.enums.BillingCycle;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.repository.models.basic.IabPurchase;
import com.gc.androidbats.repository.models.basic.Subscription;
import com.gc.androidbats.shared.ui.upgrade.UpgradeActivity;
import com.gc.androidbats.util.iabservice.BillingProducts;
import com.gc.androidbats.util.iabservice.BillingService;
import com.gc.androidbats.util.iabservice.PurchasedSubscription;

import com.afollestad.materialdialogs.MaterialDialog;
import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;
import f.d.a.h.z0.snowplow.SnowplowEvent;

public class ChangeSubscriptionActivity extends BaseLoginActivity {

    /**
     * Billing client used for product details, the active-purchase lookup, the upgrade flow and
     * logging; it is disconnected in onDestroy.
     */
    BillingService billingService;
    /**
     * Repository that fetches the server-side subscription and stores and lists in-app purchases.
     */
    TeamRepository dataManager;

    Toolbar toolbar;
    /**
     * One option view per access level and billing cycle; each is bound to a layout view whose
     * clicks reach subscriptionSelected with that view.
     */
    SubscriptionOptionView plusMonthly;
    SubscriptionOptionView plusYearly;
    SubscriptionOptionView premiumMonthly;
    SubscriptionOptionView premiumYearly;

    /**
     * Last subscription delivered by initSession; it stays null until that fetch succeeds and is
     * used to find the SKU being replaced.
     */
    private Subscription currentSubscription;

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_subscription);
        // Binding must follow setContentView so the views exist, and precede setupToolbar, which
        // uses the toolbar field.
        ButterKnife.bind(this);
        GameChangerApp.getInstance(this).getSessionComponent().inject(this);
        setupToolbar();
        initSession();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        billingService.disconnect();
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    /**
     * The result is observed on the main thread because showCurrentPlan touches views; errors are
     * only logged, which leaves no option marked as current.
     */
    private void initSession() {
        dataManager.createSyncTask()
                .fetchSubscription()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showCurrentPlan, timber.log.Timber::e);
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.change_plan);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void showAlreadyOwnedDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.positiveColor(getResources().getColor(R.color.teal));
        builder.positiveText(R.string.dialog_action_ok);
        builder.content(R.string.already_own_subscription);
        builder.show();
    }

    public void onComparePlansClicked() {
        startActivity(new Intent(this, UpgradeActivity.class));
    }

    /**
     * Tapping the plan already held shows a dialog instead of starting a purchase, so the billing
     * flow is never launched for the SKU the user already owns.
     */
    public void subscriptionSelected(SubscriptionOptionView option) {
        if (option.isCurrentSubscription()) {
            showAlreadyOwnedDialog();
        } else {
            startPlanChange(option.getBillingCycle(), option.getAccessLevel());
        }
    }

    /**
     * Maps the chosen cycle and level to a SKU. Single.zip then waits for both the new SKU's
     * product details and the active purchase and pairs them. flatMap passes that pair to
     * purchaseUpgrade together with the old SKU and the existing purchase token, using request
     * code 10001. The purchase is delivered on the main thread. Failures are logged through both
     * the billing service and Timber, and nothing is shown to the user.
     */
    private void startPlanChange(BillingCycle billingCycle, AccessLevel accessLevel) {
        BillingService.SubscriptionSku newPlanSku = BillingProducts.getProduct(billingCycle, accessLevel);
        // Computed before the asynchronous chain so the lambdas capture one fixed value; this
        // depends on currentSubscription having been set by showCurrentPlan.
        final String oldPlanSku = BillingProducts.getGoogleProduct(currentSubscription).getSku();

        billingService.log("Change sub started for changing from: " + oldPlanSku + " to: "
                + newPlanSku.getSku());
        rx.Single.zip(billingService.getPlanDetails(newPlanSku.getSku()),
                   billingService.queryActiveSubscriptions(),
                   (planDetails, activeSubs) -> new androidx.core.util.Pair<>(planDetails, activeSubs))
                .flatMap(detailsSubs -> {
                    ProductDetails newPlanDetails = detailsSubs.first;
                    PurchasedSubscription existingSub = detailsSubs.second;
                    return billingService.purchaseUpgrade(ChangeSubscriptionActivity.this, 10001,
                                                          newPlanDetails, oldPlanSku, existingSub.getPurchaseToken());
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(purchase -> onPurchaseComplete(purchase, newPlanSku),
                           e -> {
                               billingService.log("Change subscription failure with error: " + e);
                               timber.log.Timber.e(e);
                           });
    }

    /**
     * Stores the subscription and clears the current mark on all four options before setting one,
     * so a repeated fetch never leaves two options marked. For example, PARTIAL with MONTH selects
     * plusMonthly and FULL with YEAR selects premiumYearly. Any other combination marks none. Only
     * the chosen view also receives the trial flag.
     */
    private void showCurrentPlan(Subscription currentSub) {
        currentSubscription = currentSub;
        plusMonthly.setAsCurrentSubscription(false);
        plusYearly.setAsCurrentSubscription(false);
        premiumMonthly.setAsCurrentSubscription(false);
        premiumYearly.setAsCurrentSubscription(false);
        SubscriptionOptionView subscriptionOptionView = null;
        if (currentSub.accessLevel == AccessLevel.PARTIAL
                && currentSub.billingCycle == BillingCycle.MONTH) {
            subscriptionOptionView = plusMonthly;
        } else if (currentSub.accessLevel == AccessLevel.PARTIAL
                && currentSub.billingCycle == BillingCycle.YEAR) {
            subscriptionOptionView = plusYearly;
        } else if (currentSub.accessLevel == AccessLevel.FULL
                && currentSub.billingCycle == BillingCycle.MONTH) {
            subscriptionOptionView = premiumMonthly;
        } else if (currentSub.accessLevel == AccessLevel.FULL
                && currentSub.billingCycle == BillingCycle.YEAR) {
            subscriptionOptionView = premiumYearly;
        }

        if (subscriptionOptionView != null) {
            subscriptionOptionView.setAsCurrentSubscription(true);
            subscriptionOptionView.setFreeTrial(currentSub.isTrialPeriod);
        }
    }

    /**
     * Records the purchase locally with the new plan's SKU, the purchase token, the order ID and a
     * true flag. It then logs the save and waits for sync through showReloginDialog. The progress
     * indicator stays up during that wait.
     */
    private void onPurchaseComplete(PurchasedSubscription androidPurchase, BillingService.SubscriptionSku purchasedSku) {
        showProgress(getString(R.string.loading));
        IabPurchase iabPurchase = new IabPurchase(purchasedSku.getSku(),
                                                  androidPurchase.getPurchaseToken(),
                                                  androidPurchase.getOrderId(),
                                                  true);
        dataManager.saveIabPurchase(iabPurchase);
        billingService.log("Purchase stored locally for order ID: " + iabPurchase.getOrderId()
                + " and product: " + purchasedSku.getSku());
        showReloginDialog(androidPurchase.getOrderId());
    }

    /**
     * Shows no dialog itself. It subscribes to the stored purchases and finishes the activity when
     * the entry with this order ID has a non-null sync timestamp. The subscription is added to
     * compositeSubscription along with the base activity's other subscriptions.
     */
    private void showReloginDialog(String orderId) {
        compositeSubscription.add(dataManager.getIabPurchases()
                                   .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                   .subscribe(iabPurchases -> {
                                       for (IabPurchase purchase : iabPurchases) {
                                           if (purchase.getOrderId().equals(orderId)
                                                   && purchase.getSyncTimestamp() != null) {
                                               finish();
                                           }
                                       }
                                   }, timber.log.Timber::e));
    }
}
