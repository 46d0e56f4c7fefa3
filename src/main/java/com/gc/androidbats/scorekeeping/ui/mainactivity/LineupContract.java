/*
 * An empty interface that LineupPresenter implements; it adds no methods.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

public interface LineupContract {
}
