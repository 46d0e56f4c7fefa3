/*
 * Wraps one player from the "player" key and checks it much as GameResponse checks a game.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.BaseEntity;
import com.gc.androidbats.core.network.models.entities.PlayerEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Used to return a single player.
 */
public class PlayerResponse extends BaseResponse {

    @SerializedName("player")
    public final PlayerEntity player;

    /**
     * Leaves player null. Validating such an instance dereferences null, and validate() turns that
     * into ApiErrorException.
     */
    public PlayerResponse() {
        this.player = null;
    }

    public PlayerResponse(final PlayerEntity player) {
        this.player = player;
    }

    /**
     * A player with an entityId needs nothing more. Otherwise referenceId must be non-null.
     */
    @Override
    protected Object[] requiredFields() {
        BaseEntity player = this.player;
        return player.entityId != null
                ? new Object[]{}
                : new Object[]{player.referenceId};
    }
}
