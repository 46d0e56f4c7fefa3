/*
 * Value object holding one subscription's source, access level, billing cycle, renewal flag,
 * expiry time in milliseconds and price in cents. Only the trial flag can change after
 * construction.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.models.enums.BillingCycle;

public class Subscription {

    public final SubscriptionType type;

    public final AccessLevel accessLevel;

    public final BillingCycle billingCycle;

    public final boolean isAutoRenewing;

    public final long expirationMsTstamp;

    public final int amountInCents;

    /**
     * Left non-final so setIsTrialPeriod can update it after construction.
     */
    public boolean isTrialPeriod;

    public Subscription(
            final SubscriptionType type,
            final AccessLevel accessLevel,
            final BillingCycle billingCycle,
            final boolean isAutoRenewing,
            final long expirationMsTstamp,
            final int amountInCents,
            final boolean isTrialPeriod
    ) {
        this.type = type;
        this.accessLevel = accessLevel;
        this.billingCycle = billingCycle;
        this.isAutoRenewing = isAutoRenewing;
        this.expirationMsTstamp = expirationMsTstamp;
        this.amountInCents = amountInCents;
        this.isTrialPeriod = isTrialPeriod;
    }

    public void setIsTrialPeriod(final boolean isTrialPeriod) {
        this.isTrialPeriod = isTrialPeriod;
    }

    public enum SubscriptionType {
        GOOGLE,
        APPLE,
        RECURLY,
        TRIAL,
    };
}
