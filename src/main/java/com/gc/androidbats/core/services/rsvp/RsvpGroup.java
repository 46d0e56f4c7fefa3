/*
 * Summarises RSVP data for one group: a total invite count and a list of related invites, each
 * reduced to initials and a response. Callers read the count and take a bounded prefix of the
 * related invites.
 */
package com.gc.androidbats.core.services.rsvp;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * High-level access to group-based RSVP data.
 */
public final class RsvpGroup {
    /**
     * Total invite count to the associated group.
     */
    private final int count;
    /**
     * Collection of related invites.
     */
    private final List<RelatedInvite> related;

    /**
     * One related invite, kept as initials and a response; both must be non-null.
     */
    public static final class RelatedInvite {

        public RelatedInvite(String initials, RSVPService.Invite.Response response) {
            Intrinsics.checkParameterIsNotNull(initials, "initials");
            Intrinsics.checkParameterIsNotNull(response, "response");
            this.initials = initials;
            this.response = response;
        }
        private final String initials;
        private final RSVPService.Invite.Response response;
        public final String getInitials() {
            return initials;
        }
        public final RSVPService.Invite.Response getResponse() {
            return response;
        }

    }

    public RsvpGroup(boolean isRsvpEnabled, int count, int acceptedByCoaches, int coachCount, List<RelatedInvite> related) {
        Intrinsics.checkParameterIsNotNull(related, "related");
        this.count = count;
        this.related = related;
    }

    /**
     * Total invite count to the associated group.
     */
    public final int getCount() {
        return count;
    }

    /**
     * Returns at most the first maxSize related invites, in list order; 0 gives an empty list, and
     * a negative size makes take throw IllegalArgumentException.
     */
    public final List<RelatedInvite> takeRelated(int maxSize) {
        return CollectionsKt.take(related, maxSize);
    }

}
