/*
 * Runs the premium checkout screen. When the newNudgePaywall feature tag is on, it shows only a
 * notice: its button opens a Play Store listing and its toolbar closes the screen. Otherwise it
 * builds the checkout layout, binds views, fills the price text, injects services and sets up the
 * toolbar. Tapping the premium button opens a plan sheet whose selection picks a subscription SKU
 * for startPurchase. That method fetches plan details, runs the purchase, stores the result
 * locally and finishes with RESULT_OK; on failure it logs, and a missing Play Services error opens
 * a dialog linking to the store.
 */
package com.gc.androidbats.shared.ui.checkout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.repository.models.basic.IabPurchase;
import com.gc.androidbats.scorekeeping.base.exceptions.SessionException;
import com.gc.androidbats.shared.ui.upgrade.PlanBottomSheet;
import com.gc.androidbats.util.featuretags.FeatureTag;
import com.gc.androidbats.util.iabservice.BillingService;
import com.gc.androidbats.util.iabservice.PlayServicesUnavailableException;

import app.di3.AppComponent;
import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;

import com.afollestad.materialdialogs.MaterialDialog;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class CheckoutActivity extends BaseLoginActivity {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate and set back to null on unbind;
     * they stay null while the notice layout is shown.
     */
    Toolbar toolbar;

    TextView tvTrial;

    Button get_premium_bttn;

    TextView tvPremiumPrices;

    /**
     * Filled by injection, either directly in onCreate or through onSessionReady; used only by
     * startPurchase.
     */
    BillingService iabService;

    TeamRepository purchaseStore;

    /**
     * Injects the same fields that onCreate injects when a session component already exists.
     */
    @Override
    protected void onSessionReady(MainActivityInjector component) {
        component.inject(this);
    }

    @Optional
    public void onClickGetPremium() {
        PlanBottomSheet planBottomSheet = new PlanBottomSheet(PlanBottomSheet.PlanType.PREMIUM);
        planBottomSheet.show(getSupportFragmentManager(), "");

        // Each selection the sheet emits closes it and starts a purchase. For example, ANNUAL
        // gives PREMIUM_YEARLY_22, and any other billing period gives PREMIUM_MONTHLY_22.
        planBottomSheet.selectionSubject.subscribe(v -> {
            planBottomSheet.dismiss();
            BillingService.SubscriptionSku sku = planBottomSheet.billingPeriod == PlanBottomSheet.BillingPeriod.ANNUAL
                    ? BillingService.SubscriptionSku.PREMIUM_YEARLY_22
                    : BillingService.SubscriptionSku.PREMIUM_MONTHLY_22;
            startPurchase(sku);
        });
    }

    public void onClickRecurringAboutLink() {
        startActivity(new Intent(this, SubscriptionDetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag picks one of two layouts. In this branch nothing is bound or injected, and only
        // the download button and the closing toolbar are wired.
        if (FeatureTag.newNudgePaywall.isEnabled()) {
            setContentView(R.layout.subscriptions_have_moved);
            Button downloadButton = findViewById(R.id.get_app_button);
            downloadButton.setOnClickListener(view -> {
                Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
                downloadIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.gc.teammanager"));
                startActivity(downloadIntent);
            });
            // A local toolbar from the notice layout; the toolbar field is not used in this
            // branch.
            Toolbar toolbar = findViewById(R.id.toolbar_close);
            toolbar.setNavigationOnClickListener(view -> {
                finish();
            });
        } else {
            setContentView(R.layout.activity_checkout);
            // The footer layout must be set on the stub and inflated before ButterKnife.bind,
            // because the trial text, the premium button and the price views live in that footer.
            ViewStub footerStub = findViewById(R.id.stub_checkout_footer);
            footerStub.setLayoutResource(R.layout.partial_checkout_updated_footer_with_trial);
            footerStub.inflate();
            ButterKnife.bind(this);
            // bindPrices and setUpToolbar dereference the bound fields, so both must follow the
            // bind call.
            bindPrices();
            // Injects at once only when a session component already exists; when it is null,
            // injection is left to onSessionReady.
            AppComponent component = GameChangerApp.getInstance(this).getSessionComponent();
            if (component != null) {
                component.inject(this);
            }
            setUpToolbar();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    /**
     * Opens the store through its app URI scheme. If no installed app handles that scheme,
     * startActivity throws ActivityNotFoundException and the web store page is opened instead.
     */
    private void initSession() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps")));
        }
    }


    private void bindPrices() {
        get_premium_bttn.setText(R.string.up_get_premium);
        tvPremiumPrices.setText(R.string.up_premium_price_updated);
        // The resource string holds HTML markup, which fromHtml turns into styled text.
        tvTrial.setText(Html.fromHtml(getResources().getString(R.string.ft_first_time_subscribers)));
    }


    private void setUpToolbar() {
        toolbar.setTitle(R.string.choose_a_plan);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here rather than null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Builds a dialog from a custom layout. The positive button opens the store but leaves the
     * dialog open; the negative button only dismisses it.
     */
    private void showPlayServicesUpdateDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(R.layout.dialog_update_play_services, false);
        final MaterialDialog dialog = builder.build();
        View dialogView = dialog.getCustomView();
        dialogView.findViewById(R.id.play_services_update_dialog_positive)
                .setOnClickListener(view -> {
                    initSession();
                });
        dialogView.findViewById(R.id.play_services_update_dialog_negative)
                .setOnClickListener(view -> {
                    dialog.dismiss();
                });
        dialog.show();
        // The width comes from a dimension resource in pixels and is applied to the window once
        // the dialog is shown; the height wraps the content.
        int width = getResources().getDimensionPixelSize(R.dimen.play_services_update_dialog_width);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void startPurchase(BillingService.SubscriptionSku sku) {
        // Chains two Observables: plan details for the SKU string, then the purchase for those
        // details. Results arrive on the main thread, where the handlers store data, set the
        // activity result, finish or show a dialog.
        iabService.getPlanDetails(sku.getSku())
                .flatMap(planDetails -> iabService
                        .purchase(this, 10001, planDetails))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(planDetails -> {
                    // The success value, though named planDetails, is the purchase result that
                    // carries the token and the order ID.
                    Timber.d("purchase %s", planDetails);
                    // The purchase is saved locally with the SKU, token, order ID and a true flag
                    // before the screen closes with RESULT_OK.
                    IabPurchase iabPurchase = new IabPurchase(sku.getSku(),
                            planDetails.getPurchaseToken(), planDetails.getOrderId(), true);
                    purchaseStore.saveIabPurchase(iabPurchase);
                    iabService.log("Purchase stored locally for order ID: "
                            + iabPurchase.getOrderId() + " and productId: " + sku.getSku());
                    this.setResult(Activity.RESULT_OK);
                    finish();
                }, throwable -> {
                    // SessionException is treated as a user cancel and is only logged. On every
                    // error branch the activity stays open.
                    if (throwable instanceof SessionException) {
                        iabService.log("User cancelled purchase for productId: " + sku.getSku());
                    } else if (throwable instanceof PlayServicesUnavailableException) {
                        iabService.log("Purchase failure with missing Play Services and error: " + throwable);
                        showPlayServicesUpdateDialog();
                    } else {
                        iabService.log("Purchase failure with error: " + throwable);
                        Timber.e(throwable);
                    }
                });
    }
}
