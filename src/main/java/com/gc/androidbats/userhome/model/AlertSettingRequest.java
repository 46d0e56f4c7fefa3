/*
 * Holds one flag that Gson writes under receives_alerts, for example {"receives_alerts":false} to
 * turn alerts off.
 */
package com.gc.androidbats.userhome.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT v2/roles/{entityId}: turns the alerts of one team or player on or off.
 */
public class AlertSettingRequest {
    /**
     * The JSON key comes from the annotation, not from the Java field name.
     */
    @SerializedName("receives_alerts")
    public final boolean receivesAlerts;

    public AlertSettingRequest(boolean receivesAlerts) {
        this.receivesAlerts = receivesAlerts;
    }
}
