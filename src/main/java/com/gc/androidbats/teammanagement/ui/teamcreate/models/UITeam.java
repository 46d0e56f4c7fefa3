/*
 * Collects the values of a team-creation form into an immutable object and turns them into a
 * repository Team, plus an ADMIN UserRole for the team's creator. A nested Builder gathers the
 * values. It can start empty, start from a stored Team (new id, with the old id kept as
 * previousTeamId), or start from another UITeam to edit it. createTeam derives several stored
 * values from the raw fields: the team type code, the long name, the short name and code, and the
 * partner link JSON. Within createTeam, the team type and long name must be set before
 * finalizeNames runs, because finalizeNames reads the former and may overwrite the latter.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models;

import com.gc.androidbats.core.models.enums.AgeGroupDesc;
import com.gc.androidbats.core.models.enums.Gender;
import com.gc.androidbats.core.models.enums.Partner;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.models.enums.StatVisibility;
import com.gc.androidbats.core.models.enums.TeamCreatorRole;
import com.gc.androidbats.core.models.enums.TeamType;
import com.gc.androidbats.core.network.models.records.ExternalTeamRecord;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import app.game.sync.ProcessIdentity;
import app.convert.SeasonUtils;
import app.util.StringUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

public class UITeam {
    public final String id;
    public final Sport sport;
    public final TeamCreatorRole role;
    public final Gender gender;
    public final TeamType teamType;
    public final AgeGroupDesc ageGroupDesc;
    /**
     * createTeam uses this as the strict-privacy flag, with null meaning off, and Builder(Team)
     * fills it from the stored team's strict-privacy setting.
     */
    public final Boolean youthTeam;
    public final String country;
    public final String state;
    public final String city;
    public final String zipCode;
    public final String schoolName;
    public final String maxPrepsId;
    public final Level level;
    /**
     * Only an explicit true lets createTeam copy maxPrepsId onto the Team; null or false leaves
     * the Team without it.
     */
    public final Boolean syncMaxPreps;
    public final String mascot;
    public final Integer seasonYearIndex;
    public final String franchise;
    /**
     * getExternalLink matches this against partner display values, so a null or unmatched
     * organization gives the Team no external team information.
     */
    public final String organization;
    public final String association;
    public final String division;
    public final String leagueName;
    public final String leagueId;
    public final Boolean privateStats;
    public final Team.StatAccess statAccessValue;
    public final StatVisibility playerStatVisibility;
    public final StatVisibility familyStatVisibility;
    public final List<? extends UIPlayer> players;
    /**
     * Builder(Team) sets this to the copied team's id, while the new team gets a fresh id of its
     * own.
     */
    public final String previousTeamId;

    /**
     * Goes through an empty builder, so only the id is set and every other field is null.
     */
    public UITeam() {
        this(new UITeam.Builder());
    }

    /**
     * Takes each value from the builder, and the players list is the same list object the builder
     * holds, not a copy.
     */
    public UITeam(UITeam.Builder builder) {
        this.id = builder.id;
        this.sport = builder.sport;
        this.role = builder.role;
        this.gender = builder.gender;
        this.teamType = builder.teamType;
        this.ageGroupDesc = builder.ageGroupDesc;
        this.youthTeam = builder.youthTeam;
        this.country = builder.country;
        this.state = builder.state;
        this.city = builder.city;
        this.zipCode = builder.zipCode;
        this.schoolName = builder.schoolName;
        this.maxPrepsId = builder.maxPrepsId;
        this.level = builder.level;
        this.syncMaxPreps = builder.syncMaxPreps;
        this.mascot = builder.mascot;
        this.seasonYearIndex = builder.seasonYearIndex;
        this.franchise = builder.franchise;
        this.organization = builder.organization;
        this.association = builder.association;
        this.division = builder.division;
        this.leagueName = builder.leagueName;
        this.leagueId = builder.leagueId;
        this.privateStats = builder.privateStats;
        this.statAccessValue = builder.statAccessValue;
        this.playerStatVisibility = builder.playerStatVisibility;
        this.familyStatVisibility = builder.familyStatVisibility;
        this.players = builder.players;
        this.previousTeamId = builder.previousTeamId;
    }

    /**
     * Appends the component with a single separating space and skips parts that
     * StringUtils.isBlank rejects, so missing parts never leave double or leading spaces; adding
     * "North", "" and "Hawks" gives "North Hawks".
     */
    private void addComponent(StringBuilder builder, String component) {
        if (!StringUtils.isBlank(component)) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(component);
        }
    }

    // Sets the short name and short code (and for "other" teams the long name) from the team's type
    private void finalizeNames(Team team) {
        String shortName;
        // Switches on the type code createTeam stores from getTeamType, so that code must be set
        // first; any value outside these six returns early and leaves no short name or short code.
        switch (team.getTeamType()) {
            default:
                return;
            case "college":
            case "lower_school":
            case "high_school":
                team.setShortName(this.schoolName);
                shortName = this.schoolName;
                break;
            case "local":
            case "select":
                team.setShortName(this.mascot);
                shortName = this.mascot;
                break;
            // Also replaces the long name createTeam built with just the mascot, which is why
            // createTeam calls this after setting the long name.
            case "other":
                team.setShortName(this.mascot);
                team.setLongName(this.mascot);
                shortName = this.mascot;
        }

        // The short code is abbreviated from whichever name the case above chose as the short
        // name.
        team.setShortCode(StringUtils.abbreviateName(shortName));
    }

    /**
     * Returns the partner record serialized with Gson for storage on the Team, or null when no
     * organization is set or no partner's display value equals it.
     */
    private String getExternalLink() {
        if (this.organization == null) {
            return null;
        } else {
            // The organization holds the partner's display name, as the details form offers it.
            Partner partner = null;
            // The loop has no break, so if more than one partner shares the display value, the
            // last one in values() order is chosen.
            for (Partner candidate : Partner.values()) {
                if (candidate.toDisplayValue().equals(this.organization)) {
                    partner = candidate;
                }
            }
            return partner == null ? null : new Gson().toJson(ExternalTeamRecord.createTeamPartner(partner, this.leagueId, this.leagueName));
        }
    }

    /**
     * Joins up to three parts in order: a prefix, the mascot, then a leaf chosen by team type. For
     * example, LOCAL_LEAGUE with league "North", mascot "Hawks" and division "AA" gives "North
     * Hawks AA", and a blank division gives "North Hawks".
     */
    private String getLongName(String ageGroup) {
        StringBuilder longName = new StringBuilder();
        String leafComponent;
        switch (this.teamType) {
            case SCHOOL:
                this.addComponent(longName, this.schoolName);
                this.addComponent(longName, this.mascot);
                // School names end with the level's text form, taken through
                // StringUtils.toStringOrNull.
                leafComponent = StringUtils.toStringOrNull(this.level);
                break;
            case SELECT:
                this.addComponent(longName, this.franchise);
                this.addComponent(longName, this.mascot);
                // Select teams end with the age group text passed in by the caller, which
                // createTeam supplies from the age group description.
                leafComponent = ageGroup;
                break;
            case LOCAL_LEAGUE:
                this.addComponent(longName, this.leagueName);
                this.addComponent(longName, this.mascot);
                leafComponent = this.division;
                break;
            // Other types get only the mascot, with no prefix.
            default:
                leafComponent = this.mascot;
        }

        this.addComponent(longName, leafComponent);
        return longName.toString();
    }

    /**
     * Maps the form's TeamType to the string codes stored on the Team and read by finalizeNames;
     * schools are split further by age group, and a school age group outside the four listed
     * becomes "other".
     */
    private String getTeamType() {
        switch (this.teamType) {
            case LOCAL_LEAGUE:
                return "local";
            case SCHOOL:
                switch (this.ageGroupDesc) {
                    case SCHOOL_ELEMENTARY:
                    case SCHOOL_MIDDLE:
                        return "lower_school";
                    case SCHOOL_HIGH:
                        return "high_school";
                    case SCHOOL_COLLEGE:
                        return "college";
                    default:
                        return "other";
                }
            case SELECT:
                return "select";
            case OTHER:
                return "other";
        }

        // Reached only for a TeamType outside the four cases, which leaves the Team's type code
        // null.
        return null;
    }

    /**
     * Dereferences teamType and ageGroupDesc, so both must be set before this is called.
     */
    public Team createTeam() {
        // The long name passed here is computed again further down, from the age group text stored
        // on the Team.
        Team team = new Team(this.id, this.getLongName(this.ageGroupDesc.toString()), this.mascot, Team.Status.ACTIVE, this.sport, SeasonUtils.seasonName(this.seasonYearIndex));
        team.setCreatorRole(StringUtils.toStringOrNull(this.role));
        team.setGender(this.gender);
        team.setAgeGroupDesc(this.ageGroupDesc.toString());
        team.setAgeGroup(this.ageGroupDesc.toAgeGroup());
        team.setSeasonYearIndex(this.seasonYearIndex);
        team.setCountry(this.country);
        team.setState(this.state);
        team.setCity(this.city);
        team.setZip(this.zipCode);
        // Must come before finalizeNames, which switches on this code.
        team.setTeamType(this.getTeamType());
        team.setOrganization(this.organization);
        team.setFranchise(this.franchise);
        team.setDivision(this.division);
        team.setExternalTeamInformation(this.getExternalLink());
        team.setLeague(this.leagueName);
        team.setSchoolName(this.schoolName);
        // Level.NONE is stored as null, so the Team carries no level for it.
        team.setLevel(this.level == Level.NONE ? null : this.level);
        team.setAssociation(this.association);
        // A null syncMaxPreps counts as false, so the MaxPreps id is kept only when syncing was
        // explicitly chosen.
        if (this.syncMaxPreps != null && this.syncMaxPreps) {
            team.setMaxPrepsId(this.maxPrepsId);
        }

        // Rebuilt from the age group text now on the Team; finalizeNames then replaces it with the
        // mascot for "other" teams.
        team.setLongName(this.getLongName(team.getAgeGroupDesc()));
        this.finalizeNames(team);
        team.setStatAccess(this.statAccessValue);
        // A null youthTeam turns strict privacy off.
        team.setStrictPrivacyEnabled(this.youthTeam == null ? false : this.youthTeam);
        return team;
    }

    /**
     * Grants the ADMIN team role on this object's id, which matches the id createTeam gives the
     * Team.
     */
    public UserRole createUserRole() {
        return new UserRole(this.id, UserRole.Role.ADMIN, true, UserRole.Type.TEAM);
    }

    /**
     * Compares against the US country name in English, "United States". A null country counts as
     * not international, and any other string, including another spelling, counts as
     * international.
     */
    public boolean isInternational() {
        if (this.country != null && !this.country.equals(Locale.US.getDisplayCountry(Locale.US))) {
            return true;
        }
        return false;
    }

    /**
     * A mutable holder of form values; each setter returns the builder for chaining, and build()
     * snapshots the current values into a UITeam.
     */
    public static class Builder {
        private String id;
        private Sport sport;
        private TeamCreatorRole role;
        private Gender gender;
        private TeamType teamType;
        private AgeGroupDesc ageGroupDesc;
        private Boolean youthTeam;
        private String country;
        private String state;
        private String city;
        private String zipCode;
        private String schoolName;
        private String maxPrepsId;
        private Level level;
        private Boolean syncMaxPreps;
        private String mascot;
        private Integer seasonYearIndex;
        private String franchise;
        private String organization;
        private String association;
        private String division;
        private String leagueName;
        private String leagueId;
        private Boolean privateStats;
        private Team.StatAccess statAccessValue;
        private StatVisibility playerStatVisibility;
        private StatVisibility familyStatVisibility;
        private List<? extends UIPlayer> players;
        private String previousTeamId;

        public Builder() {
            // Each new builder takes its id from ProcessIdentity.getIdentity().
            this.id = ProcessIdentity.getIdentity();
        }

        /**
         * Starts a new team from a stored team's settings under a fresh id, with the source id
         * kept in previousTeamId. ageGroupDesc, leagueId, privateStats, both stat visibilities and
         * players are not copied and stay null until set.
         */
        public Builder(Team team) {
            this.id = ProcessIdentity.getIdentity();
            this.sport = team.getSport();
            this.role = TeamCreatorRole.fromString(team.getCreatorRole());
            this.gender = team.getGender();
            this.teamType = TeamType.fromString(team.getTeamType());
            this.youthTeam = team.isYouthTeam();
            this.country = team.getCountry();
            this.state = team.getState();
            this.city = team.getCity();
            this.zipCode = team.getZip();
            this.schoolName = team.getSchoolName();
            this.level = team.getLevel();
            this.maxPrepsId = team.getMaxPrepsId();
            // Syncing is on exactly when the source team has a MaxPreps id.
            this.syncMaxPreps = team.getMaxPrepsId() != null;
            this.mascot = team.getMascot();
            this.seasonYearIndex = team.getSeasonYearIndex();
            this.franchise = team.getFranchise();
            this.organization = team.getOrganization();
            this.association = team.getAssociation();
            this.division = team.getDivision();
            this.leagueName = team.getLeague();
            this.statAccessValue = team.getStatAccess();
            // Replaces the value taken from isYouthTeam above with the team's strict-privacy flag,
            // which mirrors how createTeam writes youthTeam.
            this.youthTeam = team.isStrictPrivacyEnabled();
            this.previousTeamId = team.getId();
        }

        /**
         * Copies a UITeam for editing and keeps its id; players is not carried over, so it stays
         * null unless setPlayers is called before build.
         */
        public Builder(UITeam team) {
            this.id = team.id;
            this.sport = team.sport;
            this.role = team.role;
            this.gender = team.gender;
            this.teamType = team.teamType;
            this.ageGroupDesc = team.ageGroupDesc;
            this.youthTeam = team.youthTeam;
            this.country = team.country;
            this.state = team.state;
            this.city = team.city;
            this.zipCode = team.zipCode;
            this.schoolName = team.schoolName;
            this.level = team.level;
            this.maxPrepsId = team.maxPrepsId;
            this.syncMaxPreps = team.syncMaxPreps;
            this.mascot = team.mascot;
            this.seasonYearIndex = team.seasonYearIndex;
            this.franchise = team.franchise;
            this.organization = team.organization;
            this.association = team.association;
            this.division = team.division;
            this.leagueName = team.leagueName;
            this.leagueId = team.leagueId;
            this.privateStats = team.privateStats;
            this.statAccessValue = team.statAccessValue;
            this.playerStatVisibility = team.playerStatVisibility;
            this.familyStatVisibility = team.familyStatVisibility;
            this.previousTeamId = team.previousTeamId;
        }

        /**
         * Each call returns a new UITeam, and the builder stays usable for further changes.
         */
        public UITeam build() {
            return new UITeam(this);
        }

        public UITeam.Builder setAgeGroupDesc(AgeGroupDesc ageGroupDesc) {
            this.ageGroupDesc = ageGroupDesc;
            return this;
        }

        public UITeam.Builder setAssociation(String association) {
            this.association = association;
            return this;
        }

        public UITeam.Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public UITeam.Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public UITeam.Builder setDivision(String division) {
            this.division = division;
            return this;
        }

        public UITeam.Builder setFamilyStatVisibility(StatVisibility familyStatVisibility) {
            this.familyStatVisibility = familyStatVisibility;
            return this;
        }

        public UITeam.Builder setFranchise(String franchise) {
            this.franchise = franchise;
            return this;
        }

        public UITeam.Builder setGender(Gender gender) {
            this.gender = gender;
            return this;
        }

        public UITeam.Builder setLeagueId(String leagueId) {
            this.leagueId = leagueId;
            return this;
        }

        public UITeam.Builder setLeagueName(String leagueName) {
            this.leagueName = leagueName;
            return this;
        }

        /**
         * Level.NONE is accepted here, and createTeam stores it as no level.
         */
        public UITeam.Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public UITeam.Builder setMascot(String mascot) {
            this.mascot = mascot;
            return this;
        }

        public UITeam.Builder setMaxPrepsId(String maxPrepsId) {
            this.maxPrepsId = maxPrepsId;
            return this;
        }

        /**
         * Should hold a partner's display value for getExternalLink to produce a partner record.
         */
        public UITeam.Builder setOrganization(String organization) {
            this.organization = organization;
            return this;
        }

        public UITeam.Builder setPlayerStatVisibility(StatVisibility playerStatVisibility) {
            this.playerStatVisibility = playerStatVisibility;
            return this;
        }

        public UITeam.Builder setPlayers(List<? extends UIPlayer> players) {
            this.players = players;
            return this;
        }

        public UITeam.Builder setPrivateStats(Boolean privateStats) {
            this.privateStats = privateStats;
            return this;
        }

        public UITeam.Builder setRole(TeamCreatorRole role) {
            this.role = role;
            return this;
        }

        public UITeam.Builder setSchoolName(String schoolName) {
            this.schoolName = schoolName;
            return this;
        }

        public UITeam.Builder setSeasonYearIndex(Integer seasonYearIndex) {
            this.seasonYearIndex = seasonYearIndex;
            return this;
        }

        public UITeam.Builder setSport(Sport sport) {
            this.sport = sport;
            return this;
        }

        public UITeam.Builder setStatAccessValue(Team.StatAccess statAccessValue) {
            this.statAccessValue = statAccessValue;
            return this;
        }

        public UITeam.Builder setState(String state) {
            this.state = state;
            return this;
        }

        /**
         * Must be true for createTeam to keep the MaxPreps id.
         */
        public UITeam.Builder setSyncMaxPreps(Boolean syncMaxPreps) {
            this.syncMaxPreps = syncMaxPreps;
            return this;
        }

        /**
         * Decides which parts getLongName joins and which type code createTeam stores.
         */
        public UITeam.Builder setTeamType(TeamType teamType) {
            this.teamType = teamType;
            return this;
        }

        /**
         * createTeam stores this as the Team's strict-privacy flag.
         */
        public UITeam.Builder setYouthTeam(Boolean youthTeam) {
            this.youthTeam = youthTeam;
            return this;
        }

        public UITeam.Builder setZipCode(String zipCode) {
            this.zipCode = zipCode;
            return this;
        }
    }
}
