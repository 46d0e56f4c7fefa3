/*
 * Converts network tournament entities into repository Tournament models, mapping nested teams,
 * scheduled games and each game's live state. Callers use the static toTournament, which forwards
 * to one shared Converter. Converter.toTournament calls toTeams and toGames, and toGames calls
 * toGameState for each game. Game status text is resolved through PlayStatusProvider, with NEW
 * used when that yields nothing.
 */
package app.convert;

import com.gc.androidbats.core.network.models.entities.TournamentEntity;
import com.gc.androidbats.repository.models.basic.Tournament;

import app.util.runOrNull;

object TournamentMapper {

    @JvmField
    val instance = Converter()

    @JvmStatic
    fun toTournament(tournament: TournamentEntity?) = instance.toTournament(tournament)

    class Converter() {

        // A null entity yields null. Otherwise fields are copied across, teams and schedule are
        // converted element by element, and the two trailing positional arguments are passed as
        // null.
        fun toTournament(tournament: TournamentEntity?) =
                tournament?.run { Tournament(
                        id = id,
                        statusValue = status,
                        teams = toTeams(teams),
                        schedule = toGames(schedule),
                        style = style,
                        name = name,
                        sportValue = sport,
                        ageValue = age,
                        genderValue = gender,
                        strictPrivacyEnabled = strictPrivacyEnabled,
                        startTimestamp = startTimestamp,
                        endTimestamp = endTimestamp,
                        tz = tz,
                        tzCountry = tzCountry,
                        location = location,
                        seasonYear = season,
                        prepaid = prepaid,
                        accessLevelValue = accessLevel,
                        innings = innings,
                        serverSaveDate = saveDateString,
                        null,
                        null
                )
                }

        // Keeps list order and size: each entity game becomes one Tournament.Game, and an empty
        // list gives an empty list.
        fun toGames(games: List<TournamentEntity.Game>) =
                games.map {
                    // A side's team is built only when its TBD flag is exactly false; true or null
                    // leaves home or away as null, so a game with homeTBD unset has no home team
                    // even if homeId is filled.
                    Tournament.Game(
                            id = it.gameId,
                            location = it.location,
                            startTime = it.startTime,
                            category = it.category,
                            sport = it.sport,
                            arriveTimestamp = it.arriveTimestamp,
                            minutesBefore = it.minutesBefore,
                            notes = it.notes,
                            h2h = it.h2h,
                            playStatus = it.playStatus,
                            saveDate = it.saveDate,
                            home = if (it.homeTBD != false) null else Tournament.GameTeam(
                                    id = it.homeId,
                                    code = it.homeCode,
                                    name = it.homeName,
                                    longName = it.homeLongName
                            ),
                            away = if (it.awayTBD != false) null else Tournament.GameTeam(
                                    id = it.awayId,
                                    code = it.awayCode,
                                    name = it.awayName,
                                    longName = it.awayLongName
                            ),
                            state = toGameState(it.state)
                    )
                }

        // Builds a GameState even for a null state, in which case every score and inning field is
        // null. The status falls back to NEW when runOrNull gives null for the provider.
        fun toGameState(state: TournamentEntity.GameState?) = Tournament.GameState(
                awayScore = state?.awayScore,
                homeScore = state?.homeScore,
                inningHalf = state?.inningHalf,
                inning = state?.inning,
                period = state?.period,
                status = runOrNull(PlayStatusProvider(state)) ?: Tournament.PlayStatus.NEW
        )

        // Copies each team's fields one to one, preserving order.
        fun toTeams(teams: List<TournamentEntity.Team>) =
                teams.map {
                    Tournament.Team(id = it.id,
                            code = it.code,
                            name = it.name,
                            shortName = it.shortName,
                            longName = it.longName,
                            fans = it.fans
                    )
                }
    }
}
