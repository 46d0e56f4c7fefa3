/*
 * Empty marker interface implemented by ScorekeepingStatsPresenter; it declares nothing.
 */
package com.gc.androidbats.scorekeeping.ui.stats;

public interface StatsPresenterMarker {
}
