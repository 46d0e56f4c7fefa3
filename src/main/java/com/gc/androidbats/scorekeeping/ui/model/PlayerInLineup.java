/*
 * Ties a PlayerAndPosition to a lineup slot number. The getters read through it, so
 * playerAndPosition must be set before they are called.
 */
package com.gc.androidbats.scorekeeping.ui.model;

public class PlayerInLineup {

  public PlayerAndPosition playerAndPosition;
  public int lineupSlot;

  public PlayerInLineup(int lineupSlot, PlayerAndPosition playerAndPosition) {
    this.playerAndPosition = playerAndPosition;
    this.lineupSlot = lineupSlot;
  }

  public UIPlayer getPlayer() {
    return playerAndPosition.player;
  }

  public String getPlayerId() { return getPlayer().id; }

  public String positionString() {
    return playerAndPosition.positionString();
  }

}
