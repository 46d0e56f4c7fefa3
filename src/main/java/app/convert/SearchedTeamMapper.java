/*
 * Turns team-search responses into SearchedTeam display models. toSearchResult maps each returned
 * team through toSearchedTeam, optionally dropping teams without a sport, and packs the list with
 * the paging numbers. Each SearchedTeam gets a location line, a title line and admin and group
 * lines from the private helpers here. It also reuses toCoreSport and toLevel, inherited from
 * TeamMapper.
 */
package app.convert;

import com.gc.androidbats.core.network.models.entities.SearchedTeamEntity;
import com.gc.androidbats.core.network.models.entities.TeamEntity;
import com.gc.androidbats.core.network.models.entities.TeamGroupEntity;
import com.gc.androidbats.core.network.models.entities.UserEntity;
import com.gc.androidbats.core.network.models.responses.TeamSearchResponse;
import com.gc.androidbats.repository.models.basic.SearchedTeam;
import com.gc.androidbats.teammanagement.ui.teamsearch.results.SearchResult;

import app.util.ListUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchedTeamMapper extends TeamMapper {

    /**
     * With requireSport true only teams whose sport is set are kept; with false every team is
     * kept, in response order.
     */
    public static SearchResult toSearchResult(TeamSearchResponse teamSearchResponse, boolean requireSport) {
        List<SearchedTeam> searchedTeams = toSearchedTeams(teamSearchResponse.teams, requireSport);
        // The second argument is the offset of the next batch. For example, start 20 plus batchSize
        // 10 gives 30; for the first batch that is the page size.
        return new SearchResult(searchedTeams,
                teamSearchResponse.meta.start + teamSearchResponse.meta.batchSize, teamSearchResponse.meta.totalHits);
    }

    public static SearchedTeam toSearchedTeam(SearchedTeamEntity searchedTeamEntity) {
        return new SearchedTeam(searchedTeamEntity.getId(), toCoreSport(searchedTeamEntity.sport),
                searchedTeamEntity.longName,
                locationName(searchedTeamEntity), teamTitle(searchedTeamEntity),
                adminNames(searchedTeamEntity.managers), groupNames(searchedTeamEntity.teamGroups));
    }

    /**
     * Builds a new list and leaves the input list unchanged.
     */
    private static List<SearchedTeam> toSearchedTeams(List<SearchedTeamEntity> searchedTeamEntities, boolean requireSport) {
        List<SearchedTeam> searchedTeams = new ArrayList<>();
        for (SearchedTeamEntity searchedTeamEntity: searchedTeamEntities) {
            if (!requireSport  ||  searchedTeamEntity.sport != null) {
                searchedTeams.add(toSearchedTeam(searchedTeamEntity));
            }
        }
        return searchedTeams;
    }

    /**
     * Maps the server team type code to a display label. Null or any code not listed gives null,
     * which teamTitle treats as having no label.
     */
    private static String toTeamTypeLabel(String teamType) {
        if (teamType != null) {
            switch (teamType) {
                case "high_school":
                    return "High School";
                case "college":
                    return "College";
                case "adult":
                    return "Adult";
                case "local":
                    return "Local";
            }
        }
        return null;
    }

    /**
     * Returns false for a blank organization, and for "none" or "not applicable" in any letter
     * case, so these placeholder values never show in a title.
     */
    private static Boolean isOrganizationApplicable(String organization) {
        if (StringUtils.isBlank(organization)) {
            return false;
        }
        switch (organization.toLowerCase()) {
            case "none":
            case "not applicable":
                return false;
            default:
                return true;
        }
    }

    /**
     * Uses the location name and falls back to the zip code when the location is absent or its
     * name is blank. The empty LocationRecord stands in for a missing location, so one blank check
     * covers both cases.
     */
    private static String locationName(TeamEntity teamEntity) {
        TeamEntity.LocationRecord location;
        if (teamEntity.location != null) {
            location = teamEntity.location;
        } else {
            location = new TeamEntity.LocationRecord(null, null, null, null);
        }
        String name;
        if (StringUtils.isBlank(location.name)) {
            name = teamEntity.zip;
        } else {
            name = location.name;
        }
        return name;
    }

    /**
     * Starts with the formatted season and, when a qualifier exists, appends ", <qualifier>
     * <sport>". The qualifier is the first found of: a usable organization, a level other than
     * NONE, or a team type label. For example, with no organization or level, team type "college"
     * and softball, the title is "<season>, College Softball".
     */
    private static String teamTitle(TeamEntity teamEntity) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(SeasonUtils.formatSeason(SeasonUtils.parseSeason(teamEntity.season)));
        com.gc.androidbats.teammanagement.ui.teamcreate.models.Level level = toLevel(teamEntity.level);
        String qualifiedOrganization = null;
        String teamTypeLabel = toTeamTypeLabel(teamEntity.teamType);
        if (isOrganizationApplicable(teamEntity.organization)) {
            qualifiedOrganization = teamEntity.organization;
        } else if (level != null  &&  level != com.gc.androidbats.teammanagement.ui.teamcreate.models.Level.NONE) {
            qualifiedOrganization = level.toString();
        } else if (teamTypeLabel != null) {
            qualifiedOrganization = teamTypeLabel;
        } else {
            // With no qualifier the title is only the season text, and no sport is added.
            return stringBuilder.toString();
        }
        // Any sport other than BASEBALL, null included, is shown as "Softball".
        final String shortSport = teamEntity.sport == TeamEntity.Sport.BASEBALL? "Baseball": "Softball";
        stringBuilder.append(", ").append(qualifiedOrganization).append(' ').append(shortSport);
        return stringBuilder.toString();
    }

    /**
     * The label is plural only for two or more managers. Names are written as "first last" and
     * joined with ", ", so two managers give "Admins: A B, C D" and an empty list gives just
     * "Admin: ".
     */
    private static String adminNames(List<UserEntity> userEntities) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(userEntities.size() > 1? "Admins: ": "Admin: ");
        for (int i = 0 ; i < userEntities.size(); i++) {
            UserEntity userEntity = userEntities.get(i);
            stringBuilder.append(userEntity.firstName);
            stringBuilder.append(' ');
            stringBuilder.append(userEntity.lastName);
            if (i < userEntities.size() - 1) {
                stringBuilder.append(", ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns null for a null or empty list, and also when no group has a non-empty name, so
     * callers get null rather than a bare label.
     */
    private static String groupNames(List<TeamGroupEntity> teamGroupEntities) {
        if (ListUtils.isNullOrEmpty(teamGroupEntities)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < teamGroupEntities.size(); i++) {
            TeamGroupEntity groupEntity = teamGroupEntities.get(i);
            if (groupEntity.name != null  &&  !groupEntity.name.isEmpty()) {
                stringBuilder.append(groupEntity.name);
                if (i < teamGroupEntities.size() - 1) {
                    stringBuilder.append(", ");
                }
            }
        }

        if (stringBuilder.length() == 0) {
            return null;
        }
        // The prefix goes in only after the emptiness check, so that check sees just the collected
        // names.
        stringBuilder.insert(0, "Groups: ");
        return stringBuilder.toString();
    }

}
