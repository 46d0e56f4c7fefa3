/*
 * Holds a snapshot of a game after one event: count, outs, scores, inning frame, fielders,
 * runners, batters and the script's score, play and announcement objects, made only through
 * Builder. The builder defaults count and outs to zero and the frame to the top of the first
 * inning. The constructor replaces unset maps and lists with empty ones, so those getters never
 * return null. GameFrame names an inning and its part, and Inning reads that frame from the side
 * that bats next, mapping MID and END onto the coming half.
 */
package com.gc.androidbats.gamestream.pitch;

import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.InningHalf;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.state.playbyplay.FullPlayByPlay;
import com.gc.sabertooth.baseball.models.state.radio.Announcements;
import com.gc.sabertooth.baseball.models.state.stats.AggregateBoxscore;
import com.gc.sabertooth.baseball.models.state.stats.Linescore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The game as it stands after one event: count, outs, score, inning frame, fielders, runners,
 * batters, and the script's line score, box score, play-by-play and spoken announcements.
 */
public final class GameState {
  private final int balls;
  private final int strikes;
  private final int outs;
  /**
   * Boxed so that an unknown score stays null instead of reading as zero; setHomeScore passes null
   * straight through.
   */
  private final Integer homeScore;
  private final Integer awayScore;
  private final GameFrame frame;
  /**
   * Stored as given to the builder, not copied, so later edits to that map show through this state
   * and its equals and hashCode. An unset map becomes a fresh empty EnumMap.
   */
  private final Map<Position, String> fielders;
  private final Map<Base, String> baserunners;
  private final String currentBatterId;
  private final List<String> upcomingBatters;
  private final Linescore linescore;
  private final AggregateBoxscore boxscore;
  private final FullPlayByPlay play;
  private final Announcements announcements;

  private GameState(Builder builder) {
    this.balls = builder.balls;
    this.strikes = builder.strikes;
    this.outs = builder.outs;
    this.homeScore = builder.homeScore;
    this.awayScore = builder.awayScore;
    this.frame = builder.frame;
    this.fielders = builder.fielders != null ? builder.fielders : new EnumMap<Position, String>(Position.class);
    this.baserunners = builder.baserunners != null ? builder.baserunners : new EnumMap<Base, String>(Base.class);
    this.currentBatterId = builder.currentBatterId;
    // Never null. An unset list becomes the shared immutable empty list, while a set list is the
    // ArrayList copy the builder made.
    this.upcomingBatters = builder.upcomingBatters != null ? builder.upcomingBatters : Collections.<String>emptyList();
    this.linescore = builder.linescore;
    this.boxscore = builder.boxscore;
    this.play = builder.play;
    this.announcements = builder.announcements;
  }

  public static Builder builder() {
    return new Builder();
  }

  public int getBalls() {
    return balls;
  }

  /**
   * Alias of getBalls(); strikes() and outs() below mirror their getters the same way.
   */
  public int balls() {
    return balls;
  }

  public int getStrikes() {
    return strikes;
  }

  public int strikes() {
    return strikes;
  }

  public int getOuts() {
    return outs;
  }

  public int outs() {
    return outs;
  }

  public Integer getHomeScore() {
    return homeScore;
  }

  public Integer getAwayScore() {
    return awayScore;
  }

  public GameFrame getFrame() {
    return frame;
  }

  public GameFrame frame() {
    return frame;
  }

  /**
   * The frame, read as the current inning and half.
   */
  public GameFrame getCurrentState() {
    // Same object as getFrame() and frame().
    return frame;
  }

  public Inning getInning() {
    // Builds a new Inning around the frame on every call. A frame set to null through
    // setFrame(null) only fails once the Inning's getters dereference it.
    return new Inning(frame);
  }

  public Map<Position, String> getFielders() {
    return fielders;
  }

  public Map<Base, String> getBaseRunners() {
    return baserunners;
  }

  public String getCurrentBatterId() {
    return currentBatterId;
  }

  public String batter() {
    return currentBatterId;
  }

  public List<String> getDueUpBatterIds() {
    return upcomingBatters;
  }

  public Linescore getLinescore() {
    return linescore;
  }

