/*
 * Holds one tournament as read by the network layer, together with its nested Team, Game and
 * GameState types. @SerializedName maps snake_case JSON keys such as start_ts or h_long_name onto
 * camelCase fields, and unannotated fields match JSON keys of the same name under Gson's default
 * naming. All fields are private and final and are read only through getters. Every shorter
 * TournamentEntity constructor forwards straight to the 21-argument one, filling the parameters it
 * lacks with fixed defaults. That full constructor hands the three identity values to BaseEntity
 * and assigns the rest, and each Game embeds its score as a GameState.
 */
package com.gc.androidbats.core.network.models.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Data model class to represent the tournament data
 */
public final class TournamentEntity extends BaseEntity {

  /**
   * Plain string passed through unchanged; the three-argument constructor leaves it null.
   */
  private final String status;
  /**
   * Constructors that do not take this list store Collections.emptyList(), which is immutable;
   * otherwise the caller's list reference is stored as given, so the caller and this entity share
   * one list.
   */
  private final List<Team> teams;
  /**
   * Games of the tournament, read from the JSON key schedule; the same default and sharing rule as
   * teams applies.
   */
  private final List<Game> schedule;
  private final String style;
  private final String name;
  private final String sport;
  private final String age;
  private final String gender;
  /**
   * Constructors that do not take this flag set it to true, not false, so an entity built with few
   * arguments starts with the flag on.
   */
  @SerializedName("strict_privacy_enabled")
  private final boolean strictPrivacyEnabled;
  /**
   * Boxed so it can be null, which is what every constructor that omits it stores.
   */
  @SerializedName("start_ts")
  private final Integer startTimestamp;
  /**
   * Same null default as startTimestamp; nothing here checks that it is not before the start.
   */
  @SerializedName("end_ts")
  private final Integer endTimestamp;
  private final String tz;
  /**
   * Read from the JSON key tzcountry, which has no underscore, unlike the other mapped keys.
   */
  @SerializedName("tzcountry")
  private final String tzCountry;
  private final String location;
  private final String season;
  /**
   * Defaults to false in constructors that omit it, the opposite of strictPrivacyEnabled's default
   * of true.
   */
  private final boolean prepaid;
  /**
   * Kept as a raw String, not the AccessLevel enum that UserEntity uses for the same access_level
   * key, so whatever value arrives is stored unconverted.
   */
  @SerializedName("access_level")
  private final String accessLevel;
  private final String innings;


  /**
   * One entry of the teams list; each field names its JSON key explicitly, even where the key
   * equals the field name, so renaming a Java field does not change the key it reads.
   */
  public static final class Team {

    @SerializedName("id")
    private final String id;
    @SerializedName("status")
    private final String status;
    @SerializedName("code")
    private final String code;
    @SerializedName("name")
    private final String name;
    @SerializedName("short_name")
    private final String shortName;
    @SerializedName("long_name")
    private final String longName;
    @SerializedName("sport")
    private final String sport;
    /**
     * Primitive int, so unlike nreq it cannot hold null, and a constructor caller must always
     * supply a number.
     */
    @SerializedName("fans")
    private final int fans;
    /**
     * Boxed, so it may be null; unboxing it into an int throws NullPointerException in that case.
     */
    @SerializedName("nreq")
    private final Integer nreq;
    @SerializedName("prepaid")
    private final boolean prepaid;

    /**
     * Arguments are positional in field order, and six of them are adjacent Strings, so swapping
     * two of them compiles without warning and silently mislabels the team.
     */
    public Team(String id,
                String status,
                String code,
                String name,
                String shortName,
                String longName,
                String sport,
                int fans,
                Integer nreq,
                boolean prepaid) {
      this.id = id;
      this.status = status;
      this.code = code;
      this.name = name;
      this.shortName = shortName;
      this.longName = longName;
      this.sport = sport;
      this.fans = fans;
      this.nreq = nreq;
      this.prepaid = prepaid;
    }

    public String getCode() {
      return code;
    }

    public int getFans() {
      return fans;
    }

    public String getId() {
      return id;
    }

    public String getLongName() {
      return longName;
    }

    public String getName() {
      return name;
    }

    public Integer getNreq() {
      return nreq;
    }

    public boolean getPrepaid() {
      return prepaid;
    }

    public String getShortName() {
      return shortName;
    }

    public String getSport() {
      return sport;
    }

    public String getStatus() {
      return status;
    }
  }

