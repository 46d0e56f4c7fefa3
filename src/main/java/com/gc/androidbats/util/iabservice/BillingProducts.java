/*
 * Maps a billing cycle and access level to a price, a store product and a UI colour.
 * getPriceInCents picks one of the two private price tables by access level. getYearlySavings
 * compares twelve monthly prices with the yearly one. getGoogleProduct checks the subscription's
 * type and then reuses getProduct. Each method throws on a cycle or level it does not list, so a
 * new enum constant needs a case in every switch here.
 */
package com.gc.androidbats.util.iabservice;

import android.content.res.Resources;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.models.enums.BillingCycle;
import com.gc.androidbats.repository.models.basic.Subscription;
import com.gc.androidbats.repository.models.basic.Subscription.SubscriptionType;
import com.gc.androidbats.util.iabservice.BillingService.SubscriptionSku;

public class BillingProducts {

    /**
     * Only PARTIAL and FULL have a colour; any other level throws IllegalArgumentException.
     */
    public static int getAccessLevelColor(Resources resources, AccessLevel accessLevel) {
        switch (accessLevel) {
            case PARTIAL:
                return resources.getColor(R.color.teal);
            case FULL:
                return resources.getColor(R.color.green);
            default:
                throw new IllegalArgumentException("No access level color for " + accessLevel);
        }
    }

    /**
     * Prices are whole cents: 499 is 4.99 per month and 2999 is 29.99 per year.
     */
    private static int getPartialPrice(BillingCycle billingCycle) {
        switch (billingCycle) {
            case MONTH:
                return 499;
            case YEAR:
                return 2999;
            default:
                throw new RuntimeException("Unknown billingCycle "+billingCycle);
        }
    }

    public static int getPriceInCents(BillingCycle billingCycle, AccessLevel accessLevel) {
        switch (accessLevel) {
            case PARTIAL:
                return getPartialPrice(billingCycle);
            case FULL:
                return getFullPrice(billingCycle);
            default:
                throw new RuntimeException("Unknown access level "+accessLevel);
        }
    }

    /**
     * Only subscriptions of type GOOGLE get a SubscriptionSku; any other type throws before the
     * lookup.
     */
    public static SubscriptionSku getGoogleProduct (Subscription subscription) {
        if (subscription.type != SubscriptionType.GOOGLE) {
            throw new IllegalArgumentException("Tried to get the google product for a non-google subscription");
        }
        return getProduct(subscription.billingCycle, subscription.accessLevel);
    }

    private static int getFullPrice(BillingCycle billingCycle) {
        switch (billingCycle) {
            case MONTH:
                return 999;
            case YEAR:
                return 5999;
            default:
                throw new RuntimeException("Unknown billingCycle "+billingCycle);
        }
    }

    /**
     * Each of the four cycle and level pairs maps to one SKU; any other pair, including a null
     * argument, falls through every test to the throw.
     */
    public static SubscriptionSku getProduct(BillingCycle billingCycle, AccessLevel accessLevel) {
        if (billingCycle == BillingCycle.MONTH && accessLevel == AccessLevel.PARTIAL) {
            return SubscriptionSku.PLUS_MONTHLY_22;
        }
        if (billingCycle == BillingCycle.YEAR && accessLevel == AccessLevel.PARTIAL) {
            return SubscriptionSku.PLUS_YEARLY_22;
        }
        if (billingCycle == BillingCycle.MONTH && accessLevel == AccessLevel.FULL) {
            return SubscriptionSku.PREMIUM_MONTHLY_22;
        }
        if (billingCycle == BillingCycle.YEAR && accessLevel == AccessLevel.FULL) {
            return SubscriptionSku.PREMIUM_YEARLY_22;
        }

        throw new IllegalArgumentException("Can't get product for billingCycle "+billingCycle+" and accessLevel "+ accessLevel);
    }

    /**
     * Returns 0 for any cycle but YEAR. For PARTIAL, 499 × 12 = 5988 minus 2999 gives 2989 cents;
     * for FULL, 999 × 12 = 11988 minus 5999 gives 5989 cents.
     */
    public static int getYearlySavings(BillingCycle cycle, AccessLevel accessLevel) {
        if (cycle != BillingCycle.YEAR) {
            return 0;
        }
        return (getPriceInCents(BillingCycle.MONTH, accessLevel)*12) - getPriceInCents(BillingCycle.YEAR, accessLevel);
    }
}
