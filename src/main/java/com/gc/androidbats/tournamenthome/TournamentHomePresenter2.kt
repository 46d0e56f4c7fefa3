package com.gc.androidbats.tournamenthome

import app.game.sync.StreamSyncer
import app.game.sync.TeamRepository
import app.core.lib.repository.generateId
import app.holder.GameWithTeams
import app.core.lib.util.asTimestamp
import app.core.lib.util.disposeWith
import app.core.lib.util.ignoreNulls
import app.core.lib.util.mapNotNull
import app.core.lib.util.runOrNull
import app.core.lib.util.startOfDay
import com.gc.androidbats.core.models.enums.Sport
import com.gc.androidbats.repository.models.basic.Game
import com.gc.androidbats.repository.models.basic.Tournament
import com.gc.androidbats.tournamenthome.di.TournamentHomeComponent
import com.gc.androidbats.tournamenthome.game.Game2
import com.gc.androidbats.tournamenthome.presenter.TournamentPresenter
import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import java.util.Date

class TournamentHomePresenter2(
        private val service: TournamentPresenter,
        tournamentId: String,
        private val userRole: TournamentHomeComponent.UserRole,
        private val controller: TournamentHomeView,
        private val repository: TeamRepository) : TournamentHomePresenter {

    companion object

    private val subscriptions = CompositeSubscription()
    private val schedule = BehaviorSubject.create<Schedule>()
    private val refreshRelay = BehaviorRelay.create(Unit)
    private val currentUser = repository.getUser()

    private fun toDateRange(start: Date?, end: Date?): ClosedRange<Date>? = when {
        start != null && end != null -> start..end
        start != null -> start..start
        end != null -> end..end
        else -> null
    }

    private fun scheduleLocations(tournament: Tournament) =
            tournament.schedule
                    .mapNotNull { it.location }
                    .toSet()
                    .toList()

    private fun toGame(game: Tournament.Game): Observable<ScheduledGame?> =
            if(game.id == null || game.startTime == null) Observable.just((null))
            else Observable.zip(
                    loadGame(game.id, game.away?.id, game.home?.id, fallback = false),
                    service.getAccounts(game)) { g, accounts -> g to accounts }
                    .map {
                        val _game = it.first
                        val account = StreamSyncer.selectLatestAccount(it.second)
                        val scoredByUser = account != null && account.scorer?.userId == currentUser?.id
                        // The locally stored game must still point at the scheduled teams
                        val sameTeams = _game != null && _game.awayTeamId == game.away?.id && _game.homeTeamId == game.home?.id
                        val _status = when {
                            sameTeams.not() -> GameDownloadState.NOT_DOWNLOADED
                            account == null -> GameDownloadState.DOWNLOADED
                            account.playStatus == Game.PlayStatus.NEW -> GameDownloadState.DOWNLOADED
                            scoredByUser && account.playStatus == Game.PlayStatus.COMPLETE -> GameDownloadState.COMPLETED_USER_SCORED
                            account.playStatus == Game.PlayStatus.COMPLETE -> GameDownloadState.DOWNLOADED_COMPLETED
                            scoredByUser -> GameDownloadState.DOWNLOADED_USER_SCORED
                            else -> GameDownloadState.DOWNLOADED_SCORING
                        }
                        val availableStatus =  account != null && account.playStatus != Game.PlayStatus.NEW
                        ScheduledGame(
                                id = game.id,
                                date = game.startTime.asTimestamp() ?: return@map null,
                                arriveBefore = game.minutesBefore?.toInt() ?: 0,
                                playStatus = _status,
                                gameStatus = account?.playStatus,
                                location = game.location ?: "",
                                note = _game?.note ?: game.notes ?: "",
                                awayTeam = game.away
                                        ?.let { away ->
                                            away.id?.let { awayId ->
                                                LineupMapper(awayId, away.longName ?: "TBD", account?.awayScore.takeIf { availableStatus })
                                            }
                                        },
                                homeTeam = game.home
                                        ?.let { home ->
                                            home.id?.let { homeId ->
                                                LineupMapper(homeId, home.longName ?: "TBD", account?.homeScore.takeIf { availableStatus })
                                            }
                                        })
                    }

    private fun loadGame(game: String, away: String?, home: String?, fallback: Boolean): Observable<Game?> {
        val g = if (fallback) repository.getGameWithFallback(game)
        else repository.getGame(game, true)
        val awayTeam = away?.let { if (fallback) repository.getTeamWithFallback(it) else repository.getTeam(it, true) }
                ?: Observable.just(null)
        val homeTeam = home?.let { if (fallback) repository.getTeamWithFallback(it) else repository.getTeam(it, true) }
                ?: Observable.just(null)
        return Observable.zip(
                g,
                awayTeam,
                homeTeam) { ga, ag, ha -> ga }
                .onErrorReturn { null }
    }

    // Groups the games by day, each day sorted by download state and then by start time
    private fun toSchedule(list: List<Tournament.Game>): Observable<Schedule> = Observable.from(list)
            .flatMap { toGame(it) }
            .ignoreNulls()
            .toList()
            .map { games ->
                Schedule(games.groupBy { game -> game.date.startOfDay() }
                        .mapValues { (_, dayGames) ->
                            dayGames.sortedWith(compareBy<ScheduledGame>({ game -> game.playStatus.sortOrder }, { game -> game.date }))
                        })
            }

    // Every role may manage the tournament schedule
    private fun canManage(role: TournamentHomeComponent.UserRole): Boolean = true

    private fun getTournament() = service.getTournament()

    private fun scheduleDateFor(integer: Int?) = integer
            ?.takeIf { schedule.hasValue() }
            ?.let { schedule.value.dates.elementAtOrNull(it) }

    override fun loadGames(date: Date): Observable<List<ScheduledGame>> =
            schedule.asObservable().mapNotNull { it.gamesOn(date) }

    private fun buildSchedule(tournament: Tournament): Observable<ScheduleState> = toSchedule(tournament.schedule)
            .map { ScheduleState(
                userRole = userRole,
                name = tournament.name ?: "",
                sport = tournament.sport,
                dateRange = toDateRange(tournament.startDate, tournament.endDate),
                schedule = it)
            }

    override fun events(): CompositeSubscription = subscriptions

    override fun onGameSelected(game: ScheduledGame) {
        val options = listOfNotNull(
                when {
                    isNotDownloaded(game) -> GameOption.DOWNLOAD
                    !canContinueScoring(game) -> null
                    isDownloadOnly(game) -> GameOption.SCORE
                    else -> GameOption.CONTINUE_SCORING
                },
                if (canManage(userRole) && isScorable(game)) GameOption.EDIT else null
        ).takeIf(List<*>::isNotEmpty)
        if (options != null) {
            controller.showGameOptions(game, options)
        }
    }

    override fun onGameOptionSelected(game: ScheduledGame, option: GameOption) {
        when (option) {
            GameOption.SCORE, GameOption.CONTINUE_SCORING -> scoreGame(game)
            GameOption.DOWNLOAD -> service.downloadGame(game.id)
            GameOption.EDIT -> controller.showEditGame(
                    game = game,
                    deleteEnabled = game.playStatus != GameDownloadState.DOWNLOADED,
                    teams = getTournament()?.teams ?: emptyList(),
                    locations = getTournament()?.let(::scheduleLocations) ?: emptyList()
            )
        }
    }

    override fun onGameIdReceived(gameId: String) {
        val completable = service.delete(gameId)
        val subscription = completable.subscribe({}, Timber::e)
        disposeWith(subscription, events())
    }

    override fun onGameDetailsReceived(game: Game2) {
        val observable = updatedGame(game).flatMapCompletable(service::updatedGame)
        val subscription = observable.subscribe({}, Timber::e)
        disposeWith(subscription, events())
    }

    override fun shouldShowFab() = canManage(userRole)

    override fun onPlayStatusSelected(view: DetailsListener) {
        val observable = Observable.combineLatest(
                service.getTournamentObservable(),
                refreshRelay) { tur, _ -> tur }
                .flatMap(this::buildSchedule)
                .observeOn(AndroidSchedulers.mainThread())
        val subscription = observable.subscribe({
            controller.setTitle(it.name)
            view.show(it)
            schedule.onNext(it.schedule)
        }, Timber::e)
        disposeWith(subscription, events())
    }

    private fun newGame() = Game().apply { id = generateId() }

    private fun updatedGame(game: Game2) = when (game.id) {
        null -> service.getTournamentObservable()
                .take(1)
                .map { tur ->
                    newGame().apply {
                        tournamentId = tur.id
                        startDate = game.date
                        minutesBefore = game.arriveTime
                        status = Game.Status.ACTIVE
                        sport = runOrNull { Sport.valueOf(tur.sport.toUpperCase()) }
                                ?: Sport.BASEBALL
                        category = Game.Category.TOURNAMENT
                        location = game.location
                        note = game.notes
                        homeTeamId = game.homeTeam?.id
                        awayTeamId = game.awayTeam?.id
                    }
                }
        else -> repository.observeGame(game.id)
                .map {
                    it.apply {
                        location = game.location
                        note = game.notes
                        awayTeamId = game.awayTeam?.id
                        homeTeamId = game.homeTeam?.id
                        startDate = game.date
                        minutesBefore = game.arriveTime
                    }
                }
    }

    override fun onFragmentSelected(integer: Int?) {
        controller.startNewGame(
                id = scheduleDateFor(integer),
                teams = getTournament()?.teams ?: return,
                locations = getTournament()?.let(::scheduleLocations) ?: emptyList())
    }

    private fun scoreGame(game: ScheduledGame) {
        val observable = loadScoreInput(game.id).observeOn(AndroidSchedulers.mainThread())
        val subscription = observable.subscribe(
                { score -> controller.startGameActivity(score) },
                { error -> Timber.e(error) })
        disposeWith(subscription, events())
    }

    private fun loadScoreInput(id: String): Observable<GameWithTeams> {
        val game = service.getGameById(id) ?: return Observable.error(IllegalArgumentException("Cannot find game with id $id"))
        if (game.away?.id == null || game.home?.id == null) {
            return Observable.error(IllegalArgumentException("Cannot score against TBD team"))
        }
        val homeId = game.home.id
        return repository.observeGame(id)
                .flatMap { repository.buildGameDetails(it, homeId) }
    }

    private fun isScorable(game: ScheduledGame): Boolean {
        return when (game.playStatus) {
            GameDownloadState.DOWNLOADED,
            GameDownloadState.COMPLETED,
            GameDownloadState.DOWNLOADED_COMPLETED,
            GameDownloadState.COMPLETED_USER_SCORED -> true
            else -> false
        }
    }

    private fun isNotDownloaded(game: ScheduledGame) = game.playStatus == GameDownloadState.NOT_DOWNLOADED

    private fun isDownloadOnly(game: ScheduledGame) = game.playStatus == GameDownloadState.DOWNLOADED

    private fun canContinueScoring(game: ScheduledGame) = when {
        game.homeTeam == null || game.awayTeam == null -> false
        game.playStatus == GameDownloadState.NOT_DOWNLOADED -> false
        game.playStatus == GameDownloadState.COMPLETED -> false
        else -> true
    }

    override fun refresh() {
        service.refreshTournament()
    }
}
