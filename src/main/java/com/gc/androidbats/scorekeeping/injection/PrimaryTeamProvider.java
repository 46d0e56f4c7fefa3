package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.repository.models.basic.Team;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the graph's primary team, which the builder sets through setPrimaryTeam, home or away.
 */
public final class PrimaryTeamProvider implements Factory<Team> {
  private final ScorekeepingGraph graph;

  public PrimaryTeamProvider(ScorekeepingGraph graph) {  
    this.graph = graph;
  }

  @Override
  public Team get() {  
    // Fails fast if the graph was built without a primary team.
    return Preconditions.checkNotNull(
        graph.getPrimaryTeam(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Team> create(ScorekeepingGraph graph) {  
    return new PrimaryTeamProvider(graph);
  }
}
