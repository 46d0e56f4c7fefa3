/*
 * Accessors Realm uses for the id, the previous team id and the player-links String of a
 * new-season link record.
 */
package io.realm;

public interface com_gc_androidbats_repository_models_basic_NewSeasonLinkRealmProxyInterface {
    String realmGet$id();
    String realmGet$playerLinksJson();
    String realmGet$previousTeamId();
    void realmSet$id(String id);
    void realmSet$playerLinksJson(String playerLinksJson);
    void realmSet$previousTeamId(String previousTeamId);
}
