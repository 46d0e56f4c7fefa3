/*
 * Actions a team home view emits through getEvents for the presenter to handle. attach handles
 * StartPlayerFlow by loading players, RequestPlayerRelationship by saving a relationship, and
 * RefreshAction by reloading roles; DismissAction gets no handling there. The two actions that
 * carry data use value equality over their fields. RefreshAction and DismissAction are singletons,
 * so they compare by identity.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest.Role;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TeamHomeAction {
    private TeamHomeAction() {
    }

    /**
     * Each subclass passes null here, and this constructor just delegates to the private
     * no-argument one; the marker value is never read.
     */
    public TeamHomeAction(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Carries the role that loadPlayers later hands to showPlayers.
     */
    public static final class StartPlayerFlow extends TeamHomeAction {
        private final Role role;

        public final Role getRole() {
            return this.role;
        }

        public StartPlayerFlow(Role role) {
            super((DefaultConstructorMarker) null);
            this.role = role;
        }

        @Override
        public String toString() {
            return "StartPlayerFlow(role=" + this.role + ")";
        }

        @Override
        public int hashCode() {
            Role currentRole = this.role;
            // A null role hashes to 0, matching equals, which treats two null roles as equal.
            return currentRole != null ? currentRole.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof StartPlayerFlow) {
                    StartPlayerFlow action = (StartPlayerFlow) other;
                    // Intrinsics.areEqual is null-safe, so two actions whose roles are both null
                    // are equal.
                    if (Intrinsics.areEqual(this.role, action.role)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class RefreshAction extends TeamHomeAction {
        /**
         * The only instance, because the constructor is private; attach matches it with
         * instanceof.
         */
        public static final RefreshAction INSTANCE = new RefreshAction();

        private RefreshAction() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Carries the player id and role that updateRelationship saves for the team.
     */
    public static final class RequestPlayerRelationship extends TeamHomeAction {
        private final String playerId;
        private final Role role;

        public final String getPlayerId() {
            return this.playerId;
        }

        public final Role getRole() {
            return this.role;
        }

        public RequestPlayerRelationship(String playerId, Role role) {
            super((DefaultConstructorMarker) null);
            this.playerId = playerId;
            this.role = role;
        }

        @Override
        public String toString() {
            return "RequestPlayerRelationship(playerId=" + this.playerId + ", role=" + this.role + ")";
        }

        @Override
        public int hashCode() {
            String currentPlayerId = this.playerId;
            // Combines the field hashes as 31 * h(playerId) + h(role), treating null as 0. For
            // example, a playerId hash of 2 and a role hash of 5 gives 67.
            int result = (currentPlayerId != null ? currentPlayerId.hashCode() : 0) * 31;
            Role currentRole = this.role;
            return result + (currentRole != null ? currentRole.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof RequestPlayerRelationship) {
                    RequestPlayerRelationship action = (RequestPlayerRelationship) other;
                    // Both fields must match under null-safe comparison; a different playerId or
                    // role makes the actions unequal.
                    if (Intrinsics.areEqual((Object) this.playerId, (Object) action.playerId) && Intrinsics.areEqual(this.role, action.role)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class DismissAction extends TeamHomeAction {
        /**
         * The only instance. attach has no branch for it, so emitting it through getEvents changes
         * nothing in the presenter.
         */
        public static final DismissAction INSTANCE = new DismissAction();

        private DismissAction() {
            super((DefaultConstructorMarker) null);
        }
    }
}
