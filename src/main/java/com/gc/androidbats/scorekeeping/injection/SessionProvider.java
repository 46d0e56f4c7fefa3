package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.scorekeeping.ScorekeepingSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a scorekeeping session; graph.createSession builds a new ScorekeepingManager2 on every
 * call, so repeated get() calls yield distinct sessions.
 */
public final class SessionProvider implements Factory<ScorekeepingSession> {
  private final ScorekeepingGraph graph;

  public SessionProvider(ScorekeepingGraph graph) {  
    this.graph = graph;
  }

  @Override
  public ScorekeepingSession get() {  
    return Preconditions.checkNotNull(
        graph.createSession(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScorekeepingSession> create(ScorekeepingGraph graph) {  
    return new SessionProvider(graph);
  }
}
