/*
 * Holds the list under "games". No field is enforced, so a missing list stays null.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.LiveGameEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LiveGameResponse
extends BaseResponse {

    @SerializedName("games")
    private final List<LiveGameEntity> games;

    public LiveGameResponse(final List<LiveGameEntity> games)
    {
        this.games = games;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<LiveGameEntity> getGames() {
        return this.games;
    }
    
}
