/*
 * Presenter behind the opponent search screen: it loads the owning team, picks a search service
 * for that team, and then links the view's event stream to search, team selection, team creation
 * and clear handlers. bindPresenter must run before anything else, because owningTeam and
 * searchService are lateinit and are only set in its subscription callback. Query actions are
 * debounced when the service has lookahead preferences and are switch-mapped into searchOpponents.
 * Every result list goes through applySelection, which releases the list it replaces. Filter
 * choices are kept in a Bundle as JSON under "filterSettings".
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch

import android.os.Bundle
import app.game.sync.TeamRepository
import app.convert.SeasonUtils
import app.search.filter.SearchService
import app.util.SpanHelper
import app.util.disposeWith
import app.util.mapElements
import app.util.filteredMap as mapNotNull
import app.util.nullIfBlank
import app.util.toJson
import com.gc.androidbats.core.services.roster.RosterService
import com.gc.androidbats.repository.models.basic.Team
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract.TeamIdentity
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract.TeamIdentity.Type
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import java.util.concurrent.TimeUnit

class OpponentSearchPresenter2(
    private val teamId: String,
    private val controller: OpponentSelectionListener,
    private val searchProvider: PresenterFactory,
    private val repository: TeamRepository
) : OpponentSearchView {
    private lateinit var owningTeam: Team
    private lateinit var searchService: SearchService
    private var selection: SearchResults? = null
    private var selectedResult: SearchService.SearchResults? = null
    private var loading: Boolean = false
    private val events = CompositeSubscription()
    /**
     * Starts empty; bindPresenter swaps in SearchFilters only when restoreState did not bring back
     * any filters.
     */
    private var filters: SearchData = SearchData.EmptySearchData.instance
    /**
     * Returned in place of a failed search, so the stream keeps running; applySelection checks for
     * it to show the error state.
     */
    private val emptyResults = ListSearchResults(listOf())
    /**
     * Seeded with Unit, so a subscriber gets a value at once; setFilters pushes another Unit to
     * run the current submitted search again.
     */
    private val eventsSubject = BehaviorSubject.create(Unit)

    override fun events() = events

    override fun release() = OpponentSearchView.ViewDefaults.release(this)

    /**
     * Returns null when the team has no id. GC teams get fixed baseball, junior and winter-2018
     * properties. MaxPreps teams need a level, a season name and a numeric season year, all taken
     * from the owning team; a year that fails toIntOrNull yields null.
     */
    private fun createRosterProperties(team: OpponentSearchContract.Team, owningTeam: Team): RosterService.RosterProperties? {
        val level = owningTeam.level?.let { RosterService.Level.fromNameOrAlt(it.maxPrepsValue()) }
        val maxPrepsSeasonName = RosterService.Season.fromName(SeasonUtils.seasonName(owningTeam.seasonYearIndex))
        val maxPrepsSeasonYear = SeasonUtils.seasonYear(owningTeam.seasonYearIndex)
        return if (team.identity.id == null) {
            null
        } else if (team.identity.type == Type.GC) {
            RosterService.RosterProperties(
                team.identity.id,
                RosterService.Sport.BASEBALL,
                RosterService.Level.JUNIOR,
                RosterService.SeasonYear(2018, RosterService.Season.WINTER)
            )
        } else if (team.identity.type == Type.MAX_PREPS && level != null
                   && maxPrepsSeasonName != null
                   && maxPrepsSeasonYear.toIntOrNull() != null) {
            RosterService.RosterProperties(
                team.identity.id,
                RosterService.Sport.BASEBALL,
                level,
                RosterService.SeasonYear(maxPrepsSeasonYear.toInt(), maxPrepsSeasonName)
            )
        } else {
            null
        }
    }

    // A blank term lists the known opponents; a submitted term runs the search again on every filter change.
    private fun searchOpponents(term: String, submit: Boolean, view: SearchPresenter) =
        Observable
            .just(term).switchMap<SearchResults?> {
                // Clearing selectedResult keeps an earlier remote result from being passed into
                // the next search.
                if (it.isBlank()) {
                    selectedResult = null
                    loadOpponents().map { ListSearchResults(it) }
                }
                else if (submit) {
                    // switchMap drops a search still in flight whenever setFilters emits, so only
                    // results for the latest filters reach the view.
                    eventsSubject.switchMap {
                        // Without lookahead, the view shows a Searching state before each query;
                        // with lookahead, the previous results stay visible while typing.
                        if (searchService.lookaheadPreferences == null) applyRawQuery(view, term)
                        searchService.search(term, filters.results, selectedResult)
                                .map<SearchResults> {
                                    this@OpponentSearchPresenter2.loading = selectedResult === it
                                    selectedResult = it
                                    SearchResultList(it, searchService)
                                }.onErrorReturn {
                                    emptyResults
                                }
                    }
                }
                else {
                    selectedResult = null
                    // A term that is not blank and not submitted leaves the view in the presearch
                    // state.
                    Observable.just(null)
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnError(Timber::e)
            .doOnNext { applySelection(view, term, it) }

    /**
     * With preferences, only a query followed by throttleInMs of quiet gets through; for example,
     * at 300 a burst of keystrokes yields one query 300 ms after the last one. With no
     * preferences, every action passes through.
     */
    private fun Observable<OpponentSearchAction.QueryUpdated>.applyDebounce(c: SearchService.LookaheadPreferences?):
            Observable<OpponentSearchAction.QueryUpdated> {
        val d = if (c != null) debounce(c.throttleInMs.toLong(), TimeUnit.MILLISECONDS) ?: this
        else this
        return d
    }


    /**
     * startWith sends the view's current query as submitted, so the first search runs at once;
     * distinctUntilChanged drops repeated equal actions.
     */
    private fun bindSearchEvents(view: SearchPresenter, s: String) {
        view.eventsMonitor
                .startWith(OpponentSearchAction.QueryUpdated(s, true))
                .mapNotNull { it as? OpponentSearchAction.QueryUpdated }
                .distinctUntilChanged()
                .applyDebounce(searchService.lookaheadPreferences)
                .switchMap { searchOpponents(it.query, it.submit || searchService.lookaheadPreferences != null, view) }
                .subscribe({}, Timber::e)
                .disposeWith(events)
    }

    private fun applySelection(view: SearchPresenter, s: String, results: SearchResults?) {
        // The old results are released before the reference is replaced; a trimmed blank term is
        // sent to the view as null.
        selection?.release()
        selection = results
        when {
            results == null -> view.updateResults(SearchState.Presearch(null))
            results == emptyResults -> view.updateResults(SearchState.Error(s.trim().nullIfBlank()))
            else -> view.updateResults(SearchState.Found(
                    results,
                    s.trim().nullIfBlank(),
                    SpanHelper.splitTerms(s)
            ), true)
        }
    }

    private fun isPreviousOrTbd(identity: TeamIdentity): Boolean {
        return listOf(Type.PREVIOUS, Type.TBD).contains(identity.type)
    }

    private fun loadOpponents() =
        repository.getTeams(teamId)
            .mapElements {
                // Teams owned by this team get an empty subtitle, and other teams show their
                // state; the TBD entry is put first, so the list is never empty.
                if (it.owningTeamId == teamId)
                    OpponentSearchContract.Team(
                        TeamIdentity(Type.PREVIOUS, it.id),
                        it.longName,
                        ""
                    )
                else
                    OpponentSearchContract.Team(
                        TeamIdentity(Type.PREVIOUS, it.id),
                        it.longName,
                        it.state
                    )
            }
            .map { listOf(OpponentSearchContract.Team.tbd) + it }

    private fun bindClearEvents(view: SearchPresenter) {
        // An Empty action hands the current filters to the controller.
        view.eventsMonitor.subscribe({ action ->
            if (action == OpponentSearchAction.Empty.instance) controller.onSearchEvent(filters)
        }, Timber::e)
    }

    private fun applyRawQuery(view: SearchPresenter, s: String) {
        selection?.release()
        selection = null
        view.updateResults(SearchState.Searching(s.trim().nullIfBlank()))
    }

    private fun bindCreateEvents(view: SearchPresenter) {
        view.eventsMonitor
            .mapNotNull { it as? OpponentSearchAction.CreateTeam }
            .distinctUntilChanged()
            .subscribe({ controller.onOpponentSelected(OpponentSearchContract.Team(TeamIdentity(Type.CREATE), it.name, "")) }, Timber::e)
            .disposeWith(events)
    }

    private fun bindTeamSelectEvents(view: SearchPresenter) {
        view.eventsMonitor
            .mapNotNull { (it as? OpponentSearchAction.TeamSelected)?.team }
            .distinctUntilChanged()
            .subscribe({ team: OpponentSearchContract.Team ->
                when {
                    // Previous and TBD teams go straight to the controller; a team with no id, or
                    // one with no roster properties, is ignored.
                    isPreviousOrTbd(team.identity) -> controller.onOpponentSelected(team)
                    team.identity.id == null -> {
                    }
                    else -> {
                        when (val props: RosterService.RosterProperties? = createRosterProperties(team,
                            owningTeam)) {
                            null -> {
                            }
                            else -> {
                                val newTeam = when {
                                    // A missing subtitle is filled with the owning team's season
                                    // display name before the roster selection is reported.
                                    team.subtitle == null -> team.copy(subtitle = owningTeam.seasonDisplayName)
                                    else -> team
                                }
                                controller.onOpponentRosterSelected(newTeam, props)
                            }
                        }
                    }
                }
            }, Timber::e)
            .disposeWith(events)
    }

    override fun restoreState(state: Bundle) {
        val maps = state.getString("filterSettings")
        val m: Map<String, Set<String>>? = Gson().fromJson(maps, FilterStateType().type)
        // Current filters are overwritten only when the saved JSON parses to a map.
        if (m != null) {
            filters.filters = m
        }
    }

    override fun setFilters(values: Map<String, Set<String>>) {
        filters.filters = values
        // Triggers a rerun through eventsSubject as well as storing the values.
        eventsSubject.onNext(Unit)
    }

    override fun bindPresenter(view: SearchPresenter) {
        repository.getTeamCached(teamId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                owningTeam = it
                // High school teams search MaxPreps, and all other teams search GC; a null
                // provider is turned into an exception.
                searchService = searchProvider.createPresenter(when {
                    it.isHighSchoolTeam -> Type.MAX_PREPS
                        else -> Type.GC
                }) ?: throw IllegalStateException("cannot get search provider for team $it")
                // Restored filters are kept; only an empty filter map is replaced by defaults
                // built from the service and the team.
                if (filters.filters.isEmpty()) filters = SearchFilters(searchService, it)

                // The four bind calls run only after owningTeam and searchService are set, since
                // their handlers read both.
                bindSearchEvents(view, view.query)
                bindTeamSelectEvents(view)
                bindCreateEvents(view)
                bindClearEvents(view)
            }, Timber::e)
            .disposeWith(events)
    }

    override fun close() {
        controller.close()
    }

    override fun saveState(state: Bundle) {
        // Written as JSON so that restoreState can read it back with FilterStateType.
        state.putString("filterSettings", filters.filters.toJson())
    }

    /**
     * A TypeToken subclass keeps the generic map and set types that Gson needs to rebuild the
     * filters.
     */
    private class FilterStateType : TypeToken<Map<String, Set<String>>>()
}
