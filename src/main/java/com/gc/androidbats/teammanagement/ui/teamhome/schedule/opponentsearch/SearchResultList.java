/*
 * Adapts a SearchService query result to the screen's SearchResults and turns each TeamResult into
 * an OpponentSearchContract.Team. The constructor stores three values: the count, whether the
 * service is anything other than a TeamSearchService, and whether any default filter is enabled.
 * isLoading and isComplete simply return those two flags. get and observeItem both go through
 * toTeam, which builds the team identity from the service type and joins city and state. release
 * passes straight through to the query.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import app.search.filter.SearchService;
import app.search.filter.TeamSearchService;
import app.search.filter.TeamSearchSource;
import app.util.StringExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SearchResultList implements SearchResults {

  private final SearchService.SearchResults query;
  private final SearchService searchService;
  private final int count;
  private final boolean hasVerified;
  private final boolean isRemote;

  public SearchResultList(SearchService.SearchResults query,
                          SearchService searchService) {
    super();
    Intrinsics.checkParameterIsNotNull(query, "query");
    Intrinsics.checkParameterIsNotNull(searchService, "searchService");
    this.query = query;
    this.searchService = searchService;
    count = query.getCount();
    searchService = this.searchService;
    // Any service that is not a TeamSearchService counts as remote, and isLoading reports this
    // flag.
    boolean remote = !(searchService instanceof TeamSearchService);
    isRemote = remote;
    List<? extends SearchService.SearchFilter> filters = searchService.getDefaultFilters();
    boolean anyVerified = false;
    // An empty filter list means no enabled filter, so isComplete is false.
    if ((filters instanceof Collection) && (((Collection<?>) filters).isEmpty())) {
      anyVerified = false;
    } else {
      Iterator<? extends SearchService.SearchFilter> iterator = filters.iterator();
      // Starts by assuming a match and resets to false only if the iterator runs out. For filters
      // [disabled, enabled], the first next() is disabled so the loop repeats, and the second is
      // enabled so the loop exits with true.
      anyVerified = true;

      // Stops at the first enabled filter; runs out with no match otherwise
      do {
        if (!iterator.hasNext()) {
          anyVerified = false;
          break;
        }
      } while (!iterator.next().isEnabled());
    }
    hasVerified = anyVerified;
  }

  @Override
  public OpponentSearchContract.Team get(int position) {
    SearchService.TeamResult team = this.query.get(position);
    // When the query has no TeamResult at this position, the result is null rather than a Team.
    return team != null ? this.toTeam(team) : null;
  }

  @Override
  public Observable<OpponentSearchContract.Team> observeItem(int position) {
    // Each emitted TeamResult goes through convertTeam, which calls toTeam, so get and observeItem
    // build identical teams.
    Observable<OpponentSearchContract.Team> observable =
        query.getResultAt(position).map(new Func1<SearchService.TeamResult, OpponentSearchContract.Team>() {
          @Override
          public final OpponentSearchContract.Team call(SearchService.TeamResult team) {
            SearchResultList list = SearchResultList.this;
            Intrinsics.checkExpressionValueIsNotNull(team, "it");
            return convertTeam(list, team);
          }
        });
    if (observable == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      return observable;
    }
  }

  private OpponentSearchContract.Team toTeam(SearchService.TeamResult result) {
    return new OpponentSearchContract.Team(this.toIdentity(result.getId()), result.getName(),
        this.joinNames(result.getCity(), result.getState()), result.getSubtitle(),result.getAdmins());
  }

  private OpponentSearchContract.TeamIdentity toIdentity(String id) {
    SearchService service = searchService;
    OpponentSearchContract.TeamIdentity identity;
    // TeamSearchSource and TeamSearchService map to different identity types. Any other service
    // throws IllegalStateException, so a list built on another service fails on its first
    // conversion.
    if (service instanceof TeamSearchSource) {
      identity = new OpponentSearchContract.TeamIdentity(OpponentSearchContract.TeamIdentity.Type.GC, id);
    } else {
      if (!(service instanceof TeamSearchService)) {
        String message = "Unknown search service: " + this.searchService;
        throw new IllegalStateException(message.toString());
      }

      identity = new OpponentSearchContract.TeamIdentity(OpponentSearchContract.TeamIdentity.Type.MAX_PREPS, id);
    }

    return identity;
  }

  private String joinNames(String city, String state) {
    // Null parts, and parts that nullIfBlank turns into null, are dropped, and the rest are joined
    // with ", " with no limit. For example, "Austin" and "TX" give "Austin, TX", and a null city
    // with "TX" gives "TX".
    return CollectionsKt.joinToString(
        CollectionsKt.listOfNotNull(new String[]{city != null ? StringExtensionsKt.nullIfBlank(city) : null,
            state != null ? StringExtensionsKt.nullIfBlank(state) : null}), ", ", "", "", -1, "...", null);
  }

  @Override
  public int getSize() {
    return this.count;
  }

  @Override
  public boolean isComplete() {
    return this.hasVerified;
  }

  @Override
  public boolean isLoading() {
    return this.isRemote;
  }

  @Override
  public void release() {
    // Frees the underlying query; the list should not be read after this.
    this.query.release();
  }

  public static OpponentSearchContract.Team convertTeam(SearchResultList list, SearchService.TeamResult result) {
    return list.toTeam(result);
  }
}
