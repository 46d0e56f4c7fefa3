/*
 * Persists one timestamped radio message as a Realm object, with its public getters and setters
 * routed through the realmGet$/realmSet$ accessors.
 */
package com.gc.androidbats.repository.models.basic;

import io.realm.RealmObject;
import io.realm.com_gc_androidbats_repository_models_basic_RadioLogRealmProxyInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;

public class RadioLog extends RealmObject implements com_gc_androidbats_repository_models_basic_RadioLogRealmProxyInterface {
    private String message;
    private Date timestamp;

    public RadioLog() {
        // Mask 3 sets both bits, so a no-argument instance gets the current time and an empty
        // message instead of nulls; Realm needs this public no-argument constructor to build
        // instances.
        this(null, null, 3, null);
    }

    /**
     * Stores both arguments as given, with no null checks.
     */
    public RadioLog(Date timestamp, String message) {
        realmSet$timestamp(timestamp);
        realmSet$message(message);
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public RadioLog(Date timestamp, String message, int defaultsMask, DefaultConstructorMarker marker) {
        // The marker argument is never read.
        this(((defaultsMask & 1) != 0) ? new Date() : timestamp, ((defaultsMask & 2) != 0) ? "" : message);
    }

    public final Date getTimestamp() {
        return realmGet$timestamp();
    }

    public final void setTimestamp(Date timestamp) {
        realmSet$timestamp(timestamp);
    }

    public final String getMessage() {
        return realmGet$message();
    }

    public final void setMessage(String message) {
        realmSet$message(message);
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public Date realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$timestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
