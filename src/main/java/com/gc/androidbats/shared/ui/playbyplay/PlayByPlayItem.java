package com.gc.androidbats.shared.ui.playbyplay;

import com.gc.sabertooth.baseball.models.enums.InningHalf;

/**
 * Encapsulates data that shows up in a single line in the play-by-play view
 */
public abstract class PlayByPlayItem {
  public InningHalf half;
  public int inning;
  public String battingTeam;

  /**
   * Half and inning are used to group items under inning headers, and battingTeam supplies the
   * header text.
   */
  protected PlayByPlayItem(InningHalf half, int inning, String battingTeam) {
    this.half = half;
    this.inning = inning;
    this.battingTeam = battingTeam;
  }

  /**
   * Inning header, e.g. "Top of the 1st - Team".
   */
  public static class InningItem extends PlayByPlayItem {
    private String ordinalSuffix;

    public InningItem(InningHalf half, int inning, String battingTeam, String ordinalSuffix) {
      super(half, inning, battingTeam);
      this.ordinalSuffix = ordinalSuffix;
    }

    /**
     * For example, TOP, 1, "st" and "Lions" give "Top of the 1st - Lions", and any half other than
     * TOP reads as "Bottom".
     */
    public String describe() {
      String result = half == InningHalf.TOP ? "Top" : "Bottom";
      result += " of the ";
      result += String.valueOf(inning) + ordinalSuffix;
      result += " - ";
      result += battingTeam;
      return result;
    }
  }

  /**
   * Represents an "at-bat" play by play summary. It stores most of the information that can
   * be displayed along with a play.
   */
  public static class PlayItem extends PlayByPlayItem {
    /**
     * The nullable fields pitches, description, score and outs each hide their view when null, and
     * outs is an Integer so that null can mean unchanged.
     */
    public String header;
    public String pitches;
    public String description;
    public ScoreSummary score;
    public Integer outs;

    public PlayItem(String header, InningHalf half, int inning, String battingTeam,
                    String pitches, String description, ScoreSummary score, Integer outs) {
      super(half, inning, battingTeam);
      this.header = header;
      this.pitches = pitches;
      this.description = description;
      this.score = score;
      this.outs = outs;
    }

    public static class ScoreSummary {
      public String awayName;
      public String homeName;
      public Integer awayScore;
      public Integer homeScore;

      public ScoreSummary(String awayName, String homeName, Integer awayScore, Integer homeScore) {
        this.awayName = awayName;
        this.homeName = homeName;
        this.awayScore = awayScore;
        this.homeScore = homeScore;
      }
    }
  }

  /**
   * Free-form message for display in the play-by-play feed, with an optional sender.
   */
  public static class MessageItem extends PlayByPlayItem {
    private String content;
    private String sender;

    public MessageItem(String content, String sender, InningHalf half, int inning,
                       String battingTeam) {
      super(half, inning, battingTeam);
      this.content = content;
      this.sender = sender;
    }

    public String getContent() {
      return content;
    }

    public String getSender() {
      return sender;
    }
  }
}
