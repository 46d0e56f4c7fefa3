/*
 * Connects InningOverPresenter to a navigator while the screen is attached.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

/**
 * Shows the inning-over confirmation on the scorekeeping screen while it is attached.
 */
public class ScoringPresenter {

    private final InningOverPresenter inningOverPresenter;

    public ScoringPresenter(InningOverPresenter inningOverPresenter) {
        this.inningOverPresenter = inningOverPresenter;
    }

    public void attach(ScorekeepingNavigator navigator) {
        // The method reference adapts the navigator to the presenter's view and holds the
        // navigator until detach, so detach must be called when the screen goes away.
        inningOverPresenter.attachView(navigator::showInningOverDialog);
    }

    public void detach() {
        inningOverPresenter.detachView();
    }
}
