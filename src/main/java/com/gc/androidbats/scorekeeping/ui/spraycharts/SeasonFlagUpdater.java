/*
 * Rx callback that turns chart navigation events into a shared season flag and then redraws the
 * view.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref;

import rx.functions.Action1;

/**
 *   Updates the season flag when the user navigates between charts
 */
final class SeasonFlagUpdater<T> implements Action1<SprayChartsNavigation> {
    final Ref.BooleanRef seasonFlag;
    final ViewUpdater viewUpdater;

    SeasonFlagUpdater(Ref.BooleanRef seasonFlag, ViewUpdater viewUpdater) {
        this.seasonFlag = seasonFlag;
        this.viewUpdater = viewUpdater;
    }

    @Override
    public void call(SprayChartsNavigation navigation) {
        boolean season;
        // Previous selects the game chart (false) and Next selects the season chart (true). Any
        // other value throws NoWhenBranchMatchedException.
        if (SprayChartsNavigation.Previous.INSTANCE.equals(navigation)) {
            season = false;
        } else {
            if (!SprayChartsNavigation.Next.INSTANCE.equals(navigation)) {
                throw new NoWhenBranchMatchedException();
            }
            season = true;
        }
        // The flag is shared with ViewUpdater, so it must be set before notifyView reads it.
        seasonFlag.element = season;
        viewUpdater.notifyView();
    }
}
