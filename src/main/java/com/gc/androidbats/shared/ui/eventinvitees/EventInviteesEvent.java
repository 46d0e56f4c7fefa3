/*
 * A closed set of immutable events that the invitees view sends to its presenter: a request to set
 * one invite's response, and a change of the response tab being listed. Neither class overrides
 * equals or hashCode, so two events with equal fields are still different objects.
 */
package com.gc.androidbats.shared.ui.eventinvitees;

import com.gc.androidbats.core.services.rsvp.RSVPService;

/**
 * What the invitees view reports to its presenter.
 */
public abstract class EventInviteesEvent {
    private EventInviteesEvent() {
    }

    /**
     * Sets one invite's answer.
     */
    public static final class ChangeInviteResponse extends EventInviteesEvent {
        private final RSVPService.Invite invite;
        private final RSVPService.Invite.Response response;

        /**
         * The invitees activity builds this only with a non-null invite, taking the response from
         * the option chosen on the row.
         */
        public ChangeInviteResponse(RSVPService.Invite invite, RSVPService.Invite.Response response) {
            this.invite = invite;
            this.response = response;
        }

        public RSVPService.Invite getInvite() {
            return invite;
        }

        public RSVPService.Invite.Response getResponse() {
            return response;
        }

        @Override
        public String toString() {
            return "ChangeInviteResponse(invite=" + invite + ", response=" + response + ")";
        }
    }

    /**
     * Selects the response tab whose invites are listed.
     */
    public static final class ResponseFilterChanged extends EventInviteesEvent {
        private final RSVPService.Invite.Response response;

        /**
         * Built from the selected tab's position through the activity's TAB_RESPONSES table.
         */
        public ResponseFilterChanged(RSVPService.Invite.Response response) {
            this.response = response;
        }

        public RSVPService.Invite.Response getResponse() {
            return response;
        }

        @Override
        public String toString() {
            return "ResponseFilterChanged(response=" + response + ")";
        }
    }
}
