/*
 * Defines the value types for what happens in a streamed game: pitches, at-bat-ending plays,
 * runner moves, balks, lineup changes and the game end, plus BaseChange for where one runner
 * finished. Each type is made through its own builder, whose build() hands itself to a private
 * constructor that copies the fields and snapshots any list through copyOf. The base class turns
 * each event's ids into the before and after keys, and only a non-null source id moves the after
 * key away from the event's own id. Equality and hashing cover every field, so two events built
 * from the same values compare equal.
 */
package com.gc.androidbats.gamestream.pitch;

import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.EventCode;
import com.gc.sabertooth.baseball.models.event.PitchResult;
import com.gc.sabertooth.baseball.models.state.playbyplay.PlayType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One thing that happened in a streamed game, derived from the play-by-play. The state before an
 * event is the script's state before its event id; the state after is the one after its source
 * event id (the last event the play covers), or after its own id when there is none.
 */
public abstract class GameEvent {

  /**
   * Package-private, so only classes in this package can extend GameEvent; every nested event type
   * is final, which keeps the instanceof checks in their equals methods symmetric.
   */
  GameEvent() {
  }

  /** Id of the script event this one starts at; null for events with no script event. */
  public abstract String eventId();

  /** Id of the last script event this one covers; null when it is the event itself. */
  public String sourceEventId() {
    // PitchEvent and GameEndEvent keep this default, so for them the after id is the same as the
    // before id.
    return null;
  }

  /**
   * Always the event's own id; subclasses change what eventId returns, not this method.
   */
  public String getBeforeId() {
    return eventId();
  }

  /**
   * Falls back to eventId when there is no source id. For example, a PlayEvent with eventId "a"
   * and sourceEventId "c" gives before "a" and after "c", while a PitchEvent with eventId "a"
   * gives "a" for both. A GameEndEvent has neither id, so both keys are null.
   */
  public String getAfterId() {
    return sourceEventId() != null ? sourceEventId() : eventId();
  }

  /** The event code as a string, or null when the event has none. */
  public String code() {
    // Only GameEndEvent and LineupChangeEvent override this, so every other event reports no code.
    return null;
  }

  /**
   * Returns a read-only snapshot. A null list becomes an empty list; otherwise the elements go
   * into a new ArrayList before wrapping, so changing the builder's list after build() leaves the
   * event unchanged. The elements themselves are shared, not copied.
   */
  static <T> List<T> copyOf(List<T> list) {
    return list != null ? Collections.unmodifiableList(new ArrayList<>(list)) : Collections.<T>emptyList();
  }

  /**
   * A single pitch that did not end the at-bat.
   */
  public static final class PitchEvent extends GameEvent {
    private final String eventId;
    private final String template;
    /**
     * Backing field for both result() and pitchResult().
     */
    private final PitchResult result;

    private PitchEvent(Builder builder) {
      this.eventId = builder.eventId;
      this.template = builder.template;
      this.result = builder.result;
    }

    public static Builder builder() {
      return new Builder();
    }

    @Override
    public String eventId() {
      return eventId;
    }

    public String template() {
      return template;
    }

    public PitchResult result() {
      return result;
    }

    /**
     * Alias of result(): both return the same field.
     */
    public PitchResult pitchResult() {
      return result;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // PitchEvent is final, so this check rejects every other GameEvent type as well as
      // subclasses.
      if (!(o instanceof PitchEvent)) {
        return false;
      }
      PitchEvent other = (PitchEvent) o;
      return Objects.equals(eventId, other.eventId)
          && Objects.equals(template, other.template)
          && Objects.equals(result, other.result);
    }

    @Override
    public int hashCode() {
      // Hashes the same three fields that equals compares, so equal pitches always share a hash
      // code.
      return Objects.hash(eventId, template, result);
    }

    @Override
    public String toString() {
      return "PitchEvent{" + "eventId=" + eventId + ", " + "template=" + template + ", " + "result=" + result + "}";
    }

    /**
     * Fields start null and are never checked, so build() can yield a pitch with any of them null.
     * build() may be called more than once, and each call makes a new PitchEvent from the current
     * field values.
     */
    public static final class Builder {
      private String eventId;
      private String template;
      private PitchResult result;

