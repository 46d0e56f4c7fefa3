/*
 * Supplies the Game held by ScorekeepingGraph, the one the builder passed to its constructor;
 * every get() returns that same object, and a null game fails with a NullPointerException.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.repository.models.basic.Game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameProvider implements Factory<Game> {
  private final ScorekeepingGraph graph;

  public GameProvider(ScorekeepingGraph graph) {  
    this.graph = graph;
  }

  @Override
  public Game get() {  
    return Preconditions.checkNotNull(
        graph.getGame(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Game> create(ScorekeepingGraph graph) {  
    return new GameProvider(graph);
  }
}
