/*
 * Getter and setter pairs through which Realm reads and writes a log entry's message and its
 * String timestamp.
 */
package io.realm;

public interface com_gc_androidbats_repository_models_basic_IabLogRealmProxyInterface {
    String realmGet$message();
    void realmSet$message(String message);
    String realmGet$timestamp();
    void realmSet$timestamp(String timestamp);
}
