/*
 * Builds the Subscription model from a user subscription response. It translates the store type
 * and billing cycle name for name, converts the access level through AccessLevelMapper, and parses
 * the expiration timestamp into epoch milliseconds. A response whose subscription has no access
 * level produces null instead of a Subscription.
 */
package app.convert;

import com.gc.androidbats.core.models.enums.BillingCycle;
import com.gc.androidbats.core.network.models.enums.SubscriptionType;
import com.gc.androidbats.core.network.models.records.UserSubscriptionRecord;
import com.gc.androidbats.core.network.models.responses.UserSubscriptionResponse;
import com.gc.androidbats.repository.models.basic.Subscription;

import app.util.DateTimeUtils;

public class SubscriptionMapper {

    /**
     * A null or unrecognized cycle returns null, leaving the billing cycle unset on the model.
     */
    private static BillingCycle toBillingCycle(UserSubscriptionRecord.BillingCycle billingCycle) {
        if (billingCycle == null) {
            return null;
        }

        switch(billingCycle) {
        case MONTH:
            return BillingCycle.MONTH;
        case YEAR:
            return BillingCycle.YEAR;
        case ONCE:
            return BillingCycle.ONCE;
        default:
            return null;
        }
    }

    /**
     * The GOOGLE, APPLE, RECURLY and TRIAL types map by name; a null type or any other constant
     * gives null.
     */
    private static Subscription.SubscriptionType toSubscriptionType(SubscriptionType recurlyType) {
        if (recurlyType == null) {
            return null;
        }
        switch (recurlyType) {
            case GOOGLE:
                return Subscription.SubscriptionType.GOOGLE;
            case APPLE:
                return Subscription.SubscriptionType.APPLE;
            case RECURLY:
                return Subscription.SubscriptionType.RECURLY;
            case TRIAL:
                return Subscription.SubscriptionType.TRIAL;
            default:
                return null;
        }
    }

    public static Subscription toSubscription(UserSubscriptionResponse subscriptionResponse) {
        // subscriptionResponse.subscription is dereferenced without a check, so it must be
        // non-null; only a null accessLevel triggers the null result.
        if (subscriptionResponse.subscription.accessLevel == null) {
            return null;
        }
        else {
            return new Subscription(
                    toSubscriptionType(subscriptionResponse.subscription.type),
                    AccessLevelMapper.toModelAccessLevel(subscriptionResponse.subscription.accessLevel),
                    toBillingCycle(subscriptionResponse.subscription.billingCycle),
                    subscriptionResponse.subscription.autoRenewing,
                    DateTimeUtils.parseTimestamp(subscriptionResponse.subscription.expirationDate).getTime(),
                    subscriptionResponse.subscription.amountInCents,
                    subscriptionResponse.subscription.isTrialPeriod);
        }
    }
}
