/*
 * Holds one push payload: a stream, a game, a map of player names by key, event rows, a latest
 * flag and a marker. No required fields are declared, so validate() checks only the error object.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.GameEntity;
import com.gc.androidbats.core.network.models.entities.StreamEntityFromPush;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class PushResponse extends BaseResponse {

    public final StreamEntityFromPush stream;
    public final GameEntity game;
    @SerializedName("players")
    public final Map<String, String> playerNamesById;
    /**
     * Each inner list is untyped, so Gson's default Object mapping yields strings, Doubles, maps
     * or lists.
     */
    @SerializedName("events")
    public final List<List<Object>> listOfEventLists;
    /**
     * As a primitive, latest reads as false when the key is absent.
     */
    public final boolean latest;
    public final String marker;

    public PushResponse(final StreamEntityFromPush stream, final GameEntity game,
                        final Map<String, String> playerNamesById,
                        final List<List<Object>> listOfEventLists, final boolean latest,
                        final String marker) {
        this.stream = stream;
        this.game = game;
        this.playerNamesById = playerNamesById;
        this.listOfEventLists = listOfEventLists;
        this.latest = latest;
        this.marker = marker;
    }
}
