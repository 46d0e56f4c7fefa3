/*
 * Persists a team as a Realm object whose enum-valued properties (sport, status, gender, age
 * group, level, access and stat settings, fielder type) are stored as name strings and turned back
 * into enums by typed getters, with null handling or a fallback default. The public setters and
 * the large constructor write through the realmSet$ accessors, and the getters read through
 * realmGet$; these accessor pairs are the methods the Realm proxy interface requires. Static
 * factories derive opponent and TBD teams from an existing team or build fixed baseball teams. A
 * nested Record carries the win, loss and tie counts and formats them.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.models.enums.AgeGroup;
import com.gc.androidbats.core.models.enums.Gender;
import com.gc.androidbats.core.models.enums.Season;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.repository.datastore.IndexableModel;
import com.gc.androidbats.repository.datastore.SyncableModel;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Level;

import app.game.sync.ProcessIdentity;
import app.convert.SeasonUtils;
import app.util.StringUtils;

import io.realm.RealmObject;
import io.realm.com_gc_androidbats_repository_models_basic_TeamRealmProxyInterface;

/**
 * Implements IndexableModel and SyncableModel through the overridden id, timestamp and app-id
 * accessors. Sport and Status are written with name() and read with valueOf, so renaming one of
 * their constants makes getSport or getStatus throw IllegalArgumentException for rows stored under
 * the old name.
 */
@SuppressWarnings("CyclicClassDependency")
public class Team extends RealmObject implements IndexableModel, SyncableModel, com_gc_androidbats_repository_models_basic_TeamRealmProxyInterface {

    /**
     * Identifier of the shared group TBD team; isGroupTBD compares a team's id against it exactly.
     */
    private static final String GROUP_TBD_TEAM_ID = "11111111111111111111111a";
    /**
     * Fallback that getInningsPerGame reports when no value is stored; the fake-team factories
     * also store it explicitly.
     */
    private static final int DEFAULT_INNINGS_PER_GAME = 9;

    /**
     * Primary identifier returned by getId; newOpponent fills it from
     * ProcessIdentity.getIdentity().
     */
    private String id;

    /**
     * Holds Sport.name(); getSport converts it back with Sport.valueOf, which throws if this is
     * null or not a constant name.
     */
    private String sportValue;

    /**
     * Holds Status.name(); getStatus throws on null just as getSport does, so a team needs a
     * status before getStatus or isOrphanTeam is called.
     */
    private String statusValue;

    /**
     * App id and version of the creator and of the last modifier, exposed unchanged through the
     * SyncableModel overrides.
     */
    private String creatingAppId;
    private String creatingAppVersion;
    private String lastModifyingAppId;
    private String lastModifyingAppVersion;


    /**
     * Nullable timestamps exposed as Long through SyncableModel; within this class they change
     * only through their setters.
     */
    private Long changeTimestamp;
    private Long syncTimestamp;

    private String serverSaveDate;

    private String owningTeamId;

    /**
     * Holds the AgeGroup constant name; getAgeGroup returns null for null but throws for a name
     * that is not a constant.
     */
    private String ageGroupString; // AgeGroup
    private String ageGroupDescString;
    private String division;
    private String creatorRole;
    private String shortName;

    /**
     * Free-text descriptive fields with no validation; location and zip together feed
     * getLocationDisplayName.
     */
    private String longName;
    private String mascot;
    private String teamType;
    private String organization;
    private String league;
    private String association;
    private String country;
    private String zip;
    private String state;
    private String city;
    private String location;
    private String schoolName;

    private int wins; // Number of wins
    private int losses; // Number of losses
    private int ties; // Number of ties

    /**
     * A single integer encoding both season and year, produced by SeasonUtils.toSeasonValue or
     * SeasonUtils.parseSeason and formatted back by getSeasonDisplayName.
     */
    private Integer seasonYearIndex;
    /**
     * Null here reads back as DEFAULT_INNINGS_PER_GAME through getInningsPerGame.
     */
    private Integer inningsPerGame;

