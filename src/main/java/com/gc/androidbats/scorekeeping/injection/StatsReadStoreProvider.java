/*
 * Supplies the graph's StatsReadStore, a RepositoryStatsReadStore built once in the
 * ScorekeepingGraph constructor from the team repository; every get() returns that same instance,
 * and null fails with a NullPointerException.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.scorekeeping.model.StatsReadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatsReadStoreProvider implements Factory<StatsReadStore> {
  private final ScorekeepingGraph graph;

  public StatsReadStoreProvider(ScorekeepingGraph graph) {  
    this.graph = graph;
  }

  @Override
  public StatsReadStore get() {  
    return Preconditions.checkNotNull(
        graph.getStatsReadStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatsReadStore> create(ScorekeepingGraph graph) {  
    return new StatsReadStoreProvider(graph);
  }
}
