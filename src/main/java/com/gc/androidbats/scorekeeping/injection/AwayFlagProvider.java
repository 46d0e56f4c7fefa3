/*
 * Supplies the away-game flag from ScorekeepingGraph.isAwayGame, which negates the homeGame value
 * the graph was built with, so a home game yields false. A null result fails with a
 * NullPointerException.
 */
package com.gc.androidbats.scorekeeping.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwayFlagProvider implements Factory<Boolean> {
  private final ScorekeepingGraph graph;

  public AwayFlagProvider(ScorekeepingGraph graph) {  
    this.graph = graph;
  }

  @Override
  public Boolean get() {  
    return Preconditions.<Boolean>checkNotNull(
        graph.isAwayGame(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ScorekeepingGraph graph) {  
    return new AwayFlagProvider(graph);
  }
}
