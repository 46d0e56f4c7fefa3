package app.shared.core.data.convert

import app.convert.SeasonUtils

/**
 * Season name and year of a season index, as SeasonUtils gives them.
 */
object SeasonConverter {
    @JvmStatic
    fun getSeasonName(seasonYearIndex: Int?): String = SeasonUtils.seasonName(seasonYearIndex)

    @JvmStatic
    fun getYearString(seasonYearIndex: Int?): String = SeasonUtils.seasonYear(seasonYearIndex)
}
