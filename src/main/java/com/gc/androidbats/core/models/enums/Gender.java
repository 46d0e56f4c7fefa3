/*
 * Maps each gender constant to its localized label from the app's string resources.
 */
package com.gc.androidbats.core.models.enums;

import android.content.Context;

import com.gc.android.R;

public enum Gender {
    MALE,
    FEMALE,
    COED;

    /**
     * A null gender gives null without touching context. Otherwise context must be non-null so the
     * string can be read.
     */
    public static String displayValue(Gender gender, Context context) {
        if (gender == null) return null;
        switch (gender) {
            case MALE: {
                return context.getString(R.string.gender_male);
            }
            case FEMALE: {
                return context.getString(R.string.gender_female);
            }
            case COED: {
                return context.getString(R.string.gender_coed);
            }
        }

        return null;
    }
}
