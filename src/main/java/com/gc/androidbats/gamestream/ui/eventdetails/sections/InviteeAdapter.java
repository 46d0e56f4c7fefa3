/*
 * Invite list adapter for event details that turns each invite into a community member row with
 * the member's initials, short name and an RSVP status. It is not selectable. Rows for people who
 * have not answered also show the RSVP options, so a response can be given from the row.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.shared.ui.community.CommunityMemberView;
import com.gc.androidbats.shared.ui.eventinvitees.BaseInviteAdapter;

import kotlin.NoWhenBranchMatchedException;

public final class InviteeAdapter extends BaseInviteAdapter {
    @Override
    public void bindItem(CommunityMemberView component, RSVPService.Invite element) {
        RSVPService.Invite.Details details = element.getInvitee().getDetails();
        String initials = details.getInitials();
        String shortName = details.getShortName();
        RSVPService.Invite.Response response = element.getResponse();
        CommunityMemberView.MemberStatus memberStatus;
        // Maps the three response values to member statuses; any other value throws.
        switch (response) {
            case NO_ANSWER:
                // No answer has no status badge; it is handled by showing the RSVP options after
                // binding.
                memberStatus = null;
                break;
            case GOING:
                memberStatus = CommunityMemberView.MemberStatus.Attending.INSTANCE;
                break;
            case NOT_GOING:
                memberStatus = CommunityMemberView.MemberStatus.NotAttending.INSTANCE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The status is passed last; the other arguments are the fixed values used for every row
        // in this adapter.
        component.bind(initials, shortName, null, false, memberStatus);
        // Checked after bind so the options are shown on top of the freshly bound row.
        if (element.getResponse() == RSVPService.Invite.Response.NO_ANSWER) {
            component.showRsvpOptions();
        }
    }

    public InviteeAdapter(RecyclerView view) {
        super(view);
        // Turned off at construction so rows in this list cannot be selected.
        this.setSelectable(false);
    }
}
