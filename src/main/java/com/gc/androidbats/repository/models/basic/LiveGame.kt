/*
 * Holds one live game's id, its away and home team ids and names, and its sport.
 */
package com.gc.androidbats.repository.models.basic

import com.gc.androidbats.core.models.enums.Sport

data class LiveGame(
        val gameId: String,
        val awayId: String,
        val awayName: String,
        val homeId: String,
        val homeName: String,
        val sport: Sport
)
