/*
 * Supplies a ScorekeepingComponent session through ScorekeepingGraph.createSession, which builds a
 * new ScorekeepingManager2 from the graph's transcoder, stores, teams, stream id and lineups on
 * each call, so every get() yields a distinct session.
 */
package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.scorekeeping.ScorekeepingComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionProvider implements Factory<ScorekeepingComponent> {
  private final ScorekeepingGraph graph;

  public SessionProvider(ScorekeepingGraph graph) {  
    this.graph = graph;
  }

  @Override
  public ScorekeepingComponent get() {  
    return Preconditions.checkNotNull(
        graph.createSession(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScorekeepingComponent> create(ScorekeepingGraph graph) {  
    return new SessionProvider(graph);
  }
}
