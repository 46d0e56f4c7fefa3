package com.gc.androidbats.repository.datastore;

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

/**
 * Upgrades the schema one version at a time. The step stored under key N takes the store from
 * version N to N+1.
 */
public class RealmMigrations implements RealmMigration {

    /**
     * Creates the TeamSaveDates schema.
     */
    MigrationStep teamSaveDatesMigration() {
        return new MigrationStep() {
            @Override
            public void apply(DynamicRealm realm, RealmSchema schema) {
                // schema.b creates a new object schema, while schema.c elsewhere edits an existing
                // one.
                final RealmObjectSchema saveDatesSchema = schema.b("TeamSaveDates");
                saveDatesSchema.a("id", String.class, FieldAttribute.PRIMARY_KEY);
                saveDatesSchema.a("team", String.class);
                saveDatesSchema.a("teamPolicy", String.class);
                saveDatesSchema.a("schedule", String.class);
                saveDatesSchema.a("calendar", String.class);
                saveDatesSchema.a("teamNews", String.class);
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
                // Must run after teamSaveDatesMigration (key 0) has created TeamSaveDates, because
                // this step edits that schema.
                schema.c("Team").a("saveDateString", "serverSaveDate");

                schema.c("TeamSaveDates").e("team");
            }
        };
    }

