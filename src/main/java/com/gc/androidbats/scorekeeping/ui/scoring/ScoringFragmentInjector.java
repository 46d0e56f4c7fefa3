/*
 * Dagger members injector that fills ScoringFragment's presenter, scoreboardCallbacks and
 * controller from three providers, in that order. The ScoreboardPresenter provider feeds
 * scoreboardCallbacks and the RunnerPresenter provider feeds controller. Whether each get returns
 * a new instance depends on how the providers are scoped.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerPresenter;
import com.gc.androidbats.scorekeeping.ui.scoring.scoreboard.ScoreboardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoringFragmentInjector implements MembersInjector<ScoringFragment> {
    private final Provider<ScoringPresenter> presenterProvider;
    private final Provider<ScoreboardPresenter> scoreboardPresenterProvider;
    private final Provider<RunnerPresenter> runnersPresenterProvider;

    public ScoringFragmentInjector(final Provider<ScoringPresenter> presenterProvider,
                                   final Provider<ScoreboardPresenter> scoreboardPresenterProvider,
                                   final Provider<RunnerPresenter> runnersPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.scoreboardPresenterProvider = scoreboardPresenterProvider;
        this.runnersPresenterProvider = runnersPresenterProvider;
    }

    /**
     * Static factory that only calls the constructor.
     */
    public static MembersInjector<ScoringFragment> create(final Provider<ScoringPresenter> presenterProvider,
                                                          final Provider<ScoreboardPresenter> scoreboardPresenterProvider,
                                                          final Provider<RunnerPresenter> runnersPresenterProvider) {
        return new ScoringFragmentInjector(presenterProvider, scoreboardPresenterProvider, runnersPresenterProvider);
    }

    @Override public void injectMembers(final ScoringFragment m) {
        // Fails before any provider is asked, so a null target never triggers instance creation.
        if (m == null) throw new NullPointerException("Cannot inject members into a null reference");
        // Each call asks every provider once; injecting the same fragment again replaces all three
        // fields.
        m.presenter = presenterProvider.get();
        m.scoreboardCallbacks = scoreboardPresenterProvider.get();
        m.controller = runnersPresenterProvider.get();
    }
}
