/*
 * Turns any Boolean emission into the player given at construction, ignoring the value; fillLineup
 * uses it to emit the player once saving finishes.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import rx.functions.Func1;

public final class PlayerSelectFunc implements Func1<Boolean, UIPlayer> {
  private final UIPlayer player;

  public PlayerSelectFunc(UIPlayer player) {
    this.player = player;
  }

  @Override
  public final UIPlayer call(Boolean isEmpty) {
    UIPlayer selected = this.player;
    return selected;
  }
}
