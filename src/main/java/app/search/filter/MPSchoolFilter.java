/*
 * Immutable filter under the key "mp_school_id" that carries at most one school id and offers no
 * option list. withValues and withId always build a new instance, and equality and hash depend
 * only on the id, so two filters for the same school compare equal.
 */
package app.search.filter;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

public final class MPSchoolFilter implements SearchService.SearchFilter {

    private final String schoolId;
    private final String key;
    private final List<String> options;
    private final Set<String> values;


    public MPSchoolFilter() {
        // The bridge gets mask 1 here, so the default filter starts with no school id.
        this(null, 1, null);
    }

    public MPSchoolFilter(String schoolId) {
        this.schoolId = schoolId;
        this.key = "mp_school_id";
        this.options = CollectionsKt.emptyList();
        // A null id gives an empty value set rather than a set holding null; any other id gives a
        // one-element set.
        Set<String> options = this.schoolId == null ? SetsKt.emptySet() : SetsKt.setOf(this.schoolId);
        this.values = options;
    }

    // Default-arguments bridge: bit 1 leaves the school id unset.
    public MPSchoolFilter(String schoolId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : schoolId);
    }

    @Override
    public SearchService.SearchFilter withValues(Set<String> values) {
        // The first element of the set becomes the new id; an empty set yields null and thus a
        // filter with no school selected, unlike the age and sport filters, which return
        // themselves in that case.
        return withId(CollectionsKt.firstOrNull(values));
    }

    public MPSchoolFilter withId(String id) {
        return new MPSchoolFilter(id);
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
            if (o instanceof MPSchoolFilter) {
                MPSchoolFilter other = (MPSchoolFilter) o;
                if (Intrinsics.areEqual(schoolId, other.schoolId)) {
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
        String schoolId = this.schoolId;
        return schoolId != null ? schoolId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MPSchoolFilter(id=" + schoolId + ")";
    }

    private boolean enabled;
}
