/*
 * Supplies the Stream the graph was built with, the one ScorekeepingGraphBuilder.loadStream
 * fetched, checked and prepared; every get() returns that same object, and null fails with a
 * NullPointerException.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.repository.models.basic.Stream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamProvider implements Factory<Stream> {
  private final ScorekeepingGraph graph;

  public StreamProvider(ScorekeepingGraph graph) {  
    this.graph = graph;
  }

  @Override
  public Stream get() {  
    return Preconditions.checkNotNull(
        graph.getStream(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Stream> create(ScorekeepingGraph graph) {  
    return new StreamProvider(graph);
  }
}
