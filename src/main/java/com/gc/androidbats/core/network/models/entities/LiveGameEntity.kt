/*
 * Holds one live game as Gson reads it, mapping snake_case JSON keys such as game_id and save_date
 * onto the camel-case properties.
 */
package com.gc.androidbats.core.network.models.entities

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each field by its SerializedName value, so the Kotlin property names can change
 * without changing the JSON.
 */
data class LiveGameEntity(
        @SerializedName("game_id") val gameId: String,
        @SerializedName("away_id") val awayId: String,
        @SerializedName("away_name") val awayName: String,
        @SerializedName("home_id") val homeId: String,
        @SerializedName("home_name") val homeName: String,
        @SerializedName("sport") val sport: Sport,
        @SerializedName("save_date") val saveDate: String) {

    /**
     * BASEB -> Baseball
     * SOFTB -> Softball
     *
     * Add newer sports here.
     */
    enum class Sport {
        @SerializedName("BASEB") BASEBALL,
        @SerializedName("SOFTB") SOFTBALL
    }
}
