package com.gc.androidbats.core.services.roster

import androidx.annotation.Keep
import java.util.Locale
import rx.Observable

interface RosterService {

    @Keep
    enum class Sport {
        BASEBALL,
        SOFTBALL,
        ANY
    }

    @Keep
    enum class Season {
        WINTER, SPRING, SUMMER, FALL, ANY;
        companion object {
            // Case-insensitive lookup by enum name; null when nothing matches
            fun fromName(str: String) : Season? {
                // Both sides are lowercased with the root locale, so "Spring" and "SPRING"
                // both match SPRING.
                val search = str.lowercase(Locale.ROOT)
                return values().find {
                    val sName = it.name.lowercase(Locale.ROOT)
                    sName == search
                }

            }
        }
    }

    @Keep
    data class SeasonYear(val year: Int, val season: Season)

    @Keep
    enum class Level(val alt: String) {
        /**
         * Level matching also accepts this one-letter alt, so "v" resolves to VARSITY as well as
         * "varsity".
         */
        VARSITY("V"),
        JUNIOR("J"),
        FRESHMAN("F"),
        INTRAMURAL("I"),
        ANY("");

        companion object {
            // Case-insensitive lookup by enum name or its short alias; null when nothing matches
            fun fromNameOrAlt(str: String): Level? {
                val search = str.lowercase(Locale.ROOT)
                return values().find {
                    val sName = it.name.lowercase(Locale.ROOT)
                    sName == search || it.alt.lowercase(Locale.ROOT) == search
                }
            }
        }
    }

    @Keep
    data class Player(val firstName: String?,
                      val lastName: String?,
                      val number: String?,
                      val id: String? = null)

    @Keep
    data class RosterProperties(val teamId: String,
                                val sport: Sport,
                                val level: Level,
                                val season: SeasonYear)

    fun fetchRoster(properties: RosterProperties): Observable<List<Player>>

    // Default implementation that always yields an empty roster
    object RosterServiceImpl : RosterService {

        override fun fetchRoster(properties: RosterProperties): Observable<List<Player>> {
            // Always emits a single empty list, never an error.
            return Observable.just(listOf<Player>())!!
        }
    }
}
