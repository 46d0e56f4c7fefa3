/*
 * Team competition levels, each with three string forms: a localized label from Android resources,
 * a one-letter code from maxPrepsValue, and a fixed English label from toString.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models;

import android.content.Context;

import com.gc.android.R;

public enum Level {
    INTRAMURAL,
    FRESHMAN,
    JV,
    VARSITY,
    NONE;

    /**
     * Returns null for a null level; the trailing null after the switch is unreachable for the
     * five current constants.
     */
    public static String displayValue(Level level, Context c) {
        if (level == null)
            return null;
        switch (level) {
            case INTRAMURAL:
                return c.getString(R.string.level_intramural);
            case FRESHMAN:
                return c.getString(R.string.level_freshman);
            case JV:
                return c.getString(R.string.level_jv);
            case VARSITY:
                return c.getString(R.string.level_varsity);
            case NONE:
                return c.getString(R.string.level_na);
        }
        return null;
    }

    /**
     * NONE has no case here and falls through to null, e.g. VARSITY gives "V" while NONE gives
     * null.
     */
    public String maxPrepsValue() {
        switch (this) {
            case INTRAMURAL:
                return "I";
            case FRESHMAN:
                return "F";
            case JV:
                return "J";
            case VARSITY:
                return "V";
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this) {
            case INTRAMURAL:
                return "Intramural";
            case FRESHMAN:
                return "Freshman";
            case JV:
                return "JV";
            case VARSITY:
                return "Varsity";
            case NONE:
                return "Not Applicable";
        }
        return super.toString();
    }
}
