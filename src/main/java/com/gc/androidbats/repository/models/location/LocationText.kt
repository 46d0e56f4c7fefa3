/*
 * Turns a nullable Location into display text: a list of lines, a one-line summary, a display name
 * or a title/subtitle pair. A null location gives empty text, and a PinnedLocation takes its title
 * from describePinned.
 */
package com.gc.androidbats.repository.models.location

import com.gc.androidbats.repository.models.location.PinnedLocationKt.describePinned

/**
 * Skips null and empty strings, so ("", "Park", null) joined by ", " gives "Park".
 */
fun joinNonEmpty(separator: String, vararg strings: String?): String =
    strings.filter { !it.isNullOrEmpty() }.joinToString(separator)

fun Location?.getLocationLines(): List<String> {
    return if (this == null) {
        listOf("")
    } else if (this is PinnedLocation) {
        listOf("Pinned location near:", name) + splitFormattedAddress()
    } else {
        // The location's own name is excluded from the comma-split address so it isn't shown
        // twice.
        listOf(name) + splitFormattedAddress(name)
    }
}

fun Location?.joinNameAndAddress(): String {
    return if (this == null) ""
    else joinNonEmpty(", ", name, formattedAddress)
}

fun Location?.getLocationSummary(): String {
    return joinNameAndAddress()
}

fun Location?.getDisplayName(): String {
    return if (this == null) ""
    else if (this is PinnedLocation) describePinned(this)
    else this.name
}

fun Location?.toLocationLabel(): LocationTitleSubtitle =
    when {
        this == null -> LocationTitleSubtitle("", "")
        this is PinnedLocation -> LocationTitleSubtitle(describePinned(this), this.formattedAddress)
        else -> LocationTitleSubtitle(this.name, this.formattedAddress)
    }
