package com.gc.androidbats.repository.models.location

import androidx.annotation.Keep
import kotlin.math.abs

interface Location {

    @Keep
    data class Coords(val lat: Double, val lon: Double) {

        /**
         * Returns true if other locations is within a small distance of this location.
         * DOES NOT MEASURE DISTANCE IN ANY MEANINGFUL UNIT.
         */
        fun withinRange(coords: Coords, range: Double) =
            abs(coords.lat - lat) < range && abs(coords.lon - lon) < range

        /**
         * Degree-based box check: differs by under 0.00001 in both latitude and longitude,
         * compared separately, so diagonal offsets up to that in each axis still match.
         */
        fun veryCloseTo(coords: Coords) = withinRange(coords, 0.00001)
    }

    val coords: CoordsProvider?

    val name: String

    /**
     * Source of the location data
     */
    val source: String

    /**
     * Split the address into two strings, ideally 1) name of place 2) remaining address.
     * A '|'-separated address is returned as its trimmed parts without excluding or joining.
     */
    fun splitFormattedAddress(exclude: String? = null): List<String> {
        val pipeParts = formattedAddress.split('|')
        if (pipeParts.size > 1) {
            return pipeParts.map { it.trim() }
        }

        // Only the last comma part stays separate; e.g. "Cafe, 1 Main St, Springfield" gives
        // ["Cafe, 1 Main St", "Springfield"].
        val parts = formattedAddress.split(',').map { it.trim() }
            .let {
                if (exclude != null) {
                    // Drops every part exactly equal to exclude after trimming, so a name repeated
                    // in the address is not shown twice.
                    it.filter { it != exclude }
                } else {
                    it
                }
            }

        // With zero or one part left the list is returned as is; an empty address yields [""].
        return if (parts.size > 1) {
            listOf(
                parts.subList(
                    0,
                    parts.size - 1
                ).joinToString(", "), parts.last()
            )
        } else {
            parts
        }
    }

    val formattedAddress: String

}
