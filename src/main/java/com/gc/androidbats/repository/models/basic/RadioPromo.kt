/*
 * Pairs a radio promo's display name with its URL.
 */
package com.gc.androidbats.repository.models.basic

data class RadioPromo(
    val name: String,
    val url: String
)
