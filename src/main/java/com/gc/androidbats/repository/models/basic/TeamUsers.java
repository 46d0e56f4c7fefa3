/*
 * Stores a team's community users and association requests in one Realm object keyed by team id,
 * with each list kept as a JSON string. A single shared Gson turns lists into strings on every set
 * and back into fresh lists on every get. That Gson writes each TeamCommunityRole as an object
 * holding its name, id and active flag, and rebuilds it through valueFor. Because every getter
 * parses a new list, changing a returned list stores nothing until the list is passed back through
 * a setter, which is what addRequest and removeRequest do.
 */
package com.gc.androidbats.repository.models.basic;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Realm model with a team's community users and pending association requests, each list stored
 * as a JSON array string. Roles are written by name and read back through TeamCommunityRole.valueFor.
 */
public class TeamUsers extends RealmObject {
    /**
     * The adapters are registered for the type hierarchy, so subclasses of TeamCommunityRole use
     * them too. When reading, "role" and "active" must be present, while a missing "id" becomes
     * null.
     */
    private static final Gson GSON = new GsonBuilder()
        .registerTypeHierarchyAdapter(TeamCommunityRole.class, (JsonSerializer<TeamCommunityRole>) (role, type, context) -> {
            JsonObject json = new JsonObject();
            json.addProperty("role", role.toString());
            json.addProperty("id", role.getId());
            json.addProperty("active", role.getActive());
            return json;
        })
        .registerTypeHierarchyAdapter(TeamCommunityRole.class, (JsonDeserializer<TeamCommunityRole>) (json, type, context) -> {
            JsonObject object = json.getAsJsonObject();
            return TeamCommunityRole.valueFor(object.get("role").getAsString(),
                object.has("id") ? object.get("id").getAsString() : null, object.get("active").getAsBoolean());
        })
        .create();

    @PrimaryKey
    private String teamId;
    /**
     * Holds a JSON array string. It is null until setUsers runs, for example on an object made by
     * the no-argument constructor.
     */
    private String usersJson;
    private String requestsJson;

    public TeamUsers() {
    }

    public TeamUsers(String teamId, List<TeamCommunityUser> users, List<UserAssociationRequest> requests) {
        this.teamId = teamId;
        setUsers(users);
        setRequests(requests);
    }

    public String getTeamId() {
        return teamId;
    }

    public List<TeamCommunityUser> getUsers() {
        // Gson returns null for a null string or the JSON literal "null", so a list that was never
        // set, or was set to null, reads back as an empty list and never as null.
        List<TeamCommunityUser> users = GSON.fromJson(usersJson, new TypeToken<List<TeamCommunityUser>>() {}.getType());
        return users == null ? new ArrayList<>() : users;
    }

    public void setUsers(List<TeamCommunityUser> users) {
        // A null list is written as the string "null", which getUsers later reads back as an empty
        // list.
        this.usersJson = GSON.toJson(users);
    }

    public List<UserAssociationRequest> getRequests() {
        List<UserAssociationRequest> requests = GSON.fromJson(requestsJson, new TypeToken<List<UserAssociationRequest>>() {}.getType());
        return requests == null ? new ArrayList<>() : requests;
    }

    private void setRequests(List<UserAssociationRequest> requests) {
        this.requestsJson = GSON.toJson(requests);
    }

    /**
     * Reads the whole list, adds the request unless an equal one (by equals) is already there, and
     * writes the whole list back. Adding the same request twice leaves one copy.
     */
    public void addRequest(UserAssociationRequest request) {
        List<UserAssociationRequest> requests = getRequests();
        if (!requests.contains(request)) {
            requests.add(request);
        }
        setRequests(requests);
    }

    /**
     * List.remove drops only the first equal element. The list is written back even when nothing
     * matched.
     */
    public void removeRequest(UserAssociationRequest request) {
        List<UserAssociationRequest> requests = getRequests();
        requests.remove(request);
        setRequests(requests);
    }
}
