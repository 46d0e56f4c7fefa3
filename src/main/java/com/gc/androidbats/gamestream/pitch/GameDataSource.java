/*
 * A snapshot of a streamed game, built only through Builder. builder() starts empty, and
 * toBuilder() copies every field so that a few values can be changed and a new snapshot built. The
 * constructor replaces null players with an empty map and null options with a new HashMap, so
 * those two getters never return null; every other reference field may be null. The maps are
 * stored as given, not copied. Many getters are aliases, such as getStartTime for getStartDate,
 * getTeamId for getHomeTeamId and players for getPlayers.
 */
package com.gc.androidbats.gamestream.pitch;

import com.gc.androidbats.core.models.enums.AgeGroup;
import com.gc.androidbats.core.models.enums.Sport;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The game a stream belongs to: both teams, sport, age group, innings, start time and the
 * stream's players. The stream is seen from the home side, so the "team" is the home team and the
 * "opponent" the away team.
 */
public final class GameDataSource {
  /** Innings per game when the home team does not say. */
  private static final int DEFAULT_INNINGS = 9;

  private final String gameId;
  private final String streamId;
  private final Sport sport;
  private final AgeGroup ageGroup;
  /**
   * Null when the home team gave no count. getInnings exposes this raw value, while getInningCount
   * falls back to the default.
   */
  private final Integer inningsPerGame;
  private final Date startDate;
  private final String homeTeamId;
  private final String homeTeamName;
  private final String homeShortCode;
  private final boolean homeOrphan;
  private final String awayTeamId;
  private final String awayTeamName;
  private final String awayShortCode;
  private final boolean awayOrphan;
  /**
   * Keyed by player id, the same keys getPlayerNames returns. Values may be null.
   */
  private final Map<String, Player2> players;
  private final Map<String, String> options;

