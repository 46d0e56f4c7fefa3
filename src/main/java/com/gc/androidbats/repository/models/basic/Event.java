/*
 * Holds one event of a stream: its id, stream id, device id, sequence number and a JSON payload,
 * plus change, creation and sync timestamps and the creating and last-modifying app id and
 * version. The SabertoothEvent constructor serializes the event and hands everything to the full
 * constructor, which stamps both timestamps with the current time and starts the creating and
 * last-modifying app fields with the same values. The six-argument constructor fills only
 * identity, creation time, device, sequence and payload, leaving change, sync and app fields null.
 * Public getters and setters call the realmGet$ and realmSet$ accessors rather than the fields.
 * Only the change, sync and app fields have public setters.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.repository.datastore.IndexableModel;
import com.gc.androidbats.repository.datastore.SyncableModel;
import com.gc.sabertooth.bridge.SabertoothEvent;

import app.game.sync.ProcessIdentity;
import app.util.DateTimeUtils;
import com.google.gson.Gson;

import io.realm.com_gc_androidbats_repository_models_basic_EventRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Realm-persisted event record; all field access goes through the realmGet$/realmSet$ methods,
 * which the com_gc_androidbats_repository_models_basic_EventRealmProxyInterface interface requires.
 */
public class Event extends RealmObject implements IndexableModel, SyncableModel, com_gc_androidbats_repository_models_basic_EventRealmProxyInterface {
    /**
     * Read through getId, which implements an interface method; no public setter exists besides
     * realmSet$id.
     */
    private String id;

    private String streamId;

    /**
     * Either the construction time from DateTimeUtils or a caller-supplied value, depending on
     * which constructor built the event.
     */
    private Long creationTimestamp;

    private String deviceId;

    /**
     * Boxed, so it stays null for events built with the no-argument constructor or given a null
     * sequence number.
     */
    private Integer sequenceNumber;

    /**
     * Starts equal to the construction time in the full constructor; setChangeTimestamp is the
     * only public way to move it afterwards.
     */
    private Long changeTimestamp;

    private String lastModifyingAppVersion;

    private String lastModifyingAppId;

    /**
     * Taken as given by the full constructor and null otherwise until setSyncTimestamp is called.
     */
    private Long syncTimestamp;

    private String creatingAppVersion;

    private String creatingAppId;

    /**
     * Gson output for events built from a SabertoothEvent; the other constructors store the string
     * as passed, without parsing it.
     */
    private String eventDataJson;

    /**
     * Leaves every field null; Realm needs a public no-argument constructor to create instances
     * itself.
     */
    public Event() {
    }

    /**
     * Builds a new local event: the id comes from ProcessIdentity, and the payload is the
     * SabertoothEvent serialized to JSON by Gson.
     */
    public Event(SabertoothEvent event, String streamId, Long syncTimestamp, String appVersion, String appId, String deviceId, int sequenceNumber) {
        // The payload is serialized here, before delegation, so later changes to the passed
        // SabertoothEvent do not reach the stored JSON.
        this(ProcessIdentity.getIdentity(), streamId, syncTimestamp, appVersion, appId, deviceId, new Gson().toJson(event), sequenceNumber);
    }

    public Event(String id, String streamId, Long syncTimestamp, String appVersion, String appId, String deviceId, String eventDataJson, int sequenceNumber) {
        realmSet$id(id);
        realmSet$streamId(streamId);
        realmSet$syncTimestamp(syncTimestamp);
        // Two separate clock reads, so change and creation timestamps can differ if the clock
        // ticks between them.
        realmSet$changeTimestamp(DateTimeUtils.currentTimeMillis());
        realmSet$creationTimestamp(DateTimeUtils.currentTimeMillis());
        // Creating and last-modifying values start identical; only the public setters let them
        // diverge later.
        realmSet$creatingAppVersion(appVersion);
        realmSet$lastModifyingAppVersion(appVersion);
        realmSet$creatingAppId(appId);
        realmSet$lastModifyingAppId(appId);
        realmSet$deviceId(deviceId);
        realmSet$eventDataJson(eventDataJson);
        realmSet$sequenceNumber(sequenceNumber);
    }

    /**
     * Change, sync and app fields are left null by this constructor, so their getters return null
     * until set.
     */
    public Event(String id, String streamId, Long creationTimestamp, String deviceId, Integer sequenceNumber, String eventDataJson) {
        realmSet$id(id);
        realmSet$streamId(streamId);
        realmSet$creationTimestamp(creationTimestamp);
        realmSet$deviceId(deviceId);
        realmSet$sequenceNumber(sequenceNumber);
        realmSet$eventDataJson(eventDataJson);
    }

    /**
     * Produces a placeholder holding only the id and stream id: creation time 0, sequence 0, and
     * empty device id and payload.
     */
    public static Event makeFakeEvent(String id, String streamId) {
        return new Event(id, streamId, 0L, "", 0, "");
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

    /**
     * Creation time, device, payload, id, sequence and stream have getters only, so after
     * construction they change only through the realmSet$ methods.
     */
    public Long getCreationTimestamp() {
        return realmGet$creationTimestamp();
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public String getEventDataJson() {
        return realmGet$eventDataJson();
    }

    @Override
    public String getId() {
        return realmGet$id();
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
     * Returns the boxed value, so callers must handle null before unboxing.
     */
    public Integer getSequenceNumber() {
        return realmGet$sequenceNumber();
    }

    public String getStreamId() {
        return realmGet$streamId();
    }

    @Override
    public Long getSyncTimestamp() {
        return realmGet$syncTimestamp();
    }

    @Override
    public void setSyncTimestamp(Long syncTimestamp) {
        realmSet$syncTimestamp(syncTimestamp);
    }

    /**
     * The realmGet$ methods read the fields directly and are what every public getter calls.
     */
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
    public Long realmGet$creationTimestamp() {
        return creationTimestamp;
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public String realmGet$eventDataJson() {
        return eventDataJson;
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
    public Integer realmGet$sequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public String realmGet$streamId() {
        return streamId;
    }

    @Override
    public Long realmGet$syncTimestamp() {
        return syncTimestamp;
    }

    /**
     * The realmSet$ methods write the fields directly, with no validation, and back every
     * constructor and public setter.
     */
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
    public void realmSet$creationTimestamp(Long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void realmSet$eventDataJson(String eventDataJson) {
        this.eventDataJson = eventDataJson;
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
    public void realmSet$sequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public void realmSet$streamId(String streamId) {
        this.streamId = streamId;
    }

    @Override
    public void realmSet$syncTimestamp(Long syncTimestamp) {
        this.syncTimestamp = syncTimestamp;
    }
}
