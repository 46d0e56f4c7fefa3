/*
 * Names the two delivery channels for alerts. Gson reads and writes them as "Email" and "Push",
 * and toString returns the same strings.
 */
package com.gc.androidbats.core.models.enums;

import com.google.gson.annotations.SerializedName;

public enum AlertRoute {

    @SerializedName("Email")
    EMAIL,
    @SerializedName("Push")
    PUSH,

    ;

    public String toString() {
        switch (this) {
            case EMAIL:
                return "Email";
            case PUSH:
                return "Push";
        }
        return "Push";
    }
}
