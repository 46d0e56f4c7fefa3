/*
 * A factory that builds RunnerPresenter from a scoreboard-service provider and a
 * play-transition-factory provider. Each get() call makes a new presenter from fresh provider
 * values, then hands it to the members injector. The static create method wraps the three
 * dependencies, so the whole graph can be wired without calling the constructor directly.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.PlayTransitionFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RunnerPresenter_Factory implements Factory<RunnerPresenter> {
    private final MembersInjector<RunnerPresenter> membersInjector;
    private final Provider<ScorekeepingView> scoreboardServiceProvider;
    private final Provider<PlayTransitionFactory> runnerHandlerFactoryProvider;

    public RunnerPresenter_Factory(MembersInjector<RunnerPresenter> membersInjector, Provider<ScorekeepingView> scoreboardServiceProvider, Provider<PlayTransitionFactory> runnerHandlerFactoryProvider) {
        this.membersInjector = membersInjector;
        this.scoreboardServiceProvider = scoreboardServiceProvider;
        this.runnerHandlerFactoryProvider = runnerHandlerFactoryProvider;
    }

    @Override
    public RunnerPresenter get() {
        RunnerPresenter instance = new RunnerPresenter(this.scoreboardServiceProvider.get(), this.runnerHandlerFactoryProvider.get());
        // Runs after construction, so anything it injects is not yet set while the constructor
        // runs.
        MembersInjectors.injectMembers(this.membersInjector, instance);
        return instance;
    }

    public static Factory<RunnerPresenter> create(MembersInjector<RunnerPresenter> membersInjector, Provider<ScorekeepingView> scoreboardServiceProvider, Provider<PlayTransitionFactory> runnerHandlerFactoryProvider) {
        return new RunnerPresenter_Factory(membersInjector, scoreboardServiceProvider, runnerHandlerFactoryProvider);
    }
}
