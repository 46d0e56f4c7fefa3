/*
 * Holds one player of a team as a Realm record that also carries sync bookkeeping through the
 * SyncableModel methods: change and sync timestamps plus the id and version of the creating and
 * last modifying app. Status, batting hand and throwing hand are stored as enum-name strings and
 * turned back into enums with valueOf on read. Positions are stored as a JSON array. Display
 * helpers build text from these values: a comma-separated position list with an optional cap, and
 * a short handedness line. Every accessor goes through the realmGet$/realmSet$ methods so Realm's
 * proxy can serve managed instances.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.repository.datastore.IndexableModel;
import com.gc.androidbats.repository.datastore.SyncableModel;

import app.util.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.com_gc_androidbats_repository_models_basic_PlayerRealmProxyInterface;

import java.lang.reflect.Type;
import java.util.List;

public class Player extends RealmObject implements IndexableModel, SyncableModel, com_gc_androidbats_repository_models_basic_PlayerRealmProxyInterface {
    /**
     * Each hand has a long label for display and a one-letter label for compact text such as
     * getHandednessDescription.
     */
    public enum Hand { LEFT, RIGHT, BOTH;
        public String displayValue() {
            switch(this) {
                case LEFT: return "Left";
                case RIGHT: return "Right";
                case BOTH: return "Both";
                // Unreachable for the three constants; present only so every path of the switch
                // returns a value.
                default: return null;
            }
        }

        public String shortDisplayValue() {
            switch(this) {
                case LEFT: return "L";
                case RIGHT: return "R";
                case BOTH: return "B";
                default: return null;
            }
        }
    }

    /**
     * Stored by name in statusValue, so renaming a constant would make getStatus throw on records
     * saved under the old name.
     */
    public enum Status { ACTIVE, DELETED }

    String id;
    String teamId;

    /**
     * Holds the Status constant's text as written by toString; null after the no-arg constructor
     * until setStatus is called.
     */
    private String statusValue;

    private String firstName;
    private String lastName;
    private String jerseyNumber;
    /**
     * JSON array of position strings written by setPositions and parsed back by getPositions.
     */
    private String positionsJsonValue;
    /**
     * Read back by Hand.valueOf, so only a constant's exact name or null is valid here.
     */
    private String batHandValue;
    private String throwHandValue;

    /**
     * Nullable Longs; toString prints them, showing "null" for a player never stamped.
     */
    private Long syncTimestamp;
    private Long changeTimestamp;
    private String saveDateString;

    /**
     * Provenance kept through SyncableModel: which app id and version created the record and which
     * last changed it.
     */
    private String creatingAppId;
    private String creatingAppVersion;
    private String lastModifyingAppId;
    private String lastModifyingAppVersion;

    /**
     * Leaves every column null, including statusValue; set a status before calling getStatus.
     */
    public Player() {}

    /**
     * Shorthand that marks the player ACTIVE and leaves names, positions and hands null.
     */
    public Player(String id, String teamId, String jerseyNumber) {
        this(id, teamId, jerseyNumber, Status.ACTIVE);
    }

    public Player(
            String id,
            String teamId,
            String jerseyNumber,
            Status status
    ) {
        realmSet$id(id);
        // status must be non-null here, since toString is called on it.
        realmSet$statusValue(status.toString());
        realmSet$teamId(teamId);
        realmSet$jerseyNumber(jerseyNumber);
    }

    /**
     * Full form for when all player details are known; positions go through setPositions so they
     * are stored as JSON.
     */
    public Player(
            String id,
            String teamId,
            Status status,
            String firstName,
            String lastName,
            String jerseyNumber,
            List<String> positions,
            Player.Hand batHand,
            Player.Hand throwHand,
            String saveDateString) {
        realmSet$id(id);
        realmSet$statusValue(status.toString());
        realmSet$teamId(teamId);
        realmSet$firstName(firstName);
        realmSet$lastName(lastName);
        realmSet$jerseyNumber(jerseyNumber);
        this.setPositions(positions);
        // getBatHand later calls Hand.valueOf on this text, so what StringUtils.enumName stores
        // must be a constant's name or null.
        realmSet$batHandValue(StringUtils.enumName(batHand));
        realmSet$throwHandValue(StringUtils.enumName(throwHand));
        realmSet$saveDateString(saveDateString);
    }

    /**
     * Builds an ACTIVE player whose jersey number is its id, e.g. makeFakePlayer("p7", "t1") gives
     * id p7, team t1, jersey p7.
     */
    public static Player makeFakePlayer(String id, String teamId) {
        return new Player(id, teamId, id);
    }

    @Override
    public String getId() {
        return realmGet$id();
    }
    public void setId(String id) { realmSet$id(id); }

    public String getTeamId() {
        return realmGet$teamId();
    }
    public void setTeamId(String teamId) {
        realmSet$teamId(teamId);
    }

    public String getJerseyNumber() {
        return realmGet$jerseyNumber();
    }
    public void setJerseyNumber(String jerseyNumber) {
        realmSet$jerseyNumber(jerseyNumber);
    }

    /**
     * A null statusValue makes Status.valueOf throw NullPointerException, and text that names no
     * constant makes it throw IllegalArgumentException.
     */
    public Status getStatus() {
        return Status.valueOf(this.getStatusValue());
    }
    public void setStatus(Status newStatus) {
        this.setStatusValue(newStatus.toString());
    }

    private String getStatusValue() {
        return realmGet$statusValue();
    }
    private void setStatusValue(String newStatusValue) {
        realmSet$statusValue(newStatusValue);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }
    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }
    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    /**
     * Returns a fresh list on every call; if positionsJsonValue is null Gson returns null, which
     * getPositionsDescription checks for.
     */
    public List<String> getPositions() {
        Type type = new TypeToken<List<String>>(){}.getType();
        return new Gson().fromJson(realmGet$positionsJsonValue(), type);
    }
    /**
     * Passing null stores the JSON text "null", which also reads back as null.
     */
    public void setPositions(List<String> positions) {
        realmSet$positionsJsonValue(new Gson().toJson(positions));
    }

    /**
     * No cap: lists every stored position.
     */
    public String getPositionsDescription() {
        return this.getPositionsDescription(null);
    }
    /**
     * maxPositions caps how many leading positions appear and must not be negative; e.g. ["P",
     * "C", "1B"] with 2 gives "P, C", with 0 gives "", and with null gives "P, C, 1B".
     */
    public String getPositionsDescription(Integer maxPositions) {
        List<String> positions = this.getPositions();
        // Missing positions give an empty string rather than an exception.
        if(positions == null) return "";
        if(maxPositions != null){
            positions = positions.subList(0, Math.min(positions.size(), maxPositions));
        }

        StringBuilder builder = new StringBuilder();
        Boolean isFirstPosition = true;
        for (String position : positions) {
            // The separator goes before every position but the first, so no trailing comma is
            // left.
            if (!isFirstPosition) builder.append(", ");
            builder.append(position);
            isFirstPosition = false;
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        // Produces id@team plus both timestamps, e.g. "p7@t1 c:100 s:null" for a player changed
        // but never synced.
        return getId() + "@" + getTeamId() + " c:" + getChangeTimestamp() + " s:" + getSyncTimestamp();
    }

    public Hand getBatHand() {
        // An unset hand reads as null instead of letting Hand.valueOf throw.
        if(realmGet$batHandValue() == null) { return null; }
        return Hand.valueOf(realmGet$batHandValue());
    }
    public void setBatHand(Hand batHand) { realmSet$batHandValue(StringUtils.enumName(batHand)); }

    public Hand getThrowHand() {
        if(realmGet$throwHandValue() == null) { return null; }
        return Hand.valueOf(realmGet$throwHandValue());
    }
    public void setThrowHand(Hand throwHand) { realmSet$throwHandValue(StringUtils.enumName(throwHand)); }

    /**
     * Builds "Bats: X" and "Throws: Y" from the short labels, joined by one space only when both
     * exist; e.g. LEFT batting and RIGHT throwing give "Bats: L Throws: R", only RIGHT throwing
     * gives "Throws: R", and neither gives "".
     */
    public String getHandednessDescription() {
        String handedness = "";
        // Checks the raw column, not getBatHand, so the getBatHand call inside never returns null.
        if(realmGet$batHandValue() != null) {
            handedness += "Bats: " + this.getBatHand().shortDisplayValue();
        }
        if(realmGet$throwHandValue() != null) {
            if(!handedness.isEmpty()) { handedness += " "; }
            handedness += "Throws: " + this.getThrowHand().shortDisplayValue();
        }

        return handedness;
    }

    public String getSaveDateString() {
        return realmGet$saveDateString();
    }
    public void setSaveDateString(String saveDateString) { realmSet$saveDateString(saveDateString); }

    @Override
    public Long getChangeTimestamp() {
        return realmGet$changeTimestamp();
    }

    @Override
    public void setChangeTimestamp(Long changeTimestamp) {
        realmSet$changeTimestamp(changeTimestamp);
    }

    @Override
    public Long getSyncTimestamp() {
        return realmGet$syncTimestamp();
    }

    @Override
    public void setSyncTimestamp(Long syncTimestamp) {
        realmSet$syncTimestamp(syncTimestamp);
    }

    @Override
    public String getCreatingAppId() {
        return realmGet$creatingAppId();
    }

    @Override
    public void setCreatingAppId(String creatingAppId) {
        realmSet$creatingAppId(creatingAppId);
    }

    @Override
    public String getCreatingAppVersion() {
        return realmGet$creatingAppVersion();
    }

    @Override
    public void setCreatingAppVersion(String creatingAppVersion) {
        realmSet$creatingAppVersion(creatingAppVersion);
    }

    @Override
    public String getLastModifyingAppId() {
        return realmGet$lastModifyingAppId();
    }

    @Override
    public void setLastModifyingAppId(String lastModifyingAppId) {
        realmSet$lastModifyingAppId(lastModifyingAppId);
    }

    @Override
    public String getLastModifyingAppVersion() {
        return realmGet$lastModifyingAppVersion();
    }

    @Override
    public void setLastModifyingAppVersion(String lastModifyingAppVersion) {
        realmSet$lastModifyingAppVersion(lastModifyingAppVersion);
    }

    /**
     * Realm's generated proxy overrides these realmGet$/realmSet$ methods on managed objects to
     * read and write the database; on an unmanaged Player they only touch the fields, so all
     * public accessors call them rather than the fields.
     */
    @Override
    public String realmGet$batHandValue() {
        return batHandValue;
    }

    @Override
    public Long realmGet$changeTimestamp() {
        return changeTimestamp;
    }

    @Override
    public String realmGet$creatingAppId() {
        return creatingAppId;
    }

    @Override
    public String realmGet$creatingAppVersion() {
        return creatingAppVersion;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$jerseyNumber() {
        return jerseyNumber;
    }

    @Override
    public String realmGet$lastModifyingAppId() {
        return lastModifyingAppId;
    }

    @Override
    public String realmGet$lastModifyingAppVersion() {
        return lastModifyingAppVersion;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$positionsJsonValue() {
        return positionsJsonValue;
    }

    @Override
    public String realmGet$saveDateString() {
        return saveDateString;
    }

    @Override
    public String realmGet$statusValue() {
        return statusValue;
    }

    @Override
    public Long realmGet$syncTimestamp() {
        return syncTimestamp;
    }

    @Override
    public String realmGet$teamId() {
        return teamId;
    }

    @Override
    public String realmGet$throwHandValue() {
        return throwHandValue;
    }

    @Override
    public void realmSet$batHandValue(String batHandValue) {
        this.batHandValue = batHandValue;
    }

    @Override
    public void realmSet$changeTimestamp(Long changeTimestamp) {
        this.changeTimestamp = changeTimestamp;
    }

    @Override
    public void realmSet$creatingAppId(String creatingAppId) {
        this.creatingAppId = creatingAppId;
    }

    @Override
    public void realmSet$creatingAppVersion(String creatingAppVersion) {
        this.creatingAppVersion = creatingAppVersion;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$jerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    @Override
    public void realmSet$lastModifyingAppId(String lastModifyingAppId) {
        this.lastModifyingAppId = lastModifyingAppId;
    }

    @Override
    public void realmSet$lastModifyingAppVersion(String lastModifyingAppVersion) {
        this.lastModifyingAppVersion = lastModifyingAppVersion;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$positionsJsonValue(String positionsJsonValue) {
        this.positionsJsonValue = positionsJsonValue;
    }

    @Override
    public void realmSet$saveDateString(String saveDateString) {
        this.saveDateString = saveDateString;
    }

    @Override
    public void realmSet$statusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    @Override
    public void realmSet$syncTimestamp(Long syncTimestamp) {
        this.syncTimestamp = syncTimestamp;
    }

    @Override
    public void realmSet$teamId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public void realmSet$throwHandValue(String throwHandValue) {
        this.throwHandValue = throwHandValue;
    }
}