  private GameDataSource(Builder builder) {
    this.gameId = builder.gameId;
    this.streamId = builder.streamId;
    this.sport = builder.sport;
    this.ageGroup = builder.ageGroup;
    this.inningsPerGame = builder.inningsPerGame;
    this.startDate = builder.startDate;
    this.homeTeamId = builder.homeTeamId;
    this.homeTeamName = builder.homeTeamName;
    this.homeShortCode = builder.homeShortCode;
    this.homeOrphan = builder.homeOrphan;
    this.awayTeamId = builder.awayTeamId;
    this.awayTeamName = builder.awayTeamName;
    this.awayShortCode = builder.awayShortCode;
    this.awayOrphan = builder.awayOrphan;
    // With no players set, the stored map is immutable and empty. A map set on the builder is kept
    // by reference, so later changes to it show through this snapshot.
    this.players = builder.players != null ? builder.players : Collections.<String, Player2>emptyMap();
    // Unlike players, missing options become a new mutable HashMap, so callers can put entries
    // into getOptions() even when none were set.
    this.options = builder.options != null ? builder.options : new HashMap<>();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The new builder shares this snapshot's players and options maps, so snapshots built from it
   * share them too.
   */
  public Builder toBuilder() {
    return new Builder(this);
  }

  public String getGameId() {
    return gameId;
  }

  public String getStreamId() {
    return streamId;
  }

  public Sport getSport() {
    return sport;
  }

  public AgeGroup getAgeGroup() {
    return ageGroup;
  }

  public Integer getInnings() {
    return inningsPerGame;
  }

  /**
   * For example, null gives 9 and 7 gives 7.
   */
  public int getInningCount() {
    return inningsPerGame != null ? inningsPerGame : DEFAULT_INNINGS;
  }

  public Date getStartDate() {
    return startDate;
  }

  public Date getStartTime() {
    return startDate;
  }

  public String getHomeTeamId() {
    return homeTeamId;
  }

  public String homeTeamId() {
    return homeTeamId;
  }

  public String getHomeTeamName() {
    return homeTeamName;
  }

  public String homeTeamName() {
    return homeTeamName;
  }

  public String getHomeShortCode() {
    return homeShortCode;
  }

  public boolean isHomeOrphan() {
    return homeOrphan;
  }

  public String getAwayTeamId() {
    return awayTeamId;
  }

  public String awayTeamId() {
    return awayTeamId;
  }

  public String getAwayTeamName() {
    return awayTeamName;
  }

  public String awayTeamName() {
    return awayTeamName;
  }

  public String getAwayShortCode() {
    return awayShortCode;
  }

  public boolean isAwayOrphan() {
    return awayOrphan;
  }

  /**
   * Always false because the stream is seen from the home side. The team getters below fixedly
   * return home fields, and the opponent getters return away fields.
   */
  public boolean isTeamAway() {
    return false;
  }

  public String getTeamId() {
    return homeTeamId;
  }

  public String getOpponentId() {
    return awayTeamId;
  }

  public String getTeamName() {
    return homeTeamName;
  }

  public String getOpponentName() {
    return awayTeamName;
  }

  public String getTeamAbbreviation() {
    return homeShortCode;
  }

  public String getOpponentAbbreviation() {
    return awayShortCode;
  }

  public Map<String, Player2> getPlayers() {
    return players;
  }

  public Map<String, Player2> players() {
    return players;
  }

  /**
   * Display name by player id.
   */
  public Map<String, String> getPlayerNames() {
    // A new map is built on every call, so changes to it do not reach players. A null Player2
    // value maps to a null name.
    Map<String, String> names = new HashMap<>();
    for (Map.Entry<String, Player2> entry : players.entrySet()) {
      names.put(entry.getKey(), entry.getValue() != null ? entry.getValue().name() : null);
    }
    return names;
  }

  /**
   * Transcoder options for legacy streams.
   */
  public Map<String, String> getOptions() {
    return options;
  }

  /**
   * Setters return the builder for chaining. build may be called more than once, and each snapshot
   * gets the builder's current values and shares its maps.
   */
  public static final class Builder {
    private String gameId;
    private String streamId;
    private Sport sport;
    private AgeGroup ageGroup;
    private Integer inningsPerGame;
    private Date startDate;
    private String homeTeamId;
    private String homeTeamName;
    private String homeShortCode;
    private boolean homeOrphan;
    private String awayTeamId;
    private String awayTeamName;
    private String awayShortCode;
    private boolean awayOrphan;
    private Map<String, Player2> players;
    private Map<String, String> options;

    private Builder() {
    }

    /**
     * Copies references only. The maps are shared with the source snapshot, not duplicated.
     */
    private Builder(GameDataSource source) {
      this.gameId = source.gameId;
      this.streamId = source.streamId;
      this.sport = source.sport;
      this.ageGroup = source.ageGroup;
      this.inningsPerGame = source.inningsPerGame;
      this.startDate = source.startDate;
      this.homeTeamId = source.homeTeamId;
      this.homeTeamName = source.homeTeamName;
      this.homeShortCode = source.homeShortCode;
      this.homeOrphan = source.homeOrphan;
      this.awayTeamId = source.awayTeamId;
      this.awayTeamName = source.awayTeamName;
      this.awayShortCode = source.awayShortCode;
      this.awayOrphan = source.awayOrphan;
      this.players = source.players;
      this.options = source.options;
    }

    public Builder setGameId(String gameId) {
      this.gameId = gameId;
      return this;
    }

    public Builder setStreamId(String streamId) {
      this.streamId = streamId;
      return this;
    }

    public Builder setSport(Sport sport) {
      this.sport = sport;
      return this;
    }

    public Builder setAgeGroup(AgeGroup ageGroup) {
      this.ageGroup = ageGroup;
      return this;
    }

    public Builder setInningsPerGame(Integer inningsPerGame) {
      this.inningsPerGame = inningsPerGame;
      return this;
    }

    public Builder setStartDate(Date startDate) {
      this.startDate = startDate;
      return this;
    }

    public Builder setHomeTeamId(String homeTeamId) {
      this.homeTeamId = homeTeamId;
      return this;
    }

    public Builder setHomeTeamName(String homeTeamName) {
      this.homeTeamName = homeTeamName;
      return this;
    }

    public Builder setHomeShortCode(String homeShortCode) {
      this.homeShortCode = homeShortCode;
      return this;
    }

    /**
     * Both orphan flags default to false when never set.
     */
    public Builder setHomeOrphan(boolean homeOrphan) {
      this.homeOrphan = homeOrphan;
      return this;
    }

    public Builder setAwayTeamId(String awayTeamId) {
      this.awayTeamId = awayTeamId;
      return this;
    }

    public Builder setAwayTeamName(String awayTeamName) {
      this.awayTeamName = awayTeamName;
      return this;
    }

    public Builder setAwayShortCode(String awayShortCode) {
      this.awayShortCode = awayShortCode;
      return this;
    }

    public Builder setAwayOrphan(boolean awayOrphan) {
      this.awayOrphan = awayOrphan;
      return this;
    }

    /**
     * Null is allowed here and becomes an empty map when the snapshot is built.
     */
    public Builder setPlayers(Map<String, Player2> players) {
      this.players = players;
      return this;
    }

    public Builder setOptions(Map<String, String> options) {
      this.options = options;
      return this;
    }

    /**
     * No field is checked. Ids, names, sport and start date may all be left null in the result.
     */
    public GameDataSource build() {
      return new GameDataSource(this);
    }
  }
}