    MigrationStep iabPurchaseMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema teamSchema = schema.b("IabPurchase");
            teamSchema.a("id", String.class, FieldAttribute.PRIMARY_KEY);
            teamSchema.a("packageName", String.class);
            teamSchema.a("productId", String.class);
            teamSchema.a("purchaseToken", String.class);
            teamSchema.a("orderId", String.class);
            teamSchema.a("syncTimestamp", Long.class);
            teamSchema.a("changeTimestamp", Long.class);
            teamSchema.a("creatingAppId", String.class);
            teamSchema.a("lastModifyingAppId", String.class);
            teamSchema.a("creatingAppVersion", String.class);
            teamSchema.a("lastModifyingAppVersion", String.class);
        };
    }

    MigrationStep accessLevelMigration() {
        return (realm, schema) -> {
            schema.c("Team").a("accessLevelValue", String.class);
            schema.c("User").a("accessLevelValue", String.class);
        };
    }

    MigrationStep streamHomeTeamMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema streamSchema = schema.c("Stream");
            streamSchema.a("homeTeamId");
            streamSchema.a("awayTeamId");
        };
    }

    MigrationStep iabLogMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema radioLogSchema = schema.b("IabLog");
            radioLogSchema.a("timestamp", String.class);
            radioLogSchema.a("message", String.class);

        };
    }

    MigrationStep gameClockMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema streamSchema = schema.c("Stream");
            streamSchema.a("gameClockIsCountingUp", boolean.class);
            streamSchema.a("gameClockIsPaused", boolean.class);
            streamSchema.a("gameClockIsEnabled", boolean.class);
            streamSchema.a("gameClockElapsedSecondsAtLastPause", Long.class);
            streamSchema.a("gameClockStartTimeMillis", Long.class);
            streamSchema.a("gameClockExitTimeMillis", Long.class);
        };
    }

    MigrationStep teamStatAccessMigration() {
        return (realm, schema) -> schema.c("Team").a("statAccessValue", String.class);
    }

    MigrationStep teamStrictPrivacyMigration() {
        return (realm, schema) -> schema.c("Team").a("strictPrivacyEnabled", boolean.class);
    }

    MigrationStep teamPolicyMigration() {
        return (realm, schema) -> {
            // Applied to the TeamSaveDates field created in step 0, before TeamPolicies is
            // handled.
            schema.c("TeamSaveDates").e("teamPolicy");
            schema.f("TeamPolicies");
        };
    }

    /**
     * Store developer payload of IAB purchases.
     */
    MigrationStep iabDeveloperPayloadMigration() {
        return (realm, schema) ->
                schema.c("IabPurchase").a("developerPayload", String.class);
    }

    /**
     * Store user role (And add entity ids)
     */
    MigrationStep userRoleMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema userRoleSchema = schema.b("UserRole");
            userRoleSchema.a("entityId", String.class, FieldAttribute.PRIMARY_KEY);
            userRoleSchema.a("roleValue", String.class);
            userRoleSchema.a("local", Boolean.class);
            userRoleSchema.a("typeValue", String.class);

            schema.f("TeamUserRole");
        };
    }

    MigrationStep geocodeMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema gameSchema = schema.c("Game");
            gameSchema.a("geocodedLocationJson", String.class);
            // The transform fills the new column on every existing row, so it must come after the
            // field is added.
            gameSchema.a(object -> addGeocodedLocation(object));

            final RealmObjectSchema practiceSchema = schema.c("Practice");
            practiceSchema.a("geocodedLocationJson", String.class);
            practiceSchema.a(object -> addGeocodedLocation(object));
        };
    }

    /**
     * The JSON is built from the free-text location name and written back into the same row.
     */
    private void addGeocodedLocation(final DynamicRealmObject object) {
        final String name = object.a("location");
        final String geocodedLocationJson = LocationFactory.toJson(LocationFactory.fromName(name));
        object.a("geocodedLocationJson", (Object) geocodedLocationJson);
    }

    MigrationStep teamUsersMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema usersSchema = schema.b("TeamUsers");
            usersSchema.a("teamId", String.class, FieldAttribute.PRIMARY_KEY);
            usersSchema.a("usersJson", String.class);
            usersSchema.a("requestsJson", String.class);
        };
    }

    MigrationStep iabIndexMigration() {
        return (realm, schema) -> {
            schema.c("IabPurchase").e("packageName");
            schema.c("IabPurchase").e("developerPayload");
        };
    }

    MigrationStep teamEventRsvpMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema eventSchema = schema.b("TeamEventRSVP");
            eventSchema.a("teamEventId", String.class, FieldAttribute.PRIMARY_KEY);
            eventSchema.a("teamId", String.class, FieldAttribute.INDEXED);
            eventSchema.a("eventId", String.class, FieldAttribute.INDEXED);
            eventSchema.a("responsesJson", String.class);
        };
    }

    MigrationStep teamLineupMigration() {
        return new MigrationStep() {
            @Override
            public void apply(DynamicRealm realm, RealmSchema schema) {
                RealmObjectSchema teamSchema = schema.c("Team");
                teamSchema.e("activeLineupId");
                teamSchema.a("activeLineupIndex", Integer.class);
                teamSchema.a("serverLineupJson", String.class);

            }
        };
    }

    MigrationStep teamRsvpsEnabledMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema teamsSchema = schema.c("Team");
            teamsSchema.a("rsvpsEnabled", boolean.class);
        };
    }

    MigrationStep iabUserInitiatedMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema purchaseSchema = schema.c("IabPurchase");
            purchaseSchema.a("userInitiated", boolean.class);
        };
    }

    MigrationStep teamSaveDatesRsvpsMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema teamSaveDatesSchema = schema.c("TeamSaveDates");
            teamSaveDatesSchema.a("rsvps", String.class);
        };
    }

    MigrationStep syncedTransactionMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema transactionSchema = schema.b("SyncedTransaction");
            transactionSchema.a("orderId", String.class);
            transactionSchema.a("syncTimestamp", String.class);
        };
    }

    MigrationStep recipientsMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema gameSchema = schema.c("Game");
            gameSchema.a("recipientsJson", String.class);

            final RealmObjectSchema practiceSchema = schema.c("Practice");
            practiceSchema.a("recipientsJson", String.class);
        };
    }


    MigrationStep newSeasonLinkMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema linkSchema = schema.b("NewSeasonLink");
            linkSchema.a("id", String.class, FieldAttribute.PRIMARY_KEY);
            linkSchema.a("previousTeamId", String.class);
            linkSchema.a("playerLinksJson", String.class);
        };
    }

    MigrationStep practiceDurationMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema practiceSchema = schema.c("Practice");
            practiceSchema.a("duration", Long.class);
        };
    }

    MigrationStep tournamentMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema tournamentSchema = schema.b("Tournament");
            tournamentSchema.a("id", String.class, FieldAttribute.PRIMARY_KEY);
            tournamentSchema.a("statusValue", String.class);
            tournamentSchema.a("teamsJson", String.class);
            tournamentSchema.a("scheduleJson", String.class);
            tournamentSchema.a("style", String.class);

            tournamentSchema.a("name", String.class);
            tournamentSchema.a("sportValue", String.class);
            tournamentSchema.a("ageValue", String.class);
            tournamentSchema.a("genderValue", String.class);
            tournamentSchema.a("strictPrivacyEnabled", Boolean.class);

            tournamentSchema.a("startTimestamp", Integer.class);
            tournamentSchema.a("endTimestamp", Integer.class);
            tournamentSchema.a("tz", String.class);
            tournamentSchema.a("tzCountry", String.class);
            tournamentSchema.a("location", String.class);
            tournamentSchema.a("seasonYearIndex", Integer.class);
            tournamentSchema.a("prepaid", Boolean.class);
            tournamentSchema.a("accessLevelValue", String.class);
            tournamentSchema.a("innings", String.class);

            tournamentSchema.a("serverSaveDate", String.class);
            tournamentSchema.a("syncTimestamp", Long.class);
            tournamentSchema.a("changeTimestamp", Long.class);
            tournamentSchema.a("creatingAppId", String.class);
            tournamentSchema.a("lastModifyingAppId", String.class);
            tournamentSchema.a("creatingAppVersion", String.class);
            tournamentSchema.a("lastModifyingAppVersion", String.class);
        };
    }

    MigrationStep teamPitchLimitMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema teamSchema = schema.c("Team");
            teamSchema.a("pitchLimit1", Integer.class);
            teamSchema.a("pitchLimit2", Integer.class);
        };
    }

    MigrationStep gameTournamentIndexMigration() {
        return (realm, schema) -> {
            final RealmObjectSchema gameSchema = schema.c("Game");
            gameSchema.a("tournamentId", String.class, FieldAttribute.INDEXED);
        };
    }

    MigrationStep streamTimestampMigration() {
        return new MigrationStep() {
            @Override
            public void apply(DynamicRealm realm, RealmSchema schema) {
                final RealmObjectSchema streamSchema = schema.c("Stream");
                streamSchema.a("serverChangedTimestamp", Long.class);

                // Backfills the column just added, for Streams that existed before this step.
                final RealmResults<DynamicRealmObject> streams =
                    realm.b("Stream").c();

                // Streams without a change timestamp take their sync timestamp.
                for (DynamicRealmObject stream : streams) {
                    // Despite the variable's name, this holds changeTimestamp. A null or 0 value
                    // both count as missing.
                    final Long syncTimestamp = stream.c("changeTimestamp");
                    if (syncTimestamp == null || syncTimestamp == 0L) {
                        // If syncTimestamp is also null, unboxing it here throws a
                        // NullPointerException and aborts the migration.
                        stream.a("serverChangedTimestamp", Long.valueOf(stream.c("syncTimestamp")));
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
            final RealmObjectSchema radioLogSchema = schema.b("RadioLog");
            radioLogSchema.a("timestamp", Date.class);
            radioLogSchema.a("message", String.class);

        };
    }

    /**
     * This is for adding game recap fields.
     */
    MigrationStep gameRecapMigration() {
        return new MigrationStep() {
            @Override
            public void apply(DynamicRealm realm, RealmSchema schema) {
                final RealmObjectSchema gameSchema = schema.c("Game");
                gameSchema.a("recapStatusValue", String.class);
                gameSchema.a("recapTitle", String.class);
            }
        };
    }

    MigrationStep teamShortFielderMigration() {
        return (realm, schema) -> schema.c("Team").a("shortFielderType", String.class);
    }

    /**
     * Maps each schema version to the step that migrates the data store from it
     * to the next version.
     */
    Map<Long, MigrationStep> buildMigrations() {
        // The keys must form an unbroken run from 0. A missing key makes migrate throw, and a
        // duplicate key silently replaces the earlier step. Steps defined but never put here
        // (teamSaveDatesRsvpsMigration is put; radioLogMigration is key 30) never run.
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
        RealmSchema schema = realm.s();
        Map<Long, MigrationStep> steps = buildMigrations();
        long version = oldVersion;
        // Example: oldVersion 28 and newVersion 31 run the steps at keys 28, 29 and 30 in that
        // order.
        while (version < newVersion) {
            p.a.a.a("Running migration for version %d on path to version %d",
                    version, newVersion);
            MigrationStep step = steps.get(version);

            // A gap in the map stops the whole migration instead of skipping a version.
            if (step == null) {
                String message = "Was unable to find migration for version " + version +
                        " on path to version " + newVersion;
                throw new MigrationErrors.UncheckedDataStoreException(message);
            }

            step.apply(realm, schema);

            // From version 4 on, save dates are reset after every step.
            if (version >= 4) {
                resetSaveDates(realm);
            }

            version++;
        }
    }

    /**
     * Clears the server save date of every team and the stored TeamSaveDates.
     */
    private void resetSaveDates(DynamicRealm realm) {
        RealmResults<DynamicRealmObject> teams = realm.b("Team").c();
        for (DynamicRealmObject team : teams) {
            team.a("serverSaveDate", (Object) null);
        }

        // Deletes every TeamSaveDates row, not only the saved date fields.
        realm.b("TeamSaveDates").c().f();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RealmMigrations;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    interface MigrationStep {
        void apply(DynamicRealm realm, RealmSchema schema);
    }
}
