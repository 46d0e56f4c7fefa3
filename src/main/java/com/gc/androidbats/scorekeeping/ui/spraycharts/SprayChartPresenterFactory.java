/*
 * Dagger factory that builds a new SprayChartPresenter on every get call. It takes a
 * StatsReadStore from its provider at that moment.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import com.gc.androidbats.scorekeeping.model.StatsReadStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SprayChartPresenterFactory implements Factory<SprayChartPresenter> {
    private final Provider<StatsReadStore> statsReadStore;

    public SprayChartPresenterFactory(Provider<StatsReadStore> statsReadStore) {
        this.statsReadStore = statsReadStore;
    }

    public static Factory<SprayChartPresenter> create(Provider<StatsReadStore> statsReadStore) {
        return new SprayChartPresenterFactory(statsReadStore);
    }

    @Override
    public SprayChartPresenter get() {
        // The provider is queried on each call, so each presenter gets whatever instance the
        // provider returns then. No presenter is cached here.
        return new SprayChartPresenter(statsReadStore.get());
    }
}
