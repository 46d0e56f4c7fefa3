/*
 * Holds one page of team search results: the teams found on that page, the page number, and the
 * total match count. The list is stored as given.
 */
package com.gc.androidbats.teammanagement.ui.teamsearch.results;

import com.gc.androidbats.repository.models.basic.SearchedTeam;

import java.util.List;

public class SearchResult {

    public final int totalCount;
    public final int page;
    public final List<SearchedTeam> teams;

    /**
     * The argument order (teams, page, totalCount) differs from the field order, so callers must
     * pass the count last.
     */
    public SearchResult(List<SearchedTeam> teams, int page, int totalCount) {
        this.totalCount = totalCount;
        this.page = page;
        this.teams = teams;
    }
}
