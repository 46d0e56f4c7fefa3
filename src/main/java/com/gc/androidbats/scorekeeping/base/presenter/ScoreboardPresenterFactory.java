/*
 * Dagger factory that makes a new ScoreboardPresenter on each get() call and runs the members
 * injector on it before returning it.
 */
package com.gc.androidbats.scorekeeping.base.presenter;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ScoreboardPresenterFactory implements Factory<ScoreboardPresenter> {
    private final MembersInjector<ScoreboardPresenter> membersInjector;

    public ScoreboardPresenterFactory(MembersInjector<ScoreboardPresenter> membersInjector) {

        this.membersInjector = membersInjector;
    }

    @Override
    public ScoreboardPresenter get() {
        return MembersInjectors.injectMembers(
                this.membersInjector, new ScoreboardPresenter());
    }

    /**
     * Static entry point for generated code; it does the same as the constructor.
     */
    public static Factory<ScoreboardPresenter> create(
            MembersInjector<ScoreboardPresenter> membersInjector) {
        return new ScoreboardPresenterFactory(membersInjector);
    }
}
