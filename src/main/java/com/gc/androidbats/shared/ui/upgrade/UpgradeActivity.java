/*
 * Shows subscription plans and runs an in-app purchase. With the newNudgePaywall tag enabled,
 * onCreate shows only a screen that points the user to another app on the Play Store; otherwise it
 * binds the upgrade layout and fills in its texts. Tapping Plus or Premium opens a
 * PlanBottomSheet, and its confirmation maps the chosen period to a SKU and calls startPurchase.
 * That method fetches plan details, runs the billing flow and stores the purchase locally, then
 * waits in showReloginDialog for the order to gain a sync timestamp before finishing. The
 * repository and billing service arrive by injection in onSessionReady.
 */
package com.gc.androidbats.shared.ui.upgrade;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.repository.models.basic.IabPurchase;
import com.gc.androidbats.scorekeeping.base.exceptions.SessionException;
import com.gc.androidbats.shared.ui.checkout.SubscriptionDetailsActivity;
import com.gc.androidbats.shared.ui.upgrade.PlanBottomSheet.BillingPeriod;
import com.gc.androidbats.shared.ui.upgrade.PlanBottomSheet.PlanType;
import com.gc.androidbats.util.featuretags.FeatureTag;
import com.gc.androidbats.util.iabservice.BillingService;
import com.gc.androidbats.util.iabservice.BillingService.SubscriptionSku;
import com.gc.androidbats.util.iabservice.PlayServicesUnavailableException;

import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import com.afollestad.materialdialogs.MaterialDialog;

public class UpgradeActivity extends BaseLoginActivity {

  /**
   * These view fields are assigned by UpgradeActivity_ViewBinding, so they must stay visible
   * within the package.
   */
  Toolbar toolbar;

  Button tryPlus;
  Button tryPremium;
  LinearLayout listItemRadio;

  TextView up_plus_prices;
  TextView up_premium_prices;
  TextView first_time_subscribers;

  /**
   * Assigned by UpgradeActivity_MembersInjector during onSessionReady; startPurchase,
   * showReloginDialog and onDestroy depend on them.
   */
  String source;
  TeamRepository purchaseRepository;
  BillingService billingClient;

  /**
   * Opens the store app through a market: URI and, if no activity can handle it, falls back to the
   * store's web address.
   */
  private void initSession() {
    // launch play store to install
    try {
      final Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://"));
      startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://play.google.com/store/apps")));
    }
  }

  private void setupViews() {
    toolbar.setTitle(R.string.choose_a_plan);
    setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);

    toolbar.setNavigationOnClickListener(v -> finish());

