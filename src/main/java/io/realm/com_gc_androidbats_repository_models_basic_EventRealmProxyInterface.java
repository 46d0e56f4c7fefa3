/*
 * Lists the accessors Realm uses to read and write each stored field of the Event model, one
 * realmGet$ and realmSet$ pair per field with matching types.
 */
package io.realm;

public interface com_gc_androidbats_repository_models_basic_EventRealmProxyInterface {
    /**
     * Timestamps and sequenceNumber are boxed Long and Integer, so an event may be stored with no
     * value for them.
     */
    Long realmGet$changeTimestamp();
    String realmGet$creatingAppId();
    String realmGet$creatingAppVersion();
    Long realmGet$creationTimestamp();
    String realmGet$deviceId();
    /**
     * The event's data is held in a single String column.
     */
    String realmGet$eventDataJson();
    String realmGet$id();
    String realmGet$lastModifyingAppId();
    String realmGet$lastModifyingAppVersion();
    Integer realmGet$sequenceNumber();
    String realmGet$streamId();
    Long realmGet$syncTimestamp();
    void realmSet$changeTimestamp(Long changeTimestamp);
    void realmSet$creatingAppId(String creatingAppId);
    void realmSet$creatingAppVersion(String creatingAppVersion);
    void realmSet$creationTimestamp(Long creationTimestamp);
    void realmSet$deviceId(String deviceId);
    void realmSet$eventDataJson(String eventDataJson);
    void realmSet$id(String id);
    void realmSet$lastModifyingAppId(String lastModifyingAppId);
    void realmSet$lastModifyingAppVersion(String lastModifyingAppVersion);
    void realmSet$sequenceNumber(Integer sequenceNumber);
    void realmSet$streamId(String streamId);
    void realmSet$syncTimestamp(Long syncTimestamp);
}
