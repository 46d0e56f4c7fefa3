package com.gc.androidbats.scorekeeping.ui.spraycharts;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a SprayChartsFragment.
 */
public final class SprayChartsFragment_MembersInjector implements MembersInjector<SprayChartsFragment> {
    private final Provider<SprayChartPresenter> presenterProvider;

    public SprayChartsFragment_MembersInjector(Provider<SprayChartPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SprayChartsFragment> create(Provider<SprayChartPresenter> presenterProvider) {
        return new SprayChartsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SprayChartsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
