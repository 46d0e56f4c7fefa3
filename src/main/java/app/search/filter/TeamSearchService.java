/*
 * Team search backed by a SchoolLookup: search picks the city and state from the supplied filters,
 * queries schools by term with a limit of 50, converts each school to a TeamResult and wraps the
 * list in a SearchResults. The lookahead throttle is fixed at 100 and the default filters are city
 * and state StringFilters. All three collaborators are created once in the constructor and shared
 * by every call.
 */
package app.search.filter;

import android.content.Context;

import com.gc.androidbats.core.lookups.SchoolLookup;

import app.util.RxExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Func1;

public final class TeamSearchService implements SearchService {

    private final SchoolLookup lookupClient;
    private final LookaheadPreferences lookaheadPreferences;
    private final List<StringFilter> locationFilters;

    public TeamSearchService(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        lookupClient = new SchoolLookup(context);
        lookaheadPreferences = new LookaheadPreferences(100);
        // These two filters carry the keys that search looks up; callers change their values
        // through withValues.
        locationFilters = CollectionsKt.listOf(
                new StringFilter("city", ""),
                new StringFilter("state", "")
        );
    }

    @Override
    public SearchService.LookaheadPreferences getLookaheadPreferences() {
        return lookaheadPreferences;
    }

    @Override
    public Observable<SearchService.SearchResults> search(String term, List<? extends SearchService.SearchFilter> filters, SearchService.SearchResults results) {
        String city;
        String state;

        {
            // Only a StringFilter whose key is "city" counts, and the first match wins; with no
            // such filter in the list, city stays null.
            SearchService.SearchFilter cityFilter = null;
            for (SearchService.SearchFilter filter : filters) {
                if (filter instanceof StringFilter && Intrinsics.areEqual(filter.getKey(), "city")) {
                    cityFilter = filter;
                    break;
                }
            }
            Set<String> cityVals = cityFilter != null ? cityFilter.getValues() : null;
            city = cityVals != null ? CollectionsKt.firstOrNull(cityVals) : null;
        }
        {
            // Same lookup for "state"; both lookups scan the whole filter list independently.
            SearchService.SearchFilter stateFilter = null;
            for (SearchService.SearchFilter filter : filters) {
                if (filter instanceof StringFilter && Intrinsics.areEqual(filter.getKey(), "state")) {
                    stateFilter = filter;
                    break;
                }
            }
            Set<String> stateVals = stateFilter != null ? stateFilter.getValues() : null;
            state = stateVals != null ? CollectionsKt.firstOrNull(stateVals) : null;
        }
        // The 50 caps the number of schools requested; a null city or state is passed on as it is.
        Observable database = this.lookupClient.searchSchools(term, 50, city, state);
        Intrinsics.checkNotNullExpressionValue(database, "database\n               …TEAMS_LIMIT, city, state)");
        // mapElements is handed the School-to-TeamResult mapper, and the following map step
        // receives each emitted List of TeamResult and wraps it through the ResultsFactory, so
        // every emission becomes one SearchResults.
        Observable mPSchools = RxExtensionsKt.mapElements(database, SchoolToTeamMapper.INSTANCE);
        Observable database2 = mPSchools.map((Func1) new Func1<List<TeamResult>, SearchResults>() {
            @Override
            public SearchResults call(List<TeamResult> input) {
                SearchResults.ResultsFactory factory = SearchService.SearchResults.Companion;
                Intrinsics.checkNotNullExpressionValue(input, "it");
                return factory.create(input);
            }
        });
        Intrinsics.checkNotNullExpressionValue(database2, "database\n               … { Query.allResults(it) }");
        return (Observable<SearchResults>) database2;
    }

    @Override
    public List<StringFilter> getDefaultFilters() {
        return locationFilters;
    }
}
