/*
 * Enumerates the steps of the team-creation flow, from choosing a sport through creator role, team
 * type, location, details, stat visibility and roster to creating the team.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models;

public enum Stage {
    COLLECT_SPORT,

    COLLECT_CREATOR_ROLE,
    QUERY_SEARCH_REDIRECT,
    FLOW_REDIRECT_TO_SEARCH,

    COLLECT_GENDER,
    COLLECT_TEAM_TYPE,
    COLLECT_TEAM_AGE_SCHOOL,
    COLLECT_TEAM_AGE_TRAVEL,
    COLLECT_TEAM_AGE_LOCAL,
    COLLECT_YOUTH_TEAM,
    WARN_YOUTH_TEAM,

    COLLECT_LOCATION,
    COLLECT_TEAM_DETAILS,
    COLLECT_STAT_VISIBILITY_YOUTH,
    COLLECT_STAT_VISIBILITY,

    COLLECT_ROSTER,

    CREATE_TEAM
}
