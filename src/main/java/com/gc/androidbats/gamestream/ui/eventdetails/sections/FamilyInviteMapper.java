/*
 * Stateless RxJava function that turns each click on the family attendee group into a new
 * ViewInvitedAction for the family group. It works as the counterpart of PlayerInviteMapper in
 * EventAttendeesSection.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;
import com.gc.androidbats.shared.ui.eventinvitees.EventInviteesContract.Group;

import rx.functions.Func1;

final class FamilyInviteMapper implements Func1<Void, EventDetailsAction.ViewInvitedAction> {
    public static final FamilyInviteMapper INSTANCE = new FamilyInviteMapper();

    @Override
    public final EventDetailsAction.ViewInvitedAction call(Void it) {
        // A fresh action is created for each click, but every one carries the same GroupFamily
        // singleton.
        return new EventDetailsAction.ViewInvitedAction(Group.GroupFamily.INSTANCE);
    }

    FamilyInviteMapper() {
    }
}
