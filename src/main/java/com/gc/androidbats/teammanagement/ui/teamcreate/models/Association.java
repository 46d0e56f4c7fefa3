/*
 * Lists the associations a team can belong to, with a case-insensitive parse and the label "None"
 * for NONE.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models;

public enum Association {
    NCAA,
    NAIA,
    NJCAA,
    NONE;

    public static Association fromString(String string) {
        for (Association v : Association.values()) {
            if (v.name().equalsIgnoreCase(string))
                return v;
        }
        // Null or unmatched input gives null, e.g. "ncaa" gives NCAA.
        return null;
    }

    @Override
    public String toString() {
        if (this == NONE)
            return "None";
        return super.toString();
    }
}
