/*
 * Holds one push snapshot of a game stream as an immutable value made through its Builder. Every
 * builder field is optional, so build() works with nothing set. Only the two lists get defaults;
 * the other fields stay null when unset.
 */
package com.gc.androidbats.gamestream.pitch;

import java.util.ArrayList;
import java.util.List;

/**
 * One push snapshot of a game stream: the event ids and raw events the server returned, the
 * scoring-script major version (null for legacy streams), the status and the game's data source.
 */
public final class GameStreamState {
  private final String id;
  private final Integer majorVersion;
  private final GameStatus status;
  private final List<String> eventIds;
  private final List events;
  private final GameDataSource dataSource;

  private GameStreamState(Builder builder) {
    this.id = builder.id;
    this.majorVersion = builder.majorVersion;
    this.status = builder.status;
    // Null lists become new empty lists, so both list getters never return null. A list that was
    // passed in is kept as the same reference rather than copied, so later changes by the caller
    // show through the getters.
    this.eventIds = builder.eventIds != null ? builder.eventIds : new ArrayList<>();
    this.events = builder.events != null ? builder.events : new ArrayList<>();
    this.dataSource = builder.dataSource;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getId() {
    return id;
  }

  public Integer getMajorVersion() {
    return majorVersion;
  }

  public GameStatus getStatus() {
    return status;
  }

  public List<String> getEventIds() {
    return eventIds;
  }

  public List getEvents() {
    return events;
  }

  public GameDataSource getDataSource() {
    return dataSource;
  }

  /**
   * Each setter stores its value and returns the same builder, so calls chain; setting a field
   * twice keeps the last value.
   */
  public static final class Builder {
    private String id;
    private Integer majorVersion;
    private GameStatus status;
    private List<String> eventIds;
    private List events;
    private GameDataSource dataSource;

    public Builder setGameId(String id) {
      this.id = id;
      return this;
    }

    public Builder setSabertoothMajorVersion(Integer majorVersion) {
      this.majorVersion = majorVersion;
      return this;
    }

    public Builder setStatus(GameStatus status) {
      this.status = status;
      return this;
    }

    public Builder setEventIds(List<String> eventIds) {
      this.eventIds = eventIds;
      return this;
    }

    public Builder setEvents(List events) {
      this.events = events;
      return this;
    }

    public Builder setDataSource(GameDataSource dataSource) {
      this.dataSource = dataSource;
      return this;
    }

    /**
     * Takes the builder's values as they stand, so a builder reused after build() does not change
     * states already built.
     */
    public GameStreamState build() {
      return new GameStreamState(this);
    }
  }
}
