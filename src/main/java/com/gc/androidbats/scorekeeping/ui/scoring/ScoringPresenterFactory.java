/*
 * Dagger factory that builds a ScoringPresenter from the provided team and scorekeeping actions.
 * It then runs the members injector on the new presenter, so its stream store is set before the
 * caller receives it. Each get call reads both providers and returns a new presenter.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ScoringPresenterFactory implements Factory<ScoringPresenter> {
  private final MembersInjector<ScoringPresenter> scoringPresenterMembersInjector;


  private final Provider<Team> teamProvider;

  private final Provider<ScorekeepingView> actionsProvider;

  public ScoringPresenterFactory(MembersInjector<ScoringPresenter> scoringPresenterMembersInjector,
      Provider<Team> teamProvider, Provider<ScorekeepingView> actionsProvider) {
    this.scoringPresenterMembersInjector = scoringPresenterMembersInjector;

    this.teamProvider = teamProvider;
    this.actionsProvider = actionsProvider;
  }

  @Override
  public ScoringPresenter get() {
    // The constructor runs first and injection second, so streamStore is still null inside the
    // constructor.
    return MembersInjectors.injectMembers(
        scoringPresenterMembersInjector,
        new ScoringPresenter(
            teamProvider.get(),
            actionsProvider.get()));
  }

  public static Factory<ScoringPresenter> create(MembersInjector<ScoringPresenter> scoringPresenterMembersInjector,
      Provider<Team> teamProvider, Provider<ScorekeepingView> actionsProvider) {
    return new ScoringPresenterFactory(scoringPresenterMembersInjector, teamProvider, actionsProvider);
  }
}