    /**
     * When blank, getShortCode derives a code from the short name instead.
     */
    private String shortCode;
    private String genderValue;
    private String franchise;
    private String levelValue; // Level
    private String maxPrepsId;
    private String externalTeamInformation;
    /**
     * These enum-name fields are read through StringUtils.enumValueOfOrDefault with DISABLED, FREE
     * and OPEN supplied as the fallback values.
     */
    private String shortFielderType; // ShortFielderType
    private String accessLevelValue; // AccessLevel
    /**
     * Also makes hasYouthPlayers true regardless of age group.
     */
    private boolean strictPrivacyEnabled;
    private String statAccessValue; // StatAccess
    private boolean rsvpsEnabled;
    /**
     * Nullable pitch limits, stored and returned unchanged with no default applied.
     */
    private Integer pitchLimit1;
    private Integer pitchLimit2;

    /**
     * Filled by the full constructor from seasonLineupIndex and serverSeasonLineupJson; the JSON
     * has no public setter.
     */
    private Integer activeLineupIndex;
    private String serverLineupJson;

    /**
     * Leaves every field null, false or zero, so getSport, getStatus and isGroupTBD throw until
     * sport, status and id are set.
     */
    @SuppressWarnings("unused")
    public Team() { //Needed for realm;
    }


    /**
     * Copies each argument into its stored field. record must be non-null because its three counts
     * are read directly, and sport and status must be non-null because their setters call name().
     * inningsPerGame goes through realmSet$ rather than setInningsPerGame, so a null Integer is
     * stored as null instead of failing on unboxing.
     */
    public Team(String id, Status status,
                Sport sport, String shortName,
                String longName, String mascot,
                String shortCode, String country, String state,
                String city, String zip, String location,
                String organization, String division, String schoolName,
                String association, String league, Integer seasonYearIndex,
                AgeGroup ageGroup, String ageGroupDesc, String teamType,
                Gender gender, Record record, String owningTeamId,
                String serverSaveDate, Integer seasonLineupIndex, String serverSeasonLineupJson,
                String creatorRole, String franchiseName, Level level, String maxPrepsId,
                String externalTeamInformation, Integer inningsPerGame, ShortFielderType shortFielderType,
                AccessLevel accessLevel, boolean strictPrivacyEnabled, StatAccess statAccess, boolean rsvpsEnabled, Integer pitchLimit1, Integer pitchLimit2)
    {
        setId(id);
        setStatus(status);
        setSport(sport);
        setShortName(shortName);
        setLongName(longName);
        setMascot(mascot);
        setShortCode(shortCode);
        setCountry(country);
        setState(state);
        setCity(city);
        setZip(zip);
        setLocation(location);
        setOrganization(organization);
        setDivision(division);
        setSchoolName(schoolName);
        setAssociation(association);
        setLeague(league);
        setSeasonYearIndex(seasonYearIndex);
        setTeamType(teamType);
        setGender(gender);
        // The class has no public setters for the counts, so they are written here through
        // realmSet$ and otherwise change only that way.
        realmSet$wins(record.wins);
        realmSet$losses(record.losses);
        realmSet$ties(record.ties);
        setOwningTeamId(owningTeamId);
        setServerSaveDate(serverSaveDate);
        setActiveLineupIndex(seasonLineupIndex);
        // Written straight through realmSet$ because no public setter exists for the lineup JSON.
        realmSet$serverLineupJson(serverSeasonLineupJson);
        setCreatorRole(creatorRole);
        setFranchise(franchiseName);
        setLevel(level);
        setMaxPrepsId(maxPrepsId);
        setExternalTeamInformation(externalTeamInformation);
        setAgeGroupDesc(ageGroupDesc);
        realmSet$inningsPerGame(inningsPerGame);
        setAgeGroup(ageGroup);
        setShortFielderType(shortFielderType);
        setAccessLevel(accessLevel);
        setStrictPrivacyEnabled(strictPrivacyEnabled);
        setStatAccess(statAccess);
        setRSVPsEnabled(rsvpsEnabled);
        setPitchLimit1(pitchLimit1);
        setPitchLimit2(pitchLimit2);
    }

    /**
     * Minimal constructor: the long name repeats the short name, and the season index comes from
     * parsing seasonName. All other fields keep their defaults, so inningsPerGame stays null and
     * reads as 9.
     */
    public Team(String id, String shortName, String mascot, Status status, Sport sport, String seasonName)
    {
        setId(id);
        setShortName(shortName);
        setLongName(shortName);
        setMascot(mascot);
        setSeasonYearIndex(SeasonUtils.parseSeason(seasonName));
        setSport(sport);
        setStatus(status);
    }

    /**
     * Private because callers use getSport and getStatus, which convert the stored name.
     */
    private String getSportValue() {
        return realmGet$sportValue();
    }

