package com.gc.androidbats.scorekeeping.ui.spraycharts;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import rx.Observable;

/**
 * View of the spray charts screen.
 */
public interface SprayChartsMvpView {


    /**
     * The state is given for a particular scope, so each scope can be shown separately.
     */
    void setState(SprayChartsScope scope, SprayChartsState state);


    void showPlayerTitle(UIPlayer uiPlayer);

    /**
     * Retrieve an observable of the navigation events emitted by this view.
     */
    Observable<SprayChartsNavigation> getCharts();
}
