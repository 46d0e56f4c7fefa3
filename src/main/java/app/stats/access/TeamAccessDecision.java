/*
 * Works out which badges stand between the user and a team's season stats. decide treats the
 * entity id as a team id and combines the user's access level, their role on that team and their
 * roles for its players. computeTeamAccess recomputes the result whenever any of those sources
 * emits.
 */
package app.stats.access;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.UserRole;

import app.game.sync.TeamRepository;
import app.holder.UserTeamRole;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

public class TeamAccessDecision extends AccessDecisionBase {

    public TeamAccessDecision(TeamRepository repository) {
        super(repository);
    }

    private static Set<AccessDecider.AccessBadge> computeTeamAccess(AccessLevel accessLevel, UserTeamRole userRole, List<UserRole> roles) {
        // Admins get the shared immutable empty set, so callers must not add to it.
        if (userRole.userRole.getRole() == UserRole.Role.ADMIN)
            // admins have access to team stats
            return Collections.emptySet();

        Set<AccessDecider.AccessBadge> access = new HashSet<>();
        Team.StatAccess teamAccess = userRole.team.getStatAccess();
        AccessLevel accessLevelAdmin = userRole.team.getAccessLevel();

        // Teams that share nothing, or only individual stats, yield just NONE, with no PREMIUM.
        if (teamAccess == Team.StatAccess.NONE || teamAccess == Team.StatAccess.CONFIRMED_INDIVIDUAL) {
            access.add(AccessDecider.AccessBadge.NONE);
            return access;
        }

        // This is the same PREMIUM rule as for players: neither the user's level nor the team's
        // level is FULL.
        if (accessLevel != AccessLevel.FULL && accessLevelAdmin != AccessLevel.FULL)
            access.add(AccessDecider.AccessBadge.PREMIUM);

        if (teamAccess == Team.StatAccess.CONFIRMED_FULL) {
            boolean isViewableByUser = true;
            boolean isWaitingForPermission = false;
            // Roles are scanned in order, and a REQ marks a pending request while the first SELF
            // or PAR ends the scan and clears the flag. For example, [REQ, PAR] gives no badge,
            // [REQ] gives WAIT, and an empty list gives MEMBERSHIP.
            for (UserRole role : roles) {
                if (role.getRole() == UserRole.Role.REQ) {
                    isWaitingForPermission = true;
                    continue;
                }
                if (role.getRole() == UserRole.Role.SELF || role.getRole() == UserRole.Role.PAR) {
                    // a confirmed role needs no further badge
                    isViewableByUser = false;
                    break;
                }
            }

            if (isViewableByUser) {
                access.add(isWaitingForPermission ? AccessDecider.AccessBadge.WAIT : AccessDecider.AccessBadge.MEMBERSHIP);
            }
        }
        return access;
    }

    Observable<Set<AccessDecider.AccessBadge>> decide(String entityId, AccessDecider.EntityType entityType) {
        // A non-TEAM entity type throws before any stream is built.
        if (entityType != AccessDecider.EntityType.TEAM) {
            throw new RuntimeException("Only team entity can be used for this decision");
        }
        return Observable.combineLatest(
                repository.createSyncTask().getAccessLevel().toObservable(),
                repository.getTeamRole(entityId),
                repository.getPlayerRoles(entityId),
                (accessLevel, userTeamRole, roles) -> computeTeamAccess(accessLevel, userTeamRole, roles));
    }
}
