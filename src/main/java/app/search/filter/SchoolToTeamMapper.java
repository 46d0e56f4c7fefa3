/*
 * Stateless singleton function that turns one SchoolLookup.School into a TeamResult, copying its
 * id, name, city and state.
 */
package app.search.filter;

import com.gc.androidbats.core.lookups.SchoolLookup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SchoolToTeamMapper extends Lambda<SearchService.TeamResult> implements Function1<SchoolLookup.School, SearchService.TeamResult> {
    public static final SchoolToTeamMapper INSTANCE = new SchoolToTeamMapper();

    SchoolToTeamMapper() {
        super(1);
    }

    @Override
    public final SearchService.TeamResult invoke(SchoolLookup.School it) {
        String mpId = it.mpId;
        // Both checks throw when the school's id or name is null; city and state pass through
        // unchecked.
        Intrinsics.checkNotNullExpressionValue(mpId, "it.maxPrepsId");
        String schoolName = it.name;
        Intrinsics.checkNotNullExpressionValue(schoolName, "it.schoolName");
        // Mask 48 is 16 + 32, so the bridge constructor leaves subtitle and admins null.
        return new SearchService.TeamResult(mpId, schoolName, it.city, it.state, null, null, 48, null);
    }
}
