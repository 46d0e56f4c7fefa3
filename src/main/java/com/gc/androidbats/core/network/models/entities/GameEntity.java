package com.gc.androidbats.core.network.models.entities;

import com.gc.androidbats.core.network.models.enums.Recipients;
import com.gc.androidbats.core.network.models.records.GameAccountRecord;
import com.gc.androidbats.core.network.models.records.LocationRecord;

import f.f.d.x.c_2;

import java.util.List;

/**
 * Serialized game; the enums' annotated short codes are the wire values, so renaming a constant is
 * allowed but changing a code is not.
 */
public class GameEntity extends BaseEntity {
    //region inner types
    public static class State {

        @c_2("status")
        public final PlayStatus playStatus;

        @c_2("home")
        public final Integer homeScore;

        @c_2("away")
        public final Integer awayScore;

        public State(PlayStatus playStatus,
                     Integer homeScore,
                     Integer awayScore) {
            this.playStatus = playStatus;
            this.homeScore = homeScore;
            this.awayScore = awayScore;
        }
    }

    public enum Sport {
        @c_2("BASEB")
        BASEBALL,
        @c_2("SOFTB")
        SOFTBALL
    }

    public enum Category {
        @c_2("League")
        LEAGUE,
        @c_2("Exhibition")
        EXHIBITION,
        @c_2("Postseason")
        POSTSEASON,
        @c_2("Non-League")
        NON_LEAGUE,
        @c_2("Tournament")
        TOURNAMENT,
    }

    /**
     * Score state "status" takes these codes, separate from the game-level Status codes ACT and
     * DEL.
     */
    public enum PlayStatus {
        @c_2("NEW")
        NEW,
        @c_2("LIV")
        LIVE,
        @c_2("ABD")
        ABANDONED,
        @c_2("CPT")
        COMPLETE
    }

    public enum Status {
        @c_2("ACT")
        ACTIVE,
        @c_2("DEL")
        DELETED
    }

    public enum RecapStatus {
        @c_2("NEW")
        NEW,
        @c_2("CPT")
        COMPLETE,
        @c_2("ERROR")
        ERROR,
        @c_2("INSUFFICIENT")
        INSUFFICIENT,
        @c_2("INELIGIBLE")
        INELIGIBLE
    }
    //endregion

    @c_2("state")
    public State state = null;

    @c_2("status")
    public final Status status;

    /**
     * Unannotated, so its JSON name is the field name "sport".
     */
    public final Sport sport;

    @c_2("away")
    public final TeamEntity awayTeam;

    @c_2("home")
    public final TeamEntity homeTeam;

    @c_2("utc_start")
    public final String utcStartTime;

    /**
     * Primitive int: the constructor unboxes its Integer argument, so passing null throws
     * NullPointerException.
     */
    @c_2("utc_offset")
    public final int utcOffset;

    @c_2("minutes_before")
    public final Integer minutesBefore;

    @c_2("tournament_id")
    public final String tournamentId;

    @c_2("notes")
    public final String note;

    @c_2("location")
    public final String location;

    @c_2("geocoded_location")
    public final LocationRecord geocodedLocation;

    @c_2("category")
    public final List<Category> category;

    /**
     * Unannotated, so its JSON name is the field name "accounts".
     */
    public final List<GameAccountRecord> accounts;

    @c_2("recipients")
    public final List<Recipients> recipients;

    @c_2("recapstatus")
    public final RecapStatus recapStatus;

    /**
     * Declared as Object although the constructor takes a String.
     */
    @c_2("recap_title")
    public final Object recapTitle;

    @c_2("team_id")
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
     * Reference-only game. The offset is 0 rather than null because the int field cannot hold
     * null.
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