  /**
   * Score and progress of one game, read from a Game's state object; the JSON keys away and home
   * map to awayScore and homeScore, and the remaining fields use their own names.
   */
  public static final class GameState {
    @SerializedName("away")
    private final Integer awayScore;
    @SerializedName("home")
    private final Integer homeScore;
    private final Integer inningHalf;
    private final Integer inning;
    private final Integer period;
    private final String status;

    public GameState(Integer awayScore,
                     Integer homeScore,
                     Integer inningHalf,
                     Integer inning,
                     Integer period,
                     String status) {
      this.awayScore = awayScore;
      this.homeScore = homeScore;
      this.inningHalf = inningHalf;
      this.inning = inning;
      this.period = period;
      this.status = status;
    }

    /**
     * Builds a zeroed state: both scores, inningHalf, inning and period are 0 and status is null,
     * so the numeric getters return 0 rather than null on this instance.
     */
    public GameState() {
      this(0, 0, 0, 0, 0, null);
    }

    public Integer getAwayScore() {
      return awayScore;
    }

    public Integer getHomeScore() {
      return homeScore;
    }

    public Integer getInning() {
      return inning;
    }

    public Integer getInningHalf() {
      return inningHalf;
    }

    public Integer getPeriod() {
      return period;
    }

    public String getStatus() {
      return status;
    }
  }

  /**
   * One scheduled game. The home and away sides are stored as two flat groups of seven fields
   * each, prefixed h_ and a_ in JSON, rather than as nested Team objects.
   */
  public static final class Game {
    @SerializedName("game_id")
    private final String gameId;
    @SerializedName("location")
    private final String location;
    /**
     * Read from utc_start and kept as an unparsed String; any conversion to a time is left to
     * callers.
     */
    @SerializedName("utc_start")
    private final String startTime;
    /**
     * The list is stored as given and returned by getCategory without copying.
     */
    @SerializedName("category")
    private final List<String> category;
    @SerializedName("sport")
    private final String sport;
    @SerializedName("arrival_ts")
    private final Integer arriveTimestamp; // Timestamp of when teams arrive on-site
    @SerializedName("minutes_before")
    private final Integer minutesBefore;
    @SerializedName("notes")
    private final String notes;

    @SerializedName("is_h2h")
    private final Boolean h2h; // True if teams play each other head-to-head
    @SerializedName("playstatus")
    private final String playStatus;

    @SerializedName("save_date")
    private final String saveDate;

    /**
     * The home group and the away group below match one to one by suffix: id, code, name,
     * long_name, season, tbd and orphan.
     */
    @SerializedName("h_id")
    private final String homeId;
    @SerializedName("h_code")
    private final String homeCode;
    @SerializedName("h_name")
    private final String homeName;
    @SerializedName("h_long_name")
    private final String homeLongName;
    @SerializedName("h_season")
    private final String homeSeason;
    /**
     * Boxed Boolean, like h2h and the other tbd and orphan flags, so it may be null; using it
     * directly in a condition throws NullPointerException when it is null.
     */
    @SerializedName("h_tbd")
    private final Boolean homeTBD;
    @SerializedName("h_orphan")
    private final Boolean homeOrphan;

    @SerializedName("a_id")
    private final String awayId;
    @SerializedName("a_code")
    private final String awayCode;
    @SerializedName("a_name")
    private final String awayName;
    @SerializedName("a_long_name")
    private final String awayLongName;
    @SerializedName("a_season")
    private final String awaySeason;
    @SerializedName("a_tbd")
    private final Boolean awayTBD;
    @SerializedName("a_orphan")
    private final Boolean awayOrphan;

    /**
     * Nested score object; Game supplies no default, so it is null if the constructor is given
     * null.
     */
    @SerializedName("state")
    private final GameState state;