    private String getStatusValue() {
        return realmGet$statusValue();
    }



    /**
     * Builds an OPPONENT baseball team with a fixed name, mascot and season, owned by
     * owningTeamId; isOrphanTeam returns true for it.
     */
    public static Team makeFakeOrphanTeam(String id, String owningTeamId)
    {
        Team team = new Team(id, "Fake Team", "Fake Mascot", Status.OPPONENT, Sport.BASEBALL, "Spring 2017");
        team.setOwningTeamId(owningTeamId);
        team.setInningsPerGame(DEFAULT_INNINGS_PER_GAME);
        return team;
    }

    /**
     * Same fixed values with TBD status and no owning team; innings are set explicitly, so the
     * stored value is 9 rather than null.
     */
    public static Team makeFakeTbdTeam(String id)
    {
        Team team = new Team(id, "Fake TBD Team", "Fake Mascot", Status.TBD, Sport.BASEBALL, "Spring 2017");
        team.setInningsPerGame(DEFAULT_INNINGS_PER_GAME);
        return team;
    }

    /**
     * ACTIVE variant of the fake teams, with no owning team.
     */
    public static Team makeFakeTeam(String id)
    {
        Team team = new Team(id, "Fake Team", "Fake Mascot", Status.ACTIVE, Sport.BASEBALL, "Spring 2017");
        team.setInningsPerGame(DEFAULT_INNINGS_PER_GAME);
        return team;
    }


    /**
     * Creates a new opponent with the passed name.  Everything else is pulled from the passed team: sport, season, etc
     *
     * @param shortName to name the opponent
     * @param basedOnTeam to get the sport, seasonYearIndex, etc
     * @return an opponent
     */
    public static Team newOpponent(String shortName, Team basedOnTeam) {
        // The name doubles as the mascot. The season is passed as the base team's display name and
        // parsed back by the constructor, so the opponent's index is whatever parseSeason makes of
        // formatSeason's output.
        Team opponent = new Team(
                ProcessIdentity.getIdentity(),
                shortName,
                shortName,
                Status.OPPONENT,
                basedOnTeam.getSport(),
                basedOnTeam.getSeasonDisplayName()
        );
        // The base team owns the opponent; age group, zip, location, innings and fielder type are
        // copied, and the other fields stay at their defaults. Because getInningsPerGame never
        // returns null, the int setter always receives a value: a base team with nothing stored
        // hands over 9.
        opponent.setOwningTeamId(basedOnTeam.getId());
        opponent.setAgeGroupDesc(basedOnTeam.getAgeGroupDesc());
        opponent.setAgeGroup(basedOnTeam.getAgeGroup());
        opponent.setZip(basedOnTeam.getZip());
        opponent.setLocation(basedOnTeam.getLocation());
        opponent.setInningsPerGame(basedOnTeam.getInningsPerGame());
        opponent.setShortFielderType(basedOnTeam.getShortFielderType());
        return opponent;
    }

    /**
     * Private; setSport and setStatus are the public entry points and convert the enum to its name
     * first.
     */
    private void setSportValue(String sportValue) {
        realmSet$sportValue(sportValue);
    }

    private void setStatusValue(String statusValue) {
        realmSet$statusValue(statusValue);
    }

    /**
     * @return a team named TBD with TBD status and no owning team
     */
    public static Team tbd(Team basedOnTeam) {
        // Starts from a full opponent, so age group, location, innings and fielder type are still
        // copied from basedOnTeam before status and ownership are overwritten; isOrphanTeam stays
        // true under TBD status.
        Team tbd = newOpponent("TBD", basedOnTeam);
        tbd.setStatus(Status.TBD);
        tbd.setOwningTeamId(null);
        return tbd;
    }


    /*
     **********************************************************************************************
     *                                    Getters
     **********************************************************************************************
     */


    @SuppressWarnings("ConstantConditions")
    public AccessLevel getAccessLevel() {
        // Supplies FREE as the fallback value to StringUtils.enumValueOfOrDefault; getStatAccess
        // and getShortFielderType follow the same pattern with OPEN and DISABLED.
        return StringUtils.enumValueOfOrDefault(AccessLevel.class, realmGet$accessLevelValue(), AccessLevel.FREE);
    }

    public Integer getActiveLineupIndex() {
        return realmGet$activeLineupIndex();
    }

