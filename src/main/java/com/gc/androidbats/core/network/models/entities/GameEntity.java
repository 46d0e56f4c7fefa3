/*
 * Models a scheduled game as the server sends and receives it: teams, start time and offset,
 * location, categories, accounts, recipients, recap details, and a live State holding play status
 * and scores. Nested enums hold the short wire codes Gson uses for sport, category, play status,
 * record status and recap status. A game is built either in full or, from only an id, as a
 * reference typed "game". Neither constructor sets state, so it stays null until assigned or read
 * from JSON.
 */
package com.gc.androidbats.core.network.models.entities;

import com.gc.androidbats.core.network.models.enums.Recipients;
import com.gc.androidbats.core.network.models.records.GameAccountRecord;
import com.gc.androidbats.core.network.models.records.LocationRecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameEntity extends BaseEntity {
    //region inner types
    public static class State {

        /**
         * This snapshot is nested under "state". Its "status" is the play status, which is
         * separate from the game's own "status" field holding ACT or DEL.
         */
        @SerializedName("status")
        public final PlayStatus playStatus;

        @SerializedName("home")
        public final Integer homeScore;

        @SerializedName("away")
        public final Integer awayScore;

        public State(PlayStatus playStatus,
                     Integer homeScore,
                     Integer awayScore) {
            this.playStatus = playStatus;
            this.homeScore = homeScore;
            this.awayScore = awayScore;
        }
    }

    /**
     * Separate from the core Sport enum: this one maps to the wire codes "BASEB" and "SOFTB", so
     * the two cannot be used interchangeably.
     */
    public enum Sport {
        @SerializedName("BASEB")
        BASEBALL,
        @SerializedName("SOFTB")
        SOFTBALL
    }

    public enum Category {
        @SerializedName("League")
        LEAGUE,
        @SerializedName("Exhibition")
        EXHIBITION,
        @SerializedName("Postseason")
        POSTSEASON,
        @SerializedName("Non-League")
        NON_LEAGUE,
        @SerializedName("Tournament")
        TOURNAMENT,
    }

    public enum PlayStatus {
        @SerializedName("NEW")
        NEW,
        @SerializedName("LIV")
        LIVE,
        @SerializedName("ABD")
        ABANDONED,
        @SerializedName("CPT")
        COMPLETE
    }

    public enum Status {
        @SerializedName("ACT")
        ACTIVE,
        @SerializedName("DEL")
        DELETED
    }

    public enum RecapStatus {
        @SerializedName("NEW")
        NEW,
        @SerializedName("CPT")
        COMPLETE,
        @SerializedName("ERROR")
        ERROR,
        @SerializedName("INSUFFICIENT")
        INSUFFICIENT,
        @SerializedName("INELIGIBLE")
        INELIGIBLE
    }
    //endregion

    @SerializedName("state")
    public State state = null;

    @SerializedName("status")
    public final Status status;

    public final Sport sport;

    @SerializedName("away")
    public final TeamEntity awayTeam;

    @SerializedName("home")
    public final TeamEntity homeTeam;

    @SerializedName("utc_start")
    public final String utcStartTime;

    /**
     * This is a primitive int, while the constructor takes an Integer, so passing null there
     * throws NullPointerException on unboxing; the reference constructor passes 0 instead.
     */
    @SerializedName("utc_offset")
    public final int utcOffset;

    @SerializedName("minutes_before")
    public final Integer minutesBefore;

    @SerializedName("tournament_id")
    public final String tournamentId;

    @SerializedName("notes")
    public final String note;

    @SerializedName("location")
    public final String location;

    @SerializedName("geocoded_location")
    public final LocationRecord geocodedLocation;

    /**
     * A list, so several categories can be set at once, each written by its wire name, such as
     * "Non-League".
     */
    @SerializedName("category")
    public final List<Category> category;

    /**
     * Has no SerializedName, so Gson uses the field name "accounts"; sport likewise uses "sport".
     */
    public final List<GameAccountRecord> accounts;

    @SerializedName("recipients")
    public final List<Recipients> recipients;

    @SerializedName("recapstatus")
    public final RecapStatus recapStatus;

    /**
     * Declared as Object, but the full constructor fills it from the String recapTitle parameter.
     */
    @SerializedName("recap_title")
    public final Object recapTitle;

    @SerializedName("team_id")
    public final String recipientsTeamId;

    public GameEntity(String entityId,
                      String referenceId,
                      String saveDateString,
                      Status status,
                      Sport sport,
                      TeamEntity awayTeam,
                      TeamEntity homeTeam,
                      String utcStartTime,
                      Integer utcOffset,
                      Integer minutesBefore,
                      String tournamentId,
                      String note,
                      String location,
                      LocationRecord geocodedLocation,
                      List<Category> category,
                      List<GameAccountRecord> accounts,
                      RecapStatus recapStatus,
                      String recapTitle,
                      String recipientsTeamId,
                      List<Recipients> recipients) {
        // The base constructor sets entityType or referenceType to "game", depending on which id
        // is non-null.
        super(entityId, referenceId, saveDateString);
        this.status = status;
        this.sport = sport;
        this.awayTeam = awayTeam;
        this.homeTeam = homeTeam;
        this.utcStartTime = utcStartTime;
        this.utcOffset = utcOffset;
        this.minutesBefore = minutesBefore;
        this.tournamentId = tournamentId;
        this.note = note;
        this.location = location;
        this.geocodedLocation = geocodedLocation;
        this.category = category;
        this.accounts = accounts;
        this.recapStatus = recapStatus;
        this.recapTitle = recapTitle;
        this.recipientsTeamId = recipientsTeamId;
        this.recipients = recipients;
    }


    /**
     * Builds a reference: gameId becomes referenceId, and every other field is null except
     * utcOffset, which is 0. getId() then returns gameId, isEntity() is false and referenceType is
     * "game".
     */
    public GameEntity(String gameId) {
        this(
                null,
                gameId,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    @Override
    protected String objectType() {
        return "game";
    }


}
