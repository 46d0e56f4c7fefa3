/*
 * Shows how many people are going, not going or have not answered, as two count groups: one for
 * players and one for family. set reads the event's RSVP data and either fills both groups or
 * hides the whole section. Clicks on either group are merged into one action stream that get
 * exposes. Each click says which group was tapped, so a listener can open the matching invitee
 * list. setRole is a no-op, so the user's role never changes what this section shows.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.ResourceIds;

import com.gc.androidbats.core.services.rsvp.InviteListKt;
import com.gc.androidbats.core.services.rsvp.RSVPByResponse;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetails;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsSection;
import com.gc.androidbats.gamestream.ui.eventdetails.RoleAware;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

import java.util.List;

public final class EventAttendeesSection implements EventDetailsSection, RoleAware {
    private final View root;
    private final AttendeeGroupView playerAttendees;
    private final AttendeeGroupView familyAttendees;
    /**
     * Built once in the constructor, so every get() call shares the same merged click stream
     * instead of creating new bindings.
     */
    private final Observable<EventDetailsAction> events;

    public EventAttendeesSection(View root) {
        this.root = root;
        View view = this.root;
        RelativeLayout event_details_player_attendees = (RelativeLayout) view.findViewById(ResourceIds.event_details_player_attendees);
        this.playerAttendees = new AttendeeGroupView(event_details_player_attendees);
        view = this.root;
        RelativeLayout event_details_family_attendees = (RelativeLayout) view.findViewById(ResourceIds.event_details_family_attendees);
        this.familyAttendees = new AttendeeGroupView(event_details_family_attendees);
        // The player group maps to ViewInvitedAction with GroupPlayers and the family group to
        // GroupFamily, so subscribers can tell the two kinds of click apart.
        Observable<EventDetailsAction> merged = Observable.<EventDetailsAction>merge(
                this.playerAttendees.getClicks().map(PlayerInviteMapper.INSTANCE),
                this.familyAttendees.getClicks().map(FamilyInviteMapper.INSTANCE));
        this.events = merged;
    }

    @Override
    public void set(EventDetails state) {
        int visibility;
        // A null state or a null RSVP block both end with rsvpState null, which falls through to
        // hiding the section.
        EventDetails.RsvpState rsvp = state == null ? null : state.getRsvp();
        RSVPService.AccessStatus rsvpState = rsvp == null ? null : rsvp.getState();
        if (rsvpState == RSVPService.AccessStatus.ENABLED) {
            // state and getRsvp() are already known to be non-null here, because rsvpState could
            // only be ENABLED through them.
            List<RSVPService.Invite> allInvites = state.getRsvp().getInvites();
            // An enabled RSVP with no invites is treated like a disabled one and hides the
            // section, so it never shows all-zero counts.
            if (!allInvites.isEmpty()) {
                // The same invite list is split twice, once by the player filter and once by the
                // family filter, and each subset is grouped by response before its counts are
                // bound.
                this.playerAttendees.bindCounts(InviteListKt.toRsvpByResponse(InviteListKt.filterPlayers(allInvites)));
                this.familyAttendees.bindCounts(InviteListKt.toRsvpByResponse(InviteListKt.filterFamily(allInvites)));
                // 0 is View.VISIBLE; the early return skips the shared GONE path below.
                visibility = 0;
                this.root.setVisibility(visibility);
                return;
            }
        }
        // 8 is View.GONE. This covers a null state, a status other than ENABLED, and an empty
        // invite list.
        visibility = 8;
        this.root.setVisibility(visibility);
    }

    @Override
    public void setRole(boolean canPerformActions) {
    }

    @Override
    public Observable<EventDetailsAction> get() {
        Observable<EventDetailsAction> asObservable = this.events.asObservable();
        return asObservable;
    }

    /**
     * Wraps one count row: three TextViews for going, not going and no answer, plus a click stream
     * for the whole row.
     */
    public static final class AttendeeGroupView {
        private final View view;
        private final TextView going;
        private final TextView notGoing;
        private final TextView noAnswer;
        private final Observable<Void> clicks;

        public AttendeeGroupView(View view) {
            this.view = view;
            this.going = (TextView) this.view.findViewById(ResourceIds.attendees_going_count);
            this.notGoing = (TextView) this.view.findViewById(ResourceIds.attendees_not_going_count);
            this.noAnswer = (TextView) this.view.findViewById(ResourceIds.attendees_no_answer_count);
            // The click stream is bound to the whole row view, so a tap anywhere on the group
            // counts as a click.
            this.clicks = RxView.clicks(this.view);
            // Placeholder until the counts are known
            this.going.setText("-");
            this.notGoing.setText("-");
            this.noAnswer.setText("-");
        }

        public final Observable<Void> getClicks() {
            return this.clicks;
        }

        /**
         * Each number is the size of the matching response list. For example, 3 going, 1 not going
         * and 0 unanswered invites show "3", "1" and "0", replacing the "-" placeholders.
         */
        public final void bindCounts(RSVPByResponse counts) {
            this.going.setText(String.valueOf(counts.getGoing().size()));
            this.notGoing.setText(String.valueOf(counts.getNotGoing().size()));
            this.noAnswer.setText(String.valueOf(counts.getNoAnswer().size()));
        }
    }
}
