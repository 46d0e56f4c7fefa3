/*
 * Immutable pair of a stable key and a display name, for one choice within a FilterOption. Keys
 * are what get stored and matched, while display names are only shown. Equality needs both fields
 * to match, so two values with the same key but different names are not equal.
 */
package com.gc.androidbats.shared.ui.filter;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class FilterValue {

    @NonNull private final String displayName;

    @NonNull
    public final String getDisplayName() {
        return displayName;
    }

    @NonNull private final String key;

    @NonNull
    public final String getKey() {
        return key;
    }

    public FilterValue(@NonNull String key, @NonNull String displayName) {
        this.key = key;
        this.displayName = displayName;
    }

    @NonNull
    @Override
    public String toString() {
        return "Value(key=" + this.key + ", displayName=" + this.displayName + ")";
    }

    @Override
    public int hashCode() {
        String key = this.key;
        int displayNameHash = 0;
        // hash = keyHash * 31 + nameHash. For example, key "a" (97) with name "b" (98) gives 97*31
        // + 98 = 3105.
        int keyHash = (key != null ? key.hashCode() : 0) * 31;
        String displayName = this.displayName;
        if (displayName != null) {
            displayNameHash = displayName.hashCode();
        }
        return keyHash + displayNameHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FilterValue) {
                FilterValue filterValue = (FilterValue) obj;
                if (!Intrinsics.areEqual((Object) this.key, (Object) filterValue.key) || !Intrinsics.areEqual((Object) this.displayName, (Object) filterValue.displayName)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
