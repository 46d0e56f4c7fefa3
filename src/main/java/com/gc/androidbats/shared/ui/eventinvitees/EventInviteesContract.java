/*
 * Defines Group as a closed set of two singletons that pick either the family invites or the
 * player invites out of a list, each filter delegating to the matching InviteListKt function.
 * Because the base constructor is private, no other subclass can exist, so callers tell groups
 * apart with instanceof, as the invitees activity does when it builds its intent and its title.
 */
package com.gc.androidbats.shared.ui.eventinvitees;

import com.gc.androidbats.core.services.rsvp.InviteListKt;
import com.gc.androidbats.core.services.rsvp.RSVPService;

import java.util.List;

/**
 * Types shared by the event invitees screen and the screens that open it.
 */
public final class EventInviteesContract {
    private EventInviteesContract() {
    }

    /**
     * Which invitees the screen lists: the families or the players of the event.
     */
    public abstract static class Group {
        private Group() {
        }

        /**
         * Keeps only the invites of this group.
         */
        public abstract List<RSVPService.Invite> filter(List<RSVPService.Invite> invites);

        public static final class GroupFamily extends Group {
            /**
             * The only instance, so a reference or type check is enough to compare groups.
             */
            public static final GroupFamily INSTANCE = new GroupFamily();

            private GroupFamily() {
            }

            @Override
            public List<RSVPService.Invite> filter(List<RSVPService.Invite> invites) {
                return InviteListKt.filterFamily(invites);
            }

            @Override
            public String toString() {
                return "GroupFamily";
            }
        }

        public static final class GroupPlayers extends Group {
            /**
             * The only instance; the invitees activity also uses it when the intent carries no
             * family flag.
             */
            public static final GroupPlayers INSTANCE = new GroupPlayers();

            private GroupPlayers() {
            }

            @Override
            public List<RSVPService.Invite> filter(List<RSVPService.Invite> invites) {
                return InviteListKt.filterPlayers(invites);
            }

            @Override
            public String toString() {
                return "GroupPlayers";
            }
        }
    }
}
