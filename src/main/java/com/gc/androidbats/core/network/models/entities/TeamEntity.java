/*
 * Gson model of a team: a BaseEntity tagged "team" that holds profile, league, season, roster,
 * lineup, privacy and pitch-limit data, with JSON names mapped through SerializedName. All fields
 * are final and are set once by the 44-argument constructor, and the two shorter constructors
 * delegate to it with null in unused positions. Nested records hold the win/loss/tie record,
 * roster and location. Nested enums translate the server's short codes, such as ACT or BASEB, into
 * constants.
 */
package com.gc.androidbats.core.network.models.entities;

import com.gc.androidbats.core.network.models.enums.AccessLevel;
import com.gc.androidbats.core.network.models.records.LineupRecord;
import com.gc.androidbats.core.network.models.records.MaxPrepsRecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamEntity extends BaseEntity {
    @SerializedName("access_level")
    public final AccessLevel accessLevel;
    @SerializedName("age_desc")
    public final String ageDescription;
    @SerializedName("age_group")
    public final AgeGroup ageGroup;
    public final String association;
    public final String division;
    @SerializedName("dropped")
    public final List<PlayerEntity> droppedPlayers;
    /**
     * Untyped, so Gson keeps the generic map or list structure for it.
     */
    @SerializedName("external_links")
    public final Object externalLinks;
    public final String franchise;
    public final Gender gender;
    @SerializedName("initial_role")
    public final String initialRole;
    @SerializedName("league_name")
    public final String leagueName;
    public final String level;
    /**
     * Read from lineup_index and stored as activeLineupIndex; nothing here checks it against the
     * size of lineups.
     */
    @SerializedName("lineup_index")
    public final Integer activeLineupIndex;
    public final List<LineupRecord> lineups;
    /**
     * An untyped Object, separate from the typed lineups list above.
     */
    public final Object lineup;
    @SerializedName("loc")
    public final LocationRecord location;
    @SerializedName("long_name")
    public final String longName;
    public final String mascot;
    public final MetaRecord meta;
    @SerializedName("mp_info")
    public final MaxPrepsRecord mpInfo;
    public final String organization;
    public final Boolean orphan;
    /**
     * Another TeamEntity nested in the same JSON, so Gson parses it recursively with all the same
     * mappings.
     */
    @SerializedName("owning_team")
    public final TeamEntity owningTeam;
    public final RosterRecord roster;
    @SerializedName("school_name")
    public final String schoolName;
    @SerializedName("season_name")
    public final String season;
    /**
     * Boxed, so JSON without sf_type leaves it null.
     */
    @SerializedName("sf_type")
    public final Integer shortFielderType;
    @SerializedName("short_name")
    public final String shortName;
    @SerializedName("shortcode")
    public final String shortCode;
    public final Sport sport;
    public final Status status;
    public final Boolean tbd;
    @SerializedName("team_type")
    public final String teamType;
    public final String zip;
    public final String innings;
    @SerializedName("stat_access")
    public final StatAccess statAccess;
    @SerializedName("strict_privacy_enabled")
    public final Boolean strictPrivacyEnabled;
    /**
     * rsvpsEnabled, isNewSeason and the two pitch limits are the last four constructor arguments;
     * SearchedTeamEntity fixes them rather than passing them through.
     */
    @SerializedName("rsvps_enabled")
    public final Boolean rsvpsEnabled;
    @SerializedName("new_season")
    public final Boolean isNewSeason;
    @SerializedName("pitch_limit_1")
    public final Integer pitchLimit1;
    @SerializedName("pitch_limit_2")
    public final Integer pitchLimit2;

    /**
     * Reference-only team: the id goes into the referenceId position and the id itself is null. All 44
     * arguments are positional, so a count change in the full constructor must be mirrored here.
     */
    public TeamEntity(String id) {
        // The 44 literal arguments can only match the full constructor, since no other overload
        // has that arity.
        this(null, id, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null);
    }

    /**
     * Minimal team used when only identity, status, sport and season are known. shortFielderType
     * is set to 0 rather than null, and saveDateString is null.
     */
    public TeamEntity(String entityId, String referenceId, Status status, String shortName, Sport sport, String season) {
        // Arguments 29 to 31 are season, shortFielderType and shortName, and 33 and 34 are sport
        // and status; shortCode, at 32, stays null between them.
        this(entityId, referenceId, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, season, 0, shortName,
                null, sport, status, null, null, null, null, null, null, null,
                null, null, null);
    }

    /**
     * Parameter order follows field order, except that saveDateString, the third argument, goes to
     * BaseEntity, and external_links and lineupIndex land in externalLinks and activeLineupIndex.
     */
    public TeamEntity(String entityId, String referenceId, String saveDateString, AccessLevel accessLevel, String ageDescription,
                      AgeGroup ageGroup, String association, String division,
                      List<PlayerEntity> droppedPlayers, Object external_links,
                      String franchise, Gender gender, String initialRole,
                      String leagueName, String level, Integer lineupIndex,
                      List<LineupRecord> lineups, Object lineup,
                      LocationRecord location, String longName, String mascot,
                      MetaRecord meta, MaxPrepsRecord mpInfo, String organization,
                      Boolean orphan, TeamEntity owningTeam, RosterRecord roster,
                      String schoolName, String season, Integer shortFielderType,
                      String shortName, String shortCode, Sport sport, Status status,
                      Boolean tbd, String teamType, String zip, String innings,
                      StatAccess statAccess, Boolean strictPrivacyEnabled,
                      Boolean rsvpsEnabled, Boolean isNewSeason, Integer pitchLimit1, Integer pitchLimit2 ){

        super(entityId, referenceId, saveDateString);

        this.accessLevel = accessLevel;
        this.ageDescription = ageDescription;
        this.ageGroup = ageGroup;
        this.association = association;
        this.division = division;
        this.droppedPlayers = droppedPlayers;
        this.externalLinks = external_links;
        this.franchise = franchise;
        this.gender = gender;
        this.initialRole = initialRole;
        this.leagueName = leagueName;
        this.level = level;
        this.activeLineupIndex = lineupIndex;
        this.lineups = lineups;
        this.lineup = lineup;
        this.location = location;
        this.longName = longName;
        this.mascot = mascot;
        this.meta = meta;
        this.mpInfo = mpInfo;
        this.organization = organization;
        this.orphan = orphan;
        this.owningTeam = owningTeam;
        this.roster = roster;
        this.schoolName = schoolName;
        this.season = season;
        this.shortFielderType = shortFielderType;
        this.shortName = shortName;
        this.shortCode = shortCode;
        this.sport = sport;
        this.status = status;
        this.tbd = tbd;
        this.teamType = teamType;
        this.zip = zip;
        this.innings = innings;
        this.statAccess = statAccess;
        this.strictPrivacyEnabled = strictPrivacyEnabled;
        this.rsvpsEnabled = rsvpsEnabled;
        this.isNewSeason = isNewSeason;
        this.pitchLimit1 = pitchLimit1;
        this.pitchLimit2 = pitchLimit2;
    }

    /**
     * Type tag for this class; SearchedTeamEntity inherits it, so searched teams also report
     * "team".
     */
    @Override
    protected String objectType() {
        return "team";
    }

    /**
     * Counts are boxed Integers, so any of them may be null when absent from the JSON.
     */
    public static class MetaRecord {
        public final Integer wins;
        public final Integer losses;
        public final Integer ties;

        public MetaRecord(Integer wins, Integer losses, Integer ties) {
            this.wins = wins;
            this.losses = losses;
            this.ties = ties;
        }
    }

    /**
     * Wraps the players list that the JSON nests under roster, distinct from droppedPlayers.
     */
    public static class RosterRecord {
        public final List<PlayerEntity> players;

        public RosterRecord(List<PlayerEntity> players) {
            this.players = players;
        }
    }

    public static class LocationRecord {
        public final String city;
        public final String country;
        public final String name;
        public final String state;

        public LocationRecord(String city, String country, String name, String state) {
            this.city = city;
            this.country = country;
            this.name = name;
            this.state = state;
        }
    }

    public static enum Gender {
        @SerializedName("Male")
        MALE,
        @SerializedName("Female")
        FEMALE,
        /**
         * Accepts both "Coed" and "coed" when reading JSON; Gson writes "Coed".
         */
        @SerializedName(value = "Coed", alternate = "coed")
        COED
    }

    /**
     * Has no SerializedName, so JSON must carry the exact constant names, such as CONFIRMED_FULL;
     * other values become null.
     */
    public static enum StatAccess {
        OPEN,
        CONFIRMED_FULL,
        CONFIRMED_INDIVIDUAL,
        NONE
    }

    /**
     * Maps three-letter server codes to readable names; TBD is the only code that equals its
     * constant name.
     */
    public static enum Status {
        @SerializedName("ACT")
        ACTIVE,
        @SerializedName("DEL")
        DELETED,
        @SerializedName("OPP")
        OPPONENT,
        @SerializedName("TBD")
        TBD
    }

    /**
     * Gson reads BASEB and SOFTB and writes the same codes back.
     */
    public static enum Sport {
        @SerializedName("BASEB")
        BASEBALL,
        @SerializedName("SOFTB")
        SOFTBALL
    }

    /**
     * Uses lowercase codes; the age_group key fills ageGroup, separately from the free-text
     * ageDescription.
     */
    public static enum AgeGroup {
        @SerializedName("prep")
        PREP,
        @SerializedName("youth")
        YOUTH,
        @SerializedName("college")
        COLLEGE,
        @SerializedName("adult")
        ADULT
    }
}
