/*
 * Shows the RSVP part of event details in one of three ways, chosen by the event's RSVP access
 * status. For a walled event it shows a request-membership wall, for a pending one a pending wall,
 * and for an enabled one it hides the wall and lists invites for related people. Actions come from
 * two sources, RSVP edits from the invitee list and taps on the wall button, and get merges them
 * into one stream. Every route goes through applyState, which keeps the details container and the
 * wall showing the opposite of each other.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;

import app.util.ViewExtensionsKt;

import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetails;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsSection;
import com.gc.androidbats.gamestream.ui.eventdetails.RoleAware;
import com.gc.androidbats.gamestream.ui.eventdetails.sections.RsvpWall.RsvpWallState;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public final class RsvpSection implements EventDetailsSection, RoleAware {
    private final LinearLayout detailsContainer;
    private final View root;
    private final RsvpWall wall;
    private final InviteeAdapter usersList;

    @Override
    public Observable<EventDetailsAction> get() {
        // Invitee-list events become UpdateInviteAction through RelatedInvitesMapper; wall actions
        // are already EventDetailsActions and pass through unchanged.
        Observable<EventDetailsAction> onMerge = Observable.<EventDetailsAction>merge(
                this.usersList.getEvents().map(RelatedInvitesMapper.INSTANCE),
                this.wall.getEventsMonitor());
        return onMerge;
    }

    /**
     * Called only for ENABLED status, where set has already confirmed that state and its RSVP
     * block are non-null.
     */
    private final void showRelatedInvites(EventDetails state) {
        // Switches the wall off first so the details container with the list becomes visible.
        this.applyState(RsvpWallState.HiddenState.INSTANCE);
        List<RSVPService.Invite> invites = new ArrayList<>();
        for (RSVPService.Invite invite : state.getRsvp().getInvites()) {
            // Keeps only invites whose invitee is marked related; the rest of the event's invites
            // are left out of this list.
            if (invite.getInvitee().getDetails().getRelated()) {
                invites.add(invite);
            }
        }
        this.usersList.setInvites(invites);
        // With no related invites the whole section is hidden (8 is GONE), even though RSVP is
        // enabled.
        this.root.setVisibility(invites.isEmpty() ? 8 : 0);
    }

    /**
     * The details container is visible only for HiddenState, so the wall and the details never
     * show at the same time.
     */
    private final void applyState(RsvpWallState state) {
        View view = this.detailsContainer;
        // The details are only shown while the wall is hidden
        ViewExtensionsKt.setVisibleOrGone(view, state == RsvpWallState.HiddenState.INSTANCE);
        this.wall.setState(state);
    }

    @Override
    public void set(EventDetails state) {
        int visibility;
        EventDetails.RsvpState rsvp = state == null ? null : state.getRsvp();
        RSVPService.AccessStatus rsvpState = rsvp == null ? null : rsvp.getState();
        // A null status and any status other than the three below both reach the GONE path at the
        // end.
        if (rsvpState != null)
            switch (rsvpState) {
                // The wall covers the details and offers to request membership; the section is
                // shown (0 is VISIBLE).
                case WALLED:
                    this.applyState(RsvpWallState.RequestMembershipState.INSTANCE);
                    visibility = 0;

                    this.root.setVisibility(visibility);
                    return;
                // Same layout as the walled case, but the wall shows the pending styling.
                case PENDING:
                    this.applyState(RsvpWallState.PendingState.INSTANCE);
                    visibility = 0;

                    this.root.setVisibility(visibility);
                    return;
                // Visibility is left to showRelatedInvites, which depends on whether any related
                // invites exist.
                case ENABLED:
                    this.showRelatedInvites(state);
                    return;
                default:
                    break;
            }
        visibility = 8;
        this.root.setVisibility(visibility);
    }

    @Override
    public void setRole(boolean canPerformActions) {
    }

    public RsvpSection(View root) {
        this.root = root;
        this.detailsContainer = (LinearLayout) this.root.findViewById(ResourceIds.event_details_section_rsvp_details);
        View view = this.root;
        RecyclerView event_details_section_rsvp_users = (RecyclerView) view.findViewById(ResourceIds.event_details_section_rsvp_users);
        // The adapter is attached to the users RecyclerView here; the wall is built from the same
        // root, so it finds its views inside this section.
        this.usersList = new InviteeAdapter(event_details_section_rsvp_users);
        this.wall = new RsvpWall(this.root);
    }
}
