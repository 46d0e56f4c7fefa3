/*
 * Read-only SearchResults over a fixed list, capturing its size once at construction and serving
 * items by position either directly or as a one-item Observable.
 */
package app.search.filter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import rx.Observable;

public final class ListSearchResults implements SearchService.SearchResults {

    /*package*/ final List results;
    private final int size;

    ListSearchResults(List results) {
        super();
        this.results = results;
        this.size = this.results.size();
    }

    public int getCount() {
        return this.size;
    }

    public void release() {
    }

    public SearchService.TeamResult get(int position) {
        // getOrNull returns null for a negative or too-large position instead of throwing.
        return (SearchService.TeamResult)CollectionsKt.getOrNull(this.results, position);
    }

    public Observable<SearchService.TeamResult> getResultAt(final int position) {
        SearchService.TeamResult record = this.get(position);
        Observable result;
        if (record != null) {
            result = Observable.just(record);
            if (result != null) {
                return result;
            }
        }

        // When no record is found, the failure is delivered as an Observable error, not thrown;
        // position 7 with 5 results yields the message "7 >= 5".
        StringBuilder message = new StringBuilder();
        result = Observable.error((Throwable)(new IndexOutOfBoundsException(message.append(position).append(" >= ").append(this.getCount()).toString())));
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.error(IndexOu…Index >= $totalResults\"))");
        return result;
    }
}
