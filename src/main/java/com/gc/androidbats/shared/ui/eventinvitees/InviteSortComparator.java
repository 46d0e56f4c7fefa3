/*
 * Orders invites so that related invitees come first and the remaining members follow, each group
 * ordered by its sort key.
 */
package com.gc.androidbats.shared.ui.eventinvitees;

import com.gc.androidbats.core.services.rsvp.RSVPService;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class InviteSortComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        // order the list by related invitees first, then all remaining members,
        // each group by sort key
        RSVPService.Invite first = (RSVPService.Invite) a;
        // The A or Z prefix puts related invitees first; e.g. related "smith" becomes "Asmith",
        // ahead of unrelated "adams" as "Zadams". Strings compare case-sensitively, and elements
        // that are not Invite fail the cast.
        String aSort =
                (first.getInvitee().getDetails().getRelated() ? "A" : "Z") + first.getInvitee().getDetails().getSortKey();
        RSVPService.Invite second = (RSVPService.Invite) b;
        String bSort =
                (second.getInvitee().getDetails().getRelated() ? "A" : "Z") + second.getInvitee().getDetails().getSortKey();
        return ComparisonsKt.compareValues(aSort, bSort);
    }

}
