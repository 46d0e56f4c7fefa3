/*
 * Carries one team from search results as an immutable value with public final fields; the
 * constructor stores every argument unchanged, with no null checks.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.core.models.enums.Sport;

public class SearchedTeam {
    public final String id;
    public final Sport sport;
    public final String name;
    public final String location;
    public final String seasonSummary;
    public final String adminSummary;
    public final String teamGroupSummary;

    public SearchedTeam(String id, Sport sport, String name, String location, String seasonSummary, String adminSummary, String teamGroupSummary) {
        this.id = id;
        this.sport = sport;
        this.name = name;
        this.location = location;
        this.seasonSummary = seasonSummary;
        this.adminSummary = adminSummary;
        this.teamGroupSummary = teamGroupSummary;
    }
}
