package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.network.models.enums.Recipients;
import com.gc.androidbats.repository.datastore.IndexableModel;
import com.gc.androidbats.repository.datastore.SyncableModel;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.repository.models.location.LocationFactory;
import com.gc.androidbats.repository.models.location.LocationTextKt;
import com.gc.androidbats.scorekeeping.ui.model.HalfInning;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

import app.util.DefaultValues;
import app.util.DateTimeUtils;
import app.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.com_gc_androidbats_repository_models_basic_GameRealmProxyInterface;
import io.realm.RealmObject;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * A scheduled game stored in Realm.
 * <p>
 * The accounts list and the notification recipients are persisted as JSON strings and parsed on demand.
 */
public class Game extends RealmObject implements IndexableModel, SyncableModel, com_gc_androidbats_repository_models_basic_GameRealmProxyInterface {
    public enum Status {
        ACTIVE,
        DELETED
    }

    public enum Category {
        LEAGUE,
        EXHIBITION,
        POSTSEASON,
        NON_LEAGUE,
        TOURNAMENT
    }

    public enum RecapStatus {
        NEW,
        COMPLETE,
        ERROR,
        INSUFFICIENT,
        INELIGIBLE
    }

    public enum PlayStatus {
        NEW,
        LIVE,
        ABANDONED,
        COMPLETE
    }

    /**
     * The notification recipients for a team in this game.
     */
    public static class NotifyRecipients {
        public final String teamId;
        public final List<Recipients> recipients;
        public NotifyRecipients(String teamId, List<Recipients> recipients) {
            this.teamId = teamId;
            this.recipients = recipients;
        }
    }

    /**
     * One scorer's reported state of this game.
     */
    public static class Account {
        /**
         * The scorer who reported this account.
         */
        public final Scorer scorer;

        /**
         * The ID of the user stream that this representation may be resumed from.
         */
        public final String streamId;

        /**
         * The current state of the game from this user's perspective.
         */
        public final PlayStatus playStatus;

        /**
         * The current home team score for this user.
         */
        public final int homeScore;

        /**
         * The current away team score for this user.
         */
        public final int awayScore;

        /**
         * The current inning for this user.
         */
        public final int inning;

        /**
         * The current inning half (parsable by InningHalf.valueOf) for this user.
         */
        private final String halfString;

        /**
         * The set of currently occupied bases for this user.
         */
        public final List<Base> occupiedBases;

        /**
         * The latest saved resume hash for this user.
         */
        public final String resumeHash;

        /**
         * When this user stored the above data, as seconds since 1970.
         */
        public final double savedAtSecondsSince1970;

        /**
         * The major version of Sabertooth library used by this user.
         */
        public final Integer sabertoothMajorVersion;

        /**
         * Whether this account came from a local stream.
         */
        private boolean fromLocalStream = false;

        /**
         * Constructs a represented user's account for a game.
         *
         * @param scorer               the scorer of this account.
         * @param streamId             the ID of the stream representing this user.
         * @param playStatus           current state of the game for this user.
         * @param homeScore            current home score for this user.
         * @param awayScore            current away score for this user.
         * @param inning               current inning for this user.
         * @param half                 current inning half for this user.
         * @param occupiedBases        current occupied bases for this user.
         * @param resumeHash           the latest saved resume hash for the user stream.
         * @param savedAtSecondsSince1970 when the above data were stored, seconds since 1970.
         * @param sabertoothMajorVersion the major version of the Sabertooth library used by this user.
         */
        public Account(Scorer scorer, String streamId, PlayStatus playStatus, int homeScore, int awayScore, int inning,
                       InningHalf half, List<Base> occupiedBases, String resumeHash, double savedAtSecondsSince1970,
                       Integer sabertoothMajorVersion) {
            this.scorer = scorer;
            this.streamId = streamId;
            this.playStatus = playStatus;
            this.homeScore = homeScore;
            this.awayScore = awayScore;
            this.inning = inning;
            // The half is kept as its name string so the account serializes to JSON as plain text;
            // getHalf turns it back.
            this.halfString = StringUtils.enumName(half);
            this.occupiedBases = occupiedBases;
            this.resumeHash = resumeHash;
            this.savedAtSecondsSince1970 = savedAtSecondsSince1970;
            this.sabertoothMajorVersion = sabertoothMajorVersion;
        }

