/*
 * Gson model of a game recap: a title and a list of paragraphs, each one a sequence of RecapNode
 * runs. A node is either plain text or a mention of a player or team, marked by its Type, and it
 * carries the ids and flags that describe that mention.
 */
package com.gc.androidbats.core.network.models.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecapEntity {
    @SerializedName("_id")
    public final String gameId;
    @SerializedName("game_utc_start")
    public final String utcStart;
    @SerializedName("title")
    public final List<RecapNode> title;
    @SerializedName("paragraphs")
    public final List<List<RecapNode>> paragraphs;

    public RecapEntity(String gameId, String utcStart, List<RecapNode> title, List<List<RecapNode>> paragraphs) {
        this.gameId = gameId;
        this.utcStart = utcStart;
        this.title = title;
        this.paragraphs = paragraphs;
    }

    /**
     * Unlike the outer class, node fields are public and mutable and have no constructor, so Gson
     * fills them field by field.
     */
    public static class RecapNode{
        @SerializedName("name")
        public String name;
        @SerializedName("content")
        public String content;
        @SerializedName("type")
        public Type type;
        @SerializedName("is_first_mention")
        public Boolean isFirstMention;
        @SerializedName("short_name")
        public String shortName;
        @SerializedName("id")
        public String id;
        @SerializedName("team_id")
        public String teamId;
        @SerializedName("is_active")
        public Boolean isActive;

        /**
         * JSON values are lowercase and matched exactly; Gson leaves an unmatched value as null.
         */
        public enum Type {
            @SerializedName("player")
            PLAYER,
            @SerializedName("team")
            TEAM,
            @SerializedName("text")
            TEXT
        }
    }
}
