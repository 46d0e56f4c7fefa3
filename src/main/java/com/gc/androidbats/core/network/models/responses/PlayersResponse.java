/*
 * Holds the player list found under the "roster" key. Nothing beyond the error object is enforced.
 */
package com.gc.androidbats.core.network.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PlayersResponse extends BaseResponse {

    @SerializedName("roster")
    private final List<GCPlayer> players;

    public PlayersResponse(final List<GCPlayer> players)
    {
        this.players = players;
    }

    public final List<GCPlayer> getPlayers() {
        return this.players;
    }
    
}
