/*
 * Holds one immutable step of a streamed game, made only through Builder because the constructors
 * are private. Every value has two accessors that return the same field, for example event() and
 * getEvent(), so callers may use either. The radio service reads this record. It skips terminal
 * records and compares the before and after states to find inning breaks.
 */
package com.gc.androidbats.gamestream.pitch;

import java.util.Objects;

/**
 * One step of a streamed game: an event (none for the per-payload status record), the game it
 * belongs to, its status, and the states before and after. Published records close a payload.
 */
public final class GameUpdate {
  private final GameEvent event;
  private final GameDataSource source;
  private final GameStatus status;
  private final GameState beforeState;
  private final GameState afterState;
  private final boolean published;

  private GameUpdate(Builder builder) {
    this.event = builder.event;
    this.source = builder.source;
    this.status = builder.status;
    this.beforeState = builder.beforeState;
    this.afterState = builder.afterState;
    this.published = builder.published;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A record with no event only carries the status and state of a payload.
   */
  public boolean isTerminal() {
    return event == null;
  }

  /**
   * Null for a terminal record, so callers should check isTerminal() before using the event.
   */
  public GameEvent event() {
    return event;
  }

  public GameEvent getEvent() {
    return event;
  }

  public GameDataSource game() {
    return source;
  }

  public GameDataSource getDataSource() {
    return source;
  }

  public GameStatus status() {
    return status;
  }

  public GameStatus getStatus() {
    return status;
  }

  public GameState stateBefore() {
    return beforeState;
  }

  public GameState getPreviousState() {
    return beforeState;
  }

  public GameState stateAfter() {
    return afterState;
  }

  public GameState getCurrentState() {
    return afterState;
  }

  public boolean isPublished() {
    return published;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GameUpdate)) {
      return false;
    }
    GameUpdate other = (GameUpdate) o;
    // The flag must match, the status is compared by reference, and the other four values are
    // compared with null-safe equality.
    return published == other.published && Objects.equals(event, other.event) && Objects.equals(source, other.source)
        && status == other.status && Objects.equals(beforeState, other.beforeState)
        && Objects.equals(afterState, other.afterState);
  }

  @Override
  public int hashCode() {
    // Leaves out the data source, which equals does check; records that are equal still get equal
    // hashes, so the contract holds.
    return Objects.hash(event, status, beforeState, afterState, published);
  }

  @Override
  public String toString() {
    return "GameUpdate{event=" + event + ", status=" + status + ", published=" + published + "}";
  }

  public static final class Builder {
    private GameEvent event;
    private GameDataSource source;
    private GameStatus status;
    private GameState beforeState;
    private GameState afterState;
    /**
     * Defaults to false, and every reference field defaults to null. A builder with nothing set
     * therefore builds an unpublished terminal record.
     */
    private boolean published;

    private Builder() {
    }

    public Builder setEvent(GameEvent event) {
      this.event = event;
      return this;
    }

    public Builder setSource(GameDataSource source) {
      this.source = source;
      return this;
    }

    public Builder setStatus(GameStatus status) {
      this.status = status;
      return this;
    }

    public Builder setBeforeState(GameState beforeState) {
      this.beforeState = beforeState;
      return this;
    }

    public Builder setAfterState(GameState afterState) {
      this.afterState = afterState;
      return this;
    }

    public Builder setPublished(boolean published) {
      this.published = published;
      return this;
    }

    public GameUpdate build() {
      return new GameUpdate(this);
    }
  }
}
