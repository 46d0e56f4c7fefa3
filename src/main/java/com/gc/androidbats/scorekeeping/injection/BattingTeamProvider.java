package com.gc.androidbats.scorekeeping.injection;

import com.gc.androidbats.repository.models.basic.Team;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the home team, which is the primary team in home games and the other team in away
 * games.
 */
public final class BattingTeamProvider implements Factory<Team> {
  private final ScorekeepingGraph graph;

  public BattingTeamProvider(ScorekeepingGraph graph) {  
    this.graph = graph;
  }

  @Override
  public Team get() {  
    return Preconditions.checkNotNull(
        graph.getHomeTeam(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Team> create(ScorekeepingGraph graph) {  
    return new BattingTeamProvider(graph);
  }
}
