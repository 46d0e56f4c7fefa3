/*
 * Holds the player list under "players". Nothing is enforced by validate() beyond the error check.
 */
package com.gc.androidbats.core.network.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MaxPrepsResponse extends BaseResponse {

    @SerializedName("players")
    private final List<MaxPrepsPlayer> players;

    public MaxPrepsResponse(final List<MaxPrepsPlayer> players)
    {
        this.players = players;
    }

    public final List<MaxPrepsPlayer> getPlayers() {
        return this.players;
    }
}
