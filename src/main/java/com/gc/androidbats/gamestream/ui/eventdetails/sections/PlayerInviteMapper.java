/*
 * Stateless RxJava function that turns each click on the player attendee group into a new
 * ViewInvitedAction for the players group, used by EventAttendeesSection next to the family
 * mapper.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;
import com.gc.androidbats.shared.ui.eventinvitees.EventInviteesContract.Group;

import rx.functions.Func1;

final class PlayerInviteMapper implements Func1<Void, EventDetailsAction.ViewInvitedAction> {
    public static final PlayerInviteMapper INSTANCE = new PlayerInviteMapper();

    @Override
    public final EventDetailsAction.ViewInvitedAction call(Void it) {
        return new EventDetailsAction.ViewInvitedAction(Group.GroupPlayers.INSTANCE);
    }

    PlayerInviteMapper() {
    }
}
