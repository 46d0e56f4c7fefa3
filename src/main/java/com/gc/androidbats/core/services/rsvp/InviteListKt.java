/*
 * Helpers over a list of RSVP invites: one groups them by response through RSVPByResponse, and the
 * other two keep only the invites for a family or for a player. The filters build a new list and
 * leave the input untouched.
 */
package com.gc.androidbats.core.services.rsvp;

import com.gc.androidbats.core.services.rsvp.RSVPService.Invite;
import com.gc.androidbats.core.services.rsvp.RSVPService.Invite.Invitee;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class InviteListKt {
    /**
     * Thin wrapper so callers can group a list without naming the companion; see groupByResponse
     * for how the groups are formed.
     */
    public static final RSVPByResponse toRsvpByResponse(List<Invite> $this$byResponse) {
        Intrinsics.checkParameterIsNotNull($this$byResponse, "$this$byResponse");
        return RSVPByResponse.Companion.groupByResponse($this$byResponse);
    }

    public static final List<Invite> filterFamily(List<Invite> $this$family) {
        Intrinsics.checkParameterIsNotNull($this$family, "$this$family");
        Collection destination = new ArrayList();
        Iterator iterator = $this$family.iterator();

        // Walks in list order, so the result keeps the input's order; an empty input gives an
        // empty list.
        while (iterator.hasNext()) {
            Object element$iv;
            element$iv = iterator.next();
            Invite it = (Invite) element$iv;

            final boolean condition;
            // An invite whose invitee is null, or of any other kind, fails this check and is
            // dropped.
            if (it.getInvitee() instanceof Invitee.Family) {
                condition = true;
            } else {
                condition = false;
            }

            if (condition) {
                destination.add(element$iv);
            }
        }

        return (List) destination;
    }

    public static final List<Invite> filterPlayers(List<Invite> $this$players) {
        Intrinsics.checkParameterIsNotNull($this$players, "$this$players");
        Collection destination = new ArrayList();
        Iterator iterator = $this$players.iterator();

        while (iterator.hasNext()) {
            Object element$iv = iterator.next();
            Invite it = (Invite) element$iv;
            final boolean condition;

            // Same walk as filterFamily, keeping only Player invitees.
            if (it.getInvitee() instanceof Invitee.Player) {
                condition = true;
            } else {
                condition = false;
            }

            if (condition) {
                destination.add(element$iv);
            }
        }

        return (List) destination;
    }
}
