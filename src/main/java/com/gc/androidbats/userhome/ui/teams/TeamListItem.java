/*
 * Gives the teams list one row type that covers both team memberships and tournament roles.
 * TeamItem wraps a UserTeamRole and TournamentItem wraps a TournamentRole, and each forwards the
 * shared getters to the wrapped object's team or tournament. The adapter can then read name,
 * season, role text and access level without knowing which kind of row it holds. In both kinds a
 * missing season year index reads as 0. Equality and hash codes come from the wrapped object
 * alone.
 */
package com.gc.androidbats.userhome.ui.teams;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.tournamenthome.di.TournamentHomeComponent;

import app.holder.TournamentRole;
import app.holder.UserTeamRole;

import java.util.Objects;

public abstract class TeamListItem {

    /**
     * Private, so only classes nested inside TeamListItem can extend it.
     */
    private TeamListItem() {
    }

    public abstract String getId();
    public abstract String getName2();
    public abstract String getLongName();
    public abstract String getSeasonDisplayName2();
    public abstract int getSeasonYearIndex2();
    public abstract AccessLevel getAccessLevel2();
    public abstract String getRoleDisplay();
    public static final class TeamItem extends TeamListItem {
        /**
         * Every getter dereferences data.team, so the wrapped role needs a team for any of them to
         * work.
         */
        final private UserTeamRole data;

        public TeamItem(UserTeamRole data) {
            super();
            this.data = data;
        }

        @Override
        public String getId() {
            return data.team.getId();
        }

        @Override
        public String getName2() {
            return data.team.getName();
        }

        @Override
        public String getLongName() {
            return data.team.getLongName();
        }

        @Override
        public String getSeasonDisplayName2() {
            return data.team.getSeasonDisplayName();
        }

        @Override
        public int getSeasonYearIndex2() {
            // Unboxing a null Integer would throw, so a missing index becomes 0.
            Integer x = data.team.getSeasonYearIndex();
            return x != null ? x : 0;
        }

        @Override
        public AccessLevel getAccessLevel2() {
            return data.team.getAccessLevel();
        }

        @Override
        public String getRoleDisplay() {
            // The role text comes from the selected role, while isAdmin checks userRole.
            return data.selectedRole.getDisplayRole();
        }

        /**
         * True only when the user's role on the team is ADMIN; a null role or any other value
         * gives false.
         */
        public boolean isAdmin() {
            return data.userRole.getRole() == UserRole.Role.ADMIN;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof check means a TeamItem never equals a TournamentItem, even if their
            // data objects compare equal.
            return o instanceof TeamItem && Objects.equals(data, ((TeamItem) o).data);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: equal data gives equal hashes, and null data hashes to 0.
            return data != null ? data.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Team(data=" + data + ")";
        }
    }

    public static final class TournamentItem extends TeamListItem {
        private final TournamentRole data;

        public TournamentItem(TournamentRole data) {
            super();
            this.data = data;
        }

        @Override
        public String getId() {
            return data.getTournament().getId();
        }

        @Override
        public String getName2() {
            // A null tournament name becomes an empty string, so the row text is never null.
            String name = data.getTournament().getName();
            return name == null ? "" : name;
        }

        @Override
        public String getLongName() {
            // Tournaments have a single name, so the long name repeats getName2's value and its
            // null handling.
            String name = data.getTournament().getName();
            return name == null ? "" : name;
        }

        @Override
        public String getSeasonDisplayName2() {
            return data.getTournament().getSeasonDisplayName();
        }

        @Override
        public int getSeasonYearIndex2() {
            Integer x = data.getTournament().getSeasonYearIndex();
            return x != null ? x : 0;
        }

        @Override
        public AccessLevel getAccessLevel2() {
            return data.getTournament().getAccessLevel();
        }

        @Override
        public String getRoleDisplay() {
            return data.getUserRole().getDisplayRole();
        }

        /**
         * Maps the tournament role to a badge: ADMIN gives the Admin singleton, SKP gives
         * Scorekeeper, and a null or any other role gives null, which callers must handle.
         */
        public TournamentHomeComponent.UserRole getRoleBadge() {
            UserRole.Role role = data.getUserRole().getRole();
            // Switching on a null enum would throw, hence the early return.
            if (role == null) {
                return null;
            }
            switch (role) {
                case ADMIN:
                    return TournamentHomeComponent.UserRole.Admin.INSTANCE;
                case SKP:
                    return TournamentHomeComponent.UserRole.Scorekeeper.INSTANCE;
                default:
                    return null;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            return o instanceof TournamentItem && Objects.equals(data, ((TournamentItem) o).data);
        }

        @Override
        public int hashCode() {
            return data != null ? data.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Tournament(data=" + data + ")";
        }
    }
}
