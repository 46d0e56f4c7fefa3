/*
 * Fills RunnerContainerLayout's listener field with a RunnerPresenter taken from the provider.
 * Passing a null instance throws NullPointerException instead of injecting. Each call to
 * injectMembers asks the provider again, so whether a layout shares its presenter depends on how
 * the provider is scoped.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunnerContainerLayout_MembersInjector implements MembersInjector<RunnerContainerLayout> {
    private final Provider<RunnerPresenter> presenterProvider;

    public RunnerContainerLayout_MembersInjector(Provider<RunnerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RunnerContainerLayout> create(Provider<RunnerPresenter> presenterProvider) {
        return new RunnerContainerLayout_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RunnerContainerLayout instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.listener = this.presenterProvider.get();
        }
    }
}
