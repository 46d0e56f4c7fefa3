/*
 * Fills ScorekeepingActivity's injected fields from Dagger providers. The base activity part goes
 * first through BaseActivityMembersInjector, then the teams, game, stream and four presenters.
 * Each injection calls get() once on every provider, so whether instances are shared depends on
 * how each provider is scoped.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.base.BaseActivityMembersInjector;
import com.gc.androidbats.scorekeeping.overflow.OverflowMenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScorekeepingActivityMembersInjector implements MembersInjector<ScorekeepingActivity> {
  private final Provider<LoginPresenter> supertypeInjector;

  /**
   * homeTeam, awayTeam and defaultTeam all provide Team and are told apart only by their
   * constructor position, so callers must pass them in that order.
   */
  private final Provider<Team> homeTeam;

  private final Provider<Team> awayTeam;

  private final Provider<Team> defaultTeam;

  private final Provider<Game> game;

  private final Provider<Stream> stream;

  private final Provider<InningOverPresenter> inningOverPresenter;

  /**
   * This holds an OverflowMenuPresenter and fills the activity's playerStore field.
   */
  private final Provider<OverflowMenuPresenter> playerStore;

  private final Provider<SituationPresenter> situationPresenter;

  private final Provider<LineupPresenter> lineupPresenter;

  public ScorekeepingActivityMembersInjector(Provider<LoginPresenter> supertypeInjector,
      Provider<Team> homeTeam, Provider<Team> awayTeam, Provider<Team> defaultTeam,
      Provider<Game> game, Provider<Stream> stream,
      Provider<InningOverPresenter> inningOverPresenter,
      Provider<OverflowMenuPresenter> playerStore,
      Provider<SituationPresenter> situationPresenter,
      Provider<LineupPresenter> lineupPresenter) {
    this.supertypeInjector = supertypeInjector;
    this.homeTeam = homeTeam;
    this.awayTeam = awayTeam;
    this.defaultTeam = defaultTeam;
    this.game = game;
    this.stream = stream;
    this.inningOverPresenter = inningOverPresenter;
    this.playerStore = playerStore;
    this.situationPresenter = situationPresenter;
    this.lineupPresenter = lineupPresenter;
  }

  @Override
  public void injectMembers(final ScorekeepingActivity instance) {
    // A null activity fails immediately with a clear message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the activity's own fields.
    BaseActivityMembersInjector.injectUiHelper(instance, supertypeInjector);
    instance.homeTeam = homeTeam.get();
    instance.awayTeam = awayTeam.get();
    instance.defaultTeam = defaultTeam.get();
    instance.game = game.get();
    instance.stream = stream.get();
    instance.inningOverPresenter = inningOverPresenter.get();
    instance.playerStore = playerStore.get();
    instance.situationPresenter = situationPresenter.get();
    instance.lineupPresenter = lineupPresenter.get();
  }

  /**
   * A static entry point whose argument order matches the constructor exactly; that order is all
   * that keeps the three Team providers apart.
   */
  public static MembersInjector<ScorekeepingActivity> create(
      Provider<LoginPresenter> supertypeInjector, Provider<Team> homeTeam,
      Provider<Team> awayTeam, Provider<Team> defaultTeam, Provider<Game> game,
      Provider<Stream> stream, Provider<InningOverPresenter> inningOverPresenter,
      Provider<OverflowMenuPresenter> playerStore,
      Provider<SituationPresenter> situationPresenter,
      Provider<LineupPresenter> lineupPresenter) {
    return new ScorekeepingActivityMembersInjector(supertypeInjector, homeTeam, awayTeam, defaultTeam, game, stream, inningOverPresenter, playerStore, situationPresenter, lineupPresenter);
  }
}
