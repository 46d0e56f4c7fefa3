/*
 * Three-argument Kotlin function bound to one mutable list of (user id, role) pairs, where each
 * call deletes entries from that list in place; TeamMembers creates one per applyRequests call and
 * reuses it for every request.
 */
package app.team.membership;

import com.gc.androidbats.repository.models.basic.TeamCommunityRole;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Removes the roles of a user that match the role type and the player id
final class RemoveRolesAction extends Lambda implements Function3 {
    /**
     * The list is kept by reference, so removals show up in the caller's list.
     */
    RemoveRolesAction(List roles) {
        super(3);
        this.roles = roles;
    }

    public void invoke(String userId, String playerId, Function1<? super TeamCommunityRole, Boolean> ofType) {
        // Indexes are gathered first because removing inside the for-each over an ArrayList would
        // throw ConcurrentModificationException.
        Collection<Integer> matchingIndexes = new ArrayList<>();
        int index = 0;
        for (Object item : this.roles) {
            Pair entry = (Pair) item;
            // All three tests must hold; areEqual treats two nulls as equal, so a null playerId
            // matches roles whose id is null.
            if (Intrinsics.areEqual(entry.getFirst(), userId) && ofType.invoke((TeamCommunityRole) entry.getSecond())
                    && Intrinsics.areEqual(((TeamCommunityRole) entry.getSecond()).getId(), playerId)) {
                matchingIndexes.add(index);
            }
            index++;
        }

        // Highest index first so the remaining indexes stay valid
        for (Integer matchingIndex : CollectionsKt.sortedDescending(matchingIndexes)) {
            this.roles.remove(matchingIndex.intValue());
        }
    }

    /**
     * Generic Function3 bridge; casts each argument and returns Unit, so wrong argument types
     * throw ClassCastException.
     */
    public Object invoke(Object userId, Object playerId, Object ofType) {
        this.invoke((String) userId, (String) playerId, (Function1) ofType);
        return Unit.INSTANCE;
    }

    final List roles;
}
