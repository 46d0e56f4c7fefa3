/*
 * Holds a user's role on a team and picks which of the user's roles to act under. It also decides
 * privacy restriction from the team's setting and whether the user is an admin.
 */
package app.holder;

import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.UserRole;

import java.util.List;

public class UserTeamRole
{
    public UserRole userRole;
    /**
     * Null until selectRole runs.
     */
    public UserRole selectedRole;
    public Team team;

    public UserTeamRole(Team team, UserRole userRole)
    {
        this.team = team;
        this.userRole = userRole;
    }

    /**
     * Admins keep userRole. Others take the first SELF in roles, or failing that the last PAR, or
     * userRole if neither appears: [PAR p1, FAN, PAR p2] picks p2, and [PAR p1, SELF s] picks s.
     */
    public void selectRole(List<UserRole> roles)
    {
        if (isAdmin())
        {
            selectedRole = userRole;
        }
        else {
            UserRole defaultRole = userRole;
            for (UserRole role : roles)
            {
                if (role.getRole() == UserRole.Role.SELF) {
                    // select SELF immediately
                    defaultRole = role;
                    break;
                }
                if (role.getRole() == UserRole.Role.PAR) {
                    defaultRole = role;
                }
            }
            selectedRole = defaultRole;
        }
    }

    public boolean isPrivacyRestricted()
    {
        return team.isStrictPrivacyEnabled() && !isAdmin();
    }

    /**
     * Checks userRole, not selectedRole, so the result does not depend on selectRole.
     */
    public boolean isAdmin()
    {
        return userRole.getRole() == UserRole.Role.ADMIN;
    }
}
