/*
 * Tournament is a Realm-persisted record that also carries indexing and sync metadata. Most fields
 * are raw strings or epoch-second integers, and typed getters expose them as enums, dates or
 * lists. Teams and schedule are kept as JSON text: each read decodes it with a new Gson instance,
 * and each change re-encodes the whole list through setTeams or setSchedule. The nested classes
 * give the shape of that JSON.
 */
package com.gc.androidbats.repository.models.basic

import com.gc.androidbats.core.models.enums.AccessLevel
import com.gc.androidbats.repository.datastore.IndexableModel
import com.gc.androidbats.repository.datastore.SyncableModel

import app.convert.SeasonUtils
import app.util.CalendarExtensionsKt.dateFromEpochSeconds
import app.util.runOrNull
import app.util.JsonUtilsKt.toJson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * The teams, schedule and seasonYear parameters are not properties; they are used only to
 * initialise teamsJson, scheduleJson and seasonYearIndex below.
 */
open class Tournament @JvmOverloads constructor(@PrimaryKey override var id: String = "",
                      private var statusValue: String? = null,
                      teams: List<Team> = emptyList(),
                      schedule: List<Game> = emptyList(),
                      private var style: String? = null,
                      var name: String? = null,
                      private var sportValue: String? = null,
                      private var ageValue: String? = null,
                      private var genderValue: String? = null,
                      private var strictPrivacyEnabled: Boolean? = true,
                      private var startTimestamp: Int? = null,
                      private var endTimestamp: Int? = null,
                      private var tz: String? = null,
                      private var tzCountry: String? = null,
                      private var location: String? = null,
                      seasonYear: String? = null,
                      private var prepaid: Boolean? = false,
                      private var accessLevelValue: String? = null,
                      private var innings: String? = null,
                      private var serverSaveDate: String? = null,
                      override var syncTimestamp: Long? = null,
                      override var changeTimestamp: Long? = null,
                      override var lastModifyingAppId: String? = null,
                      override var lastModifyingAppVersion: String? = null,
                      override var creatingAppId: String? = null,
                      override var creatingAppVersion: String? = null) : RealmObject(), IndexableModel, SyncableModel {

    // Teams and schedule are stored as JSON strings
    private var teamsJson: String? = toJson(teams)
    private var scheduleJson: String? = toJson(schedule)
    // This is the one indexed field, derived once from the seasonYear constructor argument; later
    // changes must assign it directly.
    @Index var seasonYearIndex: Int? = SeasonUtils.parseSeason(seasonYear)

    // Every game whose id matches is removed, and the whole schedule is re-serialised. An unknown
    // id leaves the same list but still rewrites the JSON.
    fun deleteGame(gameId: String) {
        setSchedule(schedule.filter { it.id != gameId })
    }

    // A null gameId matches a game whose id is also null. The result is null when no game matches
    // or the match has no state.
    fun gameState(gameId: String?): GameState? {
        return schedule.firstOrNull { it.id == gameId }?.state
    }

    var accessLevel: AccessLevel
        get() {
            // A null value becomes "", which valueOf rejects like any unrecognised name, and the
            // getter then depends on runOrNull giving null.
            val level = runOrNull { AccessLevel.valueOf(accessLevelValue ?: "") }
            // Missing or invalid stored values therefore read as FREE.
            return level ?: AccessLevel.FREE
        }
        set(value) {
            // The enum name is stored, so it round-trips through valueOf in the getter.
            accessLevelValue = value.name
        }

    val endDate: Date?
        get() = endTimestamp?.let { dateFromEpochSeconds(it) }

    val schedule: List<Game>
        get() {
            val scheduleJson = scheduleJson
            // Gson returns null for null JSON, so an unset schedule reads as an empty list. Each
            // read builds new objects, so changes persist only through setSchedule.
            return Gson().fromJson<List<Game>>(scheduleJson, object : TypeToken<List<Game>>() {}.type) ?: emptyList()
        }

    fun setSchedule(value: List<Game>) {
        scheduleJson = toJson(value)
    }

    val seasonDisplayName: String
        get() {
            return SeasonUtils.formatSeason(seasonYearIndex)
        }

    val sport: String
        get() {
            val sportValue = sportValue
            // A missing sport reads as an empty string, never null.
            return when (sportValue) {
                null -> ""
                else -> sportValue
            }
        }

    val startDate: Date?
        get() = startTimestamp?.let { dateFromEpochSeconds(it) }

    val teams: List<Team>
        get() {
            val teamsJson = teamsJson
            // This decodes the same way as schedule, with null JSON giving an empty list.
            return Gson().fromJson<List<Team>>(teamsJson, object : TypeToken<List<Team>>() {}.type) ?: emptyList()
        }

    fun setTeams(value: List<Team>) {
        teamsJson = toJson(value)
    }

    fun teamWithId(teamId: String?): Team? {
        // As with gameState, a null teamId can match a team with a null id.
        return teams.firstOrNull { it.id == teamId }
    }

    fun updateSchedule(game: Game) {
        // The replaced game moves to the end of the list. For example, updating B in [A, B, C]
        // gives [A, C, B']. A game with a new id is simply appended.
        setSchedule(schedule.filter { it.id != game.id } + listOf(game))
    }

    enum class Status {
        ACTIVE,
        DELETED;

        override fun toString(): String {
            // These lower-case forms are what toString returns, not the constant names.
            return when (this) {
                ACTIVE -> "active"
                DELETED -> "deleted"
            }
        }
    }

    enum class PlayStatus {
        NEW,
        LIV,
        ABD,
        CPT,
    }

    class Team(val id: String?,
               val code: String?,
               val name: String?,
               val shortName: String?,
               val longName: String?,
               val fans: Int = 0) {

        fun toGameTeam(): GameTeam {
            // shortName and fans are dropped when converting to a game team.
            return GameTeam(id, code, name, longName)
        }
    }

    // Every field is nullable because it is filled from decoded JSON.
    class GameState(val awayScore: Int?,
                    val homeScore: Int?,
                    val inningHalf: Int?,
                    val inning: Int?,
                    val period: Int?,
                    val status: PlayStatus?)

    class Game(val id: String?,
               val location: String?,
               val startTime: String?,
               val category: List<String>?,
               val sport: String?,
               val arriveTimestamp: Int?,
               val minutesBefore: Int?,
               val notes: String?,
               val h2h: Boolean?,
               val playStatus: String?,
               val saveDate: String?,
               val home: GameTeam?,
               val away: GameTeam?,
               val state: GameState?)

    class GameTeam(val id: String?, val code: String?, val name: String?, val longName: String?)
}
