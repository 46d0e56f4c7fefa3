/*
 * Combines a team's community users, its roster and a list of association requests into lookups
 * and grouped user lists. The constructor does all the work once: it appends placeholder users for
 * email requests, indexes users and players by id, flattens every user's roles into (user id,
 * role) pairs, drops family and player roles for players not on the roster, then replays the
 * requests over those pairs. The resulting pairs feed the family-by-player index, the primary
 * user's active and inactive flags and the pending member list. After construction the query
 * methods only read these fields.
 */
package app.team.membership;

import f.d.a.g.display.PlayerName;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.TeamCommunityRole;
import com.gc.androidbats.repository.models.basic.TeamCommunityUser;
import com.gc.androidbats.repository.models.basic.TeamCommunityUser_ExtKt;
import com.gc.androidbats.repository.models.basic.User;
import com.gc.androidbats.repository.models.basic.UserAssociationRequest;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityRequest;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TeamMembers {
    private final boolean fullAccess;
    private final boolean primaryActive;
    private final boolean primaryInactive;
    private final HashSet<Player> roster;
    private final List<UserAssociationRequest> requests;
    private final List<TeamCommunityUser> users;
    private final Map<String, TeamCommunityUser> usersById;
    /**
     * (user id, role) pairs after the roster filter and the replayed requests; the role queries
     * below scan this list, never the users' own getUserRoles.
     */
    private final List<Pair<String, TeamCommunityRole>> roleEntries;
    private final List<TeamCommunityUser> admins;
    private final List<TeamCommunityUser> fans;
    private final List<TeamCommunityUser> otherUsers;
    private final List<TeamCommunityUser> family;
    private final List<TeamCommunityUser> players;
    private final List<String> rosterIds;
    private final Map<String, Player> playersById;
    /**
     * Player id mapped to the ids of users holding an active Family role for that player, in
     * roleEntries order.
     */
    private final Map<String, List<String>> familyUserIdsByPlayerId;
    private final String primaryUserId;
    private final User primaryUser;

    private final List<CommunityRequest> members;

    /**
     * Replays this.requests in list order over a new mutable copy of roles and returns that copy,
     * leaving the input untouched. An ADD request first deletes the same user's role of that type
     * for the same player and then appends a fresh one, so a repeated ADD still leaves one entry;
     * a REMOVE request only deletes. Example: ADD_PLAYER_FROM_USER_ID and then
     * REMOVE_PLAYER_FROM_USER_ID for user u and player p leave no Player role for u and p. A
     * request with a null id is skipped, as is an email that yields a null user id.
     */
    private final List<Pair<String, TeamCommunityRole>> applyRequests(List<? extends Pair<String, ? extends TeamCommunityRole>> roles) {
        // ArrayList to perform mutable operations
        List newRolesList = CollectionsKt.toMutableList((Collection) roles);
        // Bound to newRolesList, so every invoke below deletes from the list this method returns.
        RemoveRolesAction removeRoles = new RemoveRolesAction(newRolesList);

        for (UserAssociationRequest request : this.requests) {
            String userId;
            Pair<String, TeamCommunityRole> newRole;
            switch (request.getType()) {
                case ADD_PLAYER_FROM_USER_ID:
                    userId = request.getId();
                    if (userId == null) break;
                    removeRoles.invoke(userId, request.getPlayerId(), IsPlayerRoleFilter.INSTANCE);

                    newRole = new Pair<>(userId, new TeamCommunityRole.Player(request.getPlayerId(), true));

                    newRolesList.add(newRole);
                    break;

                case ADD_FAMILY_FROM_USER_ID:
                    userId = request.getId();
                    if (userId == null) break;
                    removeRoles.invoke(userId, request.getPlayerId(), IsFamilyRoleFilter.INSTANCE);

                    newRole = new Pair<>(userId, new TeamCommunityRole.Family(request.getPlayerId(), true));

                    newRolesList.add(newRole);
                    break;

                case ADD_PLAYER_FROM_EMAIL:
                    String email = request.getId();
                    if (email == null) break;
                    // The same derived id is given to the placeholder user in buildPendingUsers,
                    // so the role added here belongs to a user that usersById can find.
                    userId = UserAssociationRequest.Companion.makeEmailUserId(email);
                    if (userId == null) break;

                    removeRoles.invoke(userId, request.getPlayerId(), IsPlayerRoleMatch.INSTANCE);

                    newRole = new Pair<>(userId, new TeamCommunityRole.Player(request.getPlayerId(), true));
                    newRolesList.add(newRole);
                    break;

                case ADD_FAMILY_FROM_EMAIL:
                    email = request.getId();
                    if (email == null) break;
                    userId = UserAssociationRequest.Companion.makeEmailUserId(email);
                    if (userId == null) break;

                    removeRoles.invoke(userId, request.getPlayerId(), IsFamilyRoleMatch.INSTANCE);

                    newRole = new Pair<>(userId, new TeamCommunityRole.Family(request.getPlayerId(), true));
                    newRolesList.add(newRole);
                    break;

                // Removal only sees roles already in the list, including ones appended by an
                // earlier ADD request in this loop.
                case REMOVE_PLAYER_FROM_USER_ID:
                    userId = request.getId();
                    if (userId != null) {
                        removeRoles.invoke(userId, request.getPlayerId(), IsPlayerRole.INSTANCE);
                    }
                    break;

                case REMOVE_FAMILY_FROM_USER_ID:
                    userId = request.getId();
                    if (userId != null) {
                        removeRoles.invoke(userId, request.getPlayerId(), IsFamilyRole.INSTANCE);
                    }
                    break;

                default:
                    break;
            }
        }

        return newRolesList;
    }

    // Users for requests sent by email, identified by the user id made from the email
    private final List<TeamCommunityUser> buildPendingUsers(List<UserAssociationRequest> requests) {
        ArrayList<TeamCommunityUser> pendingUsers = new ArrayList<>();
        // HashSet.add returns false for an id already seen, so two requests for one email give a
        // single placeholder, built from the first request.
        HashSet<String> pendingIds = new HashSet<>();

        for (UserAssociationRequest request : requests) {
            TeamCommunityUser user = null;
            switch (request.getType()) {
                case ADD_PLAYER_FROM_EMAIL:
                case ADD_FAMILY_FROM_EMAIL:
                    String email = request.getId();
                    if (email != null) {
                        // The placeholder carries only the derived id and the email, with no names
                        // and an empty role set; its roles come only from applyRequests.
                        user = new TeamCommunityUser(UserAssociationRequest.Companion.makeEmailUserId(email),
                                (String) null, (String) null, email, new HashSet<>());
                    }
                    break;
                default:
                    break;
            }

            if (user != null && pendingIds.add(user.getId())) {
                pendingUsers.add(user);
            }
        }

        return pendingUsers;
    }

    /**
     * Covers both real users and email placeholders; null for an unknown id.
     */
    public final TeamCommunityUser getUser(String id) {
        return usersById.get(id);
    }

    /**
     * Linear scan in users order that returns the id of the first user whose email equals the
     * argument, or null; placeholders are included, and a null email matches a user whose email is
     * null.
     */
    public final String getUserIdByEmail(String email) {
        return users.stream().filter(user -> Intrinsics.areEqual(user.getEmail(), email)).findFirst()
                .map(TeamCommunityUser::getId).orElse(null);
    }

    public final List<TeamCommunityUser> getAdmins() {
        return this.admins;
    }

    public final List<TeamCommunityUser> getFans() {
        return this.fans;
    }

    public final List<TeamCommunityUser> getOtherUsers() {
        return this.otherUsers;
    }

    public final List<TeamCommunityUser> getFamily() {
        return this.family;
    }

    public final List<TeamCommunityUser> getPlayers() {
        return this.players;
    }

    public final HashSet<Player> getRoster() {
        return this.roster;
    }

    public final Player getPlayer(String id) {
        return this.playersById.get(id);
    }

    public final boolean hasFullAccess() {
        return this.fullAccess;
    }

    /**
     * Returns an empty list instead of null when the player has no active family user.
     */
    public final List<String> getFamilyUserIds(String id) {
        List<String> familyUserIds = this.familyUserIdsByPlayerId.get(id);
        return familyUserIds != null ? familyUserIds : CollectionsKt.<String>emptyList();
    }

    /**
     * Same result as isPrimaryUser.
     */
    public final boolean isSamePrimaryUser(String id) {
        return this.isPrimaryUser(id);
    }

    public final boolean isPrimaryUser(String id) {
        // Reads primaryUser.getId() on every call instead of the cached primaryUserId field.
        return Intrinsics.areEqual(id, this.primaryUser.getId());
    }

    public final String getPrimaryUserId() {
        return this.primaryUserId;
    }

    public final boolean isPrimaryInactive() {
        return this.primaryInactive;
    }

    public final boolean isPrimaryActive() {
        return this.primaryActive;
    }

    /**
     * Treats id as a player id: true when the primary user is one of that player's active family
     * users, otherwise when the primary user holds the first active Player role for it. Example:
     * if primary user u has an active Family role for p, the result is true even when another user
     * plays p.
     */
    public final boolean isPrimaryLinkedTo(String id) {
        List<String> familyUserIds = this.familyUserIdsByPlayerId.get(id);
        if (familyUserIds != null && familyUserIds.stream().anyMatch(familyUserId -> Intrinsics.areEqual(familyUserId, this.primaryUser.getId()))) {
            return true;
        } else {
            String userId = this.getPlayerUserId(id);
            return userId != null && this.isPrimaryUser(userId);
        }
    }

    /**
     * Checks only the Player side, so a primary user linked solely as family gets false here.
     */
    public final boolean isPrimaryUserForPlayer(String id) {
        String userId = this.getPlayerUserId(id);
        return userId != null && this.isPrimaryUser(userId);
    }

    /**
     * True when, after the requests are applied, the player has neither an active family user nor
     * an active Player role; inactive roles do not count.
     */
    public final boolean isPlayerUnlinked(String playerId) {
        return this.getFamilyUserIds(playerId).isEmpty() && this.getPlayerUserId(playerId) == null;
    }

    /**
     * Here id is a user id; the method returns, in roleEntries order, the player ids of that
     * user's active Family roles, skips null ids, and keeps duplicates.
     */
    public final List<String> getActiveFamilyPlayerIds(String id) {
        ArrayList<Pair<String, TeamCommunityRole>> activeFamilyRoles = new ArrayList<>();
        for (Pair<String, TeamCommunityRole> entry : this.roleEntries) {
            if (Intrinsics.areEqual(entry.getFirst(), id) && entry.getSecond() instanceof TeamCommunityRole.Family
                    && entry.getSecond().getActive()) {
                activeFamilyRoles.add(entry);
            }
        }

        ArrayList<String> playerIds = new ArrayList<>();
        for (Pair<String, TeamCommunityRole> entry : activeFamilyRoles) {
            String playerId = entry.getSecond().getId();
            if (playerId != null) {
                playerIds.add(playerId);
            }
        }

        return playerIds;
    }

    /**
     * Returns the user of the first active Player role for this player id in roleEntries order, or
     * null; a later active Player role for the same player is never reported.
     */
    public final String getPlayerUserId(String id) {
        for (Pair<String, TeamCommunityRole> entry : this.roleEntries) {
            TeamCommunityRole role = entry.getSecond();
            if (role.getActive() && role instanceof TeamCommunityRole.Player && Intrinsics.areEqual(role.getId(), id)) {
                return entry.getFirst();
            }
        }
        return null;
    }

    public final List<CommunityRequest> getMembers() {
        return this.members;
    }

    /**
     * Each step below depends on the earlier ones: users must include placeholders before the id
     * index, the role pairs and the groupings are built, and roleEntries must be final before the
     * family index, the primary flags and members are derived.
     */
    public TeamMembers(User primaryUser,
                       final boolean fullAccess,
                       List<? extends TeamCommunityUser> users,
                       HashSet<Player> roster,
                       List<UserAssociationRequest> requests) {

        super();
        this.primaryUser = primaryUser;
        this.fullAccess = fullAccess;
        this.roster = roster;

        this.requests = requests;
        // Original users come first, then placeholders from the email requests.
        this.users = CollectionsKt.plus((Collection) users, (Iterable) this.buildPendingUsers(this.requests));

        // For a HashSet, collectionSizeOrDefault returns its size, so this only presizes the list.
        ArrayList<String> rosterIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.roster, 10));
        for (Player player : this.roster) {
            rosterIds.add(player.getId());
        }
        this.rosterIds = rosterIds;

        Map<String, List<TeamCommunityUser>> usersGroupedById = new LinkedHashMap<>();
        for (TeamCommunityUser user : this.users) {
            String id = user.getId();
            List<TeamCommunityUser> group = usersGroupedById.get(id);
            if (group == null) {
                group = new ArrayList<>();
                usersGroupedById.put(id, group);
            }
            group.add(user);
        }
        Map<String, TeamCommunityUser> usersById = new LinkedHashMap<>(MapsKt.mapCapacity(usersGroupedById.size()));
        for (Map.Entry<String, List<TeamCommunityUser>> entry : usersGroupedById.entrySet()) {
            // CollectionsKt.single throws IllegalArgumentException when a group holds two users,
            // so each id must be unique across users and placeholders or construction fails; for
            // example, an existing user whose id equals the id derived from a requested email
            // causes this.
            usersById.put(entry.getKey(), CollectionsKt.single(entry.getValue()));
        }
        this.usersById = usersById;

        Map<String, List<Player>> playersGroupedById = new LinkedHashMap<>();
        for (Player player : this.roster) {
            String id = player.getId();
            List<Player> group = playersGroupedById.get(id);
            if (group == null) {
                group = new ArrayList<>();
                playersGroupedById.put(id, group);
            }
            group.add(player);
        }
        Map<String, Player> playersById = new LinkedHashMap<>(MapsKt.mapCapacity(playersGroupedById.size()));
        for (Map.Entry<String, List<Player>> entry : playersGroupedById.entrySet()) {
            // Same rule for the roster: two Player objects sharing one id make construction throw.
            playersById.put(entry.getKey(), CollectionsKt.single(entry.getValue()));
        }
        this.playersById = playersById;

        ArrayList<Pair<String, TeamCommunityRole>> allRoleEntries = new ArrayList<>();
        // Placeholders add nothing here, because their role sets are empty.
        for (TeamCommunityUser user : this.users) {
            for (TeamCommunityRole role : user.getUserRoles()) {
                allRoleEntries.add(new Pair<>(user.getId(), role));
            }
        }

        // Family and player roles only count for players on the roster
        ArrayList<Pair<String, TeamCommunityRole>> rosterRoleEntries = new ArrayList<>();
        for (Pair<String, TeamCommunityRole> entry : allRoleEntries) {
            boolean keep = true;
            TeamCommunityRole role = entry.getSecond();
            if (role instanceof TeamCommunityRole.Family || role instanceof TeamCommunityRole.Player) {
                String playerId = role.getId();
                // A null player id is compared as an empty string, so such a role survives only if
                // a roster player has that id.
                if (playerId == null) {
                    playerId = "";
                }
                if (!this.rosterIds.contains(playerId)) {
                    keep = false;
                }
            }
            if (keep) {
                rosterRoleEntries.add(entry);
            }
        }
        // Requests are replayed on the already filtered pairs, so roles they append do not pass
        // through the roster check above.
        this.roleEntries = applyRequests(rosterRoleEntries);

        Map<String, List<String>> familyUserIdsByPlayerId = new LinkedHashMap<>();
        for (Pair<String, TeamCommunityRole> entry : this.roleEntries) {
            TeamCommunityRole role = entry.getSecond();
            // Only active Family roles with a player id are indexed, and a user with two such
            // roles for one player is listed twice.
            if (role.getActive() && role instanceof TeamCommunityRole.Family && role.getId() != null) {
                String playerId = role.getId();
                List<String> familyUserIds = familyUserIdsByPlayerId.get(playerId);
                if (familyUserIds == null) {
                    familyUserIds = new ArrayList<>();
                    familyUserIdsByPlayerId.put(playerId, familyUserIds);
                }
                familyUserIds.add(entry.getFirst());
            }
        }
        this.familyUserIdsByPlayerId = familyUserIdsByPlayerId;

        // Each of the following lists applies its predicate to every user independently, so one
        // user can appear in several lists.
        ArrayList<TeamCommunityUser> admins = new ArrayList<>();
        for (TeamCommunityUser user : this.users) {
            if (TeamCommunityUser_ExtKt.isAdmin(user)) {
                admins.add(user);
            }
        }
        this.admins = admins;

        ArrayList<TeamCommunityUser> otherUsers = new ArrayList<>();
        for (TeamCommunityUser user : this.users) {
            // Fans and family who are not admins; an admin who is also a fan appears in admins and
            // fans but not here.
            if ((TeamCommunityUser_ExtKt.isFan(user) || TeamCommunityUser_ExtKt.isFamily(user))
                    && !TeamCommunityUser_ExtKt.isAdmin(user)) {
                otherUsers.add(user);
            }
        }
        this.otherUsers = otherUsers;

        ArrayList<TeamCommunityUser> fans = new ArrayList<>();
        for (TeamCommunityUser user : this.users) {
            if (TeamCommunityUser_ExtKt.isFan(user)) {
                fans.add(user);
            }
        }
        this.fans = fans;

        ArrayList<TeamCommunityUser> family = new ArrayList<>();
        for (TeamCommunityUser user : this.users) {
            if (TeamCommunityUser_ExtKt.isFamily(user)) {
                family.add(user);
            }
        }
        this.family = family;

        ArrayList<TeamCommunityUser> players = new ArrayList<>();
        for (TeamCommunityUser user : this.users) {
            if (TeamCommunityUser_ExtKt.isPlayer(user)) {
                players.add(user);
            }
        }
        this.players = players;

        // Both primary flags scan roleEntries for family or player roles of the primary user, and
        // both can be true when it holds one active and one inactive such role.
        boolean primaryActive = false;
        for (Pair<String, TeamCommunityRole> entry : this.roleEntries) {
            if (Intrinsics.areEqual(entry.getFirst(), this.primaryUser.getId()) && entry.getSecond().getActive()
                    && entry.getSecond().isFamilyOrPlayer()) {
                primaryActive = true;
                break;
            }
        }
        this.primaryActive = primaryActive;

        boolean primaryInactive = false;
        for (Pair<String, TeamCommunityRole> entry : this.roleEntries) {
            if (Intrinsics.areEqual(entry.getFirst(), this.primaryUser.getId()) && !entry.getSecond().getActive()
                    && entry.getSecond().isFamilyOrPlayer()) {
                primaryInactive = true;
                break;
            }
        }
        this.primaryInactive = primaryInactive;

        ArrayList<Pair<String, TeamCommunityRole>> inactiveRoleEntries = new ArrayList<>();
        for (Pair<String, TeamCommunityRole> entry : this.roleEntries) {
            if (!entry.getSecond().getActive() && entry.getSecond().isFamilyOrPlayer()) {
                inactiveRoleEntries.add(entry);
            }
        }

        // Inactive family and player roles become pending requests
        ArrayList<CommunityRequest> members = new ArrayList<>();
        for (Pair<String, TeamCommunityRole> entry : inactiveRoleEntries) {
            String playerId = entry.getSecond().getId();
            CommunityRequest member = null;
            // An entry is dropped when its role has no player id, the player is missing from
            // playersById, the role is neither Family nor Player, or its user id is missing from
            // usersById.
            if (playerId != null) {
                Player player = getPlayer(playerId);
                if (player != null) {
                    String playerDisplayName = new PlayerName(player, false).getDisplayName();
                    TeamCommunityRole role = entry.getSecond();
                    CommunityRequest.Relation relation;
                    if (role instanceof TeamCommunityRole.Family) {
                        relation = new CommunityRequest.Relation.FamilyOf(player.getId(), playerDisplayName);
                    } else if (role instanceof TeamCommunityRole.Player) {
                        relation = new CommunityRequest.Relation.Player(player.getId(), playerDisplayName);
                    } else {
                        relation = null;
                    }
                    if (relation != null) {
                        // Email-request roles resolve here to their placeholders, so the request
                        // shows the email with no display name.
                        TeamCommunityUser user = this.usersById.get(entry.getFirst());
                        if (user != null) {
                            member = new CommunityRequest(user.getId(), user.getEmail(), user.getDisplayName(), relation);
                        }
                    }
                }
            }
            if (member != null) {
                members.add(member);
            }
        }
        this.members = members;

        // Cached last from primaryUser; getPrimaryUserId returns this value.
        this.primaryUserId = this.primaryUser.getId();
    }
}
