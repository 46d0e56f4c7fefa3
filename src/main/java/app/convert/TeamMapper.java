/*
 * Converts teams between the local Team model and the server TeamEntity and TeamResponse forms,
 * and builds the change-query and changed-team structures used when syncing teams. toTeamResponse
 * and toTeam are the two main directions. Each assembles its constructor arguments from the small
 * enum, code and record converters below, then finishes by copying sync fields through
 * SyncFieldMapper. toTeamDetails adds active players, dropped players and lineups to a converted
 * Team. Many converters return null for null input, so an absent field stays absent through the
 * conversion.
 */
package app.convert;

import com.gc.androidbats.core.models.enums.Gender;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.network.models.entities.PlayerEntity;
import com.gc.androidbats.core.network.models.entities.TeamEntity;
import com.gc.androidbats.core.network.models.records.ChangeQueryRecord;
import com.gc.androidbats.core.network.models.records.LineupRecord;
import com.gc.androidbats.core.network.models.records.MaxPrepsRecord;
import com.gc.androidbats.core.network.models.responses.TeamResponse;
import com.gc.androidbats.core.network.models.responses.TeamsChangedResponse;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Level;
import com.gc.sabertooth.baseball.models.enums.AgeGroup;
import com.google.gson.Gson;

import app.holder.ModelGroup;
import app.holder.RosterAnalyzer;
import app.holder.TeamAccess;
import app.holder.TeamLineups;
import app.holder.TeamSaveInfo;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamMapper {

    /**
     * Members and roster players are sent as ids only, each wrapped in an id-only PlayerEntity.
     * The stored external team information JSON string is parsed back into a generic object, so it
     * is sent as nested JSON rather than as a string.
     */
    public static TeamResponse toTeamResponse(TeamLineups teamLineups) {
        Team team = teamLineups.team;
        List<Lineup> lineups = teamLineups.lineups;
        final Object externalTeamInfo;
        if (team.getExternalTeamInformation() != null) {
            externalTeamInfo = new Gson().fromJson(team.getExternalTeamInformation(), Object.class);
        } else {
            externalTeamInfo = null;
        }

        // The TBD flag is computed from the status, and the flat city, country, location and state
        // fields are regrouped into one LocationRecord.
        final TeamEntity entity = new TeamEntity(team.getId(), null, team.getServerSaveDate(),
                null, team.getAgeGroupDesc(), toTeamEntityAgeGroup(team),
                team.getAssociation(), team.getDivision(), toPlayerEntities(teamLineups.memberIds),
                externalTeamInfo, team.getFranchise(),
                toTeamEntityGender(team.getGender()), team.getCreatorRole(),
                team.getLeague(), StringUtils.toStringOrNull(team.getLevel()),
                team.getActiveLineupIndex(), toLineupRecords(lineups),
                new Gson().fromJson(team.getServerLineupJson(), Object.class),
                new TeamEntity.LocationRecord(team.getCity(), team.getCountry(),
                        team.getLocation(), team.getState()), team.getLongName(), team.getMascot(),
                null, toMaxPrepsRecord(team), team.getOrganization(),
                isExternalTeam(team), toOwningTeamEntity(team),
                new TeamEntity.RosterRecord(toPlayerEntities(teamLineups.playerIds)),
                team.getSchoolName(), SeasonUtils.describeSeason(team.getSeasonYearIndex()),
                toShortFielderCode(team.getShortFielderType()), team.getShortName(),
                team.getShortCode(), toTeamEntitySport(team.getSport()),
                toTeamEntityStatus(team.getStatus()), team.getStatus() == Team.Status.TBD,
                team.getTeamType(), team.getZip(), inningsString(team),
                toTeamEntityStatAccess(team.getStatAccess()), team.isStrictPrivacyEnabled(),
                team.isRSVPsEnabled(), teamLineups.locked, team.getPitchLimit1(), team.getPitchLimit2());
        // Sync fields are copied last, onto the finished entity.
        SyncFieldMapper.copySyncToEntity(entity, team);
        return new TeamResponse(entity);
    }

    /**
     * A missing location is replaced by an all-null LocationRecord, so the country, state, city
     * and name reads below need no null checks. External links are kept as a JSON string, or as
     * null when absent.
     */
    public static Team toTeam(TeamEntity entity) {
        final TeamEntity.LocationRecord loc;
        if (entity.location != null) {
            loc = entity.location;
        } else {
            loc = new TeamEntity.LocationRecord(null, null, null, null);
        }
        String extLinksJson = null;
        Gson j = new Gson();
        if (entity.externalLinks != null) {
            extLinksJson = j.toJson(entity.externalLinks);
        }
        final Team team;
        // Null strict-privacy and RSVP flags become false. A missing owning team gives a null
        // owning id, and a missing meta record gives a 0-0-0 record.
        team = new Team(entity.entityId, toTeamStatus(entity.status), toCoreSport(entity.sport),
                entity.shortName, entity.longName, entity.mascot, entity.shortCode,
                loc.country, loc.state, loc.city, entity.zip, loc.name, entity.organization,
                entity.division, entity.schoolName, entity.association, entity.leagueName,
                SeasonUtils.parseSeason(entity.season), toCoreAgeGroup(entity),
                entity.ageDescription, entity.teamType, toCoreGender(entity.gender),
                toTeamRecord(entity.meta), entity.owningTeam == null? null: entity.owningTeam.getId(),
                entity.saveDateString, entity.activeLineupIndex,
                j.toJson(entity.lineup), entity.initialRole, entity.franchise, toLevel(entity.level),
                entity.mpInfo == null ? null : entity.mpInfo.schoolId,
                extLinksJson, parseInnings(entity), toShortFielderType(entity.shortFielderType),
                AccessLevelMapper.toModelAccessLevel(entity.accessLevel), entity.strictPrivacyEnabled != null &&
                entity.strictPrivacyEnabled, toTeamStatAccess(entity.statAccess),
                entity.rsvpsEnabled != null && entity.rsvpsEnabled, entity.pitchLimit1, entity.pitchLimit2);
        // Sync timestamps and app ids are applied after construction, with server seconds
        // converted to milliseconds.
        SyncFieldMapper.copyEntityToSync(team, entity);

        return team;
    }
    /**
     * Roster players become ACTIVE and dropped players become DELETED. Players sent only as ids
     * stay as ids in each ModelGroup instead of becoming Player objects.
     */
    public static RosterAnalyzer toTeamDetails(TeamEntity entity) {
        final Team team = toTeam(entity);
        final ModelGroup<Player> activePlayers = toPlayerPartition(entity.roster.players, Player.Status.ACTIVE);
        final ModelGroup<Player> deletedPlayers = toPlayerPartition(entity.droppedPlayers, Player.Status.DELETED);
        final List<Lineup> lineups = toLineups(entity.lineups, entity.getId());
        return new RosterAnalyzer(team, activePlayers, deletedPlayers, lineups);
    }

    /**
     * Each lineup gets its position in the list as its index, starting at 0. A null list gives an
     * empty list, not null.
     */
    static List<Lineup> toLineups(List<LineupRecord> lineupRecords, final String teamId) {
        ArrayList <Lineup> lineups = new ArrayList<>();
        if (lineupRecords == null) {
            return lineups;
        }
        int index = 0;
        for (LineupRecord r: lineupRecords) {
            lineups.add(LineupMapper.toLineup(r, teamId, index++));
        }
        return lineups;
    }

    /**
     * Unlike toLineups, a null list stays null here.
     */
    static List<LineupRecord> toLineupRecords(List<Lineup> lineups) {
        if (lineups == null) {
            return null;
        }
        ArrayList<LineupRecord> lineupRecords = new ArrayList<>();
        for (Lineup lineup: lineups) {
            lineupRecords.add(LineupMapper.toRecord(lineup));
        }
        return lineupRecords;
    }

    /**
     * Entries for which isEntity() is true become Players with the given status; the other entries
     * contribute only their id. A null list gives an empty group.
     */
    static ModelGroup<Player> toPlayerPartition(List<PlayerEntity> playerEntities, Player.Status status) {
        final ArrayList<Player> players = new ArrayList<>();
        final ArrayList<String> playerIds = new ArrayList<>();
        if (playerEntities != null) {
            for (PlayerEntity pe : playerEntities) {
                if (pe.isEntity()) {
                    players.add(PlayerMapper.toPlayer(pe, status));
                } else {
                    playerIds.add(pe.getId());
                }
            }
        }
        return new ModelGroup<>(players, playerIds);
    }

    /**
     * Null stays null, so an absent id list is sent as absent rather than as empty.
     */
    static List<PlayerEntity> toPlayerEntities(List<String> playerIds) {
        if (playerIds == null) {
            return null;
        } else {
            final ArrayList<PlayerEntity> playerEntities = new ArrayList<>();
            for (String id: playerIds) {
                playerEntities.add(new PlayerEntity(id));
            }
            return playerEntities;
        }
    }

    /**
     * Produces one TeamAccess per team id key in the response, in the map's iteration order.
     */
    public static List <TeamAccess> toChangedTeamList(TeamsChangedResponse changedResponse) {
        List <TeamAccess> changedTeam = new ArrayList<>();
        for (Map.Entry<String, TeamsChangedResponse.ChangedTeamRecord> changedTeamEntrySet: changedResponse.teams.entrySet()) {
            changedTeam.add(toChangedTeamInfo(changedTeamEntrySet.getKey(), changedTeamEntrySet.getValue()));
        }
        return changedTeam;
    }

    /**
     * A missing flag counts as not changed.
     */
    private static boolean booleanOrFalse(Boolean value) {
        return value == null ? false : value;
    }

    private static TeamAccess toChangedTeamInfo(String id, TeamsChangedResponse.ChangedTeamRecord changedTeamRecord) {
        return new TeamAccess(id,
                booleanOrFalse(changedTeamRecord.teamChanged),
                booleanOrFalse(changedTeamRecord.scheduleChanged),
                booleanOrFalse(changedTeamRecord.calendarChanged),
                booleanOrFalse(changedTeamRecord.teamNewsChanged),
                booleanOrFalse(changedTeamRecord.rsvpsChanged));
    }

    /**
     * Keyed by team id; when two entries share an id, the later one replaces the earlier.
     */
    public static Map <String, ChangeQueryRecord> toChangeQueryMap(List<TeamSaveInfo> saveInfoList) {
        Map <String, ChangeQueryRecord> changeSaveDatesMap = new HashMap<>();

        for (TeamSaveInfo saveInfo: saveInfoList) {
            changeSaveDatesMap.put(saveInfo.teamId, toChangeQueryRecord(saveInfo));
        }

        return changeSaveDatesMap;
    }

    /**
     * When enabled is set, only the team save date is sent and the per-section dates are null.
     * Otherwise the schedule, calendar, news and RSVP save dates are sent as well.
     */
    private static ChangeQueryRecord toChangeQueryRecord(TeamSaveInfo saveInfo) {
        if (saveInfo.enabled) {
            return new ChangeQueryRecord(saveInfo.saveDate, null, null, null, null);
        } else {
            return new ChangeQueryRecord(saveInfo.saveDate,
                                    saveInfo.saveDates.getSchedule(),
                                    saveInfo.saveDates.getCalendar(),
                                    saveInfo.saveDates.getTeamNews(),
                                    saveInfo.saveDates.getRsvps());
        }
    }

    /**
     * Each status maps to its same-named counterpart, as in toTeamEntityStatus; null or any value
     * not listed gives null.
     */
    static Team.Status toTeamStatus(TeamEntity.Status status) {
        if (status == null) {
            return null;
        }

        switch (status) {
            case ACTIVE:
                return Team.Status.ACTIVE;
            case DELETED:
                return Team.Status.DELETED;
            case OPPONENT:
                return Team.Status.OPPONENT;
            case TBD:
                return Team.Status.TBD;
        }
        return null;
    }

    static TeamEntity.Status toTeamEntityStatus(Team.Status status) {
        if (status == null) {
            return null;
        }

        switch (status) {
            case ACTIVE:
                return TeamEntity.Status.ACTIVE;
            case DELETED:
                return TeamEntity.Status.DELETED;
            case OPPONENT:
                return TeamEntity.Status.OPPONENT;
            case TBD:
                return TeamEntity.Status.TBD;
        }
        return null;
    }

    /**
     * Each sport maps to its same-named counterpart in either direction; null or any value not
     * listed gives null.
     */
    static Sport toCoreSport(TeamEntity.Sport sport) {
        if (sport == null) {
            return null;
        }
        switch (sport) {
            case BASEBALL:
                return Sport.BASEBALL;
            case SOFTBALL:
                return Sport.SOFTBALL;
        }
        return null;
    }

    static TeamEntity.Sport toTeamEntitySport(Sport sport) {
        if (sport == null) {
            return null;
        }
        switch (sport) {
            case SOFTBALL:
                return TeamEntity.Sport.SOFTBALL;
            case BASEBALL:
                return TeamEntity.Sport.BASEBALL;
        }
        return null;
    }

    /**
     * Only the exact strings "Freshman", "Varsity", "JV" and "Intramural" are recognised. Matching
     * is case-sensitive, so "varsity" or any other text gives null.
     */
    static Level toLevel(String level) {
        if (level == null) {
            return null;
        }
        switch (level) {
            case "Freshman":
                return Level.FRESHMAN;
            case "Varsity":
                return Level.VARSITY;
            case "JV":
                return Level.JV;
            case "Intramural":
                return Level.INTRAMURAL;
        }

        return null;
    }

    /**
     * Non-null codes other than 1 and 2 map to DISABLED. For example, 0 and 5 both give DISABLED,
     * which toShortFielderCode turns back into 0.
     */
    static Team.ShortFielderType toShortFielderType(Integer shortFielderTypeInt) {
        if (shortFielderTypeInt == null) {
            return null;
        }

        switch(shortFielderTypeInt) {
            case 1:
                return Team.ShortFielderType.ROVER;
            case 2:
                return Team.ShortFielderType.LR_CENTER;
        }
        return Team.ShortFielderType.DISABLED;

    }

    /**
     * Inverse of toShortFielderType: DISABLED is 0, ROVER is 1 and LR_CENTER is 2.
     */
    static Integer toShortFielderCode(Team.ShortFielderType shortFielderType) {
        if (shortFielderType == null) {
            return null;
        }
        switch (shortFielderType) {
            case DISABLED:
                return 0;
            case ROVER:
                return 1;
            case LR_CENTER:
                return 2;
        }
        return 0;
    }

    /**
     * A TBD team always counts as external, an opponent counts only when it has an owning team,
     * and any other status does not count.
     */
    private static boolean isExternalTeam(Team team) {
        switch (team.getStatus()) {
            case OPPONENT:
                return team.getOwningTeamId() != null;
            case TBD:
                return true;
            default: return false;
        }
    }

    /**
     * Builds an id-only entity that refers to the owning team.
     */
    static TeamEntity toOwningTeamEntity(Team team) {
        return team.getOwningTeamId() == null ? null : new TeamEntity(team.getOwningTeamId());
    }

    /**
     * Each entity age group maps to the same-named core value, and null gives null;
     * toTeamEntityAgeGroup does the reverse.
     */
    private static com.gc.androidbats.core.models.enums.AgeGroup toCoreAgeGroup(TeamEntity teamEntity) {
        if (teamEntity.ageGroup == null) {
            return null;
        }
        switch (teamEntity.ageGroup) {
            case YOUTH:
                return com.gc.androidbats.core.models.enums.AgeGroup.YOUTH;
            case PREP:
                return com.gc.androidbats.core.models.enums.AgeGroup.PREP;
            case COLLEGE:
                return com.gc.androidbats.core.models.enums.AgeGroup.COLLEGE;
            case ADULT:
                return com.gc.androidbats.core.models.enums.AgeGroup.ADULT;
        }
        return null;
    }


    /**
     * The gender converters map each value to its same-named counterpart in either direction; null
     * gives null.
     */
    static Gender toCoreGender(TeamEntity.Gender entityGender) {
        if (entityGender == null) {
            return null;
        }
        switch (entityGender) {
            case MALE:
                return Gender.MALE;
            case FEMALE:
                return Gender.FEMALE;
            case COED:
                return Gender.COED;
        }
        return null;
    }

    static TeamEntity.Gender toTeamEntityGender(Gender gender) {
        if (gender == null) {
            return null;
        }
        switch (gender) {
            case MALE:
                return TeamEntity.Gender.MALE;
            case FEMALE:
                return TeamEntity.Gender.FEMALE;
            case COED:
                return TeamEntity.Gender.COED;
        }
        return null;
    }

    private static TeamEntity.AgeGroup toTeamEntityAgeGroup(Team team) {
        if (team.getAgeGroup() == null) {
            return null;
        }
        switch (team.getAgeGroup()) {
            case YOUTH:
                return TeamEntity.AgeGroup.YOUTH;
            case PREP:
                return TeamEntity.AgeGroup.PREP;
            case COLLEGE:
                return TeamEntity.AgeGroup.COLLEGE;
            case ADULT:
                return TeamEntity.AgeGroup.ADULT;
        }
        return null;
    }

    /**
     * A missing meta record gives a record of 0 wins, 0 losses and 0 ties instead of null.
     */
    static Team.Record toTeamRecord(TeamEntity.MetaRecord metaRecord) {
        if (metaRecord == null) {
            return new Team.Record(0, 0, 0);
        }
        return new Team.Record(metaRecord.wins, metaRecord.losses, metaRecord.ties);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text. So a
     * missing or bad innings value such as "seven" is logged and gives null, while "7" gives 7.
     */
    private static Integer parseInnings(TeamEntity entity) {
        try {
            return Integer.parseInt(entity.innings);
        } catch (NumberFormatException e) {
            timber.log.Timber.i(e);
            return null;
        }
    }

    /**
     * A record is built only when the team has a MaxPreps id. The level text is then null if no
     * level is set, and the season name and year both come from the season year index.
     */
    static MaxPrepsRecord toMaxPrepsRecord(Team team) {
        MaxPrepsRecord maxPrepsRecord = null;
        if (team.getMaxPrepsId() != null) {
            String levelText = null;
            Level level = team.getLevel();
            if (level != null) {
                levelText = level.maxPrepsValue();
            }
            maxPrepsRecord = new MaxPrepsRecord(team.getMaxPrepsId(), levelText, SeasonUtils.seasonName(team.getSeasonYearIndex()),
                    SeasonUtils.seasonYear(team.getSeasonYearIndex()));
        }
        return maxPrepsRecord;
    }

    /**
     * Text form of innings per game for the entity, the reverse of parseInnings: 7 becomes "7",
     * and null stays null.
     */
    private static String inningsString(Team team) {
        String innings = null;
        if (team.getInningsPerGame() != null) {
            innings = team.getInningsPerGame().toString();
        }
        return innings;
    }

    /**
     * Any value not listed falls back to PREP instead of null.
     */
    public static AgeGroup toSabertoothAgeGroup(com.gc.androidbats.core.models.enums.AgeGroup ageGroup) {
        switch (ageGroup) {
            case PREP:
                return AgeGroup.PREP;
            case YOUTH:
                return AgeGroup.YOUTH;
            case ADULT:
                return AgeGroup.ADULT;
            case COLLEGE:
                return AgeGroup.COLLEGE;
            default:
                return AgeGroup.PREP;
        }


    }

    /**
     * Each stat access value maps to its same-named counterpart; null or any value not listed
     * gives null.
     */
    static Team.StatAccess toTeamStatAccess(TeamEntity.StatAccess statAccess) {
        if (statAccess == null) {
            return null;
        }

        switch (statAccess) {
            case OPEN:
                return Team.StatAccess.OPEN;
            case CONFIRMED_FULL:
                return Team.StatAccess.CONFIRMED_FULL;
            case CONFIRMED_INDIVIDUAL:
                return Team.StatAccess.CONFIRMED_INDIVIDUAL;
            case NONE:
                return Team.StatAccess.NONE;
        }
        return null;
    }
    /**
     * Inverse of toTeamStatAccess, with the same null handling.
     */
    static TeamEntity.StatAccess toTeamEntityStatAccess(Team.StatAccess statAccess) {
        if (statAccess == null) {
            return null;
        }

        switch (statAccess) {
            case OPEN:
                return TeamEntity.StatAccess.OPEN;
            case CONFIRMED_FULL:
                return TeamEntity.StatAccess.CONFIRMED_FULL;
            case CONFIRMED_INDIVIDUAL:
                return TeamEntity.StatAccess.CONFIRMED_INDIVIDUAL;
            case NONE:
                return TeamEntity.StatAccess.NONE;
        }
        return null;
    }

}
