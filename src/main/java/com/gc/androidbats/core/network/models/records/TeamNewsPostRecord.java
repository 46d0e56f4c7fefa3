/*
 * One team news post as JSON, with the author fields and the date read from snake_case keys into
 * camelCase fields.
 */
package com.gc.androidbats.core.network.models.records;

import com.google.gson.annotations.SerializedName;

public class TeamNewsPostRecord {
    /**
     * The author_id and author_name parameters are snake_case but fill authorId and authorName.
     */
    public TeamNewsPostRecord(String id, String author_id, String author_name, Integer dateTimeStamp, String message, String title) {
        this.id = id;
        this.authorId = author_id;
        this.authorName = author_name;
        this.dateTimeStamp = dateTimeStamp;
        this.message = message;
        this.title = title;
    }

    @SerializedName("id")
    public final String id;

    @SerializedName("author_id")
    public final String authorId;

    @SerializedName("author_name")
    public final String authorName;

    /**
     * Boxed Integer read from the date key, so a missing date stays null.
     */
    @SerializedName("date")
    public final Integer dateTimeStamp;

    @SerializedName("message")
    public final String message;

    @SerializedName("title")
    public final String title;
}
