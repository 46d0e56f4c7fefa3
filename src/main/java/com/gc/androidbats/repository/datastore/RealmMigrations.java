/*
 * Upgrades an on-device Realm database from any older schema version to the current one. Each
 * migration method returns a MigrationStep that edits the dynamic schema, and sometimes the stored
 * objects, for one version. buildMigrations keys each step by the version it starts from. migrate
 * runs the steps in ascending order from oldVersion up to newVersion minus one, throws if a step
 * is missing, and from version 4 on clears team save dates after each step. Order matters because
 * later steps read classes and fields that earlier ones created.
 */
package com.gc.androidbats.repository.datastore;

import com.gc.androidbats.repository.datastore.errors.UncheckedDataStoreException;
import com.gc.androidbats.repository.models.location.LocationFactory;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RealmMigrations implements RealmMigration {

    /**
     * Creates the TeamSaveDates schema.
     */
    MigrationStep teamSaveDatesMigration() {
        // Version 0 step. Creates TeamSaveDates with a string primary key, so each row is unique
        // by id; the other columns are nullable strings.
        return new MigrationStep() {
            @Override
            public void apply(DynamicRealm realm, RealmSchema schema) {
                final RealmObjectSchema saveDatesSchema = schema.create("TeamSaveDates");
                saveDatesSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
                saveDatesSchema.addField("team", String.class);
                saveDatesSchema.addField("teamPolicy", String.class);
                saveDatesSchema.addField("schedule", String.class);
                saveDatesSchema.addField("calendar", String.class);
                saveDatesSchema.addField("teamNews", String.class);
            }
        };
    }

    /**
     * This is a followup migration to the {@link #teamSaveDatesMigration()}, it renames the saved
     * date column of Team and changes the "team" column of TeamSaveDates.
     */
    MigrationStep teamSaveDatesRenameMigration() {
        return new MigrationStep() {
            @Override
            public void apply(DynamicRealm realm, RealmSchema schema) {
                // Version 1 step. It needs the TeamSaveDates class from step 0, so it must run
                // after that step. The rename keeps existing Team values under serverSaveDate,
                // which resetSaveDates later clears.
                schema.get("Team").renameField("saveDateString", "serverSaveDate");

                // Removes the team column and its stored values from every TeamSaveDates row.
                schema.get("TeamSaveDates").removeField("team");
            }
        };
    }

    MigrationStep iabPurchaseMigration() {
        // Version 6 step. The timestamps use boxed Long, so those new columns are nullable.
        return (realm, schema) -> {
            final RealmObjectSchema teamSchema = schema.create("IabPurchase");
            teamSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
            teamSchema.addField("packageName", String.class);
            teamSchema.addField("productId", String.class);
            teamSchema.addField("purchaseToken", String.class);
            teamSchema.addField("orderId", String.class);
            teamSchema.addField("syncTimestamp", Long.class);
            teamSchema.addField("changeTimestamp", Long.class);
            teamSchema.addField("creatingAppId", String.class);
            teamSchema.addField("lastModifyingAppId", String.class);
            teamSchema.addField("creatingAppVersion", String.class);
            teamSchema.addField("lastModifyingAppVersion", String.class);
        };
    }

    MigrationStep accessLevelMigration() {
        return (realm, schema) -> {
            // Version 7 step. Adds the same nullable string column to both Team and User, so
            // existing rows start with null.
            schema.get("Team").addField("accessLevelValue", String.class);
            schema.get("User").addField("accessLevelValue", String.class);
        };
    }

    MigrationStep streamHomeTeamMigration() {
        return (realm, schema) -> {
            // Version 8 step. It only adds indexes, so homeTeamId and awayTeamId must already
            // exist on Stream.
            final RealmObjectSchema streamSchema = schema.get("Stream");
            streamSchema.addIndex("homeTeamId");
            streamSchema.addIndex("awayTeamId");
        };
    }

    MigrationStep iabLogMigration() {
        // Version 9 step. Creates IabLog with a string timestamp and no primary key, so duplicate
        // rows are allowed.
        return (realm, schema) -> {
            final RealmObjectSchema radioLogSchema = schema.create("IabLog");
            radioLogSchema.addField("timestamp", String.class);
            radioLogSchema.addField("message", String.class);

        };
    }

    MigrationStep gameClockMigration() {
        return (realm, schema) -> {
            // Version 10 step. The boolean.class columns are required, so existing streams get
            // false; the Long.class columns are nullable and start as null.
            final RealmObjectSchema streamSchema = schema.get("Stream");
            streamSchema.addField("gameClockIsCountingUp", boolean.class);
            streamSchema.addField("gameClockIsPaused", boolean.class);
            streamSchema.addField("gameClockIsEnabled", boolean.class);
            streamSchema.addField("gameClockElapsedSecondsAtLastPause", Long.class);
            streamSchema.addField("gameClockStartTimeMillis", Long.class);
            streamSchema.addField("gameClockExitTimeMillis", Long.class);
        };
    }

    MigrationStep teamStatAccessMigration() {
        // Version 11 step; existing teams start with a null statAccessValue.
        return (realm, schema) -> schema.get("Team").addField("statAccessValue", String.class);
    }

    MigrationStep teamStrictPrivacyMigration() {
        // Version 12 step. This is a primitive boolean column, so existing teams read false.
        return (realm, schema) -> schema.get("Team").addField("strictPrivacyEnabled", boolean.class);
    }

    MigrationStep teamPolicyMigration() {
        return (realm, schema) -> {
            // Version 13 step. Removes the teamPolicy column added in step 0, along with the
            // TeamPolicies class and all of its rows.
            schema.get("TeamSaveDates").removeField("teamPolicy");
            schema.remove("TeamPolicies");
        };
    }

    /**
     * Store developer payload of IAB purchases.
     */
    MigrationStep iabDeveloperPayloadMigration() {
        // Version 14 step; step 18 drops this column again.
        return (realm, schema) ->
                schema.get("IabPurchase").addField("developerPayload", String.class);
    }

    /**
     * Store user role (And add entity ids)
     */
    MigrationStep userRoleMigration() {
        return (realm, schema) -> {
            // Version 15 step. UserRole is keyed by entityId, so only one role per entity can be
            // stored. TeamUserRole and its data are removed without being copied into the new
            // class.
            final RealmObjectSchema userRoleSchema = schema.create("UserRole");
            userRoleSchema.addField("entityId", String.class, FieldAttribute.PRIMARY_KEY);
            userRoleSchema.addField("roleValue", String.class);
            userRoleSchema.addField("local", Boolean.class);
            userRoleSchema.addField("typeValue", String.class);

            schema.remove("TeamUserRole");
        };
    }

    MigrationStep geocodeMigration() {
        return (realm, schema) -> {
            // Version 16 step. The column is added before transform, so addGeocodedLocation can
            // write it for every existing Game and then every Practice.
            final RealmObjectSchema gameSchema = schema.get("Game");
            gameSchema.addField("geocodedLocationJson", String.class);
            gameSchema.transform(object -> addGeocodedLocation(object));

            final RealmObjectSchema practiceSchema = schema.get("Practice");
            practiceSchema.addField("geocodedLocationJson", String.class);
            practiceSchema.transform(object -> addGeocodedLocation(object));
        };
    }

    private void addGeocodedLocation(final DynamicRealmObject object) {
        // Builds a location from the stored name with LocationFactory and writes its JSON form
        // into the column added just before the transform.
        final String name = object.getString("location");
        final String geocodedLocationJson = LocationFactory.toJson(LocationFactory.fromName(name));
        object.set("geocodedLocationJson", (Object) geocodedLocationJson);
    }

    MigrationStep teamUsersMigration() {
        return (realm, schema) -> {
            // Version 17 step. One TeamUsers row per teamId, holding users and requests as JSON
            // strings.
            final RealmObjectSchema usersSchema = schema.create("TeamUsers");
            usersSchema.addField("teamId", String.class, FieldAttribute.PRIMARY_KEY);
            usersSchema.addField("usersJson", String.class);
            usersSchema.addField("requestsJson", String.class);
        };
    }

    MigrationStep iabIndexMigration() {
        return (realm, schema) -> {
            // Version 18 step. Needs steps 6 and 14 to have run first. The developerPayload values
            // stored since step 14 are lost here.
            schema.get("IabPurchase").removeField("packageName");
            schema.get("IabPurchase").removeField("developerPayload");
        };
    }

    MigrationStep teamEventRsvpMigration() {
        return (realm, schema) -> {
            // Version 19 step. teamEventId is the primary key, while teamId and eventId are
            // indexed, which speeds queries that filter on either.
            final RealmObjectSchema eventSchema = schema.create("TeamEventRSVP");
            eventSchema.addField("teamEventId", String.class, FieldAttribute.PRIMARY_KEY);
            eventSchema.addField("teamId", String.class, FieldAttribute.INDEXED);
            eventSchema.addField("eventId", String.class, FieldAttribute.INDEXED);
            eventSchema.addField("responsesJson", String.class);
        };
    }

    MigrationStep teamLineupMigration() {
        return new MigrationStep() {
            @Override
            public void apply(DynamicRealm realm, RealmSchema schema) {
                // Version 2 step. activeLineupId is removed rather than converted, so existing
                // teams lose it and get a null activeLineupIndex and serverLineupJson.
                RealmObjectSchema teamSchema = schema.get("Team");
                teamSchema.removeField("activeLineupId");
                teamSchema.addField("activeLineupIndex", Integer.class);
                teamSchema.addField("serverLineupJson", String.class);

            }
        };
    }

    MigrationStep teamRsvpsEnabledMigration() {
        return (realm, schema) -> {
            // Version 20 step. This is a primitive boolean, so existing teams read false.
            final RealmObjectSchema teamsSchema = schema.get("Team");
            teamsSchema.addField("rsvpsEnabled", boolean.class);
        };
    }

    MigrationStep iabUserInitiatedMigration() {
        return (realm, schema) -> {
            // Version 21 step; existing purchases read false for userInitiated.
            final RealmObjectSchema purchaseSchema = schema.get("IabPurchase");
            purchaseSchema.addField("userInitiated", boolean.class);
        };
    }

    MigrationStep teamSaveDatesRsvpsMigration() {
        return (realm, schema) -> {
            // Version 22 step; adds a nullable rsvps string to the class from step 0.
            final RealmObjectSchema teamSaveDatesSchema = schema.get("TeamSaveDates");
            teamSaveDatesSchema.addField("rsvps", String.class);
        };
    }

    MigrationStep syncedTransactionMigration() {
        return (realm, schema) -> {
            // Version 23 step. No primary key is set, so the same orderId may appear in several
            // rows, and syncTimestamp is stored as a string here.
            final RealmObjectSchema transactionSchema = schema.create("SyncedTransaction");
            transactionSchema.addField("orderId", String.class);
            transactionSchema.addField("syncTimestamp", String.class);
        };
    }

    MigrationStep recipientsMigration() {
        return (realm, schema) -> {
            // Version 24 step; adds the same nullable column on both Game and Practice.
            final RealmObjectSchema gameSchema = schema.get("Game");
            gameSchema.addField("recipientsJson", String.class);

            final RealmObjectSchema practiceSchema = schema.get("Practice");
            practiceSchema.addField("recipientsJson", String.class);
        };
    }


    MigrationStep newSeasonLinkMigration() {
        return (realm, schema) -> {
            // Version 25 step; NewSeasonLink rows are keyed by id.
            final RealmObjectSchema linkSchema = schema.create("NewSeasonLink");
            linkSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
            linkSchema.addField("previousTeamId", String.class);
            linkSchema.addField("playerLinksJson", String.class);
        };
    }

    MigrationStep practiceDurationMigration() {
        return (realm, schema) -> {
            // Version 26 step; existing practices get a null duration.
            final RealmObjectSchema practiceSchema = schema.get("Practice");
            practiceSchema.addField("duration", Long.class);
        };
    }

    MigrationStep tournamentMigration() {
        return (realm, schema) -> {
            // Version 27 step. Creates Tournament with every column nullable, including the boxed
            // Boolean and Integer ones. The last six columns use the same names as the fields in
            // SyncableModel.
            final RealmObjectSchema tournamentSchema = schema.create("Tournament");
            tournamentSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
            tournamentSchema.addField("statusValue", String.class);
            tournamentSchema.addField("teamsJson", String.class);
            tournamentSchema.addField("scheduleJson", String.class);
            tournamentSchema.addField("style", String.class);

            tournamentSchema.addField("name", String.class);
            tournamentSchema.addField("sportValue", String.class);
            tournamentSchema.addField("ageValue", String.class);
            tournamentSchema.addField("genderValue", String.class);
            tournamentSchema.addField("strictPrivacyEnabled", Boolean.class);

            tournamentSchema.addField("startTimestamp", Integer.class);
            tournamentSchema.addField("endTimestamp", Integer.class);
            tournamentSchema.addField("tz", String.class);
            tournamentSchema.addField("tzCountry", String.class);
            tournamentSchema.addField("location", String.class);
            tournamentSchema.addField("seasonYearIndex", Integer.class);
            tournamentSchema.addField("prepaid", Boolean.class);
            tournamentSchema.addField("accessLevelValue", String.class);
            tournamentSchema.addField("innings", String.class);

            tournamentSchema.addField("serverSaveDate", String.class);
            tournamentSchema.addField("syncTimestamp", Long.class);
            tournamentSchema.addField("changeTimestamp", Long.class);
            tournamentSchema.addField("creatingAppId", String.class);
            tournamentSchema.addField("lastModifyingAppId", String.class);
            tournamentSchema.addField("creatingAppVersion", String.class);
            tournamentSchema.addField("lastModifyingAppVersion", String.class);
        };
    }

    MigrationStep teamPitchLimitMigration() {
        return (realm, schema) -> {
            // Version 28 step; both pitch limits start as null on existing teams.
            final RealmObjectSchema teamSchema = schema.get("Team");
            teamSchema.addField("pitchLimit1", Integer.class);
            teamSchema.addField("pitchLimit2", Integer.class);
        };
    }

    MigrationStep gameTournamentIndexMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema gameSchema = schema.get("Game");
            // Version 29 step. Adds an indexed, nullable tournamentId to Game, so existing games
            // start with no tournament.
            gameSchema.addField("tournamentId", String.class, FieldAttribute.INDEXED);
        };
    }

    MigrationStep streamTimestampMigration() {
        return new MigrationStep() {
            @Override
            public void apply(DynamicRealm realm, RealmSchema schema) {
                // Version 3 step. The new column starts null on every stream, and the loop below
                // fills it only for some of them.
                final RealmObjectSchema streamSchema = schema.get("Stream");
                streamSchema.addField("serverChangedTimestamp", Long.class);

                final RealmResults<DynamicRealmObject> streams =
                    realm.where("Stream").findAll();

                // Streams without a change timestamp take their sync timestamp.
                for (DynamicRealmObject stream : streams) {
                    final Long syncTimestamp = stream.getLong("changeTimestamp");
                    // Example: a stream with changeTimestamp 0 and syncTimestamp 1500 gets
                    // serverChangedTimestamp 1500, while one with changeTimestamp 1700 keeps a
                    // null serverChangedTimestamp.
                    if (syncTimestamp == null || syncTimestamp == 0L) {
                        stream.set("serverChangedTimestamp", Long.valueOf(stream.getLong("syncTimestamp")));
                    }
                }
            }
        };
    }
    /**
     * This is for storing radio log events.
     */
    MigrationStep radioLogMigration() {
        return (realm, schema) -> {
            // Version 30 step, the last key in buildMigrations. RadioLog stores a Date timestamp,
            // unlike the string one in IabLog.
            final RealmObjectSchema radioLogSchema = schema.create("RadioLog");
            radioLogSchema.addField("timestamp", Date.class);
            radioLogSchema.addField("message", String.class);

        };
    }

    /**
     * This is for adding game recap fields.
     */
    MigrationStep gameRecapMigration() {
        return new MigrationStep() {
            @Override
            public void apply(DynamicRealm realm, RealmSchema schema) {
                // Version 4 step; existing games start with a null recap status and title. It is
                // also the first step after which migrate resets save dates.
                final RealmObjectSchema gameSchema = schema.get("Game");
                gameSchema.addField("recapStatusValue", String.class);
                gameSchema.addField("recapTitle", String.class);
            }
        };
    }

    MigrationStep teamShortFielderMigration() {
        // Version 5 step; existing teams get a null shortFielderType.
        return (realm, schema) -> schema.get("Team").addField("shortFielderType", String.class);
    }

    /**
     * Maps each schema version to the step that migrates the data store from it
     * to the next version.
     */
    Map<Long, MigrationStep> buildMigrations() {
        // Keys must be contiguous from 0, because migrate looks up each version in turn and throws
        // at the first gap. With keys 0 to 30, the newest schema this can reach is version 31.
        final HashMap<Long, MigrationStep> steps = new HashMap<>();
        steps.put(0L, teamSaveDatesMigration());
        steps.put(1L, teamSaveDatesRenameMigration());

        steps.put(2L, teamLineupMigration());

        steps.put(3L, streamTimestampMigration());
        steps.put(4L, gameRecapMigration());

        steps.put(5L, teamShortFielderMigration());

        steps.put(6L, iabPurchaseMigration());
        steps.put(7L, accessLevelMigration());
        steps.put(8L, streamHomeTeamMigration());

        steps.put(9L, iabLogMigration());

        steps.put(10L, gameClockMigration());
        steps.put(11L, teamStatAccessMigration());
        steps.put(12L, teamStrictPrivacyMigration());
        steps.put(13L, teamPolicyMigration());

        steps.put(14L, iabDeveloperPayloadMigration());
        steps.put(15L, userRoleMigration());

        steps.put(16L, geocodeMigration());

        steps.put(17L, teamUsersMigration());

        steps.put(18L, iabIndexMigration());
        steps.put(19L, teamEventRsvpMigration());
        steps.put(20L, teamRsvpsEnabledMigration());
        steps.put(21L, iabUserInitiatedMigration());

        steps.put(22L, teamSaveDatesRsvpsMigration());

        steps.put(23L, syncedTransactionMigration());
        steps.put(24L, recipientsMigration());

        steps.put(25L, newSeasonLinkMigration());

        steps.put(26L, practiceDurationMigration());
        steps.put(27L, tournamentMigration());
        steps.put(28L, teamPitchLimitMigration());


        steps.put(29L, gameTournamentIndexMigration());
        steps.put(30L, radioLogMigration());
        return steps;
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // A fresh map is built on each call. Every step shares the one schema object, so each sees
        // the changes made before it.
        RealmSchema schema = realm.getSchema();
        Map<Long, MigrationStep> steps = buildMigrations();
        long version = oldVersion;
        // Example: oldVersion 3 and newVersion 6 runs steps 3, 4 and 5, and save dates are reset
        // after steps 4 and 5 but not after step 3. When oldVersion equals newVersion the loop
        // does not run.
        while (version < newVersion) {
            timber.log.Timber.d("Running migration for version %d on path to version %d",
                    version, newVersion);
            MigrationStep step = steps.get(version);

            // Reached when the map has no step for the current version, for example at version 31
            // when newVersion is 32.
            if (step == null) {
                String message = "Was unable to find migration for version " + version +
                        " on path to version " + newVersion;
                throw new UncheckedDataStoreException(message);
            }

            step.apply(realm, schema);

            // From version 4 on, save dates are reset after every step.
            if (version >= 4) {
                // resetSaveDates needs Team.serverSaveDate and the TeamSaveDates class, which
                // exist from version 2 on, so the reset always finds them here.
                resetSaveDates(realm);
            }

            version++;
        }
    }

    /**
     * Clears the server save date of every team and the stored TeamSaveDates.
     */
    private void resetSaveDates(DynamicRealm realm) {
        // Other classes are left untouched by this reset.
        RealmResults<DynamicRealmObject> teams = realm.where("Team").findAll();
        for (DynamicRealmObject team : teams) {
            team.set("serverSaveDate", (Object) null);
        }

        // Deletes the rows but keeps the TeamSaveDates class in the schema.
        realm.where("TeamSaveDates").findAll().deleteAllFromRealm();
    }

    @Override
    public boolean equals(Object obj) {
        // Any two instances are equal, matching the constant hashCode below, since the class holds
        // no state.
        return obj instanceof RealmMigrations;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * One schema change. It receives the realm for data edits and that realm's schema for
     * structural ones.
     */
    interface MigrationStep {
        void apply(DynamicRealm realm, RealmSchema schema);
    }
}
