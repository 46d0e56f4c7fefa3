/*
 * Maps each sport constant to its localized label from the string resources.
 */
package com.gc.androidbats.core.models.enums;

import android.content.Context;

import com.gc.android.R;

public enum Sport {
    BASEBALL,
    SOFTBALL;

    /**
     * A null sport gives null before context is used. Otherwise context must be non-null.
     */
    public static String displayValue(Sport sport, Context context) {
        if (sport == null) return null;
        switch (sport) {
            case BASEBALL: {
                return context.getString(R.string.sport_baseball);
            }
            case SOFTBALL: {
                return context.getString(R.string.sport_softball);
            }
        }

        return null;
    }
}
