/*
 * Static store of diagnostic key/value pairs that are mirrored into Crashlytics custom keys. put,
 * setFlag and remove update the local extras map at once. They reach Crashlytics only after
 * enable() has been called, and earlier values are not replayed when enable() runs.
 */
package com.gc.androidbats.util.logging;

import androidx.annotation.Keep;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class LoggingContext {
    @Keep
    public enum Key {
        VIEWING_GAME_ID,
        VIEWING_GAME_STREAM_GAME_ID,
        SCOREKEEPING_STREAM_ID,
        TEAM_HOME_TEAM_ID,
        DONT_KEEP_ACTIVITIES,
        TOURNAMENT_ID,
        MEMORY_DEBUG,
        REALM_DEBUG,
        REALM_INFO,
        ANIMATIONS_DISABLED
    }

    private static boolean enabled = false;

    /**
     * Keyed by Key.name(); flags are stored as "true" or "false".
     */
    public final static Map<String, String> extras = new HashMap<>();

    public static void enable() {
        enabled = true;
    }

    /**
     * Clears the Crashlytics key by setting it to null, and drops the key from extras if it is
     * present.
     */
    public static void remove(Key key) {
        if (enabled) {
            FirebaseCrashlytics.getInstance().setCustomKey(key.name(), null);
        }
        if (extras.containsKey(key.name())) {
            extras.remove(key.name());
        }
    }

    public static void put(Key key, String value) {
        if (enabled) {
            FirebaseCrashlytics.getInstance().setCustomKey(key.name(), value);
        }
        extras.put(key.name(), value);
    }

    public static void setFlag(Key key, boolean value) {
        if (enabled) {
            FirebaseCrashlytics.getInstance().setCustomKey(key.name(), value);
        }
        extras.put(key.name(), Boolean.toString(value));
    }

    /**
     * Either part may be absent: instances 3 with cacheSize 10 give "I: 3 C: 10", cacheSize 10
     * alone gives " C: 10", and both null store an empty string.
     */
    public static void recordRealmDebug(Long instances, Long cacheSize) {
        StringBuilder builder = new StringBuilder();
        if (instances != null) {
            builder.append("I: ").append(instances);
        }
        if (cacheSize != null) {
            builder.append(" C: ").append(cacheSize);
        }
        put(Key.REALM_DEBUG, builder.toString());
    }

    /**
     * Writes only the tag to the Crashlytics log, and only after enable().
     */
    public static void logMessage(String tag, String message, String details) {
        if (enabled) {
            FirebaseCrashlytics.getInstance().log(tag);
        }
    }
}
