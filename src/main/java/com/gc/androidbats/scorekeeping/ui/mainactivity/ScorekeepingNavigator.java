/*
 * Lets presenters ask the scorekeeping screen for dialogs and messages without holding the screen.
 * ScoringPresenter passes the inning-over dialog through.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import com.gc.androidbats.scorekeeping.ui.model.InningOverInfo;

import rx.Observable;

/**
 * Screens and dialogs the scorekeeping screen opens for its presenters.
 */
public interface ScorekeepingNavigator {

    /**
     * Emits true to go on to the next half inning, false when the game ends here.
     */
    Observable<Boolean> showInningOverDialog(InningOverInfo inningOverInfo);

    void showMessage(String message);
}