    tryPlus.setText(R.string.up_get_plus);
    tryPremium.setText(R.string.up_get_premium);
    up_plus_prices.setText(R.string.up_plus_price_updated);
    up_premium_prices.setText(R.string.up_premium_price_updated);
    first_time_subscribers.setText(firstTimeText());
  }

  private void showUpdatePlayServicesDialog() {
    final MaterialDialog.Builder alertBuilder = new MaterialDialog.Builder(this);
    alertBuilder.customView(R.layout.dialog_update_play_services, false);
    final MaterialDialog dialog = alertBuilder.build();

    final View dialogView = dialog.getCustomView();
    // The update button opens the store but leaves the dialog showing; only the other button
    // dismisses it.
    dialogView.findViewById(R.id.play_services_update_dialog_positive)
        .setOnClickListener(v -> {
          initSession();
        });
    dialogView.findViewById(R.id.play_services_update_dialog_negative)
        .setOnClickListener(v -> {
          dialog.dismiss();
        });

    dialog.show();
    // The width comes from a dimension resource and is applied after show(), with the height
    // wrapping its content.
    int width = getResources().getDimensionPixelSize(R.dimen.play_services_update_dialog_width);
    dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
  }

  private CharSequence firstTimeText() {
    return Html.fromHtml(
        getResources().getString(R.string.ft_first_time_subscribers).replace("<br>", ""));
  }

  /**
   * Looks up plan details, then launches the purchase flow with request code 10001; results are
   * handled on the thread from AndroidSchedulers.mainThread().
   */
  private void startPurchase(SubscriptionSku subscriptionSku) {
    billingClient
        .getPlanDetails(subscriptionSku.getSku())
        .flatMap(planDetails -> {
          return billingClient.purchase(UpgradeActivity.this, 10001, planDetails);
        })
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(purchasedSubscription -> {
          // The progress indicator stays up while showReloginDialog waits for the stored purchase
          // to sync.
          showProgress(getString(R.string.loading));
          timber.log.Timber.d("purchase %s", purchasedSubscription);
          // The stored record pairs the requested SKU with the token and order ID returned by the
          // billing flow, with its last flag set to true.
          IabPurchase purchase = new IabPurchase(subscriptionSku.getSku(),
              purchasedSubscription.getPurchaseToken(),
              purchasedSubscription.getOrderId(), true);
          purchaseRepository.saveIabPurchase(purchase);
          billingClient.log("Purchase stored locally for order ID: " + purchase.getOrderId()
              + " and productId: " + subscriptionSku.getSku());
          // Passes the order ID on so the activity can close once that stored purchase is synced.
          showReloginDialog(purchasedSubscription.getOrderId());
        }, throwable -> {
          // A SessionException is treated as the user cancelling, so it is only logged and nothing
          // is shown.
          if (throwable instanceof SessionException) {
            billingClient.log("User cancelled purchase for productId: " + subscriptionSku
                .getSku());
          } else if (throwable instanceof PlayServicesUnavailableException) {
            billingClient
                .log("Purchase failure with missing Play Services and error: " + throwable);
            showUpdatePlayServicesDialog();
          } else {
            billingClient.log("Purchase failure with error: " + throwable);
            timber.log.Timber.e(throwable);
          }
        });
  }

  /**
   * Shows no dialog. It watches the stored purchases and finishes the activity once the purchase
   * with this order ID has a non-null sync timestamp. Each emission is checked again, and the
   * subscription is held in compositeSubscription.
   */
  private void showReloginDialog(final String orderId) {
    compositeSubscription.add(
        purchaseRepository.getIabPurchases()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(iabPurchases -> {
              for (IabPurchase iabPurchase : iabPurchases) {
                if (iabPurchase.getOrderId().equals(orderId) && iabPurchase.getSyncTimestamp()
                    != null) {
                  finish();
                }
              }
            }, timber.log.Timber::e)
    );
  }

  @Override protected void onSessionReady(MainActivityInjector injector) {
    // Injection fills source, purchaseRepository and billingClient.
    injector.inject(this);
  }

  public void onClickRecurringAboutLink() {
    final Intent intent = new Intent(this, SubscriptionDetailsActivity.class);
    startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // In this branch ButterKnife is not bound, so the fields set by the view binding stay null.
    if (FeatureTag.newNudgePaywall.isEnabled()) {
      // point the user to the app where subscriptions have moved
      setContentView(R.layout.subscriptions_have_moved);
      
      Button getAppButton = findViewById(R.id.get_app_button);
      getAppButton.setOnClickListener(v -> {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.gc.teammanager"));
        startActivity(intent);
      });

      Toolbar closeToolbar = findViewById(R.id.toolbar_close);
      closeToolbar.setNavigationOnClickListener(v -> finish());
    } else {
      setContentView(R.layout.activity_upgrade);
      // Binding must follow setContentView so the required lookups find the layout's ids;
      // setupViews then uses the bound fields.
      ButterKnife.bind(this);
      setupViews();
    }

  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Releases the billing service connection that startPurchase uses.
    billingClient.disconnect();
  }

  protected void onGetPlusClicked() {
    PlanBottomSheet planBottomSheet = new PlanBottomSheet(PlanType.PLUS);
    planBottomSheet.show(getSupportFragmentManager(), "");
    // Each tap creates a new sheet and subscription; the sheet is closed via dismiss() before the
    // purchase starts.
    planBottomSheet.selectionSubject.subscribe(object -> {
      SubscriptionSku subscriptionSku;

      planBottomSheet.dismiss();
      // Annual maps to PLUS_YEARLY_22, and any other period maps to PLUS_MONTHLY_22.
      if(planBottomSheet.billingPeriod == BillingPeriod.ANNUAL) {
        subscriptionSku = SubscriptionSku.PLUS_YEARLY_22;
      } else {
        subscriptionSku = SubscriptionSku.PLUS_MONTHLY_22;
      }
      startPurchase(subscriptionSku);
    });
  }

  protected void onGetPremiumClicked() {
    PlanBottomSheet planBottomSheet = new PlanBottomSheet(PlanType.PREMIUM);
    planBottomSheet.show(getSupportFragmentManager(), "");
    planBottomSheet.selectionSubject.subscribe(object -> {
      SubscriptionSku subscriptionSku;

      planBottomSheet.dismiss();
      // Same flow as Plus, but annual picks PREMIUM_YEARLY_22 and any other period picks
      // PREMIUM_MONTHLY_22.
      if (planBottomSheet.billingPeriod == BillingPeriod.ANNUAL) {
        subscriptionSku = SubscriptionSku.PREMIUM_YEARLY_22;
      } else {
        subscriptionSku = SubscriptionSku.PREMIUM_MONTHLY_22;
      }
      startPurchase(subscriptionSku);
    });
  }

  @Override
  protected SnowplowEvent getAnalyticsComponent() {
    // No analytics component is supplied for this screen.
    return null;
  }
}
