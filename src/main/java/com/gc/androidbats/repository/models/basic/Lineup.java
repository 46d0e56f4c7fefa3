/*
 * Stores one team's lineup as a Realm record, keeping the fielder-by-position map, the batter list
 * and the dhMap as JSON strings in single columns. Each getter parses its column into a fresh
 * collection, and returns an empty one when the column is null. Each setter serializes a whole
 * collection back with Gson. Because the returned collections are detached copies, changes persist
 * only through a setter, which is why addFielder and appendBatter read, modify and write back. All
 * access to stored fields goes through the realmGet$/realmSet$ pair so Realm's generated proxy can
 * intercept it on managed objects.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.repository.datastore.IndexableModel;
import com.gc.sabertooth.baseball.models.enums.Position;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.com_gc_androidbats_repository_models_basic_LineupRealmProxyInterface;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Lineup extends RealmObject implements IndexableModel, com_gc_androidbats_repository_models_basic_LineupRealmProxyInterface {
    private String id;
    private String teamId;
    private String name;

    /**
     * Nullable Integer, so an unset ordering index reads back as null rather than zero.
     */
    private Integer orderingIndex;

    /**
     * JSON object whose keys are Position serializations and whose values are player ids; null
     * until setFielderPlayerIds or addFielder first writes it.
     */
    private String fielderIdsJson;
    /**
     * JSON array of player ids in list order; null until setBatterPlayerIds or appendBatter writes
     * it.
     */
    private String batterIdsJson;
    /**
     * JSON object of string keys to string values, read and written only through getDhMap and
     * setDhMap.
     */
    private String dhMapJson;
    private String dpPlayerId;
    private String flexPlayerId;

    /**
     * A new lineup gets a random UUID string as its id; teamId and every other column stay null
     * until set.
     */
    public Lineup() {
        realmSet$id(UUID.randomUUID().toString());
    }

    /**
     * Uses the caller's id as given, for building a lineup whose id is already known.
     */
    public Lineup(String id, String teamId){
        realmSet$id(id);
        realmSet$teamId(teamId);
    }

    // mark - accessors

    @Override
    public String getId() {
        return realmGet$id();
    }

    public String getTeamId() {
        return realmGet$teamId();
    }

    public void setTeamId(String teamId) {
        realmSet$teamId(teamId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Integer getOrderingIndex() {
        return realmGet$orderingIndex();
    }

    public void setOrderingIndex(Integer orderingIndex) {
        realmSet$orderingIndex(orderingIndex);
    }

    /**
     * Returns a new map on each call, so putting into it changes nothing stored; write changes
     * back with setFielderPlayerIds.
     */
    public Map<Position, String> getFielderPlayerIds() {
        // A lineup with no fielders saved yet yields an empty map instead of a parse of null.
        if(realmGet$fielderIdsJson() == null) {
            return new HashMap<>();
        }

        Type mapType = new TypeToken<Map<String, String>>() {}.getType();
        Gson gson = new Gson();
        // Keys come back as plain strings (the positions' serialized abbreviations) and are mapped
        // to Position below; a key that names no position maps to null.
        Map<String, String> stringMapValue = gson.fromJson(realmGet$fielderIdsJson(), mapType);

        Map<Position, String> returnMap = new HashMap<>();
        // If two stored keys turn into the same Position, they collapse to one entry and the value
        // iterated later wins.
        for (Map.Entry<String, String> item : stringMapValue.entrySet()) {
            returnMap.put(Position.fromString(item.getKey()), item.getValue());
        }
        return returnMap;
    }

    public void setFielderPlayerIds(Map<Position, String> fielderPlayerIdMap) {
        GsonBuilder jsonFactory = new GsonBuilder();
        // With complex map key serialization, Position keys are written as their serialized
        // abbreviations, which getFielderPlayerIds reads back through Position.fromString.
        jsonFactory.enableComplexMapKeySerialization();
        Gson gson = jsonFactory.create();

        String fielderIdsJson = gson.toJson(fielderPlayerIdMap);
        realmSet$fielderIdsJson(fielderIdsJson);
    }

    /**
     * Read-modify-write: an existing entry for the position is replaced, so each position holds at
     * most one player id, and the whole map is re-serialized on every call.
     */
    public void addFielder(Position position, String playerId) {
        Map<Position, String> fielderIdMap = this.getFielderPlayerIds();
        fielderIdMap.put(position, playerId);
        this.setFielderPlayerIds(fielderIdMap);
    }

    /**
     * Returns a new list each time; Gson builds it as a mutable ArrayList, which appendBatter
     * relies on when it adds to it.
     */
    public List<String> getBatterPlayerIds() {
        if(realmGet$batterIdsJson() == null) {
            return new ArrayList<>();
        }

        Type listType = new TypeToken<List<String>>() {}.getType();
        Gson gson = new Gson();
        return gson.fromJson(realmGet$batterIdsJson(), listType);
    }

    /**
     * Writes the list as a plain JSON array, so stored order is exactly list order, e.g. ["a","b"]
     * reads back as a then b.
     */
    public void setBatterPlayerIds(List<String> battersIdList) {
        GsonBuilder jsonFactory = new GsonBuilder();
        jsonFactory.enableComplexMapKeySerialization();
        Gson gson = jsonFactory.create();

        String batterIds = gson.toJson(battersIdList);
        realmSet$batterIdsJson(batterIds);
    }

    /**
     * Adds the id at the end of the stored order; nothing checks for duplicates, so appending the
     * same id twice stores it twice.
     */
    public void appendBatter(String playerId) {
        List<String> batterIds = this.getBatterPlayerIds();
        batterIds.add(playerId);
        this.setBatterPlayerIds(batterIds);
    }

    public String getFlexPlayerId() {
        return realmGet$flexPlayerId();
    }

    public void setFlexPlayerId(String flexPlayerId) {
        realmSet$flexPlayerId(flexPlayerId);
    }

    public String getDpPlayerId() {
        return realmGet$dpPlayerId();
    }

    public void setDpPlayerId(String dpPlayerId) { realmSet$dpPlayerId(dpPlayerId); }

    /**
     * Like the other getters, null storage gives an empty map and every call returns a detached
     * copy.
     */
    public Map<String, String> getDhMap() {
        if(realmGet$dhMapJson() == null) {
            return new HashMap<>();
        }

        Type listType = new TypeToken<Map<String, String>>() {}.getType();
        Gson gson = new Gson();
        return gson.fromJson(realmGet$dhMapJson(), listType);
    }

    /**
     * With String keys the output is an ordinary JSON object, e.g. {"x":"y"}, which getDhMap
     * parses back with a plain Gson.
     */
    public void setDhMap(Map<String, String> dhMap) {
        GsonBuilder jsonFactory = new GsonBuilder();
        jsonFactory.enableComplexMapKeySerialization();
        Gson gson = jsonFactory.create();

        String dhMapJson = gson.toJson(dhMap);
        realmSet$dhMapJson(dhMapJson);
    }

    /**
     * Realm's generated proxy subclass overrides these realmGet$/realmSet$ methods on managed
     * objects so reads and writes go to the database; on an unmanaged instance they only touch the
     * fields, which is why every public accessor above calls them rather than the fields.
     */
    @Override
    public String realmGet$batterIdsJson() {
        return batterIdsJson;
    }

    @Override
    public String realmGet$dhMapJson() {
        return dhMapJson;
    }

    @Override
    public String realmGet$dpPlayerId() {
        return dpPlayerId;
    }

    @Override
    public String realmGet$fielderIdsJson() {
        return fielderIdsJson;
    }

    @Override
    public String realmGet$flexPlayerId() {
        return flexPlayerId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$orderingIndex() {
        return orderingIndex;
    }

    @Override
    public String realmGet$teamId() {
        return teamId;
    }

    @Override
    public void realmSet$batterIdsJson(String batterIdsJson) {
        this.batterIdsJson = batterIdsJson;
    }

    @Override
    public void realmSet$dhMapJson(String dhMapJson) {
        this.dhMapJson = dhMapJson;
    }

    @Override
    public void realmSet$dpPlayerId(String dpPlayerId) {
        this.dpPlayerId = dpPlayerId;
    }

    @Override
    public void realmSet$fielderIdsJson(String fielderIdsJson) {
        this.fielderIdsJson = fielderIdsJson;
    }

    @Override
    public void realmSet$flexPlayerId(String flexPlayerId) {
        this.flexPlayerId = flexPlayerId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$orderingIndex(Integer orderingIndex) {
        this.orderingIndex = orderingIndex;
    }

    @Override
    public void realmSet$teamId(String teamId) {
        this.teamId = teamId;
    }
}