    public AgeGroup getAgeGroup() {
        // A null stored value maps to null, but a non-null name that is not an AgeGroup constant
        // makes valueOf throw IllegalArgumentException; getGender and getLevel behave the same
        // way.
        return realmGet$ageGroupString() == null ? null : AgeGroup.valueOf(realmGet$ageGroupString());
    }

    public String getAgeGroupDesc() {
        return realmGet$ageGroupDescString();
    }

    public String getAssociation() {
        return realmGet$association();
    }

    @Override
    public Long getChangeTimestamp() {
        return realmGet$changeTimestamp();
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getCountry() {
        return realmGet$country();
    }

    @Override
    public String getCreatingAppId() {
        return realmGet$creatingAppId();
    }

    @Override
    public String getCreatingAppVersion() {
        return realmGet$creatingAppVersion();
    }

    public String getCreatorRole() {
        return realmGet$creatorRole();
    }

    public String getDivision() {
        return realmGet$division();
    }

    public String getExternalTeamInformation() {
        return realmGet$externalTeamInformation();
    }

    public String getFranchise() {
        return realmGet$franchise();
    }

    public Gender getGender() {
        return realmGet$genderValue() == null ? null : Gender.valueOf(realmGet$genderValue());
    }

    @Override
    public String getId() {
        return realmGet$id();
    }


    public Integer getInningsPerGame(){
        // Substitutes 9 for a null stored value, so a team from the six-argument constructor
        // reports 9 although nothing was stored; the result is never null.
        return realmGet$inningsPerGame() == null ?  DEFAULT_INNINGS_PER_GAME : realmGet$inningsPerGame();
    }

    @Override
    public String getLastModifyingAppId() {
        return realmGet$lastModifyingAppId();
    }

    @Override
    public String getLastModifyingAppVersion() {
        return realmGet$lastModifyingAppVersion();
    }

    @SuppressWarnings("ConstantConditions")
    public String getLeague() {
        return realmGet$league();
    }

    public Level getLevel() {
        return realmGet$levelValue() == null ? null : Level.valueOf(realmGet$levelValue());
    }

    public String getLocation() {
        return realmGet$location();
    }

    public String getLocationDisplayName() {
        // Prefers location; when StringUtils.isBlank reports it blank, returns the zip instead,
        // which may itself be null.
        return StringUtils.isBlank(realmGet$location()) ? realmGet$zip() : realmGet$location();
    }

    public String getLongName() {
        return realmGet$longName();
    }

    public String getMascot() {
        return realmGet$mascot();
    }

    public String getMaxPrepsId() {
        return realmGet$maxPrepsId();
    }

    public String getName() {
        // Alias of the short name; getShortCode abbreviates this value when no short code is
        // stored.
        return getShortName();
    }

    public String getOrganization() {
        return realmGet$organization();
    }

    public String getOwningTeamId() {
        return realmGet$owningTeamId();
    }

    public Integer getPitchLimit1() {
        return realmGet$pitchLimit1();
    }

    public Integer getPitchLimit2() {
        return realmGet$pitchLimit2();
    }

    @SuppressWarnings("ConstantConditions")
    public Record getRecord() {
        // Builds a fresh Record on each call from the three stored counts. Record's fields are
        // final, so changing the record means writing wins, losses and ties through realmSet$.
        return new Record(realmGet$wins(), realmGet$losses(), realmGet$ties());
    }

    public String getSchoolName() {
        return realmGet$schoolName();
    }

    public String getSeasonDisplayName() {
        // Reverse of setSeason and of the constructor's parseSeason call: turns the stored index
        // back into a season name.
        return SeasonUtils.formatSeason(realmGet$seasonYearIndex());
    }

    public Integer getSeasonYearIndex() {
        return realmGet$seasonYearIndex();
    }

    public String getServerLineupJson() {
        return realmGet$serverLineupJson();
    }

    public String getServerSaveDate() {
        return realmGet$serverSaveDate();
    }

    // Falls back to a code derived from the team name when none is stored
    public String getShortCode() {
        return StringUtils.isBlank(realmGet$shortCode()) ? StringUtils.abbreviateName(getName()) : realmGet$shortCode();
    }

    public ShortFielderType getShortFielderType() {
        return StringUtils.enumValueOfOrDefault(ShortFielderType.class, realmGet$shortFielderType(), ShortFielderType.DISABLED);
    }

    public String getShortName() {
        return realmGet$shortName();
    }

    @SuppressWarnings("ConstantConditions")
    public Sport getSport() {
        // Sport.valueOf throws NullPointerException when no sport was stored and
        // IllegalArgumentException for an unknown name.
        return Sport.valueOf(getSportValue());
    }

    public StatAccess getStatAccess() {
        return StringUtils.enumValueOfOrDefault(StatAccess.class, realmGet$statAccessValue(), StatAccess.OPEN);
    }

    public String getState() {
        return realmGet$state();
    }

    @SuppressWarnings("ConstantConditions")
    public Status getStatus() {
        // Same conversion as getSport, applied to Status; isOrphanTeam calls this twice.
        return Status.valueOf(getStatusValue());
    }

    @Override
    public Long getSyncTimestamp() {
        return realmGet$syncTimestamp();
    }

    public String getTeamType() {
        return realmGet$teamType();
    }

    public String getZip() {
        return realmGet$zip();
    }

    public boolean hasYouthPlayers()
    {
        // True when strict privacy is on or the age group is YOUTH; a team with privacy off and no
        // age group returns false.
        return isStrictPrivacyEnabled() || isYouthTeam();
    }

    public boolean isGroupTBD() {
        // Exact, case-sensitive comparison with the constant; a team with a null id throws
        // NullPointerException here.
        return realmGet$id().equals(GROUP_TBD_TEAM_ID);
    }

    public boolean isHighSchoolTeam() {
        // Calling equals on the literal keeps this null-safe: a team with no team type returns
        // false.
        return "high_school".equals(realmGet$teamType());
    }

    public boolean isOrphanTeam() {
        // OPPONENT and TBD teams count as orphans; ACTIVE and DELETED do not.
        return getStatus() == Status.OPPONENT || getStatus() == Status.TBD;
    }

    public boolean isRSVPsEnabled() {
        return realmGet$rsvpsEnabled();
    }

    public boolean isStrictPrivacyEnabled() {
        return realmGet$strictPrivacyEnabled();
    }

    public boolean isYouthTeam() {
        // A null age group compares unequal, so a team without one is not a youth team.
        return getAgeGroup() == AgeGroup.YOUTH;
    }

    /*
     **********************************************************************************************
     *                                    Realm accessors
     **********************************************************************************************
     */

    @Override
    public String realmGet$accessLevelValue() {
        // Each realmGet$ and realmSet$ method reads or writes its backing field directly; together
        // they implement the Realm proxy interface, and the public getters and setters route
        // through them rather than touching the fields.
        return accessLevelValue;
    }

    @Override
    public Integer realmGet$activeLineupIndex() {
        return activeLineupIndex;
    }

    @Override
    public String realmGet$ageGroupDescString() {
        return ageGroupDescString;
    }

    @Override
    public String realmGet$ageGroupString() {
        return ageGroupString;
    }

    @Override
    public String realmGet$association() {
        return association;
    }

    @Override
    public Long realmGet$changeTimestamp() {
        return changeTimestamp;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$creatingAppId() {
        return creatingAppId;
    }

    @Override
    public String realmGet$creatingAppVersion() {
        return creatingAppVersion;
    }

    @Override
    public String realmGet$creatorRole() {
        return creatorRole;
    }

    @Override
    public String realmGet$division() {
        return division;
    }

    @Override
    public String realmGet$externalTeamInformation() {
        return externalTeamInformation;
    }

    @Override
    public String realmGet$franchise() {
        return franchise;
    }

    @Override
    public String realmGet$genderValue() {
        return genderValue;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$inningsPerGame() {
        return inningsPerGame;
    }

    @Override
    public String realmGet$lastModifyingAppId() {
        return lastModifyingAppId;
    }

    @Override
    public String realmGet$lastModifyingAppVersion() {
        return lastModifyingAppVersion;
    }

    @Override
    public String realmGet$league() {
        return league;
    }

    @Override
    public String realmGet$levelValue() {
        return levelValue;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$longName() {
        return longName;
    }

    @Override
    public int realmGet$losses() {
        // The int counters start at 0, so a team from the short constructors reports a 0-0 record.
        return losses;
    }

    @Override
    public String realmGet$mascot() {
        return mascot;
    }

    @Override
    public String realmGet$maxPrepsId() {
        return maxPrepsId;
    }

    @Override
    public String realmGet$organization() {
        return organization;
    }

    @Override
    public String realmGet$owningTeamId() {
        return owningTeamId;
    }

    @Override
    public Integer realmGet$pitchLimit1() {
        return pitchLimit1;
    }

    @Override
    public Integer realmGet$pitchLimit2() {
        return pitchLimit2;
    }

    @Override
    public boolean realmGet$rsvpsEnabled() {
        return rsvpsEnabled;
    }

    @Override
    public String realmGet$schoolName() {
        return schoolName;
    }

    @Override
    public Integer realmGet$seasonYearIndex() {
        return seasonYearIndex;
    }

    @Override
    public String realmGet$serverLineupJson() {
        return serverLineupJson;
    }

    @Override
    public String realmGet$serverSaveDate() {
        return serverSaveDate;
    }

    @Override
    public String realmGet$shortCode() {
        return shortCode;
    }

    @Override
    public String realmGet$shortFielderType() {
        return shortFielderType;
    }

    @Override
    public String realmGet$shortName() {
        return shortName;
    }

    @Override
    public String realmGet$sportValue() {
        return sportValue;
    }

    @Override
    public String realmGet$statAccessValue() {
        return statAccessValue;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$statusValue() {
        return statusValue;
    }

    @Override
    public boolean realmGet$strictPrivacyEnabled() {
        return strictPrivacyEnabled;
    }

    @Override
    public Long realmGet$syncTimestamp() {
        return syncTimestamp;
    }

    @Override
    public String realmGet$teamType() {
        return teamType;
    }

    @Override
    public int realmGet$ties() {
        return ties;
    }

    @Override
    public int realmGet$wins() {
        return wins;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public void realmSet$accessLevelValue(String accessLevelValue) {
        this.accessLevelValue = accessLevelValue;
    }

    @Override
    public void realmSet$activeLineupIndex(Integer activeLineupIndex) {
        this.activeLineupIndex = activeLineupIndex;
    }

    @Override
    public void realmSet$ageGroupDescString(String ageGroupDescString) {
        this.ageGroupDescString = ageGroupDescString;
    }

    @Override
    public void realmSet$ageGroupString(String ageGroupString) {
        this.ageGroupString = ageGroupString;
    }

    @Override
    public void realmSet$association(String association) {
        this.association = association;
    }

    @Override
    public void realmSet$changeTimestamp(Long changeTimestamp) {
        this.changeTimestamp = changeTimestamp;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$creatingAppId(String creatingAppId) {
        this.creatingAppId = creatingAppId;
    }

    @Override
    public void realmSet$creatingAppVersion(String creatingAppVersion) {
        this.creatingAppVersion = creatingAppVersion;
    }

    @Override
    public void realmSet$creatorRole(String creatorRole) {
        this.creatorRole = creatorRole;
    }

    @Override
    public void realmSet$division(String division) {
        this.division = division;
    }

    @Override
    public void realmSet$externalTeamInformation(String externalTeamInformation) {
        this.externalTeamInformation = externalTeamInformation;
    }

    @Override
    public void realmSet$franchise(String franchise) {
        this.franchise = franchise;
    }

    @Override
    public void realmSet$genderValue(String genderValue) {
        this.genderValue = genderValue;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$inningsPerGame(Integer inningsPerGame) {
        this.inningsPerGame = inningsPerGame;
    }

    @Override
    public void realmSet$lastModifyingAppId(String lastModifyingAppId) {
        this.lastModifyingAppId = lastModifyingAppId;
    }

    @Override
    public void realmSet$lastModifyingAppVersion(String lastModifyingAppVersion) {
        this.lastModifyingAppVersion = lastModifyingAppVersion;
    }

    @Override
    public void realmSet$league(String league) {
        this.league = league;
    }

    @Override
    public void realmSet$levelValue(String levelValue) {
        this.levelValue = levelValue;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$longName(String longName) {
        this.longName = longName;
    }

    @Override
    public void realmSet$losses(int losses) {
        this.losses = losses;
    }

    @Override
    public void realmSet$mascot(String mascot) {
        this.mascot = mascot;
    }

    @Override
    public void realmSet$maxPrepsId(String maxPrepsId) {
        this.maxPrepsId = maxPrepsId;
    }

    @Override
    public void realmSet$organization(String organization) {
        this.organization = organization;
    }

    @Override
    public void realmSet$owningTeamId(String owningTeamId) {
        this.owningTeamId = owningTeamId;
    }

    @Override
    public void realmSet$pitchLimit1(Integer pitchLimit1) {
        this.pitchLimit1 = pitchLimit1;
    }

    @Override
    public void realmSet$pitchLimit2(Integer pitchLimit2) {
        this.pitchLimit2 = pitchLimit2;
    }

    @Override
    public void realmSet$rsvpsEnabled(boolean rsvpsEnabled) {
        this.rsvpsEnabled = rsvpsEnabled;
    }

    @Override
    public void realmSet$schoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    @Override
    public void realmSet$seasonYearIndex(Integer seasonYearIndex) {
        this.seasonYearIndex = seasonYearIndex;
    }

    @Override
    public void realmSet$serverLineupJson(String serverLineupJson) {
        this.serverLineupJson = serverLineupJson;
    }

    @Override
    public void realmSet$serverSaveDate(String serverSaveDate) {
        this.serverSaveDate = serverSaveDate;
    }

    @Override
    public void realmSet$shortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    @Override
    public void realmSet$shortFielderType(String shortFielderType) {
        this.shortFielderType = shortFielderType;
    }

    @Override
    public void realmSet$shortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public void realmSet$sportValue(String sportValue) {
        this.sportValue = sportValue;
    }

    @Override
    public void realmSet$statAccessValue(String statAccessValue) {
        this.statAccessValue = statAccessValue;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$statusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    @Override
    public void realmSet$strictPrivacyEnabled(boolean strictPrivacyEnabled) {
        this.strictPrivacyEnabled = strictPrivacyEnabled;
    }

    @Override
    public void realmSet$syncTimestamp(Long syncTimestamp) {
        this.syncTimestamp = syncTimestamp;
    }

    @Override
    public void realmSet$teamType(String teamType) {
        this.teamType = teamType;
    }

    @Override
    public void realmSet$ties(int ties) {
        this.ties = ties;
    }

    @Override
    public void realmSet$wins(int wins) {
        this.wins = wins;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }

    /*
     **********************************************************************************************
     *                                          Setters
     **********************************************************************************************
     */

    public void setAccessLevel(AccessLevel accessLevel) {
        // Stored through StringUtils.enumName, as are age group, gender, level, fielder type and
        // stat access. setSport and setStatus call name() directly instead, so they require
        // non-null arguments.
        realmSet$accessLevelValue(StringUtils.enumName(accessLevel));
    }

    public void setActiveLineupIndex(Integer activeLineupIndex) {
        realmSet$activeLineupIndex(activeLineupIndex);
    }

    public void setAgeGroup(AgeGroup ageGroup) {
        realmSet$ageGroupString(StringUtils.enumName(ageGroup));
    }

    public void setAgeGroupDesc(String ageGroupDesc) {
        realmSet$ageGroupDescString(ageGroupDesc);
    }

    public void setAssociation(String association) {
        realmSet$association(association);
    }

    @Override
    public void setChangeTimestamp(Long changeTimestamp) {
        realmSet$changeTimestamp(changeTimestamp);
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    @Override
    public void setCreatingAppId(String creatingAppId) {
        realmSet$creatingAppId(creatingAppId);
    }

    @Override
    public void setCreatingAppVersion(String creatingAppVersion) {
        realmSet$creatingAppVersion(creatingAppVersion);
    }

    public void setCreatorRole(String creatorRole) {
        realmSet$creatorRole(creatorRole);
    }

    public void setDivision(String division) {
        realmSet$division(division);
    }

    public void setExternalTeamInformation(String externalTeamInformation) {
        realmSet$externalTeamInformation(externalTeamInformation);
    }

    public void setFranchise(String franchiseName) {
        realmSet$franchise(franchiseName);
    }

    public void setGender(Gender gender) {
        realmSet$genderValue(StringUtils.enumName(gender));
    }

    public void setId(String id) {
        realmSet$id(id);
    }


    /**
     * Takes a primitive, so it cannot clear the stored value back to null; a caller passing a null
     * Integer fails when it is unboxed.
     */
    public void setInningsPerGame(int inningsPerGame) {
        realmSet$inningsPerGame(inningsPerGame);
    }

    @Override
    public void setLastModifyingAppId(String lastModifyingAppId) {
        realmSet$lastModifyingAppId(lastModifyingAppId);
    }

    @Override
    public void setLastModifyingAppVersion(String lastModifyingAppVersion) {
        realmSet$lastModifyingAppVersion(lastModifyingAppVersion);
    }

    public void setLeague(String league) {
        realmSet$league(league);
    }

    public void setLevel(Level level) {
        realmSet$levelValue(StringUtils.enumName(level));
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public void setLongName(String longName) {
        realmSet$longName(longName);
    }

    public void setMascot(String mascot) {
        realmSet$mascot(mascot);
    }

    public void setMaxPrepsId(String maxPrepsId) {
        realmSet$maxPrepsId(maxPrepsId);
    }

    public void setOrganization(String organization) {
        realmSet$organization(organization);
    }

    public void setOwningTeamId(String owningTeamId) {
        realmSet$owningTeamId(owningTeamId);
    }

    public void setPitchLimit1(Integer pitchLimit1) {
        realmSet$pitchLimit1(pitchLimit1);
    }

    public void setPitchLimit2(Integer pitchLimit2) {
        realmSet$pitchLimit2(pitchLimit2);
    }

    public void setRSVPsEnabled(boolean enabled) {
        realmSet$rsvpsEnabled(enabled);
    }

    public void setSchoolName(String school) {
        realmSet$schoolName(school);
    }

    public void setSeason(Season season, int seasonYear) {
        // Combines season and year into the single index that getSeasonDisplayName formats.
        realmSet$seasonYearIndex(SeasonUtils.toSeasonValue(season, seasonYear));
    }

    public void setSeasonYearIndex(Integer seasonYearIndex) {
        realmSet$seasonYearIndex(seasonYearIndex);
    }

    public void setServerSaveDate(String serverSaveDate) {
        realmSet$serverSaveDate(serverSaveDate);
    }

    public void setShortCode(String shortCode) {
        realmSet$shortCode(shortCode);
    }

    public void setShortFielderType(ShortFielderType shortFielderType) {
        realmSet$shortFielderType(StringUtils.enumName(shortFielderType));
    }

    public void setShortName(String shortName) {
        realmSet$shortName(shortName);
    }

    public void setSport(Sport sport) {
        // Calls name() on the argument, so a null sport throws NullPointerException before
        // anything is stored.
        setSportValue(sport.name());
    }

    public void setStatAccess(StatAccess statAccess) {
        realmSet$statAccessValue(StringUtils.enumName(statAccess));
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public void setStatus(Status status) {
        // Same rule as setSport: a null status throws before the stored value changes.
        setStatusValue(status.name());
    }

    public void setStrictPrivacyEnabled(boolean enabled) {
        realmSet$strictPrivacyEnabled(enabled);
    }

    @Override
    public void setSyncTimestamp(Long syncTimestamp) {
        realmSet$syncTimestamp(syncTimestamp);
    }

    @SuppressWarnings("WeakerAccess")
    public void setTeamType(String teamType) {
        realmSet$teamType(teamType);
    }

    public void setZip(String zip) {
        realmSet$zip(zip);
    }

    /**
     * Immutable snapshot of a win-loss-tie record, returned by getRecord and unpacked by the full
     * constructor.
     */
    public static class Record {

        public final int wins;
        public final int losses;
        public final int ties;

        public Record(int wins, int losses, int ties) {
            this.wins = wins;
            this.losses = losses;
            this.ties = ties;

        }

        @Override
        public String toString() {
            // Ties are appended only when positive: 10 wins, 4 losses and 0 ties give "10-4",
            // while 2 ties give "10-4-2"; zero or negative ties are left out.
            String recordString = String.format("%d-%d", wins, losses);
            if (ties > 0) {
                recordString += String.format("-%d", ties);
            }
            return recordString;
        }
    }

    /**
     * Persisted as a name in statAccessValue; OPEN is the fallback that getStatAccess supplies.
     */
    public enum StatAccess {
        OPEN,
        CONFIRMED_FULL,
        CONFIRMED_INDIVIDUAL,
        NONE
    }

    /**
     * Read back with DISABLED as the fallback; newOpponent copies the base team's value.
     */
    public enum ShortFielderType {
        DISABLED,
        ROVER,
        LR_CENTER
    }

    /**
     * Persisted with name(). isOrphanTeam groups OPPONENT and TBD, and the fake-team and opponent
     * factories pick their status from these constants.
     */
    public enum Status {
        ACTIVE,
        DELETED,
        OPPONENT,
        TBD
    }
}
