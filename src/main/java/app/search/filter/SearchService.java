/*
 * Contract for a team search: a service reports its lookahead throttle, offers default filters and
 * turns a term plus filters into an Observable of results. Filters are value objects that produce
 * updated filters through withValues, and results expose items by position either synchronously or
 * as an Observable. The nested value classes compare by their fields, and the static helpers
 * resolve Kotlin-style default arguments through bit masks, one bit per parameter position.
 */
package app.search.filter;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

import rx.Observable;

public interface SearchService {

    LookaheadPreferences getLookaheadPreferences();

    /**
     * Implementations must accept a null previous, since SearchDefaults.search$default passes null
     * when its mask's bit 4 is set.
     */
    Observable<SearchResults> search(String searchTerm, List<? extends SearchFilter> filters, SearchResults previous);

    List<? extends SearchFilter> getDefaultFilters();

    /**
     * Value holder for one throttle number; equality and hash are that number itself, so
     * LookaheadPreferences(100) hashes to 100.
     */
    final class LookaheadPreferences {
        private final int throttleInMs;

        public LookaheadPreferences(int throttleInMs) {
            this.throttleInMs = throttleInMs;
        }

        public final int getThrottleInMs() {
            return this.throttleInMs;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LookaheadPreferences) {
                    LookaheadPreferences other = (LookaheadPreferences) o;
                    if (this.throttleInMs == other.throttleInMs) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.throttleInMs;
        }

        @Override
        public String toString() {
            return "LookaheadPreferences(throttleInMs=" + this.throttleInMs + ")";
        }

    }

    /**
     * Immutable search hit; equality compares all six string fields null-safely, so two results
     * are equal only when id, name, city, state, subtitle and admins all match.
     */
    final class TeamResult {
        private final String id;
        private final String name;
        private final String city;
        private final String state;
        private final String subtitle;

        public TeamResult(String id, String name, String city, String state, String subtitle, String admins) {
            this.id = id;
            this.name = name;
            this.city = city;
            this.state = state;
            this.subtitle = subtitle;
            this.admins = admins;
        }

