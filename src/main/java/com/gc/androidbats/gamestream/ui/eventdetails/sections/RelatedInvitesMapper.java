/*
 * Converts invite row events from an invite adapter into update-invite actions for the event
 * details screen. An EditRsvpEvent gives an UpdateInviteAction with the invite and the response it
 * should change to. RsvpSection uses this to forward RSVP edits from its invitee list.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;
import com.gc.androidbats.shared.ui.eventinvitees.BaseInviteAdapter;

import kotlin.NoWhenBranchMatchedException;

import rx.functions.Func1;

final class RelatedInvitesMapper implements Func1<BaseInviteAdapter.InviteEvent, EventDetailsAction.UpdateInviteAction> {
    public static final RelatedInvitesMapper INSTANCE = new RelatedInvitesMapper();

    @Override
    public final EventDetailsAction.UpdateInviteAction call(BaseInviteAdapter.InviteEvent event) {
        EventDetailsAction.UpdateInviteAction action;
        // Only the edit-RSVP event kind is handled; any other InviteEvent, including null, throws
        // NoWhenBranchMatchedException, which ends the stream it is mapped in.
        if (event instanceof BaseInviteAdapter.InviteEvent.EditRsvpEvent) {
            BaseInviteAdapter.InviteEvent.EditRsvpEvent editEvent = (BaseInviteAdapter.InviteEvent.EditRsvpEvent) event;
            action = new EventDetailsAction.UpdateInviteAction(editEvent.getInvite(), editEvent.getChangeTo());
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return action;
    }

    RelatedInvitesMapper() {
    }
}
