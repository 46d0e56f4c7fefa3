/*
 * Wraps the user's subscription record as a response whose checks come entirely from BaseResponse,
 * since it adds no validation of its own.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.records.UserSubscriptionRecord;

public class UserSubscriptionResponse extends BaseResponse {
    public final UserSubscriptionRecord subscription;

    public UserSubscriptionResponse(UserSubscriptionRecord subscription) {
        this.subscription = subscription;
    }
}
