/*
 * Wraps one game, read from the "game" key, and says when it counts as complete.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.BaseEntity;
import com.gc.androidbats.core.network.models.entities.GameEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Used to return a single game.
 */
public class GameResponse extends BaseResponse {

    @SerializedName("game")
    public final GameEntity game;

    public GameResponse(final GameEntity game) {
        this.game = game;
    }

    /**
     * A game with an entityId needs nothing more. Without one, referenceId must be set. A null
     * game makes the dereference throw, and validate() wraps that as ApiErrorException.
     */
    @Override
    protected Object[] requiredFields() {
        BaseEntity game = this.game;
        return game.entityId != null
                ? new Object[]{}
                : new Object[]{game.referenceId};
    }
}
