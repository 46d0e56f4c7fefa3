/*
 * Models one filter criterion: a stable key, a display name, whether several values may be chosen,
 * and the ordered list of values it allows. FilterSelectionAdapter reads multivalue to choose
 * checkboxes over radio buttons, and calls findDisplayName to turn stored value keys back into
 * readable names. Equality and hashing cover all four fields.
 */
package com.gc.androidbats.shared.ui.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class FilterOption {

    @NonNull public final List<FilterValue> getAllowedValues() { return allowedValues; }

    // Display name of the allowed value with the given key, or null if there is none.
    @Nullable public final String findDisplayName(@NonNull String valueKey) {
        // Linear scan that stops at the first value whose key matches. If keys are duplicated, the
        // earlier entry's name wins. An empty list or an unknown key yields null.
        Iterator<FilterValue> it = this.allowedValues.iterator();
        FilterValue filterValue;
        while (true) {
            if (!it.hasNext()) {
                filterValue = null;
                break;
            }
            filterValue = it.next();
            if (Intrinsics.areEqual((Object) filterValue.getKey(), (Object) valueKey)) {
                break;
            }
        }
        return filterValue != null ? filterValue.getDisplayName() : null;
    }

    @NonNull private final List<FilterValue> allowedValues;

    @NonNull public final String getDisplayName() { return displayName; }

    @NonNull private final String displayName;

    @NonNull public final String getKey() { return key; }

    @NonNull private final String key;

    /**
     * True means the values are shown as checkboxes; false means radio buttons.
     */
    public final boolean isMultivalue() { return multivalue; }

    private final boolean multivalue;

    @NonNull
    @Override
    public String toString() {
        return "Option(key=" + this.key + ", displayName=" + this.displayName + ", multivalue=" + this.multivalue + ", allowedValues=" + this.allowedValues + ")";
    }

    @Override
    public int hashCode() {
        int keyHash;
        String key = this.key;
        int displayNameHash = 0;
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }
        int partial = keyHash * 31;
        String displayName = this.displayName;
        if (displayName != null) {
            displayNameHash = displayName.hashCode();
        }
        int combined = (partial + displayNameHash) * 31;
        boolean multivalue = this.multivalue;
        // The hash builds up as ((keyHash * 31 + nameHash) * 31 + (multivalue ? 1 : 0)) * 31 +
        // listHash. Because List.hashCode depends on element order, the same values in another
        // order usually hash differently.
        int withMultivalue = (combined + (multivalue ? 1 : 0)) * 31;
        List<FilterValue> list = this.allowedValues;
        return withMultivalue + (list != null ? list.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FilterOption) {
                FilterOption filterOption = (FilterOption) obj;
                // allowedValues are compared with List.equals, so order matters: [x, y] does not
                // equal [y, x].
                if (!Intrinsics.areEqual((Object) this.key, (Object) filterOption.key) || !Intrinsics.areEqual((Object) this.displayName, (Object) filterOption.displayName) || this.multivalue != filterOption.multivalue || !Intrinsics.areEqual(this.allowedValues, filterOption.allowedValues)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * The list is stored as given, not copied, so later changes to the caller's list show up in
     * this option.
     */
    public FilterOption(@NonNull String key, @NonNull String displayName, boolean multivalue, @NonNull List<FilterValue> allowedValues) {
        this.key = key;
        this.displayName = displayName;
        this.multivalue = multivalue;
        this.allowedValues = allowedValues;
    }

}
