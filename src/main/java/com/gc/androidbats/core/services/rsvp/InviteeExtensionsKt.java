/*
 * Maps an invitee to the ForType that an RSVP update request uses: Family becomes FAMILY and
 * Player becomes PLAYER.
 */
package com.gc.androidbats.core.services.rsvp;

import com.gc.androidbats.core.network.models.requests.UpdateRSVPRequest.ForType;
import com.gc.androidbats.core.services.rsvp.RSVPService.Invite;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class InviteeExtensionsKt {
    public static final ForType toForType(Invite.Invitee $this$toForType) {
        Intrinsics.checkParameterIsNotNull($this$toForType, "$this$toForType");
        if ($this$toForType instanceof Invite.Invitee.Family) {
            return ForType.FAMILY;
        }
        // Any other invitee kind throws NoWhenBranchMatchedException, so a new kind needs its own
        // branch here.
        if (!($this$toForType instanceof Invite.Invitee.Player)) {
            throw new NoWhenBranchMatchedException();
        }
        return ForType.PLAYER;
    }
}
