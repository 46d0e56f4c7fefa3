/*
 * A user's subscription as JSON: its source, access tier, auto-renewal, expiry, billing cycle,
 * price and trial flag. The enum fields map lowercase wire names, and the expiry date is kept as
 * an unparsed string.
 */
package com.gc.androidbats.core.network.models.records;

import com.gc.androidbats.core.network.models.enums.AccessLevel;
import com.gc.androidbats.core.network.models.enums.SubscriptionType;

import com.google.gson.annotations.SerializedName;

public class UserSubscriptionRecord {
    /**
     * Billing period, read from billing_cycle as month, year or once.
     */
    public enum BillingCycle {
        @SerializedName("month")
        MONTH,
        @SerializedName("year")
        YEAR,
        @SerializedName("once")
        ONCE
    }

    public final SubscriptionType type;
    @SerializedName("access_level")
    public final AccessLevel accessLevel;
    /**
     * Read from the short key ar.
     */
    @SerializedName("ar")
    public final boolean autoRenewing;
    @SerializedName("expires_date")
    public final String expirationDate;
    @SerializedName("billing_cycle")
    public final BillingCycle billingCycle;
    /**
     * Price as a whole number of cents; for example, 999 means 9.99 units.
     */
    @SerializedName("amount_in_cents")
    public final int amountInCents;
    /**
     * The flags and the amount are primitives, so they cannot be null.
     */
    @SerializedName("is_trial_period")
    public final boolean isTrialPeriod;

    public UserSubscriptionRecord(SubscriptionType type, AccessLevel accessLevel, boolean autoRenewing, String expirationDate, BillingCycle billingCycle, int amountInCents, boolean isTrialPeriod) {
        this.type = type;
        this.accessLevel = accessLevel;
        this.autoRenewing = autoRenewing;
        this.expirationDate = expirationDate;
        this.billingCycle = billingCycle;
        this.amountInCents = amountInCents;
        this.isTrialPeriod = isTrialPeriod;
    }
}
