package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.repository.models.basic.Team;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the away team, which is the non-primary team in home games and the primary team in
 * away games.
 */
public final class FieldingTeamProvider implements Factory<Team> {
  private final ScorekeepingGraph graph;

  public FieldingTeamProvider(ScorekeepingGraph graph) {  
    this.graph = graph;
  }

  @Override
  public Team get() {  
    return Preconditions.checkNotNull(
        graph.getAwayTeam(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Team> create(ScorekeepingGraph graph) {  
    return new FieldingTeamProvider(graph);
  }
}
