/*
 * Stores one team news post as a Realm row, keyed by its id. The accessors read the stored fields,
 * and getDate converts the seconds value on each call.
 */
package com.gc.androidbats.repository.models.basic;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model for one team news post. The date is stored as epoch seconds, as the server sends it.
 */
public class TeamAnnouncement extends RealmObject {
    @PrimaryKey
    private String id;
    private String teamId;
    private String authorName;
    private Integer dateTimeStamp;
    private String message;
    private String title;

    /**
     * Realm needs this no-argument constructor to create managed instances.
     */
    public TeamAnnouncement() {
    }

    public TeamAnnouncement(String id, String teamId, String authorName, Integer dateTimeStamp, String message, String title) {
        this.id = id;
        this.teamId = teamId;
        this.authorName = authorName;
        this.dateTimeStamp = dateTimeStamp;
        this.message = message;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public Integer getDateTimeStamp() {
        return dateTimeStamp;
    }

    /** Null when the post carries no date. */
    public Date getDate() {
        // Multiplying by 1000L runs in long arithmetic. For example, 2,000,000,000 seconds becomes
        // 2,000,000,000,000 milliseconds, which would overflow an int.
        return dateTimeStamp == null ? null : new Date(dateTimeStamp * 1000L);
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