        /**
         * Returns the play status, treating a stale LIVE account as ABANDONED.
         * @return the effective PlayStatus describing the game for this account.
         */
        public PlayStatus getEffectiveStatus() {
            // The cast applies to the seconds before the multiply, so fractional seconds are
            // dropped; 1700000000.75 becomes 1700000000000 ms.
            long savedAtMillis = (long)savedAtSecondsSince1970 * 1000;
            // Only LIVE is downgraded; NEW and COMPLETE are returned unchanged however old the
            // save is.
            if (playStatus == PlayStatus.LIVE && DateTimeUtils.isStale(savedAtMillis)) {
                return PlayStatus.ABANDONED;
            } else {
                return playStatus;
            }
        }

        /**
         * Returns the current inning half for this account.
         *
         * @return the current inning half.
         * @see #getHalfInning()
         */
        public InningHalf getHalf() {
            // Throws if halfString is null or not an InningHalf name, for example when the account
            // was built with a null half or the JSON lacks the field.
            return Enum.valueOf(InningHalf.class, halfString);
        }

        /**
         * Returns the current inning half-inning object for this account.
         *
         * @return the half-inning object for the current inning and half.
         */
        public HalfInning getHalfInning() {
            return new HalfInning(getHalf(), inning);
        }

        /**
         * Returns true if this account came from a local stream.
         *
         * @return true if this account came from a local stream.
         */
        public boolean isFromLocalStream() {
            // This flag is set after construction with setFromLocalStream.
            return fromLocalStream;
        }

        /**
         * Returns true if this account's reporting user uses the Sabertooth-based app.
         *
         * @return true if this account's reporting user uses the Sabertooth-based app.
         */
        public boolean isSabertoothStream() {
            // Presence of a major version, even 0, marks a Sabertooth stream; only null means it
            // is not one.
            return sabertoothMajorVersion != null;
        }

        /**
         * Marks whether this account came from a local stream.
         * @param local whether this account came from a local stream.
         */
        public void setFromLocalStream(boolean local) {
            // Unlike the other fields this one is mutable, so an account can be marked local after
            // it is parsed.
            this.fromLocalStream = local;
        }
    }

    private String id;

    private String statusValue;
    private String sportValue;
    private String homeTeamId;
    private String awayTeamId;

    private String categoryValue;
    private String tournamentId;
    private String utcStartTime;
    private Integer minutesBefore;
    private String location;    // location text
    private String geocodedLocationJson;    // geocoded location as JSON
    private Location geocodedLocation;      // geocoded location; parsed from above
    private String note;
    private List<Account> accounts; // parsed from accountsJson
    private String accountsJson; // local persistence storage

    private String saveDateString;
    private Date startDate; // cache of parsed utcStartTime

    // JSON representation of notification recipients
    private String recipientsJson;
    // parsed from recipientsJson
    private NotifyRecipients notifyRecipients;

    private String recapStatusValue;
    private String recapTitle;

    // Application properties
    private String creatingAppId;
    private String creatingAppVersion;
    private String lastModifyingAppId;
    private String lastModifyingAppVersion;

    private Long changeTimestamp;
    private Long syncTimestamp;

    // Required for Realm
    public Game() {

    }

