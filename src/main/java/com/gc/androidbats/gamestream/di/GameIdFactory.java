/*
 * Supplies the game id held by a GameStreamModule as a Factory<String>; get throws a
 * NullPointerException carrying the given message when that id is null.
 */
package com.gc.androidbats.gamestream.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameIdFactory implements Factory<String> {
  private final GameStreamModule module;

  public GameIdFactory(GameStreamModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.getGameId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(GameStreamModule module) {
    return new GameIdFactory(module);
  }
}