        // Default-arguments bridge: bits 16 and 32 leave subtitle and admins unset.
        public TeamResult(String id, String name, String city, String state, String subtitle, String admins, int mask, DefaultConstructorMarker marker) {
            // Bit 16 stands for the fifth parameter and bit 32 for the sixth; lower bits have no
            // effect because id, name, city and state have no defaults.
            this(id, name, city, state, (mask & 16) != 0 ? null : subtitle, (mask & 32) != 0 ? null : admins);
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getCity() {
            return this.city;
        }

        public final String getState() {
            return this.state;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getAdmins() {
            return this.admins;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof TeamResult) {
                    TeamResult other = (TeamResult) o;
                    if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name)
                            && Intrinsics.areEqual(this.city, other.city) && Intrinsics.areEqual(this.state, other.state)
                            && Intrinsics.areEqual(this.subtitle, other.subtitle) && Intrinsics.areEqual(this.admins, other.admins)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-based combination: ((((id*31 + name)*31 + city)*31 + state)*31 +
            // subtitle)*31 + admins, with null fields counted as 0 and int overflow wrapping
            // silently.
            int result = (this.id != null ? this.id.hashCode() : 0) * 31;
            result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
            result = (result + (this.city != null ? this.city.hashCode() : 0)) * 31;
            result = (result + (this.state != null ? this.state.hashCode() : 0)) * 31;
            result = (result + (this.subtitle != null ? this.subtitle.hashCode() : 0)) * 31;
            return result + (this.admins != null ? this.admins.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "TeamResult(id=" + this.id + ", name=" + this.name + ", city=" + this.city + ", state=" + this.state
                    + ", subtitle=" + this.subtitle + ", admins=" + this.admins + ")";
        }

        private final String admins;
    }

    /**
     * Key-value filter with no option list whose key and value must be non-null; withValues
     * replaces only the value and keeps the key.
     */
    final class StringFilter implements SearchService.SearchFilter {
        private final String key;
        private final String value;
        private final List<String> options;
        private boolean enabled;

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public StringFilter withValues(Set<String> values) {
            Intrinsics.checkParameterIsNotNull(values, "values");
            // Only the set's first element is used; an empty set returns this filter unchanged.
            String newValue = (String) CollectionsKt.firstOrNull(values);
            SearchService.StringFilter updated;
            if (newValue != null) {
                // Mask 1 keeps this filter's key, so a filter ("city", "A") given {"B"} becomes
                // ("city", "B").
                updated = copy$default(this, (String)null, newValue, 1, (Object)null);
                if (updated != null) {
                    return updated;
                }
            }

            updated = this;
            return updated;
        }

        @Override
        public Set<String> getValues() {
            // A new one-element set is built on each call rather than stored.
            return SetsKt.setOf(this.value);
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public List<String> getOptions() {
            return this.options;
        }

        public StringFilter(String key, String value) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            Intrinsics.checkParameterIsNotNull(value, "value");
            this.key = key;
            this.value = value;
            this.options = CollectionsKt.emptyList();
        }

        public final SearchService.StringFilter copy(String key, String value) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            Intrinsics.checkParameterIsNotNull(value, "value");
            return new SearchService.StringFilter(key, value);
        }

        // Default-arguments bridge for copy: masked arguments keep this filter's values.
        public static StringFilter copy$default(StringFilter filter, String key, String value, int mask, Object marker) {
            if ((mask & 1) != 0) {
                key = filter.getKey();
            }

            if ((mask & 2) != 0) {
                value = filter.value;
            }

            return filter.copy(key, value);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof StringFilter) {
                    StringFilter other = (StringFilter) o;
                    // Equality and hash use key and value only.
                    if (Intrinsics.areEqual(this.getKey(), other.getKey()) && Intrinsics.areEqual(this.value, other.value)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String key = this.getKey();
            int result = (key != null ? key.hashCode() : 0) * 31;
            return result + (this.value != null ? this.value.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "StringFilter(key=" + this.getKey() + ", value=" + this.value + ")";
        }
    }

    /**
     * A filter is identified by its key, lists its selectable options and reports its current
     * values; in the implementations here, withValues returns a new filter or this one and never
     * alters the receiver.
     */
    public interface SearchFilter {

        SearchFilter withValues(Set<String> values);

        Set<String> getValues();

        boolean isEnabled();

        List<String> getOptions();

        String getKey();
    }

    public interface SearchResults {

        /**
         * Companion points at the single ResultsFactory instance, built once in its static
         * initializer.
         */
        ResultsFactory Companion = ResultsFactory.INSTANCE;

        public static final class ResultsFactory {
            public static final ResultsFactory INSTANCE;

            /**
             * Rejects a null list, then wraps it in ListSearchResults, whose count is fixed at the
             * list's size at this moment.
             */
            public final SearchService.SearchResults create(List<SearchService.TeamResult> results) {
                Intrinsics.checkParameterIsNotNull(results, "results");
                return (SearchService.SearchResults)(new ListSearchResults(results));
            }

            private ResultsFactory() {
            }

            static {
                SearchService.SearchResults.ResultsFactory instance = new SearchService.SearchResults.ResultsFactory();
                INSTANCE = instance;
            }
        }

        SearchService.TeamResult get(int position);

        Observable<SearchService.TeamResult> getResultAt(int position);

        int getCount();

        void release();
    }

    public static final class SearchDefaults {

        // Default-arguments bridge for search: bit 4 leaves the previous results unset.
        public static Observable search$default(SearchService service, String term, List filters, SearchService.SearchResults previous, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: search");
            } else {
                if ((mask & 4) != 0) {
                    previous = null;
                }

                return service.search(term, filters, previous);
            }
        }

    }
}
