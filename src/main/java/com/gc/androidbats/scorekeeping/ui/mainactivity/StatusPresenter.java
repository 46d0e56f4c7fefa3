package com.gc.androidbats.scorekeeping.ui.mainactivity;

/**
 * Keeps the status bar showing the game situation while it is attached.
 */
public class StatusPresenter {

    private final SituationPresenter situationPresenter;

    public StatusPresenter(SituationPresenter situationPresenter) {
        this.situationPresenter = situationPresenter;
    }

    public void attach(StatusView statusView) {
        situationPresenter.attachView(statusView);
    }

    public void detach() {
        situationPresenter.detachView();
    }
}
