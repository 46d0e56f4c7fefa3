/*
 * Represents a team returned from a search, extending TeamEntity with teamgroups and managers
 * lists. Its constructor takes every TeamEntity argument except the last four, forwards them
 * positionally, and supplies fixed values for those four.
 */
package com.gc.androidbats.core.network.models.entities;

import com.gc.androidbats.core.network.models.enums.AccessLevel;
import com.gc.androidbats.core.network.models.records.LineupRecord;
import com.gc.androidbats.core.network.models.records.MaxPrepsRecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchedTeamEntity extends TeamEntity {
    @SerializedName("teamgroups")
    public final List<TeamGroupEntity> teamGroups;
    @SerializedName("managers")
    public final List<UserEntity> managers;

    /**
     * The arguments mirror TeamEntity's full constructor up to strictPrivacyEnabled, then take
     * managers before teamGroups, the reverse of the field order.
     */
    public SearchedTeamEntity(String entityId, String referenceId, String saveDateString, AccessLevel accessLevel, String ageDescription,
                              AgeGroup ageGroup, String association, String division,
                              List<PlayerEntity> droppedPlayers, Object external_links,
                              String franchise, Gender gender, String initialRole,
                              String leagueName, String level, Integer lineupIndex,
                              List<LineupRecord> lineups, Object lineup,
                              LocationRecord location, String longName, String mascot,
                              MetaRecord meta, MaxPrepsRecord mpInfo, String organization,
                              Boolean orphan, TeamEntity owningTeam, RosterRecord roster,
                              String schoolName, String season, Integer shortFielderType,
                              String shortName, String shortCode, Sport sport, Status status,
                              Boolean tbd, String teamType, String zip, String innings,
                              StatAccess statAccess, Boolean strictPrivacyEnabled,
                              List<UserEntity> managers, List<TeamGroupEntity> teamGroups) {
        // The four trailing arguments set rsvpsEnabled to false and set isNewSeason, pitchLimit1
        // and pitchLimit2 to null. A team built through this constructor therefore always reports
        // RSVPs as disabled and has no pitch limits.
        super(entityId, referenceId, saveDateString, accessLevel, ageDescription, ageGroup, association, division, droppedPlayers,
                external_links, franchise, gender, initialRole, leagueName, level, lineupIndex, lineups,
                lineup, location, longName, mascot, meta, mpInfo, organization, orphan, owningTeam,
                roster, schoolName, season, shortFielderType, shortName, shortCode, sport, status,
                tbd, teamType, zip, innings, statAccess, strictPrivacyEnabled, false, null, null, null );
        this.teamGroups = teamGroups;
        this.managers = managers;
    }
}
