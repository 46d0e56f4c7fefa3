/*
 * Pushes the state of the selected chart to the view. It reads three shared holders created by the
 * presenter's bindView, so every call reflects their latest values.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 *   Pushes updates to view
 */
final class ViewUpdater implements Function0<Unit> {
    private final Ref.BooleanRef seasonFlag;
    private final SprayChartsMvpView view;
    private final Ref.ObjectRef<SprayChartsState> seasonState;
    private final Ref.ObjectRef<SprayChartsState> gameState;

    ViewUpdater(Ref.BooleanRef seasonFlag, SprayChartsMvpView view,
                Ref.ObjectRef<SprayChartsState> seasonState, Ref.ObjectRef<SprayChartsState> gameState) {
        this.seasonFlag = seasonFlag;
        this.view = view;
        this.seasonState = seasonState;
        this.gameState = gameState;
    }

    @Override
    public Unit invoke() {
        notifyView();
        return Unit.INSTANCE;
    }

    public void notifyView() {
        // True sends the season state under SEASON scope, and false sends the game state under
        // GAME scope. Only one scope is pushed per call.
        if (seasonFlag.element) {
            view.setState(SprayChartsScope.SEASON, seasonState.element);
        } else {
            view.setState(SprayChartsScope.GAME, gameState.element);
        }
    }
}
