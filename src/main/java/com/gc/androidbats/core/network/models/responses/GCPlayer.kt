/*
 * Holds one player decoded by Gson from a response that uses short JSON keys.
 */
package com.gc.androidbats.core.network.models.responses

import com.gc.androidbats.core.network.models.entities.PlayerEntity
import com.google.gson.annotations.SerializedName

/**
 * Id, names and number are nullable strings, while the batting and throwing hands are typed as
 * PlayerEntity.Hand.
 */
data class GCPlayer(
    @SerializedName("player_id")
    val id: String?,
    @SerializedName("fname")
    val firstName: String?,
    @SerializedName("lname")
    val lastName: String?,
    @SerializedName("num")
    val number: String?,
    @SerializedName("b")
    val battingHand: PlayerEntity.Hand,
    @SerializedName("t")
    val throwingHand: PlayerEntity.Hand
)
