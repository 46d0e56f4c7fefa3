package com.gc.androidbats.core.models.enums;

import f.f.d.x.c_2;

public enum AlertRoute {

    /**
     * The annotation sets the serialized name, which matches what toString returns.
     */
    @c_2("Email")
    EMAIL,
    @c_2("Push")
    PUSH,

    ;

    public String toString() {
        switch (this) {
            case EMAIL:
                return "Email";
            case PUSH:
                return "Push";
        }
        // Any constant without a case falls back to "Push" instead of failing.
        return "Push";
    }
}
