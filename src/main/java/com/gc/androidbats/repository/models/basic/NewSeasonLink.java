/*
 * Records, as a Realm object, a link from a previous team id to a string-to-string player link
 * map, with the map kept as a JSON string in one column. The constructor serializes the map with
 * Gson up front, and getPlayerLinkMap parses that string back into a fresh map on each call.
 */
package com.gc.androidbats.repository.models.basic;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.com_gc_androidbats_repository_models_basic_NewSeasonLinkRealmProxyInterface;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class NewSeasonLink extends RealmObject implements com_gc_androidbats_repository_models_basic_NewSeasonLinkRealmProxyInterface {
    private String id;
    private String previousTeamId;
    private String playerLinksJson;

    /**
     * Delegates with empty strings and an empty map, so playerLinksJson starts as "{}" rather than
     * null.
     */
    public NewSeasonLink() {
        this("", "", new HashMap<>());
    }

    public NewSeasonLink(String id, String previousTeamId, Map<String, String> playerLinkMap) {
        super();
        setId(id);
        setPreviousTeamId(previousTeamId);
        setPlayerLinksJson(new Gson().toJson(playerLinkMap));
    }

    public final String getId() {
        return realmGet$id();
    }

    public final void setId(String id) {
        realmSet$id(id);
    }

    public final String getPreviousTeamId() {
        return realmGet$previousTeamId();
    }

    public final void setPreviousTeamId(String previousTeamId) {
        realmSet$previousTeamId(previousTeamId);
    }

    public final String getPlayerLinksJson() {
        return realmGet$playerLinksJson();
    }

    public final void setPlayerLinksJson(String value) {
        realmSet$playerLinksJson(value);
    }

    /**
     * Returns a new map parsed from the stored JSON; edits to it are not saved unless written back
     * as JSON through setPlayerLinksJson. If the column is null, Gson returns null here rather
     * than an empty map.
     */
    public final Map<String, String> getPlayerLinkMap() {
        Type type = new TypeToken<Map<String, ? extends String>>() {}.getType();
        Map<String, String> map = new Gson().fromJson(realmGet$playerLinksJson(), type);
        return map;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$playerLinksJson() {
        return playerLinksJson;
    }

    @Override
    public String realmGet$previousTeamId() {
        return previousTeamId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$playerLinksJson(String playerLinksJson) {
        this.playerLinksJson = playerLinksJson;
    }

    @Override
    public void realmSet$previousTeamId(String previousTeamId) {
        this.previousTeamId = previousTeamId;
    }
}
