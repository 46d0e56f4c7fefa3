/*
 * Drives a tournament home screen. It turns the tournament held by the TournamentPresenter service
 * into a day-grouped Schedule of ScheduledGame rows, and tags each row with a state taken from the
 * locally stored game and its latest synced account. User choices are routed to download, score,
 * edit, create or delete actions. onPlayStatusSelected has to run first: it subscribes to the
 * tournament combined with refreshRelay, rebuilds the schedule on each emission and publishes it
 * to the schedule subject that loadGames and scheduleDateFor read. Every subscription goes into
 * the one CompositeSubscription returned by events().
 */
package com.gc.androidbats.tournamenthome

import app.game.sync.StreamSyncer
import app.game.sync.TeamRepository
import app.holder.GameWithTeams
import app.util.CalendarExtensionsKt.withoutTime
import app.util.disposeWith
import app.util.filteredMap
import app.util.filteredMap as mapNotNull
import app.util.runOrNull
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

class TournamentHomePresenter2(
        private val service: TournamentPresenter,
        tournamentId: String,
        private val userRole: TournamentHomeComponent.UserRole,
        private val controller: TournamentHomeView,
        private val repository: TeamRepository) : TournamentHomePresenter {

    companion object

    /**
     * Collects every subscription started here through disposeWith, so they can all be cleared
     * together through events().
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Holds the latest built schedule; it replays to each new loadGames subscriber, and
     * scheduleDateFor reads its current value synchronously.
     */
    private val schedule = BehaviorSubject.create<Schedule>()
    /**
     * Seeded with Unit so the combineLatest in onPlayStatusSelected emits as soon as the
     * tournament arrives; each refresh call then forces a rebuild even when the tournament itself
     * has not changed.
     */
    private val refreshRelay = BehaviorRelay.create(Unit)
    private val currentUser = repository.getUser()

    /**
     * A single known date becomes a one-day range, so a start with no end gives start..start; with
     * neither date there is no range at all.
     */
    private fun toDateRange(start: Date?, end: Date?): ClosedRange<Date>? = when {
        start != null && end != null -> start..end
        start != null -> start..start
        end != null -> end..end
        else -> null
    }

    /**
     * Gives the distinct non-null locations of the scheduled games in first-seen order, because
     * Kotlin's toSet keeps insertion order.
     */
    private fun scheduleLocations(tournament: Tournament) =
            tournament.schedule
                    .mapNotNull { it.location }
                    .toSet()
                    .toList()

    /**
     * Games without an id or start time become null and are dropped later by toSchedule. For all
     * other games the local game and its synced accounts are zipped, so one row is built from each
     * pair of emissions.
     */
    private fun toGame(game: Tournament.Game): Observable<ScheduledGame?> =
            if(game.id == null || game.startTime == null) Observable.just((null))
            else Observable.zip(
                    loadGame(game.id, game.away?.id, game.home?.id, fallback = false),
                    service.getAccounts(game)) { g, accounts -> g to accounts }
                    .map {
                        val _game = it.first
                        // The latest account is chosen by StreamSyncer; scoredByUser compares its
                        // scorer's user id with the current user's id.
                        val account = StreamSyncer.selectLatestAccount(it.second)
                        val scoredByUser = account != null && account.scorer?.userId == currentUser?.id
                        // The locally stored game must still point at the scheduled teams
                        val sameTeams = _game != null && _game.awayTeamId == game.away?.id && _game.homeTeamId == game.home?.id
                        // Branch order matters. A team mismatch beats everything, and having no
                        // account or a NEW one counts as merely downloaded. For example, a
                        // COMPLETE account scored by the current user gives COMPLETED_USER_SCORED,
                        // and the same account scored by someone else gives DOWNLOADED_COMPLETED.
                        val _status = when {
                            sameTeams.not() -> GameDownloadState.NOT_DOWNLOADED
                            account == null -> GameDownloadState.DOWNLOADED
                            account.playStatus == Game.PlayStatus.NEW -> GameDownloadState.DOWNLOADED
                            scoredByUser && account.playStatus == Game.PlayStatus.COMPLETE -> GameDownloadState.COMPLETED_USER_SCORED
                            account.playStatus == Game.PlayStatus.COMPLETE -> GameDownloadState.DOWNLOADED_COMPLETED
                            scoredByUser -> GameDownloadState.DOWNLOADED_USER_SCORED
                            else -> GameDownloadState.DOWNLOADED_SCORING
                        }
                        // Scores show only once play has started; with no account, or a NEW one,
                        // both TeamInfo scores are null.
                        val availableStatus =  account != null && account.playStatus != Game.PlayStatus.NEW
                        // An unparseable start time returns null from map, so the row is dropped.
                        // The local game's note is preferred over the tournament's, a missing name
                        // shows as "TBD", and a team without an id gives a null TeamInfo.
                        ScheduledGame(
                                game.id,
                                game.startTime.asTimestamp() ?: return@map null,
                                game.minutesBefore?.toInt() ?: 0,
                                _status,
                                account?.playStatus,
                                game.location ?: "",
                                _game?.note ?: game.notes ?: "",
                                game.away
                                        ?.let { away ->
                                            away.id?.let { awayId ->
                                                TeamInfo(awayId, away.longName ?: "TBD", account?.awayScore.takeIf { availableStatus })
                                            }
                                        },
                                game.home
                                        ?.let { home ->
                                            home.id?.let { homeId ->
                                                TeamInfo(homeId, home.longName ?: "TBD", account?.homeScore.takeIf { availableStatus })
                                            }
                                        })
                    }

    /**
     * Loads the game and both teams together; zip waits for all three to emit but keeps only the
     * game. With fallback false the game comes from getGame and the teams from
     * getTeamWithFallback(id, true). Any error becomes a null game, which toGame treats as
     * NOT_DOWNLOADED.
     */
    private fun loadGame(game: String, away: String?, home: String?, fallback: Boolean): Observable<Game?> {
        val g = if (fallback) repository.getGameWithFallback(game, false)
        else repository.getGame(game)
        val awayTeam = away?.let { if (fallback) repository.getTeamWithFallback(it, false) else repository.getTeamWithFallback(it, true) }
                ?: Observable.just(null)
        val homeTeam = home?.let { if (fallback) repository.getTeamWithFallback(it, false) else repository.getTeamWithFallback(it, true) }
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
            .filteredMap { it }
            .toList()
            .map { games ->
                Schedule(games.groupBy { game -> withoutTime(game.date) }
                        .mapValues { (_, dayGames) ->
                            dayGames.sortedWith(compareBy<ScheduledGame>({ game -> game.status.priority }, { game -> game.date }))
                        })
            }

    // Every role may manage the tournament schedule
    private fun canManage(role: TournamentHomeComponent.UserRole): Boolean = true

    private fun getTournament() = service.getTournament()

    /**
     * Looks up the schedule date at the given index; the result is null when there is no index, no
     * schedule has been published yet, or the index is out of range.
     */
    private fun scheduleDateFor(integer: Int?) = integer
            ?.takeIf { schedule.hasValue() }
            ?.let { schedule.value.dates.elementAtOrNull(it) }

    /**
     * Re-emits the games for the date each time a new schedule is published.
     */
    override fun loadGames(date: Date): Observable<List<ScheduledGame>> =
            schedule.asObservable().mapNotNull { it.gamesOn(date) }

    /**
     * Wraps the built schedule with the role, the name (empty when missing), the sport and the
     * date range.
     */
    private fun buildSchedule(tournament: Tournament): Observable<TournamentDetails> = toSchedule(tournament.schedule)
            .map { TournamentDetails(
                userRole,
                tournament.name ?: "",
                tournament.sport,
                toDateRange(tournament.startDate, tournament.endDate),
                it)
            }

    override fun events(): CompositeSubscription = subscriptions

    override fun release() = TournamentHomePresenter.Defaults.attach(this)

    // Tournament start times use the same UTC form as Game.utcStartTime; an unreadable one gives null
    private fun String?.asTimestamp(): Date? = this?.let {
        runOrNull { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it) }
    }

    override fun onGameSelected(game: ScheduledGame) {
        // The first option is DOWNLOAD when not downloaded, nothing when scoring cannot continue,
        // SCORE for a plain DOWNLOADED game, and otherwise CONTINUE_SCORING. EDIT is added only
        // for scorable states. For example, DOWNLOADED_USER_SCORED with both teams gives just
        // [CONTINUE_SCORING]. An empty list shows nothing.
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
            GameOption.DOWNLOAD -> service.refreshGame(game.id)
            // The second argument is true for every state except DOWNLOADED; teams and locations
            // fall back to empty lists when the service has no tournament.
            GameOption.EDIT -> controller.startGameActivity(
                    game,
                    game.status != GameDownloadState.DOWNLOADED,
                    getTournament()?.teams ?: emptyList(),
                    getTournament()?.let(::scheduleLocations) ?: emptyList()
            )
        }
    }

    override fun onGameIdReceived(gameId: String) {
        // The delete runs only once subscribed; failures are logged and not surfaced to the view.
        val completable = service.deleteGame(gameId)
        val subscription = completable.subscribe({}, { Timber.e(it) })
        subscription.disposeWith(events())
    }

    override fun onGameDetailsReceived(game: Game2) {
        // Builds the new or edited Game, then saves it through service.updateGame; errors are only
        // logged.
        val observable = updatedGame(game).flatMapCompletable(service::updateGame)
        val subscription = observable.subscribe({}, { Timber.e(it) })
        subscription.disposeWith(events())
    }

    override fun shouldShowFab() = canManage(userRole)

    override fun onPlayStatusSelected(view: DetailsListener) {
        val observable = Observable.combineLatest(
                service.getTournamentObservable(),
                refreshRelay) { tur, _ -> tur }
                .flatMap(this::buildSchedule)
                .observeOn(AndroidSchedulers.mainThread())
        // The name and view are updated before the schedule is published, so loadGames subscribers
        // get the new schedule after the view already has the details.
        val subscription = observable.subscribe({
            controller.showTournamentName(it.name)
            view.show(it)
            schedule.onNext(it.schedule)
        }, { Timber.e(it) })
        subscription.disposeWith(events())
    }

    private fun newGame() = Game().apply { setId(UUID.randomUUID().toString()) }

    /**
     * A Game2 without an id creates a new game from only the first tournament emission, so later
     * tournament updates cannot create more games. Sport falls back to BASEBALL when the
     * tournament's sport name matches no Sport constant.
     */
    private fun updatedGame(game: Game2) = when (game.id) {
        null -> service.getTournamentObservable()
                .take(1)
                .map { tur ->
                    newGame().apply {
                        tournamentId = tur.id
                        setStartDate(game.date)
                        minutesBefore = game.arriveTime
                        status = Game.Status.ACTIVE
                        sport = runOrNull { Sport.valueOf(tur.sport.uppercase()) }
                                ?: Sport.BASEBALL
                        category = Game.Category.TOURNAMENT
                        location = game.location
                        note = game.notes
                        homeTeamId = game.homeTeam?.id
                        awayTeamId = game.awayTeam?.id
                    }
                }
        else -> repository.getGame(game.id)
                .map {
                    // For an existing game only the editable fields are overwritten; status,
                    // sport, category and tournament stay as stored.
                    it.apply {
                        location = game.location
                        note = game.notes
                        awayTeamId = game.awayTeam?.id
                        homeTeamId = game.homeTeam?.id
                        setStartDate(game.date)
                        minutesBefore = game.arriveTime
                    }
                }
    }

    /**
     * Returns without starting anything when there is no tournament or its teams are null, while
     * missing locations just become an empty list.
     */
    override fun onFragmentSelected(integer: Int?) {
        controller.startNewGame(
                scheduleDateFor(integer),
                getTournament()?.teams ?: return,
                getTournament()?.let(::scheduleLocations) ?: emptyList())
    }

    private fun scoreGame(game: ScheduledGame) {
        val observable = loadScoreInput(game.id).observeOn(AndroidSchedulers.mainThread())
        val subscription = observable.subscribe(
                { score -> controller.showScoreboard(score) },
                { error -> Timber.e(error) })
        subscription.disposeWith(events())
    }

    /**
     * Fails before touching the repository when the game is unknown or either team is still
     * unassigned; the home team id is then passed to buildGameDetails.
     */
    private fun loadScoreInput(id: String): Observable<GameWithTeams> {
        val game = service.findGame(id) ?: return Observable.error(IllegalArgumentException("Cannot find game with id $id"))
        if (game.away?.id == null || game.home?.id == null) {
            return Observable.error(IllegalArgumentException("Cannot score against TBD team"))
        }
        // Safe to read without a null check, because the check above has already returned when the
        // id is null.
        val homeId = game.home.id
        return repository.getGame(id)
                .flatMap { repository.buildGameDetails(it, homeId) }
    }

    private fun isScorable(game: ScheduledGame): Boolean {
        return when (game.status) {
            GameDownloadState.DOWNLOADED,
            GameDownloadState.COMPLETED,
            GameDownloadState.DOWNLOADED_COMPLETED,
            GameDownloadState.COMPLETED_USER_SCORED -> true
            else -> false
        }
    }

    private fun isNotDownloaded(game: ScheduledGame) = game.status == GameDownloadState.NOT_DOWNLOADED

    private fun isDownloadOnly(game: ScheduledGame) = game.status == GameDownloadState.DOWNLOADED

    /**
     * Both teams must be known, and a game cannot be continued if it is COMPLETED or
     * NOT_DOWNLOADED.
     */
    private fun canContinueScoring(game: ScheduledGame) = when {
        game.homeTeam == null || game.awayTeam == null -> false
        game.status == GameDownloadState.NOT_DOWNLOADED -> false
        game.status == GameDownloadState.COMPLETED -> false
        else -> true
    }

    /**
     * Asks the service to refresh first, then fires the relay so the schedule is rebuilt from the
     * latest tournament.
     */
    override fun refresh() {
        service.refreshTournament()
        refreshRelay.call(Unit)
    }
}
