/*
 * Supplies the Sport of the graph's game, read through ScorekeepingGraph.getSport on every get()
 * rather than cached; a null sport fails with a NullPointerException.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.core.models.enums.Sport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SportProvider implements Factory<Sport> {
  private final ScorekeepingGraph graph;

  public SportProvider(ScorekeepingGraph graph) {  
    this.graph = graph;
  }

  @Override
  public Sport get() {  
    return Preconditions.checkNotNull(
        graph.getSport(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Sport> create(ScorekeepingGraph graph) {  
    return new SportProvider(graph);
  }
}
