/*
 * Stores one in-app billing log line, a timestamp string and a message, as a Realm object. The
 * two-argument constructor writes both values through the realmSet$ accessors, and the no-argument
 * constructor leaves them null.
 */
package com.gc.androidbats.repository.models.basic;

import io.realm.com_gc_androidbats_repository_models_basic_IabLogRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Log entry about in-app billing.
 */
public class IabLog extends RealmObject implements com_gc_androidbats_repository_models_basic_IabLogRealmProxyInterface {
    private String timestamp;
    private String message;

    // Required for Realm
    public IabLog() {}

    /**
     * Both values are stored exactly as given, with no parsing or null check, so the timestamp's
     * format is whatever the caller passes.
     */
    public IabLog(String timestamp, String message) {
        realmSet$timestamp(timestamp);
        realmSet$message(message);
    }

    // Internal accessors

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public String realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
