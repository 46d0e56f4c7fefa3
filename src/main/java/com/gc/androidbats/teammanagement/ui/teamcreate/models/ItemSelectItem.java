/*
 * Immutable option for a selection list that pairs the text shown with the stored value and an
 * enabled flag; the shorter constructors default enabled to true.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models;

public class ItemSelectItem {
    public final String displayName;
    public final String value;
    public final boolean enabled;

    public ItemSelectItem(String displayName) {
        this(displayName, displayName, true);
    }

    /**
     * Stores the constant's name(), so value round-trips through valueOf; a null enum throws
     * NullPointerException.
     */
    public ItemSelectItem(String displayName, Enum anEnum) {
        this(displayName, anEnum.name(), true);
    }

    public ItemSelectItem(String displayName, String value) {
        this(displayName, value, true);
    }

    public ItemSelectItem(String displayName, String value, boolean enabled) {
        this.displayName = displayName;
        this.value = value;
        this.enabled = enabled;
    }
}
