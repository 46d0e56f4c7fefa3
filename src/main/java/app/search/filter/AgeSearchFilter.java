/*
 * Immutable search filter under the key "age" that holds one Age choice, offers every Age value as
 * an option string, and reports the chosen one as its single value. Changes go through withValues,
 * which checks the requested string against the enum and builds a new filter, so an instance never
 * changes after construction. Equality and hash depend only on the chosen Age.
 */
package app.search.filter;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AgeSearchFilter implements SearchService.SearchFilter {

    private final Age age;
    private final String key;
    private final boolean enabled;
    private final List<String> options;
    private final Set<String> values;

    /**
     * With no argument the bridge receives mask 1 and so starts at Age.All.
     */
    public AgeSearchFilter() {
        this(null, 1, null);
    }

    public AgeSearchFilter(Age age) {
        this.age = age;
        this.key = "age";
        this.enabled = true;
        // Options follow enum declaration order, giving ["all", "youth", "prep", "college",
        // "adult"].
        Age[] ages = Age.values();
        ArrayList<String> optionList = new ArrayList<>(ages.length);
        for (Age option : ages) {
            optionList.add(option.getValue());
        }
        options = optionList;
        // The age must be non-null here because its string is read; the value set holds exactly
        // that one string.
        values = SetsKt.setOf(this.age.getValue());
    }

    // Default-arguments bridge: bit 1 selects Age.All.
    public AgeSearchFilter(Age age, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Age.All : age);
    }

    @Override
    public AgeSearchFilter withValues(Set<String> values) {
        AgeSearchFilter updated = this;
        // Only the first element of the set is used, and which one is first depends on the given
        // set's iteration order.
        String newValue = CollectionsKt.firstOrNull(values);
        if (newValue != null) {
            Age validated = null;
            // Linear scan of the enum for an exactly matching string: {"prep"} yields a new filter
            // with Age.Prep, while an empty set or an unknown string such as "senior" returns this
            // filter unchanged.
            for (Age option : Age.values()) {
                if (Intrinsics.areEqual(option.getValue(), newValue)) {
                    validated = option;
                    break;
                }
            }
            if (validated != null) {
                updated = updated.withAge(validated);
            }
        }
        return updated;
    }

    public AgeSearchFilter withAge(Age value) {
        return new AgeSearchFilter(value);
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
            if (o instanceof AgeSearchFilter) {
                AgeSearchFilter other = (AgeSearchFilter) o;
                if (Intrinsics.areEqual(age, other.age)) {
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
        Age age = this.age;
        return age != null ? age.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AgeSearchFilter(age=" + age + ")";
    }

    public enum Age {
        All("all"),
        Youth("youth"),
        Prep("prep"),
        College("college"),
        Adult("adult");

        private final String value;

        Age(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }
}
