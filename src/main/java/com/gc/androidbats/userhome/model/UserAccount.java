/*
 * Plain Gson model: its JSON keys come from the SerializedName annotations, not from the Java
 * names.
 */
package com.gc.androidbats.userhome.model;

import com.gc.androidbats.core.models.enums.AlertRoute;
import com.gc.androidbats.core.models.enums.AlertType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's account settings from v2/account; saved back whole when an alert setting changes.
 */
public class UserAccount {
    /**
     * One entry per alert type; it stays null when the response has no alerts key.
     */
    @SerializedName("alerts")
    public List<AlertSetting> alerts;

    /**
     * Stays false when the key is absent from the response.
     */
    @SerializedName("can_receive_premium_alerts")
    public boolean canReceivePremiumAlerts;

    /**
     * How one kind of alert is delivered; no routes means the alert is off.
     */
    public static class AlertSetting {
        @SerializedName("type")
        public final AlertType type;

        @SerializedName("routes")
        public final List<AlertRoute> routes;

        /**
         * Both values are stored as passed.
         */
        public AlertSetting(AlertType type, List<AlertRoute> routes) {
            this.type = type;
            this.routes = routes;
        }
    }
}
