/*
 * Turns a game's play status into one of four stages the stream screens tell apart, and any status
 * this switch does not name counts as pregame.
 */
package com.gc.androidbats.gamestream.pitch;

import com.gc.androidbats.repository.models.basic.Game;

/**
 * Status of a streamed game as the stream screens show it.
 */
public enum GameStatus {
  PREGAME,
  LIVE,
  DELAYED,
  FINAL;

  /**
   * NEW (or no status) is pregame, LIVE is live, ABANDONED is delayed and COMPLETE is final.
   */
  public static GameStatus fromPlayStatus(Game.PlayStatus playStatus) {
    if (playStatus == null) {
      return PREGAME;
    }
    switch (playStatus) {
      case LIVE:
        return LIVE;
      case ABANDONED:
        return DELAYED;
      case COMPLETE:
        return FINAL;
      default:
        return PREGAME;
    }
  }
}
