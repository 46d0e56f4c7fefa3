/*
 * Holds a set of invites split into going, not-going and no-answer lists. The companion's
 * groupByResponse fills these lists from a flat invite list, and getInvitesByResponse reads one
 * back by Response value. Otherwise the class behaves as a value, with equals, hashCode and
 * toString over the three lists.
 */
package com.gc.androidbats.core.services.rsvp;

import com.gc.androidbats.core.services.rsvp.RSVPService.Invite;
import com.gc.androidbats.core.services.rsvp.RSVPService.Invite.Response;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RSVPByResponse {

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Groups every invite by its response, then picks out the three known groups and
         * substitutes an empty list for any response that nobody gave.
         */
        public final RSVPByResponse groupByResponse(List<Invite> invites) {
            Intrinsics.checkParameterIsNotNull(invites, "invites");
            // LinkedHashMap keeps the groups in first-seen order, and each list keeps its invites
            // in input order; for example, [A going, B no answer, C going] gives going [A, C] and
            // noAnswer [B].
            Map<Response, List<Invite>> groups = new LinkedHashMap<Response, List<Invite>>();
            for (Object element : invites) {
                Response key = ((Invite) element).getResponse();
                Object value = groups.get(key);
                if (value == null) {
                    ArrayList newList = new ArrayList();
                    groups.put(key, newList);
                    value = newList;
                }
                ((List) value).add(element);
            }
            // Invites under any key other than these three, including a null response, are grouped
            // but left out of the result.
            List invitesGoing = groups.get(Response.GOING);
            if (invitesGoing == null) {
                invitesGoing = CollectionsKt.emptyList();
            }
            List invitesNotGoing = groups.get(Response.NOT_GOING);
            if (invitesNotGoing == null) {
                invitesNotGoing = CollectionsKt.emptyList();
            }
            List invitesNoAnswer = groups.get(Response.NO_ANSWER);
            if (invitesNoAnswer == null) {
                invitesNoAnswer = CollectionsKt.emptyList();
            }
            return new RSVPByResponse(invitesGoing, invitesNotGoing, invitesNoAnswer);
    }

}

    /**
     * 7 is binary 111, which sets all three default bits, so every list starts empty.
     */
    public RSVPByResponse() {
        this(null, null, null, 7, null);
    }

    public RSVPByResponse(List<Invite> going, List<Invite> notGoing, List<Invite> noAnswer) {
        Intrinsics.checkParameterIsNotNull(going, "going");
        Intrinsics.checkParameterIsNotNull(notGoing, "notGoing");
        Intrinsics.checkParameterIsNotNull(noAnswer, "noAnswer");
        // The lists are stored as passed; no copy is made here.
        this.going = going;
        this.notGoing = notGoing;
        this.noAnswer = noAnswer;
    }

    /**
     * Bit 1 defaults going, bit 2 defaults notGoing and bit 4 defaults noAnswer to an empty list;
     * for example, i2 = 5 replaces going and noAnswer but keeps list2.
     */
    public /* synthetic */ RSVPByResponse(List list, List list2, List list3, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? CollectionsKt.emptyList() : list, (i2 & 2) != 0 ? CollectionsKt.emptyList() : list2, (i2 & 4) != 0 ? CollectionsKt.emptyList() : list3);
    }

    private final List<Invite> going;
    private final List<Invite> notGoing;
    private final List<Invite> noAnswer;

    public static final Companion Companion = new Companion(null);

    public final List<Invite> getGoing() {
        return going;
    }

    /**
     * Returns the very list held for that response, not a copy.
     */
    public final List<Invite> getInvitesByResponse(Response responseFilter) {
        Intrinsics.checkParameterIsNotNull(responseFilter, "responseFilter");
        switch (responseFilter) {
            case GOING: {
                return going;
            }
            case NOT_GOING: {
                return notGoing;
            }
            case NO_ANSWER: {
                return noAnswer;
            }
            // Reached only by a Response constant not handled above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final List<Invite> getNoAnswer() {
        return noAnswer;
    }

    public final List<Invite> getNotGoing() {
        return notGoing;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // The same reference is equal at once; otherwise the other object must be an
            // RSVPByResponse with all three lists equal, compared null-safely by areEqual.
            if (!(other instanceof RSVPByResponse) || !Intrinsics.areEqual(going, ((RSVPByResponse) other).going) || !Intrinsics.areEqual(notGoing, ((RSVPByResponse) other).notGoing) || !Intrinsics.areEqual(noAnswer, ((RSVPByResponse) other).noAnswer)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Invite> list = going;
        // Uses a standard 31-based combination: with list hashes a, b and c the result is (a*31 +
        // b)*31 + c, so the order of the lists matters.
        int result = (list != null ? list.hashCode() : 0) * 31;
        List<Invite> list2 = notGoing;
        result = (result + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<Invite> list3 = noAnswer;
        return result + (list3 != null ? list3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RSVPByResponse(going=" + going + ", notGoing=" + notGoing + ", noAnswer=" + noAnswer + ")";
    }

}
