/*
 * Kotlin one-argument predicate that is true only for Player roles; TeamMembers.applyRequests uses
 * its INSTANCE to clear an older player link before adding one for ADD_PLAYER_FROM_USER_ID.
 */
package app.team.membership;

import com.gc.androidbats.repository.models.basic.TeamCommunityRole;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IsPlayerRoleFilter extends Lambda implements Function1 {
    public static final IsPlayerRoleFilter INSTANCE;

    IsPlayerRoleFilter() {
        super(1);
    }

    public final boolean invoke(TeamCommunityRole it) {
        return it instanceof TeamCommunityRole.Player;
    }

    /**
     * Generic Function1 entry point; null yields false, and any non-role argument throws
     * ClassCastException.
     */
    public Object invoke(Object role) {
        return this.invoke((TeamCommunityRole) role);
    }

    static {
        INSTANCE = new IsPlayerRoleFilter();
    }
}
