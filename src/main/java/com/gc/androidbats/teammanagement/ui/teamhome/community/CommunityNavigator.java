/*
 * Declares the navigation operations the presenter can request, which CommunityFragment implements
 * by starting activities or showing dialogs. It also declares UserSelection, a closed result type
 * wrapping selected users. DefaultImpls lets callers call selectUsers with default arguments: bits
 * in an int mask choose which arguments are replaced by defaults before the call is forwarded to
 * the navigator.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;

import java.util.List;
import java.util.Objects;

/**
 * The primary navigator for Team -> Community Page
 */
public interface CommunityNavigator {
    void showPlayerStats(String playerId);

    void showAddPlayer(String teamId);

    void showEditPlayer(String playerId);

    void selectUsers(String singleUserFilter, boolean filterEnabled, int maxUsers);

    void showRemoveAdminWarning(CommunityMember user, kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm);

    void showTooManyAdminsWarning();

    /**
     * The private constructor limits subclasses to the nested SelectedUsers.
     */
    abstract class UserSelection {
        private UserSelection() {
        }

        public static final class SelectedUsers extends UserSelection {
            private final List<SelectUsersContract.User> users;

            public SelectedUsers(List<SelectUsersContract.User> users) {
                this.users = users;
            }

            public final List<SelectUsersContract.User> getUsers() {
                return users;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof SelectedUsers)) {
                    return false;
                }
                // Null-safe list equality, so two selections with equal user lists are equal.
                return Objects.equals(users, ((SelectedUsers) o).users);
            }

            @Override
            public int hashCode() {
                return users != null ? users.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "SelectedUsers(users=" + users + ")";
            }
        }
    }

    final class DefaultImpls {
        /** Calls selectUsers, using the default value for every argument whose bit is set in the mask. */
        public static void selectUsers$default(CommunityNavigator navigator, String singleUserFilter, boolean filterEnabled, int maxUsers, int mask, Object marker) {
            // A non-null marker makes this helper throw instead of forwarding.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: selectUsers");
            }
            // Bit 1 nulls the filter, bit 2 forces filterEnabled to true, and bit 4 sets maxUsers
            // to -1. For example, mask 5 forwards (null, filterEnabled as given, -1).
            navigator.selectUsers(
                (mask & 1) != 0 ? null : singleUserFilter,
                (mask & 2) != 0 ? true : filterEnabled,
                (mask & 4) != 0 ? -1 : maxUsers
            );
        }
    }
}
