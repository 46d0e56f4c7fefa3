/*
 * Serves paged team search results from a TeamRepository, sending only filters that hold a
 * concrete value. A search fetches offset 0 and wraps the response in a Query, which keeps that
 * first page and loads later pages by offset when they are asked for. Loaded pages sit in per-page
 * BehaviorSubjects, so results can be read synchronously or awaited, and each page's in-flight
 * fetch is shared by all its subscribers.
 */
package app.search.filter

import android.content.Context
import app.game.sync.TeamRepository
import app.search.filter.SearchService.LookaheadPreferences
import app.search.filter.SearchService.SearchFilter
import app.search.filter.SearchService.SearchResults
import app.search.filter.SearchService.TeamResult
import app.util.andThen
import com.gc.androidbats.repository.models.basic.SearchedTeam
import com.gc.androidbats.teammanagement.ui.teamsearch.results.SearchResult
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TeamSearchSource(private val repository: TeamRepository,
                        context: Context) : SearchService {

  private val filters = listOf(SportSearchFilter(),
                               AgeSearchFilter(),
                               SeasonSearchFilter(),
                               MPSchoolFilter())

  private var state: LookaheadPreferences? = null

  /**
   * The previous results are reused only when they are a Query with an equal term and an equal
   * active filter map; null or any other SearchResults starts a fresh first-page fetch.
   */
  override fun search(term: String, filters: List<SearchFilter>,
                      previous: SearchResults?): Observable<SearchResults> {
    val activeFilters = toActiveFilters(filters)
    val previousQuery = (previous as? Query)?.takeIf {
      it.query == term && it.filters == activeFilters
    }
    return previousQuery?.let { Observable.just<SearchResults>(previousQuery) } ?: Query.search(
        repository, term, activeFilters)
  }

  override fun getDefaultFilters(): List<SearchFilter> {
    return filters
  }

  override fun getLookaheadPreferences(): LookaheadPreferences? {
    return state
  }

  /**
   * pageSize sets both how indexes split into pages and the offset step for later fetches.
   */
  class Query(private val total: Int,
              private val pageSize: Int,
              private val repository: TeamRepository,
              val query: String,
              val filters: Map<String, String>,
              initialTeams: List<SearchedTeam>) : SearchResults {

    override fun getCount(): Int {
      return total
    }

    /**
     * With pageSize 25, index 57 maps to page 2, position 7; a page not yet loaded is fetched
     * first, and the item is emitted once it arrives.
     */
    override fun getResultAt(resultIndex: Int): Observable<TeamResult> {
      val page = resultIndex / pageSize
      val position = resultIndex % pageSize
      return (pages[page] ?: getOrFetchPage(page)).map { it[position] }
    }

    /**
     * Never starts a fetch: yields null until the page has a value, or when the position lies past
     * the end of that page.
     */
    override fun get(index: Int): TeamResult? {
      val page = index / pageSize
      val position = index % pageSize
      return pages[page]?.takeIf { it.hasValue() }?.value?.getOrNull(position)
    }

    private fun getOrFetchPage(page: Int): Observable<List<TeamResult>> {
      // The lock stops two callers from starting separate fetches for one page; the stored
      // Observable is handed to every later request for that page.
      return synchronized(this) {
        fetches.getOrPut(page, { fetchPage(page) })
      }
    }

    private val pages = mutableMapOf<Int, BehaviorSubject<List<TeamResult>>>(
        0 to BehaviorSubject.create(initialTeams.toResults()))

    private val fetches = mutableMapOf<Int, Observable<List<TeamResult>>>()

    private fun fetchPage(page: Int): Observable<List<TeamResult>> {
      // Each page fetch starts after a short delay.
      return Observable.timer(100L, TimeUnit.MILLISECONDS).andThen(
          fetch(repository, query, filters, pageSize * page).map { it.teams }.map {
            it.toResults()
          }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
            pages[page]?.onNext(it) ?: run {
              pages[page] = BehaviorSubject.create(it)
            }
          }.doOnError(
              Timber::e).replay(1).refCount())
    }


    private fun List<SearchedTeam>.toResults(): List<TeamResult> {
      return map {
        TeamResult(it.id, it.name, it.location, null, it.seasonSummary, it.adminSummary)
      }
    }

    companion object {

      private fun fetch(repository: TeamRepository,
                        query: String,
                        filters: Map<String, String>,
                        offset: Int): Observable<SearchResult> {
        return repository.searchTeams(query, offset, filters, false)
      }

      fun search(repository: TeamRepository, query: String,
                 filters: Map<String, String>): Observable<SearchResults> {
        return fetch(repository, query, filters, 0).map {
          // The response's page value becomes this Query's page size.
          Query(it.totalCount, it.page, repository, query, filters, it.teams) as SearchResults
        }
      }

    }

    override fun release() {

    }
  }

  // Filters left empty or set to "all" don't narrow the search.
  private fun toActiveFilters(
      filters: List<SearchFilter>): Map<String, String> {
    // Only the first value of each remaining filter is sent, so values ["a", "b"] send "a"; when
    // two filters share a key, the later one wins in toMap.
    return filters.filter { it.getValues().isNotEmpty() && "all" !in it.getValues() }
        .map { it.key to it.getValues().first() }.toMap()
  }
}
