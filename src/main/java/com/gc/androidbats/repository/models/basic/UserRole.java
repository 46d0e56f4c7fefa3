/*
 * Stores a user's relationship to an entity as a Realm object keyed by entityId. The role and the
 * type are held as enum name strings and converted back with valueOf on each read. The role drives
 * two display texts and the follows-team check, and the type drives the team and tournament
 * checks.
 */
package com.gc.androidbats.repository.models.basic;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class UserRole extends RealmObject {

    @PrimaryKey
    @Getter
    @Setter
    private String entityId;

    @Getter
    @Setter
    private Boolean local;

    /**
     * The accessors for roleValue are private, so callers read and write the role as a Role value
     * through getRole and setRole.
     */
    @Getter(value = lombok.AccessLevel.PRIVATE)
    @Setter(value = lombok.AccessLevel.PRIVATE)
    private String roleValue;

    @Setter
    @Getter
    private String typeValue;

    public UserRole() {}

    /**
     * Both role and type must be non-null, because toString is called on each.
     */
    public UserRole(String entityId, Role role, Boolean local, Type type) {
        this.entityId = entityId;
        this.roleValue = role.toString();
        this.local = local;
        this.typeValue = type.toString();
    }

    public enum Role {
        NONE, ADMIN, FAN, SELF, PAR, REQ, AFAN, SKP, LADM;

        /**
         * Only ADMIN, FAN, PAR and SELF get a label here. Every other role gives "N/A", and that
         * includes REQ.
         */
        public String toTeamRelationshipString() {
            switch (this) {
                case ADMIN:
                    return "Admin";
                case FAN:
                    return "Fan";
                case PAR:
                    return "Family";
                case SELF:
                    return "Player";
                default:
                    return "N/A";
            }
        }
    }

    public enum Type {
        TEAM, TOURNAMENT, PLAYER
    }

    /**
     * REQ counts as following the team, even though toTeamRelationshipString labels it "N/A".
     * NONE, AFAN, SKP and LADM do not follow.
     */
    public boolean followsTeam() {
        List<Role> followsTeamRoles = Arrays.asList(Role.ADMIN, Role.FAN, Role.PAR, Role.REQ, Role.SELF);
        return followsTeamRoles.contains(getRole());
    }

    /**
     * Unlike toTeamRelationshipString, this method labels REQ and SKP. It returns null rather than
     * text for NONE, AFAN and LADM, so callers must handle null.
     */
    public String getDisplayRole() {
        switch (getRole()) {
            case PAR: return "Family";
            case FAN: return "Fan";
            case REQ: return "Requested";
            case SELF: return "Player";
            case ADMIN: return "Admin";
            case SKP: return "Scorekeeper";
            default: return null;
        }
    }

    /**
     * Role.valueOf throws if the stored string is null or names no constant.
     */
    public Role getRole() {
        return Role.valueOf(getRoleValue());
    }

    public void setRole(Role newRole) {
        setRoleValue(newRole.toString());
    }

    /**
     * Type.valueOf throws in the same way, and isTeamType and isTournamentType inherit that
     * behaviour.
     */
    public Type getType() {
        return Type.valueOf(getTypeValue());
    }

    public void setType(Type type) {
        setTypeValue(type.toString());
    }

    public boolean isTeamType() {
        return getType() == Type.TEAM;
    }

    public boolean isTournamentType() {
        return getType() == Type.TOURNAMENT;
    }
}