    /**
     * Constructs a Game with the given data, including fetched accounts, if any.
     *
     * @param id value for id, see #getId
     * @param status value for status, see #getStatus
     * @param sport value for sport, see #getSport
     * @param homeTeamId value for homeTeamId, see #getHomeTeamId
     * @param awayTeamId value for awayTeamId, see #getAwayTeamId
     * @param utcStartTime value for utcStartTime, see #getUtcStartTime
     * @param minutesBefore value for minutesBefore, see #getMinutesBefore
     * @param note value for note, see #getNote
     * @param location value for location, see #getLocation
     * @param geocodedLocation value for geocodedLocation, see #getGeocodedLocation
     * @param category value for category, see #getCategory
     * @param saveDateString value for saveDateString, see #getSaveDateString
     * @param accounts value for accounts, see #getAccounts
     * @param recapStatus value for recapStatus, see #getRecapStatus
     * @param recapTitle value for recapTitle, see #getRecapTitle
     * @param notifyRecipients value for recipients, see #getRecipients
     * @param tournamentId value for tournamentId, see #getTournamentId
     */
    public Game(String id, Status status, Sport sport, String homeTeamId, String awayTeamId,
                String utcStartTime, Integer minutesBefore,
                String note, String location, Location geocodedLocation,
                Category category, String saveDateString,
                List<Account> accounts, RecapStatus recapStatus, String recapTitle,
                NotifyRecipients notifyRecipients,
                String tournamentId) {
        setId(id);
        // Enums are stored by name so Realm keeps a plain string; a null enum is stored as null
        // rather than failing as setStatus would.
        realmSet$statusValue(status == null ? null : status.name());
        realmSet$sportValue(sport == null ? null : sport.name());
        setHomeTeamId(homeTeamId);
        setAwayTeamId(awayTeamId);
        setTournamentId(tournamentId);
        setUtcStartTime(utcStartTime);
        setMinutesBefore(minutesBefore);
        setNote(note);
        // Written directly rather than through setLocation, which would also clear any geocoded
        // JSON.
        realmSet$location(location);
        // Skipping null keeps the location text passed above, because setGeocodedLocation would
        // overwrite it with text derived from the geocoded value.
        if (geocodedLocation != null) {
            setGeocodedLocation(geocodedLocation);
        }
        realmSet$categoryValue(category == null ? null : category.name());
        setSaveDateString(saveDateString);
        // setAccounts serializes immediately, so accountsJson matches the list given here.
        setAccounts(accounts);
        realmSet$recapStatusValue(recapStatus != null ? recapStatus.name() : null);
        realmSet$recapTitle(recapTitle);
        setRecipients(notifyRecipients);
    }

