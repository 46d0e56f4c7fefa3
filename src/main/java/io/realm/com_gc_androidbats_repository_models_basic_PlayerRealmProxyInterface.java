/*
 * Accessors Realm uses to read and write each stored field of a player, one get and set pair per
 * field. Hands, positions and status are kept as String values, and the save date is a String
 * rather than a Date.
 */
package io.realm;

public interface com_gc_androidbats_repository_models_basic_PlayerRealmProxyInterface {
    String realmGet$batHandValue();
    /**
     * Boxed Long timestamps let a player be stored with no change time or sync time.
     */
    Long realmGet$changeTimestamp();
    String realmGet$creatingAppId();
    String realmGet$creatingAppVersion();
    String realmGet$firstName();
    String realmGet$id();
    /**
     * The jersey number is a String, so it is not limited to digits.
     */
    String realmGet$jerseyNumber();
    String realmGet$lastModifyingAppId();
    String realmGet$lastModifyingAppVersion();
    String realmGet$lastName();
    String realmGet$positionsJsonValue();
    String realmGet$saveDateString();
    String realmGet$statusValue();
    Long realmGet$syncTimestamp();
    String realmGet$teamId();
    String realmGet$throwHandValue();
    void realmSet$batHandValue(String batHandValue);
    void realmSet$changeTimestamp(Long changeTimestamp);
    void realmSet$creatingAppId(String creatingAppId);
    void realmSet$creatingAppVersion(String creatingAppVersion);
    void realmSet$firstName(String firstName);
    void realmSet$id(String id);
    void realmSet$jerseyNumber(String jerseyNumber);
    void realmSet$lastModifyingAppId(String lastModifyingAppId);
    void realmSet$lastModifyingAppVersion(String lastModifyingAppVersion);
    void realmSet$lastName(String lastName);
    void realmSet$positionsJsonValue(String positionsJsonValue);
    void realmSet$saveDateString(String saveDateString);
    void realmSet$statusValue(String statusValue);
    void realmSet$syncTimestamp(Long syncTimestamp);
    void realmSet$teamId(String teamId);
    void realmSet$throwHandValue(String throwHandValue);
}
