/*
 * Accessors Realm uses for a radio log entry's message and its timestamp, which is held as a Date.
 */
package io.realm;

import java.util.Date;

public interface com_gc_androidbats_repository_models_basic_RadioLogRealmProxyInterface {
    String realmGet$message();
    Date realmGet$timestamp();
    void realmSet$message(String message);
    void realmSet$timestamp(Date timestamp);
}