    /**
     * Creates a placeholder game with the given id and teams.
     */
    public static Game makeFakeGame(String id, String awayTeamId, String homeTeamId) {
        // Uses an empty start time and a zero notice; getStartDate will fail to parse the empty
        // string and fall back to the current time.
        return new Game(id, Status.ACTIVE, Sport.BASEBALL, homeTeamId, awayTeamId,
                "", 0, "", "", LocationFactory.EMPTY, Category.LEAGUE, null,
                new ArrayList<Account>(), RecapStatus.INELIGIBLE, "", null, null);
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public Status getStatus() {
        String statusValue = getStatusValue();
        // Throws IllegalArgumentException if the stored name no longer matches a Status constant.
        return statusValue == null ? null : Status.valueOf(statusValue);
    }

    public void setStatus(Status status) {
        // Throws on a null status; the constructor is the only path that stores null.
        setStatusValue(status.toString());
    }

    public Sport getSport() {
        String sportValue = getSportValue();
        return sportValue == null ? null : Sport.valueOf(sportValue);
    }

    public void setSport(Sport sport) {
        setSportValue(sport.toString());
    }

    public String getHomeTeamId() {
        return realmGet$homeTeamId();
    }

    public void setHomeTeamId(String homeTeamId) {
        realmSet$homeTeamId(homeTeamId);
    }

    public String getAwayTeamId() {
        return realmGet$awayTeamId();
    }

    public void setAwayTeamId(String awayTeamId) {
        realmSet$awayTeamId(awayTeamId);
    }

    // Internal accessors for the stored enum names
    private String getStatusValue() {
        return realmGet$statusValue();
    }

    private String getSportValue() {
        return realmGet$sportValue();
    }

    private void setStatusValue(String statusValue) {
        realmSet$statusValue(statusValue);
    }

    private void setSportValue(String sportValue) {
        realmSet$sportValue(sportValue);
    }

    /**
     * Returns the "other" team's ID for the given ID
     *
     * @param teamId a team ID that is a member of this game.
     * @return the other team's ID, or the home team ID if the given teamId is not a member of this game.
     */
    public String otherTeamId(String teamId) {
        // Throws if teamId is null. Any ID that is not the home team, including an unknown one,
        // yields the home team.
        if (teamId.equals(realmGet$homeTeamId())) {
            return realmGet$awayTeamId();
        } else {
            return realmGet$homeTeamId();
        }
    }

    /**
     * Constructs a date iso formatter for UTC time.
     *
     * @return a formatter for UTC times.
     */
    private static DateFormat utcDateFormat() {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe to share.
        DateFormat formatter = new SimpleDateFormat(UTC_DATE_FORMAT);
        // Times are read and written in UTC so the stored string does not depend on the device
        // time zone.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter;
    }

    public void setCategory(Category value) {
        // Throws on null, unlike the constructor, which accepts a null category.
        realmSet$categoryValue(value.name());
    }

    public boolean isTournament() {
        // Only a non-null tournament ID counts; the category value is not consulted, so TOURNAMENT
        // with no ID returns false.
        return realmGet$tournamentId() != null;
    }

    public Category getCategory() {
        return realmGet$categoryValue() == null ? null : Category.valueOf(realmGet$categoryValue());
    }

    public void setTournamentId(String tournamentId) {
        realmSet$tournamentId(tournamentId);
    }

    public String getTournamentId() {
        return realmGet$tournamentId();
    }

    public String getUtcStartTime() {
        return realmGet$utcStartTime();
    }

    public void setUtcStartTime(String timestamp) {
        realmSet$utcStartTime(timestamp);
    }

    public Integer getMinutesBefore() {
        return realmGet$minutesBefore();
    }

    public void setMinutesBefore(Integer minutes) {
        realmSet$minutesBefore(minutes);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String input) {
        realmSet$location(input);
        // Both the cached and stored geocoded values are cleared so getGeocodedLocation rebuilds
        // from the new text instead of returning a stale place.
        geocodedLocation = null;
        realmSet$geocodedLocationJson(null);
    }

    /**
     * @return The geocoded location, parsed from its JSON or else built from the location text.
     */
    public Location getGeocodedLocation() {
        // Parsed once and cached; setLocation and setGeocodedLocation reset or replace the cache.
        if (geocodedLocation == null) {
            // Stored geocoded JSON wins; the location text is only used when the JSON yields
            // nothing.
            geocodedLocation = DefaultValues.firstNonNull(
                    LocationFactory.fromJson(realmGet$geocodedLocationJson()),
                    LocationFactory.fromName(realmGet$location())
            );
        }
        return geocodedLocation;
    }

    /**
     * Stores the geocoded location and derives the location text from it.
     *
     * @param geocodedLocation the geocoded location.
     */
    public void setGeocodedLocation(Location geocodedLocation) {
        this.geocodedLocation = geocodedLocation;
        realmSet$geocodedLocationJson(LocationFactory.toJson(geocodedLocation));
        // The text is derived after the cache is set, so location and geocodedLocationJson
        // describe the same place.
        realmSet$location(LocationTextKt.joinNameAndAddress(this.geocodedLocation));
    }

    public String getNote() {
        return realmGet$note();
    }

    public void setNote(String input) {
        realmSet$note(input);
    }

    public String getSaveDateString() {
        return realmGet$saveDateString();
    }

    /**
     * Sets the saved date string for this game.
     *
     * @param dateString the saved date string.
     */
    public void setSaveDateString(String dateString) {
        realmSet$saveDateString(dateString);
    }

    public List<Account> getAccounts() {
        // A null JSON gives a new empty list rather than null.
        if (realmGet$accountsJson() == null) {
            accounts = new ArrayList<>();
        } else {
            Gson gson = new Gson();
            // TypeToken captures the generic list type needed to deserialize the accounts.
            Type listType = new TypeToken<List<Account>>() {
            }.getType();
            // Parses again on every call, so each call returns a fresh list and changes to it are
            // not saved until setAccounts is called.
            accounts = gson.fromJson(realmGet$accountsJson(), listType);
        }
        return accounts;
    }

    public void setAccounts(List<Account> value) {
        accounts = value;
        Gson gson = new Gson();
        // The list is serialized now; later changes to the passed list are not reflected in
        // storage.
        realmSet$accountsJson(gson.toJson(value));
    }

    public NotifyRecipients getRecipients() {
        // Cached after the first parse; a parse failure leaves it null, so the next call retries.
        if (notifyRecipients == null) {
            try {
                notifyRecipients = new Gson().fromJson(realmGet$recipientsJson(), NotifyRecipients.class);
            } catch (Exception e) {
                notifyRecipients = null;
            }
        }
        return notifyRecipients;
    }

    /**
     * Sets the allowed recipients for notifications for this game.
     *
     * @param value the allowed recipients for notifications for this game.
     */
    public void setRecipients(NotifyRecipients value) {
        notifyRecipients = value;
        realmSet$recipientsJson(new Gson().toJson(notifyRecipients));
    }

    public RecapStatus getRecapStatus() {
        return realmGet$recapStatusValue() == null ? null : RecapStatus.valueOf(realmGet$recapStatusValue());
    }

    public String getRecapTitle() {
        return realmGet$recapTitle();
    }

    /**
     * Returns the parsed start time, or null if the game has no scheduled start time.
     * Falls back to the current time if the start time cannot be parsed.
     *
     * @return the start time for this game, or null if the game has no scheduled start time.
     */
    public Date getStartDate() {
        // The null check comes first so a game without a start time never gets the current-time
        // fallback.
        if (getUtcStartTime() == null) {
            return null;
        }

        // The parsed date is cached; setUtcStartTime alone does not clear it, so use setStartDate
        // to change both.
        if (realmGet$startDate() == null) {
            try {
                realmSet$startDate(utcDateFormat().parse(getUtcStartTime()));
            } catch (ParseException e) {
                timber.log.Timber.e(e);
                // An unparseable start time becomes the current time and is cached, so later calls
                // return this same moment.
                realmSet$startDate(new Date());
            }
        }
        return realmGet$startDate();
    }

    public void setStartDate(Calendar calendar) {
        // Both the string and the cached date are set together so getStartDate does not reparse.
        setUtcStartTime(utcDateFormat().format(calendar.getTime()));
        realmSet$startDate(calendar.getTime());
    }

    /**
     * Returns the resume hash of the account with the given stream ID.
     *
     * @param userId the stream ID to look for.
     * @return the resume hash, or null if no account has that stream ID.
     */
    public String resumeHashForStream(String userId) {
        for (Account account : getAccounts()) {
            // Returns the first matching account; throws if userId is null.
            if (userId.equals(account.streamId)) {
                return account.resumeHash;
            }
        }

        return null;
    }

    /**
     * Swaps the home and away team IDs.
     */

    public void swapSides() {
        // Only the team IDs swap; scores in the accounts are not changed.
        String tempHomeTeamId = realmGet$homeTeamId();
        realmSet$homeTeamId(realmGet$awayTeamId());
        realmSet$awayTeamId(tempHomeTeamId);
    }

    /**
     * Format of utcStartTime, interpreted in UTC.
     */
    static final String UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    @Override
    public Long getChangeTimestamp() {
        return realmGet$changeTimestamp();
    }

    @Override
    public void setChangeTimestamp(Long value) {
        realmSet$changeTimestamp(value);
    }

    @Override
    public Long getSyncTimestamp() {
        return realmGet$syncTimestamp();
    }

    @Override
    public void setSyncTimestamp(Long value) {
        realmSet$syncTimestamp(value);
    }

    @Override
    public String getCreatingAppId() {
        return realmGet$creatingAppId();
    }

    @Override
    public void setCreatingAppId(String value) {
        realmSet$creatingAppId(value);
    }

    @Override
    public String getCreatingAppVersion() {
        return realmGet$creatingAppVersion();
    }

    @Override
    public void setCreatingAppVersion(String value) {
        realmSet$creatingAppVersion(value);
    }

    @Override
    public String getLastModifyingAppId() {
        return realmGet$lastModifyingAppId();
    }

    @Override
    public void setLastModifyingAppId(String value) {
        realmSet$lastModifyingAppId(value);
    }

    @Override
    public String getLastModifyingAppVersion() {
        return realmGet$lastModifyingAppVersion();
    }

    @Override
    public void setLastModifyingAppVersion(String value) {
        realmSet$lastModifyingAppVersion(value);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$statusValue() {
        return statusValue;
    }

    @Override
    public void realmSet$statusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    @Override
    public String realmGet$sportValue() {
        return sportValue;
    }

    @Override
    public void realmSet$sportValue(String sportValue) {
        this.sportValue = sportValue;
    }

    @Override
    public String realmGet$homeTeamId() {
        return homeTeamId;
    }

    @Override
    public void realmSet$homeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    @Override
    public String realmGet$awayTeamId() {
        return awayTeamId;
    }

    @Override
    public void realmSet$awayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    @Override
    public String realmGet$categoryValue() {
        return categoryValue;
    }

    @Override
    public void realmSet$categoryValue(String categoryValue) {
        this.categoryValue = categoryValue;
    }

    @Override
    public String realmGet$tournamentId() {
        return tournamentId;
    }

    @Override
    public void realmSet$tournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    @Override
    public String realmGet$utcStartTime() {
        return utcStartTime;
    }

    @Override
    public void realmSet$utcStartTime(String startTime) {
        this.utcStartTime = startTime;
    }

    @Override
    public Integer realmGet$minutesBefore() {
        return minutesBefore;
    }

    @Override
    public void realmSet$minutesBefore(Integer minutesBefore) {
        this.minutesBefore = minutesBefore;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public String realmGet$geocodedLocationJson() {
        return geocodedLocationJson;
    }

    @Override
    public void realmSet$geocodedLocationJson(String geocodedLocationJson) {
        this.geocodedLocationJson = geocodedLocationJson;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public String realmGet$accountsJson() {
        return accountsJson;
    }

    @Override
    public void realmSet$accountsJson(String accountsJson) {
        this.accountsJson = accountsJson;
    }

    @Override
    public String realmGet$saveDateString() {
        return saveDateString;
    }

    @Override
    public void realmSet$saveDateString(String saveDateString) {
        this.saveDateString = saveDateString;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public String realmGet$recipientsJson() {
        return recipientsJson;
    }

    @Override
    public void realmSet$recipientsJson(String recipientsJson) {
        this.recipientsJson = recipientsJson;
    }

    @Override
    public String realmGet$recapStatusValue() {
        return recapStatusValue;
    }

    @Override
    public void realmSet$recapStatusValue(String recapStatusValue) {
        this.recapStatusValue = recapStatusValue;
    }

    @Override
    public String realmGet$recapTitle() {
        return recapTitle;
    }

    @Override
    public void realmSet$recapTitle(String recapTitle) {
        this.recapTitle = recapTitle;
    }

    @Override
    public String realmGet$creatingAppId() {
        return creatingAppId;
    }

    @Override
    public void realmSet$creatingAppId(String creatingAppId) {
        this.creatingAppId = creatingAppId;
    }

    @Override
    public String realmGet$creatingAppVersion() {
        return creatingAppVersion;
    }

    @Override
    public void realmSet$creatingAppVersion(String creatingAppVersion) {
        this.creatingAppVersion = creatingAppVersion;
    }

    @Override
    public String realmGet$lastModifyingAppId() {
        return lastModifyingAppId;
    }

    @Override
    public void realmSet$lastModifyingAppId(String lastModifyingAppId) {
        this.lastModifyingAppId = lastModifyingAppId;
    }

    @Override
    public String realmGet$lastModifyingAppVersion() {
        return lastModifyingAppVersion;
    }

    @Override
    public void realmSet$lastModifyingAppVersion(String lastModifyingAppVersion) {
        this.lastModifyingAppVersion = lastModifyingAppVersion;
    }

    @Override
    public Long realmGet$changeTimestamp() {
        return changeTimestamp;
    }

    @Override
    public void realmSet$changeTimestamp(Long changeTimestamp) {
        this.changeTimestamp = changeTimestamp;
    }

    @Override
    public Long realmGet$syncTimestamp() {
        return syncTimestamp;
    }

    @Override
    public void realmSet$syncTimestamp(Long syncTimestamp) {
        this.syncTimestamp = syncTimestamp;
    }
}
