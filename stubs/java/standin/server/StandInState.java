// Stand-in for the app's back-end: the in-memory state of the stand-in server (clients, users,
// sessions, roles, teams, players, games, practices, news, RSVPs, streams, tournaments, purchases).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class StandInState {

    static final class User {
        final String id;
        String email;
        String firstName;
        String lastName;
        /** md5 hex of the password, as the app sends it; null for a user only invited by email. */
        String passwordHash;
        String accessLevel = "free";
        JsonObject subscription;
        JsonObject account;
        JsonArray alertRoutes;
        final Set<String> tokens = new LinkedHashSet<>();
        final Map<String, JsonObject> pushTokens = new LinkedHashMap<>();
        final List<JsonObject> purchases = new ArrayList<>();

        User(String id) {
            this.id = id;
        }
    }

    static final class Role {
        String userId;
        String entityId;
        /** "team", "player" or "tournament". */
        String type;
        /** Wire role: ADM, FAN, SELF, PAR, SKP, ... */
        String role;
        String sport;
        /** Team the entity belongs to (the team itself for team roles). */
        String teamId;
        /** "active" or "pending". */
        String status = "active";
        boolean receivesAlerts = true;
        JsonObject alertSettings;
    }

    static final class SaveDates {
        String team;
        String schedule;
        String calendar;
        String news;
        String rsvps;
    }

    final Map<String, String> clientSecrets = new HashMap<>();
    final Set<String> clientTokens = new LinkedHashSet<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Role> roles = new ArrayList<>();
    final Map<String, JsonObject> teams = new LinkedHashMap<>();
    final Map<String, String> teamAccessLevels = new HashMap<>();
    final Map<String, SaveDates> teamDates = new HashMap<>();
    final Map<String, JsonObject> players = new LinkedHashMap<>();
    final Map<String, JsonObject> games = new LinkedHashMap<>();
    final Map<String, JsonObject> streams = new LinkedHashMap<>();
    final Map<String, JsonObject> events = new LinkedHashMap<>();
    final Map<String, JsonObject> tournaments = new LinkedHashMap<>();
    final Map<String, Map<String, JsonObject>> practices = new HashMap<>();
    final Map<String, List<JsonObject>> news = new HashMap<>();
    final Map<String, Map<String, List<JsonObject>>> rsvps = new HashMap<>();
    final List<JsonObject> invites = new ArrayList<>();
    final List<JsonObject> seasonLinks = new ArrayList<>();
    final List<JsonObject> backups = new ArrayList<>();
    final List<JsonObject> radioPromos = new ArrayList<>();

    private long lastSaveMillis;

    String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Save dates are strictly increasing, so a changed section always gets a new date. */
    String nextSaveDate() {
        long now = Math.max(System.currentTimeMillis(), lastSaveMillis + 1);
        lastSaveMillis = now;
        return dateFormat().format(new Date(now));
    }

    static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    static long parseMillis(String saveDate) {
        if (saveDate == null) {
            return 0;
        }
        try {
            return dateFormat().parse(saveDate).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    User userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (User user : users.values()) {
            if (email.trim().equalsIgnoreCase(user.email)) {
                return user;
            }
        }
        return null;
    }

    User addUser(String email, String firstName, String lastName, String passwordHash) {
        User user = new User(newId());
        user.email = email.trim();
        user.firstName = firstName;
        user.lastName = lastName;
        user.passwordHash = passwordHash;
        users.put(user.id, user);
        return user;
    }

    SaveDates datesFor(String teamId) {
        SaveDates dates = teamDates.get(teamId);
        if (dates == null) {
            dates = new SaveDates();
            teamDates.put(teamId, dates);
        }
        return dates;
    }

    List<Role> rolesOf(String userId) {
        List<Role> result = new ArrayList<>();
        for (Role role : roles) {
            if (role.userId.equals(userId)) {
                result.add(role);
            }
        }
        return result;
    }

    Role findRole(String userId, String entityId) {
        for (Role role : roles) {
            if (role.userId.equals(userId) && role.entityId.equals(entityId)) {
                return role;
            }
        }
        return null;
    }

    /** Adds the role, or changes the existing role of this user on this entity. */
    Role putRole(String userId, String entityId, String type, String role, String sport,
                 String teamId, String status) {
        Role found = findRole(userId, entityId);
        if (found == null) {
            found = new Role();
            found.userId = userId;
            found.entityId = entityId;
            roles.add(found);
        }
        found.type = type;
        found.role = role;
        found.sport = sport;
        found.teamId = teamId;
        found.status = status;
        return found;
    }

    /** True when the user holds one of the given roles on the team, directly or through a player. */
    boolean hasTeamRole(String userId, String teamId, String... wanted) {
        for (Role role : roles) {
            if (!role.userId.equals(userId) || teamId == null || !teamId.equals(role.teamId)) {
                continue;
            }
            if (wanted.length == 0) {
                return true;
            }
            for (String w : wanted) {
                if (w.equals(role.role)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String md5Hex(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return hex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hmacMd5(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    static String str(JsonObject object, String key) {
        if (object == null) {
            return null;
        }
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    static JsonObject obj(JsonObject object, String key) {
        if (object == null) {
            return null;
        }
        JsonElement value = object.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject object, String key) {
        if (object == null) {
            return null;
        }
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
    }

    /** Id of an entity or of a reference: "_id", "id" or "$id". */
    static String idOf(JsonElement element) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        String id = str(object, "_id");
        if (id == null) {
            id = str(object, "id");
        }
        if (id == null) {
            id = str(object, "$id");
        }
        return id;
    }
}
