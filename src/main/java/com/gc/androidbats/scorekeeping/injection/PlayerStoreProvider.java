/*
 * Supplies the graph's player store, a RepositoryPlayerStore built once in the ScorekeepingGraph
 * constructor from the repository and the already resolved home and away teams, exposed as
 * PlayerReadStore; every get() returns that same instance.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.scorekeeping.model.PlayerReadStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerStoreProvider implements Factory<PlayerReadStore> {
  private final ScorekeepingGraph graph;

  public PlayerStoreProvider(ScorekeepingGraph graph) {  
    this.graph = graph;
  }

  @Override
  public PlayerReadStore get() {  
    return Preconditions.checkNotNull(
        graph.getPlayerStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerReadStore> create(ScorekeepingGraph graph) {  
    return new PlayerStoreProvider(graph);
  }
}
