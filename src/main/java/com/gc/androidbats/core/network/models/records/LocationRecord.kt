/*
 * Describes a stored location with a default for every constructor parameter, so LocationRecord()
 * yields an empty location whose type is LocationType.EMPTY's label.
 */
package com.gc.androidbats.core.network.models.records

import com.gc.androidbats.repository.models.location.LocationType
import com.google.gson.annotations.SerializedName

data class LocationRecord(
        val type: String = LocationType.EMPTY.label,
        val name: String = "",
        val address: String = "",
        val coords: Coords? = null,
        val google: Google? = null
) {
    /**
     * Coords and Google stay null unless supplied, and their own fields fall back to 0.0 or an
     * empty place id.
     */
    data class Coords(
            val lat: Double = 0.0,
            val lon: Double = 0.0
    )

    data class Google(@SerializedName("place_id") val placeId: String = "")
}
