/*
 * Keeps each user's RSVP answer as a map from user id to Boolean and treats it as an immutable
 * value: updates build a new map and a new RSVPResponses instead of changing this one.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.core.services.rsvp.RSVPService;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class RSVPResponses {
    private final Map<String, Boolean> responses;

    public RSVPResponses(Map<String, Boolean> responses) {
        this.responses = responses;
    }

    public final Map<String, Boolean> getResponses() {
        return responses;
    }

    /**
     * true gives GOING, false NOT_GOING, and a missing id or null value NO_ANSWER; areEqual
     * compares without unboxing, so null never throws.
     */
    public final RSVPService.Invite.Response responseOfUser(String id) {
        Boolean response = responses.get(id);
        if (Intrinsics.areEqual(response, true)) {
            return RSVPService.Invite.Response.GOING;
        } else if (Intrinsics.areEqual(response, false)) {
            return RSVPService.Invite.Response.NOT_GOING;
        } else {
            return RSVPService.Invite.Response.NO_ANSWER;
        }
    }

    public final RSVPResponses updateResponseOf(String id, RSVPService.Invite.Response response) {
        Map<String, Boolean> updated;
        switch (response) {
            case GOING:
                updated = MapsKt.plus(responses, TuplesKt.to(id, true));
                break;
            case NOT_GOING:
                updated = MapsKt.plus(responses, TuplesKt.to(id, false));
                break;
            default:
                // NO_ANSWER is stored as absence, so the id is removed from the copy rather than
                // mapped to a value.
                updated = MapsKt.minus(responses, id);
        }
        return new RSVPResponses(updated);
    }
}
