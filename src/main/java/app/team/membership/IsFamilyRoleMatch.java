/*
 * Kotlin one-argument predicate that is true only for Family roles; TeamMembers.applyRequests uses
 * its INSTANCE to clear an older family link before adding one for ADD_FAMILY_FROM_EMAIL.
 */
package app.team.membership;

import com.gc.androidbats.repository.models.basic.TeamCommunityRole;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IsFamilyRoleMatch extends Lambda implements Function1 {
    public static final IsFamilyRoleMatch INSTANCE;

    IsFamilyRoleMatch() {
        super(1);
    }

    public final boolean invoke(TeamCommunityRole it) {
        return it instanceof TeamCommunityRole.Family;
    }

    /**
     * Generic Function1 entry point; null yields false, and a non-role argument throws
     * ClassCastException.
     */
    public Object invoke(Object role) {
        return this.invoke((TeamCommunityRole) role);
    }

    static {
        INSTANCE = new IsFamilyRoleMatch();
    }
}
