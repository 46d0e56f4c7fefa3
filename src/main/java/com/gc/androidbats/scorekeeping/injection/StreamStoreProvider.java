/*
 * Supplies the graph's StreamStore, a RepositoryStreamStore built once in the ScorekeepingGraph
 * constructor from the repository, stream, stream state, stream id, primary team and game; every
 * get() returns that instance.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.scorekeeping.model.StreamStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamStoreProvider implements Factory<StreamStore> {
  private final ScorekeepingGraph graph;

  public StreamStoreProvider(ScorekeepingGraph graph) {  
    this.graph = graph;
  }

  @Override
  public StreamStore get() {  
    return Preconditions.checkNotNull(
        graph.getStreamStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StreamStore> create(ScorekeepingGraph graph) {  
    return new StreamStoreProvider(graph);
  }
}