    /**
     * Takes 26 positional arguments in field order, with long runs of adjacent Strings and
     * Booleans, so a misplaced argument compiles and is only visible in the data.
     */
    public Game(String gameId, String location, String startTime, List<String> category, String sport, Integer arriveTimestamp, Integer minutesBefore, String notes, Boolean h2h, String playStatus, String saveDate, String homeId, String homeCode, String homeName, String homeLongName, String homeSeason, Boolean homeTBD, Boolean homeOrphan, String awayId, String awayCode, String awayName, String awayLongName, String awaySeason, Boolean awayTBD, Boolean awayOrphan, GameState state) {
      this.gameId = gameId;
      this.location = location;
      this.startTime = startTime;
      this.category = category;
      this.sport = sport;
      this.arriveTimestamp = arriveTimestamp;
      this.minutesBefore = minutesBefore;
      this.notes = notes;
      this.h2h = h2h;
      this.playStatus = playStatus;
      this.saveDate = saveDate;
      this.homeId = homeId;
      this.homeCode = homeCode;
      this.homeName = homeName;
      this.homeLongName = homeLongName;
      this.homeSeason = homeSeason;
      this.homeTBD = homeTBD;
      this.homeOrphan = homeOrphan;
      this.awayId = awayId;
      this.awayCode = awayCode;
      this.awayName = awayName;
      this.awayLongName = awayLongName;
      this.awaySeason = awaySeason;
      this.awayTBD = awayTBD;
      this.awayOrphan = awayOrphan;
      this.state = state;
    }

    public Integer getArriveTimestamp() {
      return arriveTimestamp;
    }

    public String getAwayCode() {
      return awayCode;
    }

    public String getAwayId() {
      return awayId;
    }

    public String getAwayLongName() {
      return awayLongName;
    }

    public String getAwayName() {
      return awayName;
    }

    public Boolean getAwayOrphan() {
      return awayOrphan;
    }

    public String getAwaySeason() {
      return awaySeason;
    }

    public Boolean getAwayTBD() {
      return awayTBD;
    }

    public List<String> getCategory() {
      return category;
    }

    public String getGameId() {
      return gameId;
    }

    public Boolean getH2h() {
      return h2h;
    }

    public String getHomeCode() {
      return homeCode;
    }

    public String getHomeId() {
      return homeId;
    }

    public String getHomeLongName() {
      return homeLongName;
    }

    public String getHomeName() {
      return homeName;
    }

    public Boolean getHomeOrphan() {
      return homeOrphan;
    }

    public String getHomeSeason() {
      return homeSeason;
    }

    public Boolean getHomeTBD() {
      return homeTBD;
    }

    public String getLocation() {
      return location;
    }

    public Integer getMinutesBefore() {
      return minutesBefore;
    }

    public String getNotes() {
      return notes;
    }

    public String getPlayStatus() {
      return playStatus;
    }

    public String getSaveDate() {
      return saveDate;
    }

    public String getSport() {
      return sport;
    }

    public String getStartTime() {
      return startTime;
    }

    /**
     * May return null; callers needing zeros can fall back to new GameState().
     */
    public GameState getState() {
      return state;
    }
  }

  /**
   * Builds an entity from identity only: status and all other String and Integer fields are null,
   * teams and schedule are empty immutable lists, strictPrivacyEnabled is true and prepaid is
   * false.
   */
  public TournamentEntity(String entityId, String referenceId, String saveDateString) {
    this(entityId, referenceId, saveDateString, null, Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, true, null, null, null, null, null, null, false, null, null);
  }

