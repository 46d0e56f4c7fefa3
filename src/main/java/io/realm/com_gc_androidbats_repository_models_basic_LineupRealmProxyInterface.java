/*
 * Accessors Realm uses for each stored field of a lineup; the batter, fielder and DH data are kept
 * as String columns, not as linked objects.
 */
package io.realm;

public interface com_gc_androidbats_repository_models_basic_LineupRealmProxyInterface {
    String realmGet$batterIdsJson();
    String realmGet$dhMapJson();
    String realmGet$dpPlayerId();
    String realmGet$fielderIdsJson();
    String realmGet$flexPlayerId();
    String realmGet$id();
    String realmGet$name();
    /**
     * Boxed Integer, so a lineup's ordering index may be null.
     */
    Integer realmGet$orderingIndex();
    String realmGet$teamId();
    void realmSet$batterIdsJson(String batterIdsJson);
    void realmSet$dhMapJson(String dhMapJson);
    void realmSet$dpPlayerId(String dpPlayerId);
    void realmSet$fielderIdsJson(String fielderIdsJson);
    void realmSet$flexPlayerId(String flexPlayerId);
    void realmSet$id(String id);
    void realmSet$name(String name);
    void realmSet$orderingIndex(Integer orderingIndex);
    void realmSet$teamId(String teamId);
}
