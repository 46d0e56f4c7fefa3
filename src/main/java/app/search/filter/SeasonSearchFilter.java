/*
 * Immutable filter under the key "season" holding an optional season string and a caller-supplied
 * list of allowed values, which also serves as its options. Updates through withValues or
 * withSeason always build a new instance, and the requested season is not checked against the
 * allowed list. Equality and hash combine the season and the allowed list.
 */
package app.search.filter;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

public final class SeasonSearchFilter implements SearchService.SearchFilter {

    private final String season;
    private final List<String> allowedValues;
    private final String key;
    private final boolean enabled;
    private final Set<String> values;

    public SeasonSearchFilter() {
        // Mask 3 sets bits 1 and 2, so the default filter has no season and an empty allowed list.
        this(null, null, 3, null);
    }

    public SeasonSearchFilter(String season, List<String> allowedValues) {
        this.season = season;
        this.allowedValues = allowedValues;
        this.key = "season";
        this.enabled = true;
        String seasonValue = this.season;
        // A null season yields an empty value set instead of a set holding null.
        Set<String> setOf = seasonValue == null ? SetsKt.emptySet() : SetsKt.setOf(this.season);
        values = setOf;
    }

    // Default-arguments bridge: bit 1 leaves the season unset, bit 2 uses no allowed values.
    public SeasonSearchFilter(String season, List<String> allowedValues, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : season, (mask & 2) != 0 ? CollectionsKt.<String>emptyList() : allowedValues);
    }

    // Default-arguments bridge for withSeason: masked arguments keep this filter's values.
    public static SeasonSearchFilter withSeason$default(SeasonSearchFilter filter, String season, List<String> allowedValues, int mask, Object marker) {
        // Bit 1 keeps the current season and bit 2 the current allowed list; unset bits take the
        // arguments as given.
        return filter.withSeason((mask & 1) != 0 ? filter.season : season, (mask & 2) != 0 ? filter.getOptions() : allowedValues);
    }

    @Override
    public SearchService.SearchFilter withValues(Set<String> values) {
        // Mask 2 keeps the current allowed list while the set's first element replaces the season,
        // so an empty set clears it: a filter for "a" with allowed ["a", "b"] given {} becomes
        // season null with the same list.
        return withSeason$default(this, CollectionsKt.firstOrNull(values), null, 2, null);
    }

    public SeasonSearchFilter withSeason(String value, List<String> allowed) {
        return new SeasonSearchFilter(value, allowed);
    }

    @Override
    public List<String> getOptions() {
        return allowedValues;
    }

    @Override
    public Set<String> getValues() {
        return values;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SeasonSearchFilter) {
                SeasonSearchFilter other = (SeasonSearchFilter) o;
                if (Intrinsics.areEqual(season, other.season) && Intrinsics.areEqual(getOptions(), other.getOptions())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public int hashCode() {
        String season = this.season;
        int result = (season != null ? season.hashCode() : 0) * 31;
        List<String> options = getOptions();
        return result + (options != null ? options.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SeasonSearchFilter(season=" + season + ", allowedValues=" + getOptions() + ")";
    }
}
