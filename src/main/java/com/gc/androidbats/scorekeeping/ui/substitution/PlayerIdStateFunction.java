/*
 * Wraps a fixed player id as a SubstitutionPresenterImpl.PlayerIdResolver: resolve passes that id
 * and the given state to SubstitutionPresenterImpl.checkPlayerId, then returns the same id for
 * every state.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

public final class PlayerIdStateFunction implements SubstitutionPresenterImpl.PlayerIdResolver {
    private final String playerId;

    public PlayerIdStateFunction(String playerId) {
        this.playerId = playerId;
    }

    @Override
    public final String resolve(ScorekeepingState state) {
        String playerId = this.playerId;
        SubstitutionPresenterImpl.checkPlayerId(playerId, state);
        return playerId;
    }
}
