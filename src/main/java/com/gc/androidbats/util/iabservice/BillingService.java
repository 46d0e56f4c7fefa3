/*
 * Defines the subscription billing contract used by the rest of the app. Callers connect
 * implicitly through the returned Singles, start a new or replacement purchase, look up plan
 * details by product id, check for an active subscription, and call disconnect when finished. The
 * nested enum maps each plan constant to its store product id, with one legacy set and one set
 * suffixed _22.
 */
package com.gc.androidbats.util.iabservice;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.ProductDetails;

import rx.Single;

public interface BillingService {

    void disconnect();

    void log(String logMessage);

    Single<PurchasedSubscription> purchase(AppCompatActivity activity, int requestCode, ProductDetails productDetails);

    Single<PurchasedSubscription> purchaseUpgrade(AppCompatActivity activity, int requestCode, ProductDetails productDetails, String oldProductSku, String oldPurchaseToken);

    Single<ProductDetails> getPlanDetails(String productId);

    Single<PurchasedSubscription> queryActiveSubscriptions();

    /**
     * Eight plan constants: four OLD_ ones and four ending in _22. getSku maps each to its store
     * id, so the default branch that returns null is never reached for any of the eight.
     */
    public static enum SubscriptionSku {
        OLD_PLUS_MONTHLY,
        OLD_PLUS_YEARLY,
        OLD_PREMIUM_MONTHLY,
        OLD_PREMIUM_YEARLY,

        PLUS_MONTHLY_22,
        PLUS_YEARLY_22,
        PREMIUM_MONTHLY_22,
        PREMIUM_YEARLY_22;

        private SubscriptionSku() {
        }

        public String getSku() {
            switch (this) {
            case OLD_PLUS_MONTHLY:              return "android_bats_plus_monthly_ar";
            case OLD_PLUS_YEARLY:               return "android_bats_plus_yearly_ar";
            case OLD_PREMIUM_MONTHLY:           return "android_bats_premium_monthly_ar";
            case OLD_PREMIUM_YEARLY:            return "android_bats_premium_yearly_ar";

            case PLUS_MONTHLY_22:               return "android_bats_plus_monthly_ar_22";
            case PLUS_YEARLY_22:                return "android_bats_plus_yearly_ar_22";
            case PREMIUM_MONTHLY_22:            return "android_bats_premium_monthly_ar_22";
            case PREMIUM_YEARLY_22:             return "android_bats_premium_yearly_ar_22";
            default:                            return null;
            }
        }
    }
}
