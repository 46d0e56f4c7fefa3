/*
 * Supplies the module's stream key as it is; unlike the game id factory there is no null check, so
 * a null key reaches its consumers.
 */
package com.gc.androidbats.gamestream.di;

import dagger.internal.Factory;

public final class StreamKeyFactory implements Factory<String> {
  private final GameStreamModule module;

  public StreamKeyFactory(GameStreamModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return module.getStreamKey();
  }

  public static Factory<String> create(GameStreamModule module) {
    return new StreamKeyFactory(module);
  }
}
