/*
 * Reads flags from a copied map, never from the preferences directly. initialize must run first;
 * until then setValue and fetchRemoteConfig do nothing, and every read returns the caller's
 * default. Writes become visible only when fetchRemoteConfig copies again. All methods lock on the
 * class, so a refresh never races a read.
 */
package com.gc.androidbats.util.featuretags;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Feature flag values by key. Values are kept in the "feature_flags" preferences (where fetched
 * remote config and, on internal builds, hand-set overrides are stored) and read from a snapshot
 * taken at initialize and at each fetchRemoteConfig; a key with no stored value keeps its default.
 */
public final class FeatureFlags {

    private static final String PREFERENCES_NAME = "feature_flags";
    private static final String OVERRIDE_PREFIX = "override_";

    private static SharedPreferences preferences;
    /**
     * Starts as true, so overrides stay ignored until initialize says otherwise.
     */
    private static boolean productionBuild = true;
    private static Map<String, ?> snapshot = new HashMap<>();

    private FeatureFlags() {
    }

    /** Production builds ignore hand-set overrides. */
    public static synchronized void initialize(Context context, boolean productionBuild) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        FeatureFlags.productionBuild = productionBuild;
        fetchRemoteConfig();
    }

    /** Takes a new snapshot of the stored values; later reads see what was stored since. */
    public static synchronized void fetchRemoteConfig() {
        if (preferences != null) {
            // The copy is detached from the preferences, so later writes do not show until the
            // next call.
            snapshot = new HashMap<>(preferences.getAll());
        }
    }

    /** Stores a remote or hand-set value; it is read after the next fetchRemoteConfig. */
    public static synchronized void setValue(String key, boolean enabled, boolean override) {
        if (preferences != null) {
            // A hand-set value goes under "override_" plus the key, for example
            // override_rosterSharing, beside the plain key.
            preferences.edit().putBoolean(override ? OVERRIDE_PREFIX + key : key, enabled).apply();
        }
    }

    static synchronized boolean isEnabled(String key, boolean defaultValue) {
        Object override = snapshot.get(OVERRIDE_PREFIX + key);
        // On a non-production build a Boolean override wins over the plain value; a non-Boolean
        // stored value is skipped, and the default is used.
        if (!productionBuild && override instanceof Boolean) {
            return (Boolean) override;
        }
        Object value = snapshot.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
