// Stand-in for material-dialogs 0.9.6.0 (com.afollestad.materialdialogs.GravityEnum): horizontal alignment.
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    START,
    CENTER,
    END;

    /**
     * Always returns START or END; the library falls back to LEFT or RIGHT on Android versions
     * without right-to-left support.
     */
    int getGravityInt() {
        return this == START ? Gravity.START : this == CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.END;
    }
}