      private Builder() {
      }

      public Builder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
      }

      public Builder setTemplate(String template) {
        this.template = template;
        return this;
      }

      public Builder setResult(PitchResult result) {
        this.result = result;
        return this;
      }

      public PitchEvent build() {
        return new PitchEvent(this);
      }
    }
  }

  /**
   * The play that ended an at-bat, with the runners it moved.
   */
  public static final class PlayEvent extends GameEvent {
    private final String eventId;
    private final String sourceEventId;
    private final PlayType playType;
    private final List<Position> fielders;
    /**
     * Never null. It is an unmodifiable snapshot made by copyOf, and an unset builder list becomes
     * an empty list.
     */
    private final List<BaseChange> baseChanges;
    private final Position position;
    private final PlayCategory playCategory;
    private final String headline;
    private final PitchResult pitchResult;

    private PlayEvent(Builder builder) {
      this.eventId = builder.eventId;
      this.sourceEventId = builder.sourceEventId;
      this.playType = builder.playType;
      // The copy happens here rather than in the setters, so each build() snapshots whatever list
      // the builder holds at that moment.
      this.fielders = copyOf(builder.fielders);
      this.baseChanges = copyOf(builder.baseChanges);
      this.position = builder.position;
      this.playCategory = builder.playCategory;
      this.headline = builder.headline;
      this.pitchResult = builder.pitchResult;
    }

    public static Builder builder() {
      return new Builder();
    }

    @Override
    public String eventId() {
      return eventId;
    }

    @Override
    public String sourceEventId() {
      // Overrides the base default, so getAfterId uses this id whenever the builder set one.
      return sourceEventId;
    }

    public PlayType playType() {
      return playType;
    }

    public List<Position> fielders() {
      return fielders;
    }

    public List<BaseChange> baseChanges() {
      return baseChanges;
    }

    public Position position() {
      return position;
    }

    public PlayCategory playCategory() {
      return playCategory;
    }

    public String headline() {
      return headline;
    }

    public PitchResult pitchResult() {
      return pitchResult;
    }


    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof PlayEvent)) {
        return false;
      }
      PlayEvent other = (PlayEvent) o;
      // Lists compare element by element and in order, so two plays with the same base changes in
      // a different order are not equal.
      return Objects.equals(eventId, other.eventId)
          && Objects.equals(sourceEventId, other.sourceEventId)
          && Objects.equals(playType, other.playType)
          && Objects.equals(fielders, other.fielders)
          && Objects.equals(baseChanges, other.baseChanges)
          && Objects.equals(position, other.position)
          && Objects.equals(playCategory, other.playCategory)
          && Objects.equals(headline, other.headline)
          && Objects.equals(pitchResult, other.pitchResult);
    }

    @Override
    public int hashCode() {
      // Covers the same nine fields as equals; the list hashes depend on element order just as
      // equality does.
      return Objects.hash(eventId, sourceEventId, playType, fielders, baseChanges, position, playCategory, headline, pitchResult);
    }

    @Override
    public String toString() {
      return "PlayEvent{" + "eventId=" + eventId + ", " + "sourceEventId=" + sourceEventId + ", " + "playType=" + playType + ", " + "fielders=" + fielders + ", " + "baseChanges=" + baseChanges + ", " + "position=" + position + ", " + "playCategory=" + playCategory + ", " + "headline=" + headline + ", " + "pitchResult=" + pitchResult + "}";
    }

    public static final class Builder {
      private String eventId;
      private String sourceEventId;
      private PlayType playType;
      private List<Position> fielders;
      private List<BaseChange> baseChanges;
      private Position position;
      private PlayCategory playCategory;
      private String headline;
      private PitchResult pitchResult;

      private Builder() {
      }

      public Builder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
      }

      public Builder setSourceEventId(String sourceEventId) {
        this.sourceEventId = sourceEventId;
        return this;
      }

      public Builder setPlayType(PlayType playType) {
        this.playType = playType;
        return this;
      }

      /**
       * Only a reference is kept until build(), which copies it, so edits made to the list before
       * build() still reach the event.
       */
      public Builder setFielders(List<Position> fielders) {
        this.fielders = fielders;
        return this;
      }

      public Builder setBaseChanges(List<BaseChange> baseChanges) {
        this.baseChanges = baseChanges;
        return this;
      }

      public Builder setPosition(Position position) {
        this.position = position;
        return this;
      }

      public Builder setPlayCategory(PlayCategory playCategory) {
        this.playCategory = playCategory;
        return this;
      }

      public Builder setHeadline(String headline) {
        this.headline = headline;
        return this;
      }

      public Builder setPitchResult(PitchResult pitchResult) {
        this.pitchResult = pitchResult;
        return this;
      }

      public PlayEvent build() {
        return new PlayEvent(this);
      }
    }
  }

  /**
   * Runners moving between pitches or after a play.
   */
  public static final class BaseRunningEvent extends GameEvent {
    /**
     * Unlike PitchEvent, this carries a source id, so its after key can point past its own event.
     */
    private final String eventId;
    private final String sourceEventId;
    private final String headline;
    private final List<BaseChange> baseChanges;
    private final String template;

    private BaseRunningEvent(Builder builder) {
      this.eventId = builder.eventId;
      this.sourceEventId = builder.sourceEventId;
      this.headline = builder.headline;
      // Snapshot taken at build time; a null list from the builder becomes empty, so baseChanges()
      // never returns null.
      this.baseChanges = copyOf(builder.baseChanges);
      this.template = builder.template;
    }

    public static Builder builder() {
      return new Builder();
    }

    @Override
    public String eventId() {
      return eventId;
    }

    @Override
    public String sourceEventId() {
      return sourceEventId;
    }

    public String headline() {
      return headline;
    }

    public List<BaseChange> baseChanges() {
      return baseChanges;
    }

    public String template() {
      return template;
    }

    /**
     * Alias of baseChanges(), returning the same unmodifiable list.
     */
    public List<BaseChange> baseChange() {
      return baseChanges;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof BaseRunningEvent)) {
        return false;
      }
      BaseRunningEvent other = (BaseRunningEvent) o;
      // Compares all five fields, including the list of changes in order.
      return Objects.equals(eventId, other.eventId)
          && Objects.equals(sourceEventId, other.sourceEventId)
          && Objects.equals(headline, other.headline)
          && Objects.equals(baseChanges, other.baseChanges)
          && Objects.equals(template, other.template);
    }

    @Override
    public int hashCode() {
      return Objects.hash(eventId, sourceEventId, headline, baseChanges, template);
    }

    @Override
    public String toString() {
      return "BaseRunningEvent{" + "eventId=" + eventId + ", " + "sourceEventId=" + sourceEventId + ", " + "headline=" + headline + ", " + "baseChanges=" + baseChanges + ", " + "template=" + template + "}";
    }

    public static final class Builder {
      private String eventId;
      private String sourceEventId;
      private String headline;
      private List<BaseChange> baseChanges;
      private String template;

      private Builder() {
      }

      public Builder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
      }

      public Builder setSourceEventId(String sourceEventId) {
        this.sourceEventId = sourceEventId;
        return this;
      }

      public Builder setHeadline(String headline) {
        this.headline = headline;
        return this;
      }

      public Builder setBaseChanges(List<BaseChange> baseChanges) {
        this.baseChanges = baseChanges;
        return this;
      }

      public Builder setTemplate(String template) {
        this.template = template;
        return this;
      }

      public BaseRunningEvent build() {
        return new BaseRunningEvent(this);
      }
    }
  }

  /**
   * A balk and the runners it advanced.
   */
  public static final class BalkEvent extends GameEvent {
    private final String eventId;
    private final String sourceEventId;
    private final String headline;
    private final List<BaseChange> baseChanges;
    /**
     * Backing field for both template() and message().
     */
    private final String template;

    private BalkEvent(Builder builder) {
      this.eventId = builder.eventId;
      this.sourceEventId = builder.sourceEventId;
      this.headline = builder.headline;
      // Same snapshot rule as the other events: null becomes an empty list, and later builder
      // edits are not seen.
      this.baseChanges = copyOf(builder.baseChanges);
      this.template = builder.template;
    }

    public static Builder builder() {
      return new Builder();
    }

    @Override
    public String eventId() {
      return eventId;
    }

    @Override
    public String sourceEventId() {
      return sourceEventId;
    }

    public String headline() {
      return headline;
    }

    public List<BaseChange> baseChanges() {
      return baseChanges;
    }

    public String template() {
      return template;
    }

    /** The spoken balk text. */
    public String message() {
      return template;
    }

    /**
     * Alias of baseChanges(), returning the same unmodifiable list.
     */
    public List<BaseChange> baseChange() {
      return baseChanges;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof BalkEvent)) {
        return false;
      }
      BalkEvent other = (BalkEvent) o;
      return Objects.equals(eventId, other.eventId)
          && Objects.equals(sourceEventId, other.sourceEventId)
          && Objects.equals(headline, other.headline)
          && Objects.equals(baseChanges, other.baseChanges)
          && Objects.equals(template, other.template);
    }

    @Override
    public int hashCode() {
      return Objects.hash(eventId, sourceEventId, headline, baseChanges, template);
    }

    @Override
    public String toString() {
      return "BalkEvent{" + "eventId=" + eventId + ", " + "sourceEventId=" + sourceEventId + ", " + "headline=" + headline + ", " + "baseChanges=" + baseChanges + ", " + "template=" + template + "}";
    }

    public static final class Builder {
      private String eventId;
      private String sourceEventId;
      private String headline;
      private List<BaseChange> baseChanges;
      private String template;

      private Builder() {
      }

      public Builder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
      }

      public Builder setSourceEventId(String sourceEventId) {
        this.sourceEventId = sourceEventId;
        return this;
      }

      public Builder setHeadline(String headline) {
        this.headline = headline;
        return this;
      }

      public Builder setBaseChanges(List<BaseChange> baseChanges) {
        this.baseChanges = baseChanges;
        return this;
      }

      public Builder setTemplate(String template) {
        this.template = template;
        return this;
      }

      public BalkEvent build() {
        return new BalkEvent(this);
      }
    }
  }

  /**
   * The game ended; eventCode is END_GAME's string form.
   */
  public static final class GameEndEvent extends GameEvent {
    /**
     * Stored exactly as passed to the builder, with no check on its value.
     */
    private final String eventCode;

    private GameEndEvent(Builder builder) {
      this.eventCode = builder.eventCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    @Override
    public String eventId() {
      // Always null. Because sourceEventId is not overridden either, both getBeforeId and
      // getAfterId are null for a game end.
      return null;
    }

    public String eventCode() {
      return eventCode;
    }

    @Override
    public String code() {
      // Returns the same string as eventCode(), so code read through the GameEvent type reaches
      // it.
      return eventCode;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof GameEndEvent)) {
        return false;
      }
      GameEndEvent other = (GameEndEvent) o;
      // Only the code decides equality, so any two end events with the same code string are equal.
      return Objects.equals(eventCode, other.eventCode);
    }

    @Override
    public int hashCode() {
      return Objects.hash(eventCode);
    }

    @Override
    public String toString() {
      return "GameEndEvent{" + "eventCode=" + eventCode + "}";
    }

    public static final class Builder {
      private String eventCode;

      private Builder() {
      }

      public Builder setEventCode(String eventCode) {
        this.eventCode = eventCode;
        return this;
      }

      public GameEndEvent build() {
        return new GameEndEvent(this);
      }
    }
  }

  /**
   * A substitution or lineup move.
   */
  public static final class LineupChangeEvent extends GameEvent {
    private final String eventId;
    private final String sourceEventId;
    private final String headline;
    private final String template;
    /**
     * Kept as the typed value; code() is the only place it is turned into a string.
     */
    private final EventCode eventCode;

    private LineupChangeEvent(Builder builder) {
      this.eventId = builder.eventId;
      this.sourceEventId = builder.sourceEventId;
      this.headline = builder.headline;
      this.template = builder.template;
      this.eventCode = builder.eventCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    @Override
    public String eventId() {
      return eventId;
    }

    @Override
    public String sourceEventId() {
      return sourceEventId;
    }

    public String headline() {
      return headline;
    }

    public String template() {
      return template;
    }

    public EventCode eventCode() {
      return eventCode;
    }

    /** The spoken lineup change. */
    public String text() {
      // Alias of template().
      return template;
    }

    @Override
    public String code() {
      // Null when no code was set; otherwise it is the code's toString() text, which matches what
      // GameEndEvent hands back from code().
      return eventCode != null ? eventCode.toString() : null;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof LineupChangeEvent)) {
        return false;
      }
      LineupChangeEvent other = (LineupChangeEvent) o;
      // All five fields take part, so the same move with a different headline counts as a
      // different event.
      return Objects.equals(eventId, other.eventId)
          && Objects.equals(sourceEventId, other.sourceEventId)
          && Objects.equals(headline, other.headline)
          && Objects.equals(template, other.template)
          && Objects.equals(eventCode, other.eventCode);
    }

    @Override
    public int hashCode() {
      return Objects.hash(eventId, sourceEventId, headline, template, eventCode);
    }

    @Override
    public String toString() {
      return "LineupChangeEvent{" + "eventId=" + eventId + ", " + "sourceEventId=" + sourceEventId + ", " + "headline=" + headline + ", " + "template=" + template + ", " + "eventCode=" + eventCode + "}";
    }

    public static final class Builder {
      private String eventId;
      private String sourceEventId;
      private String headline;
      private String template;
      private EventCode eventCode;

      private Builder() {
      }

      public Builder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
      }

      public Builder setSourceEventId(String sourceEventId) {
        this.sourceEventId = sourceEventId;
        return this;
      }

      public Builder setHeadline(String headline) {
        this.headline = headline;
        return this;
      }

      public Builder setTemplate(String template) {
        this.template = template;
        return this;
      }

      public Builder setEventCode(EventCode eventCode) {
        this.eventCode = eventCode;
        return this;
      }

      public LineupChangeEvent build() {
        return new LineupChangeEvent(this);
      }
    }
  }

  /**
   * Where one runner ended up: the base reached (HOME when out or scored without a base), whether
   * the runner is still on (not out), and whether the runner scored.
   */
  public static final class BaseChange {
    /**
     * Null is allowed, and equals and hashCode handle it through Objects.
     */
    private final String playerId;
    private final Base base;
    private final boolean active;
    private final boolean scored;

    private BaseChange(Builder builder) {
      this.playerId = builder.playerId;
      this.base = builder.base;
      this.active = builder.active;
      this.scored = builder.scored;
    }

    public static Builder builder() {
      return new Builder();
    }

    public String playerId() {
      return playerId;
    }

    public Base base() {
      return base;
    }

    public boolean active() {
      return active;
    }

    public boolean scored() {
      return scored;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof BaseChange)) {
        return false;
      }
      BaseChange other = (BaseChange) o;
      // base is compared with == because Base is an enum (GameState keys an EnumMap by it);
      // playerId goes through Objects.equals so that null is handled.
      return Objects.equals(playerId, other.playerId) && base == other.base && active == other.active
          && scored == other.scored;
    }

    @Override
    public int hashCode() {
      // Uses the same four fields as equals; the booleans are boxed by Objects.hash.
      return Objects.hash(playerId, base, active, scored);
    }

    @Override
    public String toString() {
      return "BaseChange{playerId=" + playerId + ", base=" + base + ", active=" + active + ", scored=" + scored + "}";
    }

    /**
     * active and scored default to false and base to null. A change built with only a player id
     * therefore reads as a runner who is no longer on, did not score and has no base.
     */
    public static final class Builder {
      private String playerId;
      private Base base;
      private boolean active;
      private boolean scored;

      private Builder() {
      }

      public Builder setPlayerId(String playerId) {
        this.playerId = playerId;
        return this;
      }

      public Builder setBase(Base base) {
        this.base = base;
        return this;
      }

      public Builder setActive(boolean active) {
        this.active = active;
        return this;
      }

      public Builder setScored(boolean scored) {
        this.scored = scored;
        return this;
      }

      public BaseChange build() {
        return new BaseChange(this);
      }
    }
  }
}
