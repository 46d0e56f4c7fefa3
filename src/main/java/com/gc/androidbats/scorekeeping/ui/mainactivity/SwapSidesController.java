package com.gc.androidbats.scorekeeping.ui.mainactivity;

import com.gc.androidbats.scorekeeping.ui.model.GameLineups;

/**
 * Swapping sides or resetting the game moves scoring to a new stream; the screen is then told to
 * reload that stream.
 */
public class SwapSidesController implements LineupView {

    private final LineupPresenter lineupPresenter;
    private ScoringCallbacks callbacks;

    public SwapSidesController(LineupPresenter lineupPresenter) {
        this.lineupPresenter = lineupPresenter;
    }

    public void attach(ScoringCallbacks callbacks) {
        this.callbacks = callbacks;
        lineupPresenter.attachView(this);
    }

    public void detach() {
        lineupPresenter.detachView();
        callbacks = null;
    }

    public void swapSides() {
        lineupPresenter.swapSides();
    }

    /**
     * Manual overrides report a change only after a game reset, which continues on a new stream.
     */
    public void onManualOverridesChanged() {
        lineupPresenter.startNewStream();
    }

    @Override
    public void showStreamId(String streamId) {
        if (callbacks != null) {
            callbacks.onGameLoaded(streamId);
        }
    }

    @Override
    public void showLineups(String streamId, GameLineups gameLineups) {
        if (callbacks != null) {
            callbacks.onLineupsChanged(streamId, gameLineups);
        }
    }
}
