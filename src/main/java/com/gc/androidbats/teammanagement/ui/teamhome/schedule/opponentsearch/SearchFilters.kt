/*
 * Builds the opponent-search filter sections from the search service's default filters and holds
 * the current selection for them. At construction the selection is seeded from the team (age
 * group, sport, city, state, with season set to all). Sections are built only for enabled filters
 * that have a label. Callers read sections through getItems and replace the selection with
 * setFilters, and getResults turns the selection into search filters that carry one value each.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch

import app.convert.SeasonUtils
import app.search.filter.SearchService
import com.gc.androidbats.repository.models.basic.Team
import com.gc.androidbats.shared.ui.filter.FilterOption
import com.gc.androidbats.shared.ui.filter.FilterValue

internal class SearchFilters internal constructor(
      service: SearchService, team: Team) : SearchData {
   /**
    * Keyed by filter key; seeded in init and replaced wholesale by setFilters.
    */
   private var selectedValues: Map<String, Set<String>>
   private val sections: List<FilterOption>
   private val options: List<SearchService.SearchFilter> = service.defaultFilters

   private val allValue = "all"

   private val labels = mapOf(
         "baseball" to "Baseball",
         "softball" to "Softball",
         "youth" to "Youth",
         "prep" to "Prep",
         "college" to "College",
         "adult" to "Adult",
         "age" to "Age",
         "sport" to "Sport",
         "season" to "Season"
   )

   private val allLabels = mapOf(
         "age" to "All Ages",
         "sport" to "All Sports",
         "season" to "All Seasons"
   )

   /**
    * The all entry comes first, then eight seasons counting back from the team's; e.g. index 10
    * gives seasons 10 down to 3. It is declared above init because createSection reads it while
    * the sections are built.
    */
   private val seasonYears = listOf(allValue) + (0..7).map {
      SeasonUtils.describeSeason(team.seasonYearIndex - it)
   }

   override fun getItems(): List<FilterOption> = sections

   init {
      // Keys for which resolveTeamValue returns null are left out of the selection.
      selectedValues = options
            .mapNotNull { filter ->
               resolveTeamValue(filter.key, team)
                     ?.let { it -> filter.key to setOf(it) }
            }
            .toMap()
      sections = service.defaultFilters
            .mapNotNull(this::buildSection)
   }

   override fun setFilters(values: Map<String, Set<String>>) {
      selectedValues = values
   }

   override fun getResults(): List<SearchService.SearchFilter> {
         val filters = getFilters()
         // Only the first value of each selected set is sent, so a multi-value selection is
         // narrowed to one; filters with no entry or an empty set are dropped.
         return options.mapNotNull { filter ->
            filters[filter.key]?.firstOrNull()
                  ?.let { filter.withValues(setOf(it)) }
         }
      }

   override fun getFilters(): Map<String, Set<String>> = selectedValues

   private fun resolveTeamValue(key: String, team: Team): String? {
      return when (key) {
         "age" -> team.ageGroup.toString()
         "season" -> allValue
         "city" -> team.city
         "state" -> team.state
         "sport" -> {
            // Matched case-insensitively against label text: a sport named BASEBALL becomes
            // baseball, which is that label's key.
            val value = team.sport?.name?.lowercase()
            // A sport without a matching label selects all sports
            labels.entries
                  .firstOrNull { it.value.lowercase() == value }
                  ?.key ?: allValue
         }
         else -> null
      }
   }

   private fun createOption(key: String, defaultValue: String?): FilterValue? {
      // Season keys other than all are parsed and reformatted; a key that fails to parse yields no
      // option.
      val value = when (key) {
         allValue -> defaultValue
         else -> SeasonUtils.parseSeason(key)
               ?.let { SeasonUtils.formatSeason(it) }
      }
      return value?.let { FilterValue(key, it) }
   }

   private fun createSection(key: String, label: String,
                             defaultValue: String?, options: List<String>): FilterOption {
      val values = when {
         key == "season" ->
            seasonYears.mapNotNull { createOption(it, defaultValue) }
         else ->
            options.mapNotNull { option ->
               lookupOption(option, defaultValue)
            }
      }
      return FilterOption(key, label, false, values)
   }

   private fun lookupOption(key: String, defaultValue: String?): FilterValue? {
      // Option keys without a label are dropped from the section.
      val label = when (key) {
         allValue -> defaultValue
         else -> labels[key]
      }
      return label?.let { FilterValue(key, it) }
   }

   private fun buildSection(filter: SearchService.SearchFilter): FilterOption? {
      val label = labels[filter.key]
      // Filters whose key has no label, such as city and state, get no section even when the
      // selection holds a value for them.
      if (label != null && filter.isEnabled) {
         return createSection(filter.key, label, allLabels[filter.key], filter.options)
      }
      return null
   }
}
