/*
 * Immutable filter under the key "sport" holding one Sport2 choice, listing every Sport2 value
 * string as an option and reporting the chosen one as its single value. withValues checks the
 * requested string against the enum and builds a new filter only for a match, so filters for the
 * same sport are equal and share a hash code.
 */
package app.search.filter;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SportSearchFilter implements SearchService.SearchFilter {

    private final Sport2 sport;
    private final String key;
    private final boolean enabled;
    private final List<String> options;
    private final Set<String> values;

    public SportSearchFilter() {
        // Mask 1 makes the bridge choose Sport2.All.
        this(null, 1, null);
    }

    public SportSearchFilter(Sport2 sport) {
        this.sport = sport;
        this.key = "sport";
        this.enabled = true;
        // Options follow enum declaration order: ["all", "baseball", "softball"].
        Sport2[] sports = Sport2.values();
        ArrayList<String> optionList = new ArrayList<>(sports.length);
        for (Sport2 option : sports) {
            optionList.add(option.getValue());
        }
        options = optionList;
        // The sport must be non-null since its string is read here; the value set holds exactly
        // that one string.
        values = SetsKt.setOf(this.sport.getValue());
    }

    // Default-arguments bridge: bit 1 selects Sport2.All.
    public SportSearchFilter(Sport2 sport, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Sport2.All : sport);
    }

    @Override
    public SearchService.SearchFilter withValues(Set<String> values) {
        SportSearchFilter updated = this;
        // Only the first element counts, and which element that is depends on the given set's
        // iteration order.
        String newValue = CollectionsKt.firstOrNull(values);
        if (newValue != null) {
            Sport2 validated = null;
            // Matching is exact string equality: {"softball"} gives a new filter with
            // Sport2.Softball, while {"Softball"}, an unknown string or an empty set returns this
            // filter unchanged.
            for (Sport2 option : Sport2.values()) {
                if (Intrinsics.areEqual(option.getValue(), newValue)) {
                    validated = option;
                    break;
                }
            }
            if (validated != null) {
                updated = updated.withSport(validated);
            }
        }
        return updated;
    }

    public SportSearchFilter withSport(Sport2 value) {
        return new SportSearchFilter(value);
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
    public List<String> getOptions() {
        return options;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SportSearchFilter) {
                SportSearchFilter other = (SportSearchFilter) o;
                // Comparing the sport alone is enough because key, enabled and options are the
                // same for every instance and values derive from the sport.
                if (Intrinsics.areEqual(sport, other.sport)) {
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
        Sport2 sport = this.sport;
        return sport != null ? sport.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SportSearchFilter(sport=" + sport + ")";
    }

    public enum Sport2 {
        All("all"),
        Baseball("baseball"),
        Softball("softball");

        private final String value;

        Sport2(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

}
