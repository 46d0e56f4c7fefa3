/*
 * Works out which badges stand between the user and one player's stats, where an empty set means
 * nothing is required. decide loads the player, then combines the user's access level, their role
 * on the player's team and their roles for that team's players. computeAccess recomputes the badge
 * set each time any of those sources emits.
 */
package app.stats.access;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.UserRole;

import app.game.sync.TeamRepository;
import app.holder.UserTeamRole;
import app.util.ListUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

public class PlayerAccessDecision extends AccessDecisionBase {
    public PlayerAccessDecision(TeamRepository repository) {
        super(repository);
    }

    private UserRole findRole(List<UserRole> roles, String playerId) {
        for (UserRole userRole : roles) {
            if (userRole.getEntityId().equals(playerId))
                return userRole;
        }
        return null;
    }

    /**
     * The checks run in order, and each return ends the decision. For example, team stat access
     * CONFIRMED_INDIVIDUAL, neither access level FULL, and a REQ role for this player first add
     * PREMIUM, then add WAIT, returning {PREMIUM, WAIT}.
     */
    private Set<AccessDecider.AccessBadge> computeAccess(AccessLevel accessLevel, UserTeamRole userRole, List<UserRole> roles, String playerId) {
        Set<AccessDecider.AccessBadge> access = new HashSet<>();
        // An admin on the team gets an empty set before any stat-access check is made.
        if (userRole.userRole.getRole() == UserRole.Role.ADMIN) return access;

        Team team = userRole.team;
        Team.StatAccess statAccess = team.getStatAccess();

        if (statAccess == Team.StatAccess.NONE) {
            // if team wont expose any stats, dont do anything else
            access.add(AccessDecider.AccessBadge.NONE);
            return access;
        }

        // PREMIUM is added when neither the team's level nor the user's level is FULL, and it
        // stays in every later result because the same set is returned.
        if (!hasFullAccess(accessLevel, team))
            access.add(AccessDecider.AccessBadge.PREMIUM);


        // With full confirmed sharing, any SELF or PAR role on the team is enough, not just one
        // for this player.
        if (statAccess == Team.StatAccess.CONFIRMED_FULL && hasPrivilegedRole(roles)) {
            return access;
        }

        UserRole role = findRole(roles, playerId);
        // Roles other than SELF, PAR and REQ fall through to the membership check below.
        if (role != null && (statAccess == Team.StatAccess.CONFIRMED_INDIVIDUAL || statAccess == Team.StatAccess.CONFIRMED_FULL)) {
            // check the user's role for this player
            switch (role.getRole()) {
                case SELF:
                case PAR:
                    return access;
                case REQ:
                    access.add(AccessDecider.AccessBadge.WAIT);
                    return access;
            }
        }

        if (statAccess == Team.StatAccess.CONFIRMED_FULL || statAccess == Team.StatAccess.CONFIRMED_INDIVIDUAL)
            access.add(AccessDecider.AccessBadge.MEMBERSHIP);// no qualifying role for this player, so membership is needed


        return access;
    }

    private boolean hasFullAccess(AccessLevel accessLevel, Team team) {
        return team.getAccessLevel() == AccessLevel.FULL || accessLevel == AccessLevel.FULL;
    }

    private boolean hasPrivilegedRole(List<UserRole> roles) {
        return !ListUtils.filter(roles, role -> role.getRole() == UserRole.Role.PAR || role.getRole() == UserRole.Role.SELF).isEmpty();
    }

    /**
     * combineLatest emits only after all three sources have emitted, and then again whenever any
     * one of them does.
     */
    private Observable<? extends Set<AccessDecider.AccessBadge>> observeAccess(Player player) {

        return Observable.combineLatest(
                repository.createSyncTask().getAccessLevel().toObservable(),
                repository.getTeamRole(player.getTeamId()),
                repository.getPlayerRoles(player.getTeamId()),
                (accessLevel1, userTeamRole, roles) -> computeAccess(accessLevel1, userTeamRole, roles, player.getId()));
    }

    /**
     * Any entity type other than PLAYER throws at call time, before any stream is built.
     */
    Observable<Set<AccessDecider.AccessBadge>> decide(String entityId, AccessDecider.EntityType entityType) {
        if (!entityType.equals(AccessDecider.EntityType.PLAYER)) {
            throw new RuntimeException("Only a player entity can be used for this decision");
        }
        return repository.getPlayer(entityId).flatMap(player -> observeAccess(player));
    }
}
