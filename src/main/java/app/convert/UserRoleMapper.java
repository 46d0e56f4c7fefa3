/*
 * Translates user role responses from the network layer into repository UserRole values, mapping
 * the role and entity type enums constant by constant.
 */
package app.convert;

import com.gc.androidbats.core.network.models.requests.UserRoleRequest;
import com.gc.androidbats.core.network.models.responses.UserRoleResponse;
import com.gc.androidbats.repository.models.basic.UserRole;

public class UserRoleMapper {

    /**
     * The third constructor argument is always false for roles built here. Role and entity type go
     * through mapRole and mapType, so either can end up null.
     */
    public static UserRole toUserRole(UserRoleResponse userRoleResponse) {
        return new UserRole(
                userRoleResponse.entityId,
                mapRole(userRoleResponse.role),
                false,
                mapType(userRoleResponse.entityType)
        );
    }

    /**
     * Each listed constant maps to the same-named UserRole.Role constant. Any other constant
     * yields null, and a null role throws NullPointerException at the switch.
     */
    public static UserRole.Role mapRole(UserRoleResponse.Role role) {
        switch (role) {
            case SELF:
                return UserRole.Role.SELF;
            case PAR:
                return UserRole.Role.PAR;
            case FAN:
                return UserRole.Role.FAN;
            case ADMIN:
                return UserRole.Role.ADMIN;
            case REQ:
                return UserRole.Role.REQ;
            case AFAN:
                return UserRole.Role.AFAN;
            case SKP:
                return UserRole.Role.SKP;
            case LADM:
                return UserRole.Role.LADM;
            default:
                return null;
        }
    }

    /**
     * Takes the request-side Type enum, which is what toUserRole passes as the response's
     * entityType. Unlisted constants give null, and a null type throws at the switch.
     */
    public static UserRole.Type mapType(UserRoleRequest.Type type) {
        switch (type) {
            case PLAYER:
                return UserRole.Type.PLAYER;
            case TEAM:
                return UserRole.Type.TEAM;
            case TOURNAMENT:
                return UserRole.Type.TOURNAMENT;
            default:
                return null;
        }
    }

}
