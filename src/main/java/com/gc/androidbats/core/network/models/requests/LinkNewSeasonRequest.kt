/*
 * Builds the request body that links a new season to a parent team, nesting both arguments so Gson
 * writes them under one link_new_season key.
 */
package com.gc.androidbats.core.network.models.requests

import com.google.gson.annotations.SerializedName

/**
 * {
 *   "link_new_season": {
 *     "parent_team_id": "<parent team id>",
 *     "link_players": {
 *       "<player id>": "<linked player id>",
 *       ...
 *     }
 *   }
 * }
 */

class LinkNewSeasonRequest(parentTeamId: String,
                           playerLinks: Map<String, String>) {
    /**
     * The constructor arguments are not kept as properties, so this nested object is the only
     * field Gson serializes.
     */
    @SerializedName("link_new_season") val linkNewSeason = LinkNewSeason(parentTeamId, playerLinks)

    data class LinkNewSeason(
            @SerializedName("parent_team_id") val parentTeamId: String,
            @SerializedName("link_players") val playerLinks: Map<String, String>
    )

}