  public AggregateBoxscore getBoxscore() {
    return boxscore;
  }

  /**
   * The stats as of this state (the box score carries the whole stats table).
   */
  public AggregateBoxscore getStatsSnapshot() {
    return boxscore;
  }

  public FullPlayByPlay getPlayByPlay() {
    return play;
  }

  /**
   * Same object as getPlayByPlay() and playByPlay().
   */
  public FullPlayByPlay getAtBats() {
    return play;
  }

  public FullPlayByPlay playByPlay() {
    return play;
  }

  public Announcements announcements() {
    return announcements;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GameState)) {
      return false;
    }
    GameState other = (GameState) o;
    // The line score, box score, play-by-play and announcements compare by reference, so two
    // states are equal only when they share those instances. The other fields compare by content.
    return balls == other.balls && strikes == other.strikes && outs == other.outs
        && Objects.equals(homeScore, other.homeScore) && Objects.equals(awayScore, other.awayScore)
        && Objects.equals(frame, other.frame) && Objects.equals(fielders, other.fielders)
        && Objects.equals(baserunners, other.baserunners) && Objects.equals(currentBatterId, other.currentBatterId)
        && Objects.equals(upcomingBatters, other.upcomingBatters) && linescore == other.linescore
        && boxscore == other.boxscore && play == other.play && announcements == other.announcements;
  }

  @Override
  public int hashCode() {
    // Leaves out the four reference-compared objects. Equal states still hash alike, since those
    // fields can only narrow equality.
    return Objects.hash(balls, strikes, outs, homeScore, awayScore, frame, fielders, baserunners, currentBatterId,
        upcomingBatters);
  }

  @Override
  public String toString() {
    // Prints only the frame, count, scores, batter and runners, leaving out the large script
    // objects.
    return "GameState{" + frame + ", balls=" + balls + ", strikes=" + strikes + ", outs=" + outs + ", home="
        + homeScore + ", away=" + awayScore + ", batter=" + currentBatterId + ", runners=" + baserunners + "}";
  }

  public static final class Builder {
    private int balls;
    private int strikes;
    private int outs;
    private Integer homeScore;
    private Integer awayScore;
    /**
     * Used when setFrame is never called, so a bare builder yields the top of the first inning.
     */
    private GameFrame frame = GameFrame.of(1, GameFrame.InningPart.TOP);
    private Map<Position, String> fielders;
    private Map<Base, String> baserunners;
    private String currentBatterId;
    private List<String> upcomingBatters;
    private Linescore linescore;
    private AggregateBoxscore boxscore;
    private FullPlayByPlay play;
    private Announcements announcements;

    private Builder() {
    }

    public Builder setBalls(Integer balls) {
      // Null maps to 0, so a missing count reads as no balls; setStrikes and setOuts treat null
      // the same way.
      this.balls = balls != null ? balls : 0;
      return this;
    }

    public Builder setStrikes(Integer strikes) {
      this.strikes = strikes != null ? strikes : 0;
      return this;
    }

    public Builder setOuts(Integer outs) {
      this.outs = outs != null ? outs : 0;
      return this;
    }

    public Builder setHomeScore(Integer homeScore) {
      this.homeScore = homeScore;
      return this;
    }

    public Builder setAwayScore(Integer awayScore) {
      this.awayScore = awayScore;
      return this;
    }

    public Builder setFrame(GameFrame frame) {
      this.frame = frame;
      return this;
    }

    public Builder setFielders(Map<Position, String> fielders) {
      this.fielders = fielders;
      return this;
    }

    public Builder setBaserunners(Map<Base, String> baserunners) {
      this.baserunners = baserunners;
      return this;
    }

    public Builder setCurrentBatterId(String currentBatterId) {
      this.currentBatterId = currentBatterId;
      return this;
    }

    public Builder setUpcomingBatters(List<String> upcomingBatters) {
      // Copied at set time, so later edits to the caller's list don't reach the built state. Null
      // clears it, and the constructor then falls back to the empty list.
      this.upcomingBatters = upcomingBatters != null ? new ArrayList<>(upcomingBatters) : null;
      return this;
    }

    public Builder setLinescore(Linescore linescore) {
      this.linescore = linescore;
      return this;
    }

    public Builder setBoxscore(AggregateBoxscore boxscore) {
      this.boxscore = boxscore;
      return this;
    }

    public Builder setPlay(FullPlayByPlay play) {
      this.play = play;
      return this;
    }

    public Builder setAnnouncements(Announcements announcements) {
      this.announcements = announcements;
      return this;
    }

    public GameState build() {
      return new GameState(this);
    }
  }

  /**
   * An inning number and the part of it the game is in.
   */
  public static final class GameFrame {
    private final int inningNumber;
    private final InningPart part;

    private GameFrame(int inningNumber, InningPart part) {
      this.inningNumber = inningNumber;
      this.part = part;
    }

    public static GameFrame of(int inningNumber, InningPart part) {
      return new GameFrame(inningNumber, part);
    }

    /**
     * A half inning in progress: top or bottom.
     */
    public static GameFrame of(int inningNumber, InningHalf half) {
      // Any half other than BOTTOM, null included, becomes TOP, so this factory never yields MID
      // or END.
      return new GameFrame(inningNumber, half == InningHalf.BOTTOM ? InningPart.BOTTOM : InningPart.TOP);
    }

    public int getInningNumber() {
      return inningNumber;
    }

    public int getInning() {
      return inningNumber;
    }

    public InningPart getInningPart() {
      return part;
    }

    public InningPart part() {
      return part;
    }

    /**
     * The half the frame is in or has just finished: TOP only while the top half is played.
     */
    public InningHalf getHalfInning() {
      // Everything but TOP maps to BOTTOM. MID, BOTTOM and END therefore all read BOTTOM here; for
      // example, MID of the 3rd gives BOTTOM.
      return part == InningPart.TOP ? InningHalf.TOP : InningHalf.BOTTOM;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof GameFrame)) {
        return false;
      }
      GameFrame other = (GameFrame) o;
      return inningNumber == other.inningNumber && part == other.part;
    }

    @Override
    public int hashCode() {
      // Built from the same two fields as equals. The enum's hashCode is identity-based, so the
      // value can differ between runs and should not be stored.
      return inningNumber * 31 + (part != null ? part.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "GameFrame{" + part + " " + inningNumber + "}";
    }

    /**
     * TOP and BOTTOM are halves in play; MID follows the top half and END the bottom half.
     */
    public enum InningPart {
      TOP,
      MID,
      BOTTOM,
      END;

      public boolean isTop() {
        return this == TOP;
      }
    }
  }

  /**
   * The frame seen from the side that bats next.
   */
  public static final class Inning {
    private final GameFrame frame;

    /**
     * Package-private; GameState.getInning is how callers get one, and it never copies the frame.
     */
    Inning(GameFrame frame) {
      this.frame = frame;
    }

    public int getInningNumber() {
      return frame.getInningNumber();
    }

    public InningPart getInningPart() {
      // Maps GameFrame.InningPart to this enum by constant name, so both enums must keep the same
      // four names; a name missing here would make valueOf throw IllegalArgumentException. A null
      // part throws too.
      return InningPart.valueOf(frame.getInningPart().name());
    }

    /**
     * After the top half (MID) the home team bats next; after the bottom half (END) the away
     * team does. MID and END fall between at-bats.
     */
    public enum InningPart {
      TOP(InningHalf.TOP, false),
      /**
       * Worked case: a frame in MID of the 4th gives MID here, whose half is BOTTOM and which is
       * between at-bats, while END of the 4th gives TOP, the next half to bat.
       */
      MID(InningHalf.BOTTOM, true),
      BOTTOM(InningHalf.BOTTOM, false),
      END(InningHalf.TOP, true);

      private final InningHalf inningHalf;
      private final boolean betweenAtBats;

      /**
       * Each constant fixes both values once, so the getters below are plain lookups with no
       * branching.
       */
      InningPart(InningHalf inningHalf, boolean betweenAtBats) {
        this.inningHalf = inningHalf;
        this.betweenAtBats = betweenAtBats;
      }

      public InningHalf getInningHalf() {
        return inningHalf;
      }

      public boolean isBetweenAtBats() {
        return betweenAtBats;
      }
    }
  }
}
