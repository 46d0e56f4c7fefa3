/*
 * Builds a TeamCommunityUser from its network entity. Each role entry becomes a TeamCommunityRole,
 * and Fan roles are then dropped when the user holds more than one role.
 */
package app.convert;

import com.gc.androidbats.core.network.models.entities.TeamCommunityRoleEntity;
import com.gc.androidbats.core.network.models.entities.TeamCommunityUserEntity;
import com.gc.androidbats.repository.models.basic.TeamCommunityRole;
import com.gc.androidbats.repository.models.basic.TeamCommunityUser;

import java.util.HashSet;

public class TeamCommunityUserMapper {

    /**
     * Each role is built from its role value, organization id and active flag. Entries for which
     * valueFor returns null are skipped, and the set drops equal duplicates.
     */
    public static TeamCommunityUser toTeamCommunityUser(TeamCommunityUserEntity entity) {
        HashSet <TeamCommunityRole> roleSet = new HashSet<>();
        for (TeamCommunityRoleEntity roleEntity: entity.getRoles()) {
            String orgId = roleEntity.getId();
            TeamCommunityRole role = TeamCommunityRole.valueFor(roleEntity.getRole(), orgId,roleEntity.isActive());
            if (role != null) {
                roleSet.add(role);
            }
        }
        roleSet = withoutFanRoles(roleSet);

        return new TeamCommunityUser(entity.getId(), entity.getFirstName(), entity.getLastName(), entity.getEmail(), roleSet);
    }

    // remove Fan roles unless the user has only a single role
    public static HashSet<TeamCommunityRole> withoutFanRoles(HashSet<TeamCommunityRole> roleSet) {
        if (roleSet.size() == 1) {
            return roleSet;  // don't worry about Fan if user has no other role
        }
        // A new set is returned and the input is left unchanged. For example, a Fan role plus one
        // other role leaves only the other role, and an empty input gives an empty set.
        HashSet <TeamCommunityRole> noFanSet = new HashSet<>();
        for (TeamCommunityRole role: roleSet) {
            if (!(role instanceof TeamCommunityRole.Fan)) {
                noFanSet.add(role);
            }
        }
        return noFanSet;
    }
}
