/*
 * State type with two shapes: a list of community members, or one shared empty value. The
 * constructors take no data, so the state lives only in the subclasses.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class SettingsState {
    private SettingsState() {
    }

    /**
     * Delegates to the private constructor; the marker is unused, and subclasses pass null.
     */
    public SettingsState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Members extends SettingsState {
        private final List<CommunityMember> members;

        public Members(List<CommunityMember> members) {
            super(null);
            Intrinsics.checkParameterIsNotNull(members, "members");
            this.members = members;
        }

        public final List<CommunityMember> getMembers() {
            return this.members;
        }

        /**
         * Identical references are equal at once; otherwise both must be Members whose lists match
         * under Intrinsics.areEqual, which also treats two nulls as equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Members) {
                    if (Intrinsics.areEqual(this.members, ((Members) other).members)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Agrees with equals: the list's hash, or 0 for null.
            List members = this.members;
            return members != null ? members.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Members(members=" + this.members + ")";
        }
    }

    /**
     * Single shared empty state; equals is not overridden, so compare it by identity.
     */
    public static final class SettingsStateEmpty extends SettingsState {
        public static final SettingsStateEmpty INSTANCE = new SettingsStateEmpty();

        private SettingsStateEmpty() {
            super(null);
        }
    }

}
