/*
 * Holds a game recap as a title and paragraphs, each a list of nodes that are plain text, a team
 * mention or a player mention. Callers tell the kinds apart by their type, since RecapNode
 * declares no methods. The start time stays as text and is parsed only when getYear asks for it.
 */
package com.gc.androidbats.repository.models.basic;

import app.util.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Recap {
    public interface RecapNode { }

    public static class TextNode implements RecapNode {
        public final String content;

        public TextNode(String content) {
            this.content = content;
        }
    }

    public static class TeamNode implements RecapNode {
        public final String name;
        public final String teamId;
        public final boolean isActive;
        public final boolean isFirstMention;

        public TeamNode(String name, String teamId, boolean isActive, boolean isFirstMention) {
            this.name = name;
            this.teamId = teamId;
            this.isActive = isActive;
            this.isFirstMention = isFirstMention;
        }
    }

    public static class PlayerNode implements RecapNode {
        public final String name;
        public final String shortName;
        public final String playerId;
        public final String teamId;
        public final boolean isFirstMention;

        public PlayerNode(String name, String shortName, String playerId, String teamId, boolean isFirstMention) {
            this.name = name;
            this.shortName = shortName;
            this.playerId = playerId;
            this.teamId = teamId;
            this.isFirstMention = isFirstMention;
        }
    }

    private final String gameId;
    private final String utcStartTime;
    private final List<RecapNode> title;
    /**
     * Each inner list holds one paragraph's nodes in order.
     */
    private final List<List<RecapNode>> paragraphs;

    public Recap(String gameId, String utcStartTime, List<RecapNode> title, List<List<RecapNode>> paragraphs) {
        this.gameId = gameId;
        this.utcStartTime = utcStartTime;
        this.title = title;
        this.paragraphs = paragraphs;
    }

    public List<List<RecapNode>> getParagraphs() {
        return paragraphs;
    }

    public List<RecapNode> getTitle() {
        return title;
    }

    /**
     * Falls back to the current date when parseTimestamp returns null, so a missing or unparsable
     * start time reports this year instead of failing. Calendar.getInstance uses the default time
     * zone, so a game starting at 01:00 UTC on January 1 can report the previous year west of UTC.
     */
    public int getYear(){
        Date startTime = DateTimeUtils.parseTimestamp(utcStartTime);
        if(startTime == null){
            startTime = new Date();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(startTime);
        return cal.get(Calendar.YEAR);
    }
}
