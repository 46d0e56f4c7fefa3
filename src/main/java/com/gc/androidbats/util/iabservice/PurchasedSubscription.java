/*
 * Immutable value that holds the fields the billing service copies out of a Play purchase. It is
 * built both from purchase updates and from the active-subscriptions query. Only the order id and
 * purchase token have getters. equals, hashCode and toString all cover all five fields, so two
 * instances built from the same purchase data are equal.
 */
package com.gc.androidbats.util.iabservice;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasedSubscription {
    private final String orderId;
    private final String sku;
    private final long purchaseTime;
    private final String purchaseToken;
    private final boolean autoRenewing;

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

    /**
     * orderId, sku and purchaseToken must be non-null, and the Kotlin intrinsic checks throw
     * otherwise. A purchase whose order id is null therefore cannot be wrapped.
     */
    public PurchasedSubscription(String orderId, String sku, long purchaseTime, String purchaseToken, boolean autoRenewing) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Intrinsics.checkParameterIsNotNull(purchaseToken, "token");

        this.orderId = orderId;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
    }

    @Override
    public boolean equals(Object other) {
        // Same reference is true at once. Otherwise the result is true only for another
        // PurchasedSubscription whose five fields all match.
        if (this != other) {
            if (other instanceof PurchasedSubscription) {
                PurchasedSubscription that = (PurchasedSubscription)other;
                if (Intrinsics.areEqual((Object) this.orderId, (Object) that.orderId) && Intrinsics.areEqual((Object) this.sku, (Object) that.sku) &&
                        this.purchaseTime == that.purchaseTime && Intrinsics.areEqual((Object) this.purchaseToken, (Object) that.purchaseToken)) {
                    if (this.autoRenewing == that.autoRenewing) {
                        return true;
                    }
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31, and the long time is reduced to an int by
        // XOR of its halves. For example, a purchaseTime of 0x100000001 gives 0x100000001 ^ 0x1 =
        // 0x100000000, which casts to 0.
        String orderId = this.orderId;
        int result = (orderId != null ? orderId.hashCode() : 0) * 31;
        String sku = this.sku;
        result = (result + (sku != null ? sku.hashCode() : 0)) * 31;
        long purchaseTime = this.purchaseTime;
        String purchaseToken = this.purchaseToken;
        result = ((result + (int) (purchaseTime ^ purchaseTime >>> 32)) * 31
                + (purchaseToken != null ? purchaseToken.hashCode() : 0)) * 31;
        return result + (this.autoRenewing ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PurchasedSubscription(orderId=" + this.orderId + ", sku=" + this.sku + ", purchaseTime=" + this.purchaseTime + ", token=" + this.purchaseToken + ", isAutoRenewing=" + this.autoRenewing + ")";
    }
}
