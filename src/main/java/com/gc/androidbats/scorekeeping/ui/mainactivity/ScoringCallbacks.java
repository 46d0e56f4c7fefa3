/*
 * Calls the session makes back to the scorekeeping screen, for readiness and for reloads after the
 * scored game changes.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import com.gc.androidbats.scorekeeping.ui.model.GameLineups;

/**
 * Calls from the scoring session and its controllers back to the scorekeeping screen.
 */
public interface ScoringCallbacks {

    /**
     * ScoringSession.setListener calls this at once whenever a non-null listener is set.
     */
    void onScoringReady();

    /**
     * A new stream replaced the scored one; the screen reloads it.
     */
    void onGameLoaded(String gameId);

    /**
     * A new stream with these lineups replaced the scored one; the screen reloads it.
     */
    void onLineupsChanged(String gameId, GameLineups lineups);
}
