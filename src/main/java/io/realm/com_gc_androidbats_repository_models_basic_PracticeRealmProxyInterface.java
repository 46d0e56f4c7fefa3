/*
 * Accessors Realm uses to read and write each stored field of a practice: timing, place, note,
 * recipients and status, plus sync and app metadata.
 */
package io.realm;

public interface com_gc_androidbats_repository_models_basic_PracticeRealmProxyInterface {
    Long realmGet$changeTimestamp();
    String realmGet$creatingAppId();
    String realmGet$creatingAppVersion();
    Long realmGet$duration();
    /**
     * The geocoded location and the recipients are stored as single String columns.
     */
    String realmGet$geocodedLocationJson();
    String realmGet$id();
    String realmGet$lastModifyingAppId();
    String realmGet$lastModifyingAppVersion();
    String realmGet$location();
    String realmGet$note();
    String realmGet$recipientsJson();
    /**
     * startTime is a primitive long and always has a value, while duration is a boxed Long that
     * may be null.
     */
    long realmGet$startTime();
    String realmGet$statusValue();
    Long realmGet$syncTimestamp();
    String realmGet$teamId();
    void realmSet$changeTimestamp(Long changeTimestamp);
    void realmSet$creatingAppId(String creatingAppId);
    void realmSet$creatingAppVersion(String creatingAppVersion);
    void realmSet$duration(Long duration);
    void realmSet$geocodedLocationJson(String geocodedLocationJson);
    void realmSet$id(String id);
    void realmSet$lastModifyingAppId(String lastModifyingAppId);
    void realmSet$lastModifyingAppVersion(String lastModifyingAppVersion);
    void realmSet$location(String location);
    void realmSet$note(String note);
    void realmSet$recipientsJson(String recipientsJson);
    void realmSet$startTime(long startTime);
    void realmSet$statusValue(String statusValue);
    void realmSet$syncTimestamp(Long syncTimestamp);
    void realmSet$teamId(String teamId);
}
