/*
 * Holds a player's name and number, decoded by Gson from snake_case JSON keys.
 */
package com.gc.androidbats.core.network.models.responses

import com.google.gson.annotations.SerializedName

data class MaxPrepsPlayer(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("number")
    val number: String?
)
