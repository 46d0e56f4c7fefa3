package com.gc.androidbats.tournamenthome;

/**
 * Exposes the screen's presenter to whatever hosts or is hosted by the screen. The activity
 * returns null until onCreate has built the presenter.
 */
public interface PresenterHost {
   TournamentHomePresenter getPresenter();
}
