/*
 * Stores one team practice as a Realm object. Plain strings and numbers are the persisted columns,
 * and recipients and the geocoded location also live in two @Ignore fields that act as in-memory
 * caches over their JSON columns. Every public accessor goes through the realmGet$/realmSet$
 * methods instead of the fields, so the same code serves detached and Realm-managed instances.
 * Setters that touch a cached value write the cache and its JSON column together, and getters
 * rebuild an empty cache from JSON.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.core.network.models.enums.Recipients;
import com.gc.androidbats.repository.datastore.IndexableModel;
import com.gc.androidbats.repository.datastore.SyncableModel;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationFactory;
import com.gc.androidbats.repository.models.location.LocationTextKt;

import app.util.DefaultValues;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_gc_androidbats_repository_models_basic_PracticeRealmProxyInterface;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class Practice extends RealmObject implements IndexableModel, SyncableModel, com_gc_androidbats_repository_models_basic_PracticeRealmProxyInterface {

    private String id;
    private String teamId;
    /**
     * Holds the Status constant's name as text, since the enum itself is not a stored column; null
     * means no status was ever set.
     */
    private String statusValue;

    private String location;
    /**
     * Boxed so a missing duration can be stored; getDuration reports null as 0.
     */
    private Long duration;
    /**
     * Seconds, not milliseconds: getStartDate multiplies by 1000 and setStartDate divides by 1000.
     */
    private long startTime;
    private String geocodedLocationJson;
    private String note;
    /**
     * Gson JSON of the deduplicated recipient list, or Gson's "null" text when the list was null
     * or empty.
     */
    private String recipientsJson;

    /**
     * Not persisted and set only by setRecipients, so on an instance loaded from storage it stays
     * null and getRecipients decodes recipientsJson instead.
     */
    @Ignore
    private List<Recipients> recipients;

    @Ignore
    private Location geocodedLocation;

    private Long syncTimestamp;
    private Long changeTimestamp;
    private String creatingAppId;
    private String creatingAppVersion;
    private String lastModifyingAppId;
    private String lastModifyingAppVersion;

    public Practice() {
    }

    /**
     * The plain location is written first; when a geocoded location is given, setGeocodedLocation
     * then overwrites it with the joined name and address, so the location argument survives only
     * when geocodedLocation is null.
     */
    public Practice(String id, Status status, String teamId, long startTime, Long duration, String location, Location geocodedLocation, String note, List<Recipients> recipients) {
        realmSet$id(id);
        setStatus(status);
        realmSet$teamId(teamId);
        realmSet$startTime(startTime);
        realmSet$duration(duration);
        realmSet$location(location);
        if (geocodedLocation != null) {
            setGeocodedLocation(geocodedLocation);
        }
        realmSet$note(note);
        setRecipients(recipients);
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
    public Long getChangeTimestamp() {
        return realmGet$changeTimestamp();
    }

    @Override
    public void setChangeTimestamp(Long changeTimestamp) {
        realmSet$changeTimestamp(changeTimestamp);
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

    public String getStatusValue() {
        return realmGet$statusValue();
    }

    public void setStatusValue(String statusValue) {
        realmSet$statusValue(statusValue);
    }

    /**
     * A null status is ignored and keeps the previous value, so this setter can never clear the
     * status.
     */
    public void setStatus(Status status) {
        if (status != null) {
            setStatusValue(status.name());
        }
    }

    /**
     * Status.valueOf throws IllegalArgumentException if the stored text matches neither ACTIVE nor
     * DELETED.
     */
    public Status getStatus() {
        String statusValue = getStatusValue();
        return statusValue == null ? null : Status.valueOf(statusValue);
    }

    public String getTeamId() {
        return realmGet$teamId();
    }

    public void setTeamId(String teamId) {
        realmSet$teamId(teamId);
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getNote() {
        return realmGet$note();
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    /**
     * Duplicates are removed through a HashSet, so order is not kept: [A, A, B] becomes a
     * two-element list in HashSet iteration order. An empty result becomes null, so empty and null
     * are stored alike.
     */
    public void setRecipients(List<Recipients> recipients) {
        if (recipients != null) {
            List<Recipients> uniqueRecipients = new ArrayList<>(new HashSet<>(recipients));
            this.recipients = !uniqueRecipients.isEmpty() ? uniqueRecipients : null;
        } else {
            this.recipients = null;
        }
        // The JSON column is rewritten on every call so the persisted value always matches the
        // cache.
        realmSet$recipientsJson(new Gson().toJson(this.recipients));
    }

    /**
     * Uses the cache when it is set; otherwise decodes the JSON on every call without caching it,
     * so a list saved as empty comes back as null.
     */
    public List<Recipients> getRecipients() {
        if (recipients == null) {
            Type listType = new TypeToken<List<Recipients>>() {
            }.getType();
            return new Gson().fromJson(realmGet$recipientsJson(), listType);
        }
        return recipients;
    }

    public String getLocation() {
        return realmGet$location();
    }

    /**
     * Clears both the cached and the stored geocoded location so the next getGeocodedLocation
     * rebuilds it from this new name rather than returning a stale one.
     */
    public void setLocation(String location) {
        realmSet$location(location);
        geocodedLocation = null;
        realmSet$geocodedLocationJson(null);
    }

    public Location getGeocodedLocation() {
        if (geocodedLocation == null) {
            // The location decoded from stored JSON is passed first and the one built from the
            // plain name second; a null result is not cached, so the lookup repeats on the next
            // call.
            geocodedLocation = DefaultValues.firstNonNull(LocationFactory.fromJson(realmGet$geocodedLocationJson()), LocationFactory.fromName(realmGet$location()));
        }
        return geocodedLocation;
    }

    /**
     * The plain location is replaced by the joined name and address, keeping cache, JSON column
     * and display text in step.
     */
    public void setGeocodedLocation(Location geocodedLocation) {
        this.geocodedLocation = geocodedLocation;
        realmSet$geocodedLocationJson(LocationFactory.toJson(geocodedLocation));
        realmSet$location(LocationTextKt.joinNameAndAddress(geocodedLocation));
    }

    public long getStartTime() {
        return realmGet$startTime();
    }

    public Date getStartDate() {
        return new Date(realmGet$startTime() * 1000);
    }

    public void setStartDate(Date startDate) {
        // Integer division drops sub-second precision: a Date at 12,345 ms stores 12 and reads
        // back as 12,000 ms. A null startDate throws NullPointerException.
        realmSet$startTime(startDate.getTime() / 1000);
    }

    public long getDuration() {
        return realmGet$duration() == null ? 0 : realmGet$duration();
    }

    public void setDuration(long duration) {
        realmSet$duration(duration);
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
    public Long realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$geocodedLocationJson() {
        return geocodedLocationJson;
    }

    @Override
    public String realmGet$id() {
        return id;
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
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$recipientsJson() {
        return recipientsJson;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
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
    public void realmSet$duration(Long duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$geocodedLocationJson(String geocodedLocationJson) {
        this.geocodedLocationJson = geocodedLocationJson;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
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
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$recipientsJson(String recipientsJson) {
        this.recipientsJson = recipientsJson;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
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

    /**
     * The constant names are what statusValue stores, so renaming a constant leaves existing rows
     * unreadable by getStatus.
     */
    public enum Status {ACTIVE, DELETED}
}
