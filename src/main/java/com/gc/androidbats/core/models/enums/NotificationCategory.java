/*
 * Ties each notification category to a dotted identifier string and converts between the two.
 * toString yields the identifier, and valueFor finds the constant for one.
 */
package com.gc.androidbats.core.models.enums;

public enum NotificationCategory {
    TEST("com.gc.notification_category.test"),
    ANNOUNCEMENT("com.gc.notification_category.announcement"),
    BATCH_SCHEDULE_EDIT("com.gc.notification_category.batch_schedule_edit"),
    BATCH_SCHEDULE_ADD("com.gc.notification_category.batch_schedule_add"),
    GAME_START("com.gc.notification_category.game_start"),
    GAME_OVER("com.gc.notification_category.game_over"),
    INNING_OVER("com.gc.notification_category.inning_over"),
    SCORING_PLAY("com.gc.notification_category.scoring_play"),
    PLAYER_ALERT("com.gc.notification_category.player_alert"),
    RSVP_PLAYER_NOT_GOING("com.gc.notification_category.rsvp_player_not_going"),
    RSVP_REMINDER("com.gc.notification_category.rsvp_reminder"),
    RSVP_HEAD_COUNT("com.gc.notification_category.rsvp_head_count"),
    ;

    /**
     * The identifier returned by toString. It differs for every constant, so valueFor finds at
     * most one match.
     */
    private final String text;

    private NotificationCategory(String text) {
        this.text = text;
    }

    /**
     * Scans linearly and compares identifiers exactly; an unknown string or null gives null.
     * Enum.valueOf cannot stand in here, because it expects the constant name, such as GAME_START,
     * not the identifier.
     */
    public static NotificationCategory valueFor(String value) {
        NotificationCategory[] values = values();
        for (NotificationCategory category : values) {
            if (category.toString().equals(value)) {
                return category;
            }
        }

        return null;
    }

    public String toString() {
        return this.text;
    }
}