  /**
   * Each constructor from here on takes one more parameter than the previous one, in field order,
   * and passes it through while the rest keep the defaults above; for example, this one sets only
   * status.
   */
  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status) {
    this(entityId, referenceId, saveDateString, status, Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, true, null, null, null, null, null, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams) {
    this(entityId, referenceId, saveDateString, status, teams, Collections.emptyList(), null, null, null, null, null, true, null, null, null, null, null, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, null, null, null, null, null, true, null, null, null, null, null, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, null, null, null, null, true, null, null, null, null, null, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, null, null, null, true, null, null, null, null, null, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, sport, null, null, true, null, null, null, null, null, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport, String age) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, sport, age, null, true, null, null, null, null, null, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport, String age, String gender) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, sport, age, gender, true, null, null, null, null, null, null, false, null, null);
  }

  /**
   * First constructor whose caller chooses strictPrivacyEnabled; every shorter one forces it to
   * true.
   */
  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport, String age, String gender, boolean strictPrivacyEnabled) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, sport, age, gender, strictPrivacyEnabled, null, null, null, null, null, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport, String age, String gender, boolean strictPrivacyEnabled, Integer startTimestamp) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, sport, age, gender, strictPrivacyEnabled, startTimestamp, null, null, null, null, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport, String age, String gender, boolean strictPrivacyEnabled, Integer startTimestamp, Integer endTimestamp) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, sport, age, gender, strictPrivacyEnabled, startTimestamp, endTimestamp, null, null, null, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport, String age, String gender, boolean strictPrivacyEnabled, Integer startTimestamp, Integer endTimestamp, String tz) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, sport, age, gender, strictPrivacyEnabled, startTimestamp, endTimestamp, tz, null, null, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport, String age, String gender, boolean strictPrivacyEnabled, Integer startTimestamp, Integer endTimestamp, String tz, String tzCountry) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, sport, age, gender, strictPrivacyEnabled, startTimestamp, endTimestamp, tz, tzCountry, null, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport, String age, String gender, boolean strictPrivacyEnabled, Integer startTimestamp, Integer endTimestamp, String tz, String tzCountry, String location) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, sport, age, gender, strictPrivacyEnabled, startTimestamp, endTimestamp, tz, tzCountry, location, null, false, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport, String age, String gender, boolean strictPrivacyEnabled, Integer startTimestamp, Integer endTimestamp, String tz, String tzCountry, String location, String season) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, sport, age, gender, strictPrivacyEnabled, startTimestamp, endTimestamp, tz, tzCountry, location, season, false, null, null);
  }

  /**
   * First constructor whose caller chooses prepaid; every shorter one forces it to false.
   */
  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport, String age, String gender, boolean strictPrivacyEnabled, Integer startTimestamp, Integer endTimestamp, String tz, String tzCountry, String location, String season, boolean prepaid) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, sport, age, gender, strictPrivacyEnabled, startTimestamp, endTimestamp, tz, tzCountry, location, season, prepaid, null, null);
  }

  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport, String age, String gender, boolean strictPrivacyEnabled, Integer startTimestamp, Integer endTimestamp, String tz, String tzCountry, String location, String season, boolean prepaid, String accessLevel) {
    this(entityId, referenceId, saveDateString, status, teams, schedule, style, name, sport, age, gender, strictPrivacyEnabled, startTimestamp, endTimestamp, tz, tzCountry, location, season, prepaid, accessLevel, null);
  }

  /**
   * The only constructor that assigns fields, since every other one ends here, so a new field must
   * be added here and to every delegating call's argument list.
   */
  public TournamentEntity(String entityId, String referenceId, String saveDateString, String status, List<Team> teams, List<Game> schedule, String style, String name, String sport, String age, String gender, boolean strictPrivacyEnabled, Integer startTimestamp, Integer endTimestamp, String tz, String tzCountry, String location, String season, boolean prepaid, String accessLevel, String innings) {
    // Must run first; the three identity values are handed to BaseEntity rather than stored here.
    super(entityId, referenceId, saveDateString);

    this.status = status;
    // Stores the reference, so a mutable list passed in can still be changed by its owner after
    // construction and the change shows through getTeams.
    this.teams = teams;
    this.schedule = schedule;
    this.style = style;
    this.name = name;
    this.sport = sport;
    this.age = age;
    this.gender = gender;
    this.strictPrivacyEnabled = strictPrivacyEnabled;
    this.startTimestamp = startTimestamp;
    this.endTimestamp = endTimestamp;
    this.tz = tz;
    this.tzCountry = tzCountry;
    this.location = location;
    this.season = season;
    this.prepaid = prepaid;
    this.accessLevel = accessLevel;
    this.innings = innings;
  }

  public String getAccessLevel() {
    return accessLevel;
  }

  public String getAge() {
    return age;
  }

  public Integer getEndTimestamp() {
    return endTimestamp;
  }

  public String getGender() {
    return gender;
  }

  public String getInnings() {
    return innings;
  }

  public String getLocation() {
    return location;
  }

  public String getName() {
    return name;
  }

  public boolean getPrepaid() {
    return prepaid;
  }

  /**
   * Returns the stored list itself; if it is the Collections.emptyList() default, calling add on
   * it throws UnsupportedOperationException.
   */
  public List<Game> getSchedule() {
    return schedule;
  }

  public String getSeason() {
    return season;
  }

  public String getSport() {
    return sport;
  }

  public Integer getStartTimestamp() {
    return startTimestamp;
  }

  public String getStatus() {
    return status;
  }

  public boolean getStrictPrivacyEnabled() {
    return strictPrivacyEnabled;
  }

  public String getStyle() {
    return style;
  }

  /**
   * Same sharing and immutability rules as getSchedule.
   */
  public List<Team> getTeams() {
    return teams;
  }

  public String getTz() {
    return tz;
  }

  public String getTzCountry() {
    return tzCountry;
  }

  /**
   * Supplies the fixed type tag "tournament" required by the BaseEntity contract.
   */
  @Override
  protected String objectType() {
    return "tournament";
  }

}
