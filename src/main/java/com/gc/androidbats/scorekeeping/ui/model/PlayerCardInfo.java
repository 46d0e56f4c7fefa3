/*
 * Mutable holder for what a player card displays: the player, position, lineup index, at-bat
 * state, sport, DP/flex state, swap availability and the DH player. All fields are public and are
 * set together by the constructor.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.sabertooth.baseball.models.enums.Position;

public class PlayerCardInfo {

  public Position position;
  /**
   * Boxed, so the index can be null.
   */
  public Integer lineupIndex;
  public boolean isAtBat;
  public UIPlayer player;
  public Sport sport;
  public DpFlexState dpFlexState;
  public boolean dpFlexSwapAvailable;
  public UIPlayer dhPlayer;

  public PlayerCardInfo(Position position, Integer lineupIndex,  boolean isAtBat, UIPlayer player, Sport sport, DpFlexState dpFlexState, boolean dpFlexSwapAvailable, UIPlayer dhPlayer) {
    this.position = position;
    this.lineupIndex = lineupIndex;
    this.isAtBat = isAtBat;
    this.player = player;
    this.sport = sport;
    this.dpFlexState = dpFlexState;
    this.dpFlexSwapAvailable = dpFlexSwapAvailable;
    this.dhPlayer = dhPlayer;
  }
}
