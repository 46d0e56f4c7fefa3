/*
 * Mutable holder for the scoreboard's current batter and pitcher and their context: lineup
 * position and size, pitch count and inning half. It can be filled by the full constructor, or
 * built empty and filled through the setters.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import com.gc.sabertooth.baseball.models.enums.InningHalf;

public class ScoreboardParticipants {

  public ScoreboardParticipants() {
  }

  public ScoreboardParticipants(
      UIPlayer batter,
      Integer lineupPosition,
      int lineupSize,
      UIPlayer pitcher,
      int pitchCount,
      InningHalf inningHalf) {
    this.batter = batter;
    this.lineupPosition = lineupPosition;
    this.lineupSize = lineupSize;
    this.pitcher = pitcher;
    this.pitchCount = pitchCount;
    this.inningHalf = inningHalf;
  }

  public UIPlayer getBatter() {
    return batter;
  }

  private UIPlayer batter;

  public InningHalf getInningHalf() {
    return inningHalf;
  }

  private InningHalf inningHalf;

  public Integer getLineupPosition() {
    return lineupPosition;
  }

  /**
   * Boxed and exposed as Integer by its getter and setter, so a missing lineup position can be
   * held as null.
   */
  private Integer lineupPosition;

  public int getLineupSize() {
    return lineupSize;
  }

  private Integer lineupSize;

  public int getPitchCount() {
    return pitchCount;
  }

  private Integer pitchCount;

  public UIPlayer getPitcher() {
    return pitcher;
  }

  private UIPlayer pitcher;

  public void setBatter(UIPlayer batter) {
    this.batter = batter;
  }

  public void setInningHalf(InningHalf inningHalf) {
    this.inningHalf = inningHalf;
  }

  public void setLineupPosition(Integer lineupPosition) {
    this.lineupPosition = lineupPosition;
  }

  public void setLineupSize(int lineupSize) {
    this.lineupSize = lineupSize;
  }

  public void setPitchCount(int pitchCount) {
    this.pitchCount = pitchCount;
  }

  public void setPitcher(UIPlayer pitcher) {
    this.pitcher = pitcher;
  }
}
