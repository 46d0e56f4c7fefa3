/*
 * Empty marker interface; ScoreboardPresenter implements it to tag itself.
 */
package com.gc.androidbats.scorekeeping.base.presenter;

public interface PresenterMarker {
}
