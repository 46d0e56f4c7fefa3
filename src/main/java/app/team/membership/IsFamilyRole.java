/*
 * Kotlin one-argument predicate that is true only when a TeamCommunityRole is a Family role;
 * TeamMembers.applyRequests passes its shared INSTANCE when handling REMOVE_FAMILY_FROM_USER_ID.
 */
package app.team.membership;

import com.gc.androidbats.repository.models.basic.TeamCommunityRole;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IsFamilyRole extends Lambda implements Function1 {
    public static final IsFamilyRole INSTANCE;

    IsFamilyRole() {
        super(1);
    }

    public final boolean invoke(TeamCommunityRole it) {
        return it instanceof TeamCommunityRole.Family;
    }

    /**
     * Generic Function1 entry point; a null argument gives false, and a non-role argument throws
     * ClassCastException.
     */
    public Object invoke(Object role) {
        return this.invoke((TeamCommunityRole) role);
    }

    static {
        INSTANCE = new IsFamilyRole();
    }
}
