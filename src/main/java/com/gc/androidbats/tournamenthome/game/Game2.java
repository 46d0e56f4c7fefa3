/*
 * Immutable game record that a caller builds once and changes only through copy, which returns a
 * new instance. The constructor and copy reject a null date, location or notes, while id, homeTeam
 * and awayTeam may be null. equals, hashCode and toString cover all eight fields in one fixed
 * order, so two games with equal fields match as map keys and in comparisons.
 */
package com.gc.androidbats.tournamenthome.game;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class Game2 {
    private final Team2 awayTeam;
    private final boolean locked;
    private final Calendar date;
    private final String id;
    private final Team2 homeTeam;
    private final String notes;
    private final String location;
    /**
     * Stored from the constructor argument notifyTimeMinutes, so both names refer to the same
     * value.
     */
    private final int arriveTime;


    public Game2(boolean locked, String id, Calendar date, int notifyTimeMinutes, String location, String notes, Team2 homeTeam, Team2 awayTeam) {

        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(location, "location");
        Intrinsics.checkParameterIsNotNull(notes, "notes");

        this.locked = locked;
        this.id = id;
        this.date = date;
        this.arriveTime = notifyTimeMinutes;
        this.location = location;
        this.notes = notes;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
    }

    /**
     * Copies game, keeping its own value for each field whose mask bit is set and using the
     * argument for the rest. Bits 0x01 to 0x80 follow the parameter order from locked to awayTeam.
     * For example, mask 0x18 (0x08 | 0x10) keeps game's arriveTime and location and takes the
     * other six fields from the arguments. The result passes through the instance copy, so its
     * null checks still apply.
     */
    public static Game2 copy(Game2 game, boolean locked, String id, Calendar date, int arriveTime, String location, String notes, Team2 homeTeam, Team2 awayTeam, int mask, Object unused) {
        return game.copy((mask & 1) != 0 ? game.locked : locked, (mask & 2) != 0 ? game.id : id, (mask & 4) != 0 ? game.date : date,
                (mask & 8) != 0 ? game.arriveTime : arriveTime, (mask & 0x10) != 0 ? game.location : location, (mask & 0x20) != 0 ? game.notes : notes,
                (mask & 0x40) != 0 ? game.homeTeam : homeTeam, (mask & 0x80) != 0 ? game.awayTeam : awayTeam);
    }

    public final int getArriveTime() {

        return this.arriveTime;
    }


    /**
     * Repeats the constructor's null checks before building the new instance; the receiver itself
     * is left unchanged.
     */
    public final Game2 copy(boolean locked, String id, Calendar date, int arriveTime, String location, String notes, Team2 homeTeam, Team2 awayTeam) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(location, "location");
        Intrinsics.checkParameterIsNotNull(notes, "notes");
        return new Game2(locked, id, date, arriveTime, location, notes, homeTeam, awayTeam);
    }



    /**
     * Field-by-field equality. Intrinsics.areEqual treats two nulls as equal, so games with no id
     * or team can still match. Calendar equality also depends on that class's own settings, not
     * just the instant.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Game2) {
                Game2 game2 = (Game2) obj;
                if (this.locked == game2.locked && Intrinsics.areEqual((Object) this.id, (Object) game2.id) && Intrinsics.areEqual((Object) this.date, (Object) game2.date) && this.arriveTime == game2.arriveTime && Intrinsics.areEqual((Object) this.location, (Object) game2.location) && Intrinsics.areEqual((Object) this.notes, (Object) game2.notes) && Intrinsics.areEqual((Object) this.homeTeam, (Object) game2.homeTeam) && Intrinsics.areEqual((Object) this.awayTeam, (Object) game2.awayTeam)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    public final Calendar getDate() {

        return this.date;
    }


    public final String getId() {

        return this.id;
    }


    public final String getLocation() {
        return this.location;
    }

    public final boolean isLocked() {

        return this.locked;
    }



    public final String getNotes() {
        return this.notes;
    }


    public final Team2 getHomeTeam() {
        return this.homeTeam;
    }


    public final Team2 getAwayTeam() {
        return this.awayTeam;
    }


    /**
     * Folds the fields in the same order as equals, using result = (result + fieldHash) * 31 with
     * null counted as 0. int overflow wraps silently. Equal games therefore always hash alike.
     */
    @Override
    public int hashCode() {
        int result = (this.locked ? 1 : 0) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        Calendar date = this.date;
        result = ((result + (date != null ? date.hashCode() : 0)) * 31 + this.arriveTime) * 31;
        String location = this.location;
        result = (result + (location != null ? location.hashCode() : 0)) * 31;
        String notes = this.notes;
        result = (result + (notes != null ? notes.hashCode() : 0)) * 31;
        Team2 homeTeam = this.homeTeam;
        result = (result + (homeTeam != null ? homeTeam.hashCode() : 0)) * 31;
        Team2 awayTeam = this.awayTeam;
        return result + (awayTeam != null ? awayTeam.hashCode() : 0);
    }


    /**
     * The label printed is "Game", not the class name.
     */
    @Override
    public String toString() {
        return "Game(locked=" + this.locked + ", id=" + this.id + ", date=" + this.date + ", arriveTime=" + this.arriveTime + ", location=" + this.location + ", notes="
                + this.notes + ", homeTeam=" + this.homeTeam + ", awayTeam=" + this.awayTeam + ")";
    }
}
