/*
 * Binds a Stream model to a 25-column table named "class_Stream" and moves values between plain
 * objects and rows. Each instance reads and writes one row through a ProxyState that it builds on
 * first use from the context returned by BaseRealm.h.get(), and it finds columns through the
 * indices held in a StreamColumnInfo. Static methods create the schema entry and the table, check
 * an existing table against the expected column types, nullability and indexes, and copy or upsert
 * plain objects into rows matched by their id. A caller must set that context before constructing
 * a proxy, as copyOrUpdate does around its constructor call, because the constructor reads it at
 * once.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Extends the plain model so a managed instance can be used wherever a Stream is expected; every
 * accessor override goes to the row rather than to the inherited Java fields.
 */
public class StreamRealmProxy extends com.gc.androidbats.repository.models.basic.Stream
    implements RealmObjectProxy, StreamRealmProxyInterface {

    /**
     * Resolves and caches one column index per field so that accessors and the bulk writers never
     * look a column up by name on the hot path. The same numbers are also published as a
     * name-to-index map through setIndicesMap.
     */
    static final class StreamColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each index field holds the column position of the field it is named after. It is
         * assigned only by the constructor or by a(ColumnInfo), and every getter, setter and
         * native writer in the outer class reads it.
         */
        public long idIndex;
        public long syncTimestampIndex;
        public long changeTimestampIndex;
        public long eventsJsonIndex;
        public long gameIdIndex;
        public long sportValueIndex;
        public long playStatusValueIndex;
        public long sabertoothMajorVersionIndex;
        public long scoringDeviceIdIndex;
        public long scorerIdIndex;
        public long homeTeamIdIndex;
        public long awayTeamIdIndex;
        public long serverChangedTimestampIndex;
        public long resumeLogItemsJsonIndex;
        public long archiveLogItemsJsonIndex;
        public long creatingAppIdIndex;
        public long lastModifyingAppIdIndex;
        public long creatingAppVersionIndex;
        public long lastModifyingAppVersionIndex;
        /**
         * The three boolean indices point at the only columns that initTable creates with a false
         * third argument and that validateTable requires to fail the k() check; their accessors
         * therefore have no null path.
         */
        public long gameClockIsCountingUpIndex;
        public long gameClockIsPausedIndex;
        public long gameClockIsEnabledIndex;
        public long gameClockElapsedSecondsAtLastPauseIndex;
        public long gameClockStartTimeMillisIndex;
        public long gameClockExitTimeMillisIndex;

        StreamColumnInfo(String path, Table table) {
            // The map is sized to the 25 fields added below; the number is only a starting
            // capacity, so the map still accepts every entry.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(25);
            // Every field follows the same two steps: the index returned by a(path, table,
            // "Stream", name) is kept in the field and put into the map under the same name, so
            // lookups by field and by name always give the same column.
            this.idIndex = a(path, table, "Stream", "id");
            indicesMap.put("id", this.idIndex);

            this.syncTimestampIndex = a(path, table, "Stream", "syncTimestamp");
            indicesMap.put("syncTimestamp", this.syncTimestampIndex);

            this.changeTimestampIndex = a(path, table, "Stream", "changeTimestamp");
            indicesMap.put("changeTimestamp", this.changeTimestampIndex);

            this.eventsJsonIndex = a(path, table, "Stream", "eventsJson");
            indicesMap.put("eventsJson", this.eventsJsonIndex);

            this.gameIdIndex = a(path, table, "Stream", "gameId");
            indicesMap.put("gameId", this.gameIdIndex);

            this.sportValueIndex = a(path, table, "Stream", "sportValue");
            indicesMap.put("sportValue", this.sportValueIndex);

            this.playStatusValueIndex = a(path, table, "Stream", "playStatusValue");
            indicesMap.put("playStatusValue", this.playStatusValueIndex);

            this.sabertoothMajorVersionIndex = a(path, table, "Stream", "sabertoothMajorVersion");
            indicesMap.put("sabertoothMajorVersion", this.sabertoothMajorVersionIndex);

            this.scoringDeviceIdIndex = a(path, table, "Stream", "scoringDeviceId");
            indicesMap.put("scoringDeviceId", this.scoringDeviceIdIndex);

            this.scorerIdIndex = a(path, table, "Stream", "scorerId");
            indicesMap.put("scorerId", this.scorerIdIndex);

            this.homeTeamIdIndex = a(path, table, "Stream", "homeTeamId");
            indicesMap.put("homeTeamId", this.homeTeamIdIndex);

            this.awayTeamIdIndex = a(path, table, "Stream", "awayTeamId");
            indicesMap.put("awayTeamId", this.awayTeamIdIndex);

            this.serverChangedTimestampIndex = a(path, table, "Stream", "serverChangedTimestamp");
            indicesMap.put("serverChangedTimestamp", this.serverChangedTimestampIndex);

            this.resumeLogItemsJsonIndex = a(path, table, "Stream", "resumeLogItemsJson");
            indicesMap.put("resumeLogItemsJson", this.resumeLogItemsJsonIndex);

            this.archiveLogItemsJsonIndex = a(path, table, "Stream", "archiveLogItemsJson");
            indicesMap.put("archiveLogItemsJson", this.archiveLogItemsJsonIndex);

            this.creatingAppIdIndex = a(path, table, "Stream", "creatingAppId");
            indicesMap.put("creatingAppId", this.creatingAppIdIndex);

            this.lastModifyingAppIdIndex = a(path, table, "Stream", "lastModifyingAppId");
            indicesMap.put("lastModifyingAppId", this.lastModifyingAppIdIndex);

            this.creatingAppVersionIndex = a(path, table, "Stream", "creatingAppVersion");
            indicesMap.put("creatingAppVersion", this.creatingAppVersionIndex);

            this.lastModifyingAppVersionIndex = a(path, table, "Stream", "lastModifyingAppVersion");
            indicesMap.put("lastModifyingAppVersion", this.lastModifyingAppVersionIndex);

            this.gameClockIsCountingUpIndex = a(path, table, "Stream", "gameClockIsCountingUp");
            indicesMap.put("gameClockIsCountingUp", this.gameClockIsCountingUpIndex);

            this.gameClockIsPausedIndex = a(path, table, "Stream", "gameClockIsPaused");
            indicesMap.put("gameClockIsPaused", this.gameClockIsPausedIndex);

            this.gameClockIsEnabledIndex = a(path, table, "Stream", "gameClockIsEnabled");
            indicesMap.put("gameClockIsEnabled", this.gameClockIsEnabledIndex);

            this.gameClockElapsedSecondsAtLastPauseIndex = a(path, table, "Stream", "gameClockElapsedSecondsAtLastPause");
            indicesMap.put("gameClockElapsedSecondsAtLastPause", this.gameClockElapsedSecondsAtLastPauseIndex);

            this.gameClockStartTimeMillisIndex = a(path, table, "Stream", "gameClockStartTimeMillis");
            indicesMap.put("gameClockStartTimeMillis", this.gameClockStartTimeMillisIndex);

            this.gameClockExitTimeMillisIndex = a(path, table, "Stream", "gameClockExitTimeMillis");
            indicesMap.put("gameClockExitTimeMillis", this.gameClockExitTimeMillisIndex);

            // Registered only after all 25 entries have been put, so the map handed over is
            // complete.
            setIndicesMap(indicesMap);
        }

        /**
         * Copies every index from another instance instead of resolving names again. The cast
         * means src must be a StreamColumnInfo; any other ColumnInfo subclass throws
         * ClassCastException before a single field changes.
         */
        @Override
        public final void a(ColumnInfo src) {
            final StreamColumnInfo src1 = (StreamColumnInfo) src;
            idIndex = src1.idIndex;
            syncTimestampIndex = src1.syncTimestampIndex;
            changeTimestampIndex = src1.changeTimestampIndex;
            eventsJsonIndex = src1.eventsJsonIndex;
            gameIdIndex = src1.gameIdIndex;
            sportValueIndex = src1.sportValueIndex;
            playStatusValueIndex = src1.playStatusValueIndex;
            sabertoothMajorVersionIndex = src1.sabertoothMajorVersionIndex;
            scoringDeviceIdIndex = src1.scoringDeviceIdIndex;
            scorerIdIndex = src1.scorerIdIndex;
            homeTeamIdIndex = src1.homeTeamIdIndex;
            awayTeamIdIndex = src1.awayTeamIdIndex;
            serverChangedTimestampIndex = src1.serverChangedTimestampIndex;
            resumeLogItemsJsonIndex = src1.resumeLogItemsJsonIndex;
            archiveLogItemsJsonIndex = src1.archiveLogItemsJsonIndex;
            creatingAppIdIndex = src1.creatingAppIdIndex;
            lastModifyingAppIdIndex = src1.lastModifyingAppIdIndex;
            creatingAppVersionIndex = src1.creatingAppVersionIndex;
            lastModifyingAppVersionIndex = src1.lastModifyingAppVersionIndex;
            gameClockIsCountingUpIndex = src1.gameClockIsCountingUpIndex;
            gameClockIsPausedIndex = src1.gameClockIsPausedIndex;
            gameClockIsEnabledIndex = src1.gameClockIsEnabledIndex;
            gameClockElapsedSecondsAtLastPauseIndex = src1.gameClockElapsedSecondsAtLastPauseIndex;
            gameClockStartTimeMillisIndex = src1.gameClockStartTimeMillisIndex;
            gameClockExitTimeMillisIndex = src1.gameClockExitTimeMillisIndex;

            // The map is set last, after the 25 fields, so both views come from the same source
            // instance when the method finishes.
            setIndicesMap(src1.b());
        }

        @Override
        public final StreamColumnInfo clone() {
            return (StreamColumnInfo) super.clone();
        }

    }
    /**
     * Stays null until initProxyState casts the context's c() value to this type; each accessor
     * calls initProxyState first if proxyState is null, so columnInfo is set before it is read.
     */
    private StreamColumnInfo columnInfo;
    /**
     * Null until initProxyState runs; the constructor and every accessor test it for null so that
     * the state exists before any row access.
     */
    private ProxyState<com.gc.androidbats.repository.models.basic.Stream> proxyState;
    static {
        // Lists the 25 field names in the same order as the index fields, the schema properties
        // and the table columns declared further down.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("syncTimestamp");
        fieldNames.add("changeTimestamp");
        fieldNames.add("eventsJson");
        fieldNames.add("gameId");
        fieldNames.add("sportValue");
        fieldNames.add("playStatusValue");
        fieldNames.add("sabertoothMajorVersion");
        fieldNames.add("scoringDeviceId");
        fieldNames.add("scorerId");
        fieldNames.add("homeTeamId");
        fieldNames.add("awayTeamId");
        fieldNames.add("serverChangedTimestamp");
        fieldNames.add("resumeLogItemsJson");
        fieldNames.add("archiveLogItemsJson");
        fieldNames.add("creatingAppId");
        fieldNames.add("lastModifyingAppId");
        fieldNames.add("creatingAppVersion");
        fieldNames.add("lastModifyingAppVersion");
        fieldNames.add("gameClockIsCountingUp");
        fieldNames.add("gameClockIsPaused");
        fieldNames.add("gameClockIsEnabled");
        fieldNames.add("gameClockElapsedSecondsAtLastPause");
        fieldNames.add("gameClockStartTimeMillis");
        fieldNames.add("gameClockExitTimeMillis");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Builds the proxy state before calling j() on it; without the initProxyState call j() would
     * be invoked on null. The values come from the context returned by BaseRealm.h.get(), so that
     * context must already be set for this object, as copyOrUpdate does inside its try block.
     */
    StreamRealmProxy() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.j();
    }

    /**
     * Pulls the column indices and four more values from the current context and hands them to
     * proxyState one by one. The cast of c() to StreamColumnInfo throws ClassCastException if the
     * context was set up for a different model class. The four a(...) calls resolve to overloads
     * by the type of each context value, in the order e(), f(), b(), d().
     */
    private void initProxyState() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (StreamColumnInfo) context.c();
        this.proxyState = new ProxyState<com.gc.androidbats.repository.models.basic.Stream>(com.gc.androidbats.repository.models.basic.Stream.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Exposes the proxy state to other code such as copyOrUpdate and insertOrUpdate; it is
     * non-null for any instance built through the constructor, which always initialises it.
     */
    @Override
    public ProxyState a() {
        return proxyState;
    }

    /**
     * Reads the primary key column as a String. Like every getter here it first makes sure the
     * proxy state exists, then calls proxyState.d().c(), and only then touches the row returned by
     * proxyState.e().
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        if (proxyState == null) {
            initProxyState();
        }
        // This d().c() call precedes each row read in the class and, in setters, each write on the
        // branch where g() is false; keep it ahead of any new row access.
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.idIndex);
    }

    /**
     * Never stores a value. When g() is true the method does nothing, and when it is false it
     * throws after the usual d().c() call, so an id reaches a row only when the row is created:
     * copy passes it to realm.a(...) and insertOrUpdate passes it to table.a(...).
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        // The primary key cannot be changed on an object that is no longer under construction.
        if (!proxyState.g()) {
            proxyState.d().c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null for a null cell and otherwise the stored integer boxed as Long. For example, a
     * cell holding 1500 gives 1500L, while a cell for which e() is true gives null without calling
     * c().
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$syncTimestamp() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        // The null test must come before c(), because c() returns a primitive long and has no way
        // to express an empty cell.
        if (proxyState.e().e(columnInfo.syncTimestampIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.syncTimestampIndex);
    }

    /**
     * Writes a nullable Long in one of two ways chosen by g(). This shape repeats in every
     * nullable setter below, varying only in the column index and the typed overload used.
     */
    @Override
    public void realmSet$syncTimestamp(Long value) {
        if (proxyState == null) {
            initProxyState();
         }
        // When g() is true the write goes through row.j() with the column index, row.l() and a
        // trailing true; when it is false the row object is written directly after d().c().
        if (proxyState.g()) {
            // If a() is false the value is dropped and the method returns quietly, with no
            // exception and no change to the row.
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                // A null value takes the overload with no value argument; passing the null Long to
                // the numeric overload would instead throw NullPointerException when it is
                // unboxed.
                row.j().a(columnInfo.syncTimestampIndex, row.l(), true);
            } else {
                // value is known to be non-null here, so the (long) unboxing cannot throw.
                row.j().a(columnInfo.syncTimestampIndex, row.l(), (long)value, true);
            }
        } else {
            // On this branch d().c() runs before the write, matching the order used by every
            // getter.
            this.proxyState.d().c();
            if (value == null) {
                // Null goes through i(index) rather than through b(index, long), which takes only
                // a primitive value.
                this.proxyState.e().i(columnInfo.syncTimestampIndex);
            } else {
                // Numeric cells are written with b(index, long); string cells further down use
                // a(index, String) instead.
                this.proxyState.e().b(columnInfo.syncTimestampIndex, (long)value);
            }
        }
    }

    /**
     * Same null handling as syncTimestamp: a null cell gives null, any other cell gives its long
     * value boxed.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$changeTimestamp() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.changeTimestampIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.changeTimestampIndex);
    }

    /**
     * Identical to the syncTimestamp setter but aimed at changeTimestampIndex; null clears the
     * cell and a number is stored as a long.
     */
    @Override
    public void realmSet$changeTimestamp(Long value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.changeTimestampIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.changeTimestampIndex, row.l(), (long)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.changeTimestampIndex);
            } else {
                this.proxyState.e().b(columnInfo.changeTimestampIndex, (long)value);
            }
        }
    }

    /**
     * String getters need no separate null test: the value of n(index) is cast straight to String,
     * and whatever null it yields is returned unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventsJson() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.eventsJsonIndex);
    }

    /**
     * String setters use the same two branches as the Long setters, but on the g()-false side a
     * non-null value goes through a(index, String) and null through i(index).
     */
    @Override
    public void realmSet$eventsJson(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.eventsJsonIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.eventsJsonIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.eventsJsonIndex);
            } else {
                this.proxyState.e().a(columnInfo.eventsJsonIndex, (String)value);
            }
        }
    }

    /**
     * Reads gameId, one of the four columns that initTable gives an index and validateTable
     * insists stays indexed; indexing does not change how the value is read here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$gameId() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.gameIdIndex);
    }

    /**
     * Writes gameId the same way as the other strings; the column index it targets is one of the
     * four whose index validateTable checks.
     */
    @Override
    public void realmSet$gameId(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.gameIdIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.gameIdIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.gameIdIndex);
            } else {
                this.proxyState.e().a(columnInfo.gameIdIndex, (String)value);
            }
        }
    }

    /**
     * Returns the stored string or null; no conversion is applied to the text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sportValue() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.sportValueIndex);
    }

    /**
     * A null value clears the cell, and any other string, including an empty one, is stored as is.
     */
    @Override
    public void realmSet$sportValue(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.sportValueIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.sportValueIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.sportValueIndex);
            } else {
                this.proxyState.e().a(columnInfo.sportValueIndex, (String)value);
            }
        }
    }

    /**
     * Plain string read; the result is whatever n() holds for playStatusValueIndex, cast to
     * String.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$playStatusValue() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.playStatusValueIndex);
    }

    /**
     * Same pattern as the other string setters, targeting playStatusValueIndex.
     */
    @Override
    public void realmSet$playStatusValue(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.playStatusValueIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.playStatusValueIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.playStatusValueIndex);
            } else {
                this.proxyState.e().a(columnInfo.playStatusValueIndex, (String)value);
            }
        }
    }

    /**
     * Reads a nullable Integer from an integer column by narrowing the long from c() with an int
     * cast. A stored 3 comes back as 3, but a stored 2147483648 would come back as -2147483648;
     * values written through the setter below are ints, so they stay within range.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$sabertoothMajorVersion() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.sabertoothMajorVersionIndex)) {
            return null;
        }
        return (int) proxyState.e().c(columnInfo.sabertoothMajorVersionIndex);
    }

    /**
     * Stores a nullable Integer. The non-null value is unboxed to int and passed on to the numeric
     * overloads, so any int from Integer.MIN_VALUE to Integer.MAX_VALUE can be written and read
     * back unchanged.
     */
    @Override
    public void realmSet$sabertoothMajorVersion(Integer value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.sabertoothMajorVersionIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.sabertoothMajorVersionIndex, row.l(), (int)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.sabertoothMajorVersionIndex);
            } else {
                this.proxyState.e().b(columnInfo.sabertoothMajorVersionIndex, (int)value);
            }
        }
    }

    /**
     * String read of scoringDeviceIdIndex with the usual d().c() call before the row access.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$scoringDeviceId() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.scoringDeviceIdIndex);
    }

    /**
     * Same two-branch string write as the other setters, for scoringDeviceIdIndex.
     */
    @Override
    public void realmSet$scoringDeviceId(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.scoringDeviceIdIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.scoringDeviceIdIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.scoringDeviceIdIndex);
            } else {
                this.proxyState.e().a(columnInfo.scoringDeviceIdIndex, (String)value);
            }
        }
    }

    /**
     * Returns the scorerId cell as a String, or null when n() yields null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$scorerId() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.scorerIdIndex);
    }

    /**
     * Writes scorerId; null clears the cell through the same paths as the other string setters.
     */
    @Override
    public void realmSet$scorerId(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.scorerIdIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.scorerIdIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.scorerIdIndex);
            } else {
                this.proxyState.e().a(columnInfo.scorerIdIndex, (String)value);
            }
        }
    }

    /**
     * Reads homeTeamId, an indexed column according to initTable and validateTable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$homeTeamId() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.homeTeamIdIndex);
    }

    /**
     * Writes homeTeamId through the shared two-branch pattern; initTable gives this column an
     * index.
     */
    @Override
    public void realmSet$homeTeamId(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.homeTeamIdIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.homeTeamIdIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.homeTeamIdIndex);
            } else {
                this.proxyState.e().a(columnInfo.homeTeamIdIndex, (String)value);
            }
        }
    }

    /**
     * Reads awayTeamId, the fourth indexed column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$awayTeamId() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.awayTeamIdIndex);
    }

    /**
     * Writes awayTeamId through the shared two-branch pattern.
     */
    @Override
    public void realmSet$awayTeamId(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.awayTeamIdIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.awayTeamIdIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.awayTeamIdIndex);
            } else {
                this.proxyState.e().a(columnInfo.awayTeamIdIndex, (String)value);
            }
        }
    }

    /**
     * Nullable Long read with the e() test ahead of c(), as for the other timestamp fields.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$serverChangedTimestamp() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.serverChangedTimestampIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.serverChangedTimestampIndex);
    }

    /**
     * Nullable Long write for serverChangedTimestampIndex; the same unboxing rule applies, with
     * null sent only to the value-less overloads.
     */
    @Override
    public void realmSet$serverChangedTimestamp(Long value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.serverChangedTimestampIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.serverChangedTimestampIndex, row.l(), (long)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.serverChangedTimestampIndex);
            } else {
                this.proxyState.e().b(columnInfo.serverChangedTimestampIndex, (long)value);
            }
        }
    }

    /**
     * Returns the stored text of resumeLogItemsJson untouched; no parsing happens in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$resumeLogItemsJson() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.resumeLogItemsJsonIndex);
    }

    /**
     * Stores the given string verbatim, or clears the cell for null.
     */
    @Override
    public void realmSet$resumeLogItemsJson(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.resumeLogItemsJsonIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.resumeLogItemsJsonIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.resumeLogItemsJsonIndex);
            } else {
                this.proxyState.e().a(columnInfo.resumeLogItemsJsonIndex, (String)value);
            }
        }
    }

    /**
     * Returns the stored text of archiveLogItemsJson untouched.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$archiveLogItemsJson() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.archiveLogItemsJsonIndex);
    }

    /**
     * Stores archiveLogItemsJson verbatim; null clears the cell.
     */
    @Override
    public void realmSet$archiveLogItemsJson(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.archiveLogItemsJsonIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.archiveLogItemsJsonIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.archiveLogItemsJsonIndex);
            } else {
                this.proxyState.e().a(columnInfo.archiveLogItemsJsonIndex, (String)value);
            }
        }
    }

    /**
     * Plain string read for creatingAppIdIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$creatingAppId() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.creatingAppIdIndex);
    }

    /**
     * Plain string write for creatingAppIdIndex through the shared two-branch pattern.
     */
    @Override
    public void realmSet$creatingAppId(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.creatingAppIdIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.creatingAppIdIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.creatingAppIdIndex);
            } else {
                this.proxyState.e().a(columnInfo.creatingAppIdIndex, (String)value);
            }
        }
    }

    /**
     * Plain string read for lastModifyingAppIdIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastModifyingAppId() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.lastModifyingAppIdIndex);
    }

    /**
     * Plain string write for lastModifyingAppIdIndex.
     */
    @Override
    public void realmSet$lastModifyingAppId(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.lastModifyingAppIdIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.lastModifyingAppIdIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.lastModifyingAppIdIndex);
            } else {
                this.proxyState.e().a(columnInfo.lastModifyingAppIdIndex, (String)value);
            }
        }
    }

    /**
     * Plain string read for creatingAppVersionIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$creatingAppVersion() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.creatingAppVersionIndex);
    }

    /**
     * Plain string write for creatingAppVersionIndex.
     */
    @Override
    public void realmSet$creatingAppVersion(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.creatingAppVersionIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.creatingAppVersionIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.creatingAppVersionIndex);
            } else {
                this.proxyState.e().a(columnInfo.creatingAppVersionIndex, (String)value);
            }
        }
    }

    /**
     * Plain string read for lastModifyingAppVersionIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastModifyingAppVersion() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.lastModifyingAppVersionIndex);
    }

    /**
     * Plain string write for lastModifyingAppVersionIndex; this is the last string setter in the
     * class.
     */
    @Override
    public void realmSet$lastModifyingAppVersion(String value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.lastModifyingAppVersionIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.lastModifyingAppVersionIndex, row.l(), (String)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.lastModifyingAppVersionIndex);
            } else {
                this.proxyState.e().a(columnInfo.lastModifyingAppVersionIndex, (String)value);
            }
        }
    }

    /**
     * Primitive boolean read through b(index); the column is created non-nullable, so there is no
     * e() test and never a null.
     */
    @Override
    public boolean realmGet$gameClockIsCountingUp() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (boolean) proxyState.e().b(columnInfo.gameClockIsCountingUpIndex);
    }

    /**
     * A primitive cannot be null, so the null branch found in other setters is absent; the value
     * goes through row.j().a(...) or through a(index, boolean) depending on g().
     */
    @Override
    public void realmSet$gameClockIsCountingUp(boolean value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            row.j().a(columnInfo.gameClockIsCountingUpIndex, row.l(), value, true);
        } else {
            this.proxyState.d().c();
            this.proxyState.e().a(columnInfo.gameClockIsCountingUpIndex, (boolean)value);
        }
    }

    /**
     * Boolean read of gameClockIsPausedIndex, with the same shape as gameClockIsCountingUp.
     */
    @Override
    public boolean realmGet$gameClockIsPaused() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (boolean) proxyState.e().b(columnInfo.gameClockIsPausedIndex);
    }

    /**
     * Boolean write of gameClockIsPausedIndex; the same g() and a() rules decide whether and how
     * it is stored.
     */
    @Override
    public void realmSet$gameClockIsPaused(boolean value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            row.j().a(columnInfo.gameClockIsPausedIndex, row.l(), value, true);
        } else {
            this.proxyState.d().c();
            this.proxyState.e().a(columnInfo.gameClockIsPausedIndex, (boolean)value);
        }
    }

    /**
     * Boolean read of gameClockIsEnabledIndex.
     */
    @Override
    public boolean realmGet$gameClockIsEnabled() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        return (boolean) proxyState.e().b(columnInfo.gameClockIsEnabledIndex);
    }

    /**
     * Boolean write of gameClockIsEnabledIndex; as with the other two flags, a false a() on the
     * g() branch drops the value silently.
     */
    @Override
    public void realmSet$gameClockIsEnabled(boolean value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            row.j().a(columnInfo.gameClockIsEnabledIndex, row.l(), value, true);
        } else {
            this.proxyState.d().c();
            this.proxyState.e().a(columnInfo.gameClockIsEnabledIndex, (boolean)value);
        }
    }

    /**
     * Nullable Long read; e() is checked first so an empty cell comes back as null rather than as
     * 0.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$gameClockElapsedSecondsAtLastPause() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.gameClockElapsedSecondsAtLastPauseIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.gameClockElapsedSecondsAtLastPauseIndex);
    }

    /**
     * Nullable Long write for gameClockElapsedSecondsAtLastPauseIndex using the same overloads as
     * the timestamp setters.
     */
    @Override
    public void realmSet$gameClockElapsedSecondsAtLastPause(Long value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.gameClockElapsedSecondsAtLastPauseIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.gameClockElapsedSecondsAtLastPauseIndex, row.l(), (long)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.gameClockElapsedSecondsAtLastPauseIndex);
            } else {
                this.proxyState.e().b(columnInfo.gameClockElapsedSecondsAtLastPauseIndex, (long)value);
            }
        }
    }

    /**
     * Nullable Long read for gameClockStartTimeMillisIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$gameClockStartTimeMillis() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.gameClockStartTimeMillisIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.gameClockStartTimeMillisIndex);
    }

    /**
     * Nullable Long write for gameClockStartTimeMillisIndex.
     */
    @Override
    public void realmSet$gameClockStartTimeMillis(Long value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.gameClockStartTimeMillisIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.gameClockStartTimeMillisIndex, row.l(), (long)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.gameClockStartTimeMillisIndex);
            } else {
                this.proxyState.e().b(columnInfo.gameClockStartTimeMillisIndex, (long)value);
            }
        }
    }

    /**
     * Nullable Long read for gameClockExitTimeMillisIndex, the last column.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$gameClockExitTimeMillis() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.gameClockExitTimeMillisIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.gameClockExitTimeMillisIndex);
    }

    /**
     * Nullable Long write for gameClockExitTimeMillisIndex.
     */
    @Override
    public void realmSet$gameClockExitTimeMillis(Long value) {
        if (proxyState == null) {
            initProxyState();
         }
        if (proxyState.g()) {
            if (!proxyState.a()) { return; }
            Row row = this.proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.gameClockExitTimeMillisIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.gameClockExitTimeMillisIndex, row.l(), (long)value, true);
            }
        } else {
            this.proxyState.d().c();
            if (value == null) {
                this.proxyState.e().i(columnInfo.gameClockExitTimeMillisIndex);
            } else {
                this.proxyState.e().b(columnInfo.gameClockExitTimeMillisIndex, (long)value);
            }
        }
    }

    /**
     * Adds the "Stream" entry to the schema only when realmSchema.a("Stream") is false, and
     * otherwise returns the existing entry from c("Stream") untouched, even if its properties
     * differ from these.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("Stream")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("Stream");
            // Of the three flags passed to each Property, the first is true only for id, the
            // column initTable makes the primary key; the second is true for id, gameId,
            // homeTeamId and awayTeamId, the four columns initTable indexes; the third is true
            // only for the three booleans, the columns created non-nullable.
            realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.a(new Property("syncTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("changeTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("eventsJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("gameId", RealmFieldType.STRING, false, true, false));
            realmObjectSchema.a(new Property("sportValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("playStatusValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("sabertoothMajorVersion", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("scoringDeviceId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("scorerId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("homeTeamId", RealmFieldType.STRING, false, true, false));
            realmObjectSchema.a(new Property("awayTeamId", RealmFieldType.STRING, false, true, false));
            realmObjectSchema.a(new Property("serverChangedTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("resumeLogItemsJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("archiveLogItemsJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("creatingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("creatingAppVersion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppVersion", RealmFieldType.STRING, false, false, false));
            // The three booleans are the only properties whose last flag is true, matching the
            // false nullability argument they get in initTable.
            realmObjectSchema.a(new Property("gameClockIsCountingUp", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("gameClockIsPaused", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("gameClockIsEnabled", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("gameClockElapsedSecondsAtLastPause", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("gameClockStartTimeMillis", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("gameClockExitTimeMillis", RealmFieldType.INTEGER, false, false, false));
            return realmObjectSchema;
        }
        // An existing schema entry is returned without checking its properties against the 25
        // listed above.
        return realmSchema.c("Stream");
    }

    /**
     * Creates the table and its columns only when sharedRealm.c reports it absent; an existing
     * table is returned as found, and checking its shape is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.c("class_Stream")) {
            // Creates the columns only when the table did not exist yet.
            Table table = sharedRealm.b("class_Stream");
            // Columns are added in the field order used by StreamColumnInfo; the third argument is
            // true for every column except the three booleans, the same split that validateTable
            // tests with k().
            table.a(RealmFieldType.STRING, "id", true);
            table.a(RealmFieldType.INTEGER, "syncTimestamp", true);
            table.a(RealmFieldType.INTEGER, "changeTimestamp", true);
            table.a(RealmFieldType.STRING, "eventsJson", true);
            table.a(RealmFieldType.STRING, "gameId", true);
            table.a(RealmFieldType.STRING, "sportValue", true);
            table.a(RealmFieldType.STRING, "playStatusValue", true);
            table.a(RealmFieldType.INTEGER, "sabertoothMajorVersion", true);
            table.a(RealmFieldType.STRING, "scoringDeviceId", true);
            table.a(RealmFieldType.STRING, "scorerId", true);
            table.a(RealmFieldType.STRING, "homeTeamId", true);
            table.a(RealmFieldType.STRING, "awayTeamId", true);
            table.a(RealmFieldType.INTEGER, "serverChangedTimestamp", true);
            table.a(RealmFieldType.STRING, "resumeLogItemsJson", true);
            table.a(RealmFieldType.STRING, "archiveLogItemsJson", true);
            table.a(RealmFieldType.STRING, "creatingAppId", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppId", true);
            table.a(RealmFieldType.STRING, "creatingAppVersion", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppVersion", true);
            // The boolean columns get false here, and validateTable throws if k() reports true for
            // them, so the two methods must be changed together.
            table.a(RealmFieldType.BOOLEAN, "gameClockIsCountingUp", false);
            table.a(RealmFieldType.BOOLEAN, "gameClockIsPaused", false);
            table.a(RealmFieldType.BOOLEAN, "gameClockIsEnabled", false);
            table.a(RealmFieldType.INTEGER, "gameClockElapsedSecondsAtLastPause", true);
            table.a(RealmFieldType.INTEGER, "gameClockStartTimeMillis", true);
            table.a(RealmFieldType.INTEGER, "gameClockExitTimeMillis", true);
            // Gives b(...) the column positions of id, gameId, homeTeamId and awayTeamId; these
            // are exactly the four columns validateTable later tests with j(), so dropping one
            // here makes validation fail for tables created by this method.
            table.b(table.a("id"));
            table.b(table.a("gameId"));
            table.b(table.a("homeTeamId"));
            table.b(table.a("awayTeamId"));
            // Passing "id" to the String overload of b marks the column that validateTable
            // compares against i(); without it, the "Primary key not defined" check would fail.
            table.b("id");
            return table;
        }
        // Reached when the table already exists; no column is added or changed.
        return sharedRealm.b("class_Stream");
    }

    /**
     * Checks that an existing table matches this model and returns fresh column indices for it.
     * Checks run in a fixed order: the table exists, the column count, then for each field its
     * presence, its type, its nullability as reported by k(), and, where it applies, its index and
     * primary key; the first failure throws RealmMigrationNeededException.
     */
    public static StreamColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table is fatal here; validateTable never creates one.
        if (!sharedRealm.c("class_Stream")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Stream' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Stream");
        // Must equal the number of fields; adding a field means updating this count and the
        // literal 25 in the log message below, together with StreamColumnInfo, the schema,
        // initTable and the copy methods.
        final long expectedColumnCount = 25;
        long foundColumnCount = table.f();

        if (foundColumnCount != expectedColumnCount) {
            // Too few columns always fails, whatever allowExtraColumns says. For example, 24
            // columns throws "expected 25 but was 24".
            if (foundColumnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
            // Too many columns only logs when allowExtraColumns is true; for example, 27 columns
            // logs "expected 25 but was 27" and validation goes on. With the flag false the same
            // table throws.
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 25 but was %1$d", foundColumnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
        }

        // Maps each column name to its type over every column actually present, including any
        // extra ones allowed above.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < foundColumnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the per-field checks because the k() nullability tests below read their
        // column positions from it.
        final StreamColumnInfo columnInfo = new StreamColumnInfo(sharedRealm.h(), table);

        // Each field is first checked for presence in the name map, then for its exact type; a
        // column with the right name but the wrong type still throws.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The id column must pass k(); if it does not, the exception carries the @PrimaryKey
        // message, unlike the wording used for ordinary nullable fields.
        if (!table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The table's i() must equal the position of "id", which is what initTable's b("id") call
        // arranges.
        if (table.i() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The id column must also pass j(), the same test applied to the other three indexed
        // columns.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("syncTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'syncTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("syncTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'syncTimestamp' in existing Realm file.");
        }
        // Long fields must pass k(); a failure here carries the message about null support and the
        // primitive type.
        if (!table.k(columnInfo.syncTimestampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'syncTimestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'syncTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("changeTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'changeTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("changeTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'changeTimestamp' in existing Realm file.");
        }
        if (!table.k(columnInfo.changeTimestampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'changeTimestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'changeTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventsJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'eventsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventsJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'eventsJson' in existing Realm file.");
        }
        // String fields use the same k() test as Long fields, but a failure carries the "is
        // required" wording.
        if (!table.k(columnInfo.eventsJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'eventsJson' is required. Either set @Required to field 'eventsJson' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gameId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'gameId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gameId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'gameId' in existing Realm file.");
        }
        if (!table.k(columnInfo.gameIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'gameId' is required. Either set @Required to field 'gameId' or migrate using RealmObjectSchema.setNullable().");
        }
        // gameId, homeTeamId and awayTeamId add a j() check after the nullability check; the other
        // string columns have none.
        if (!table.j(table.a("gameId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'gameId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("sportValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'sportValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sportValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'sportValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.sportValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'sportValue' is required. Either set @Required to field 'sportValue' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("playStatusValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'playStatusValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("playStatusValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'playStatusValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.playStatusValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'playStatusValue' is required. Either set @Required to field 'playStatusValue' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sabertoothMajorVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'sabertoothMajorVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sabertoothMajorVersion") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'sabertoothMajorVersion' in existing Realm file.");
        }
        // The Integer field is stored in an INTEGER column and must pass k(), like the Long
        // fields.
        if (!table.k(columnInfo.sabertoothMajorVersionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'sabertoothMajorVersion' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'sabertoothMajorVersion' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scoringDeviceId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'scoringDeviceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scoringDeviceId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'scoringDeviceId' in existing Realm file.");
        }
        if (!table.k(columnInfo.scoringDeviceIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'scoringDeviceId' is required. Either set @Required to field 'scoringDeviceId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scorerId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'scorerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scorerId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'scorerId' in existing Realm file.");
        }
        if (!table.k(columnInfo.scorerIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'scorerId' is required. Either set @Required to field 'scorerId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("homeTeamId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'homeTeamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("homeTeamId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'homeTeamId' in existing Realm file.");
        }
        if (!table.k(columnInfo.homeTeamIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'homeTeamId' is required. Either set @Required to field 'homeTeamId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.j(table.a("homeTeamId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'homeTeamId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("awayTeamId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'awayTeamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("awayTeamId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'awayTeamId' in existing Realm file.");
        }
        if (!table.k(columnInfo.awayTeamIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'awayTeamId' is required. Either set @Required to field 'awayTeamId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.j(table.a("awayTeamId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'awayTeamId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("serverChangedTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'serverChangedTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverChangedTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'serverChangedTimestamp' in existing Realm file.");
        }
        if (!table.k(columnInfo.serverChangedTimestampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'serverChangedTimestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'serverChangedTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("resumeLogItemsJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'resumeLogItemsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("resumeLogItemsJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'resumeLogItemsJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.resumeLogItemsJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'resumeLogItemsJson' is required. Either set @Required to field 'resumeLogItemsJson' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("archiveLogItemsJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'archiveLogItemsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("archiveLogItemsJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'archiveLogItemsJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.archiveLogItemsJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'archiveLogItemsJson' is required. Either set @Required to field 'archiveLogItemsJson' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("creatingAppId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'creatingAppId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creatingAppId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'creatingAppId' in existing Realm file.");
        }
        if (!table.k(columnInfo.creatingAppIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'creatingAppId' is required. Either set @Required to field 'creatingAppId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastModifyingAppId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'lastModifyingAppId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastModifyingAppId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'lastModifyingAppId' in existing Realm file.");
        }
        if (!table.k(columnInfo.lastModifyingAppIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'lastModifyingAppId' is required. Either set @Required to field 'lastModifyingAppId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("creatingAppVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'creatingAppVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creatingAppVersion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'creatingAppVersion' in existing Realm file.");
        }
        if (!table.k(columnInfo.creatingAppVersionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'creatingAppVersion' is required. Either set @Required to field 'creatingAppVersion' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastModifyingAppVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'lastModifyingAppVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastModifyingAppVersion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'lastModifyingAppVersion' in existing Realm file.");
        }
        if (!table.k(columnInfo.lastModifyingAppVersionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'lastModifyingAppVersion' is required. Either set @Required to field 'lastModifyingAppVersion' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gameClockIsCountingUp")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'gameClockIsCountingUp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gameClockIsCountingUp") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'gameClockIsCountingUp' in existing Realm file.");
        }
        // The test is reversed for the booleans: here a true k() is the failure, because their
        // accessors use primitives that cannot represent null.
        if (table.k(columnInfo.gameClockIsCountingUpIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'gameClockIsCountingUp' does support null values in the existing Realm file. Use corresponding boxed type for field 'gameClockIsCountingUp' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gameClockIsPaused")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'gameClockIsPaused' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gameClockIsPaused") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'gameClockIsPaused' in existing Realm file.");
        }
        if (table.k(columnInfo.gameClockIsPausedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'gameClockIsPaused' does support null values in the existing Realm file. Use corresponding boxed type for field 'gameClockIsPaused' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gameClockIsEnabled")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'gameClockIsEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gameClockIsEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'gameClockIsEnabled' in existing Realm file.");
        }
        if (table.k(columnInfo.gameClockIsEnabledIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'gameClockIsEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'gameClockIsEnabled' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gameClockElapsedSecondsAtLastPause")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'gameClockElapsedSecondsAtLastPause' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gameClockElapsedSecondsAtLastPause") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'gameClockElapsedSecondsAtLastPause' in existing Realm file.");
        }
        if (!table.k(columnInfo.gameClockElapsedSecondsAtLastPauseIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'gameClockElapsedSecondsAtLastPause' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'gameClockElapsedSecondsAtLastPause' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gameClockStartTimeMillis")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'gameClockStartTimeMillis' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gameClockStartTimeMillis") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'gameClockStartTimeMillis' in existing Realm file.");
        }
        if (!table.k(columnInfo.gameClockStartTimeMillisIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'gameClockStartTimeMillis' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'gameClockStartTimeMillis' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gameClockExitTimeMillis")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'gameClockExitTimeMillis' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gameClockExitTimeMillis") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'gameClockExitTimeMillis' in existing Realm file.");
        }
        if (!table.k(columnInfo.gameClockExitTimeMillisIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'gameClockExitTimeMillis' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'gameClockExitTimeMillis' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all 25 fields pass; the indices returned were resolved against this
        // table.
        return columnInfo;
    }

    /**
     * Returns the same literal that initTable and validateTable use to find the table.
     */
    public static String getTableName() {
        return "class_Stream";
    }

    /**
     * Turns a Stream into one bound to this realm. An object already bound here is returned as is,
     * a source seen earlier in the same call chain returns its cached proxy, and otherwise the
     * source is either merged into the row with the same id (when update is true and such a row
     * exists) or copied into a new row.
     */
    public static com.gc.androidbats.repository.models.basic.Stream copyOrUpdate(Realm realm, com.gc.androidbats.repository.models.basic.Stream object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy whose d() is non-null but whose d().a differs from realm.a is rejected with
        // IllegalArgumentException before any other check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose d().p() equals realm.p() is returned unchanged, with no cache entry and no
        // write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // The cache is keyed by the source object, so repeating the same source within one
        // operation yields the same managed proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.gc.androidbats.repository.models.basic.Stream) cachedRealmObject;
        } else {
            com.gc.androidbats.repository.models.basic.Stream realmObject = null;
            boolean canUpdate = update;
            // With update false, no lookup takes place and the method goes straight to copy.
            if (canUpdate) {
                Table table = realm.a(com.gc.androidbats.repository.models.basic.Stream.class);
                long pkColumnIndex = table.i();
                long rowIndex;
                String primaryKeyValue = object.realmGet$id();
                // A null id is looked up with c(pk) and any other id with a(pk, value); both
                // return -1 when no row matches, which turns the call into a plain copy.
                if (primaryKeyValue == null) {
                    rowIndex = table.c(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, primaryKeyValue);
                }
                // For example, update=true with an id that is not in the table gives -1 here, so
                // canUpdate becomes false and copy creates the row.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // The context is set with the found row's h(rowIndex) value and the column
                    // info immediately before the constructor, which reads that context through
                    // initProxyState.
                    try {
                        objectContext.a(realm, table.h(rowIndex), realm.d.a(com.gc.androidbats.repository.models.basic.Stream.class), false, Collections.<String> emptyList());
                        // The cache entry is written at once so that any later lookup of the same
                        // source within this operation finds this proxy.
                        realmObject = new io.realm.StreamRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // objectContext.a() runs in finally, so it is called even if construction
                        // throws.
                        objectContext.a();
                    }
                }
            }
            // canUpdate is true only when update was requested and a row with this id was found;
            // update then overwrites that row's other 24 fields.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row for newObject and fills it from the source's getters, reusing a cached
     * result when the source has already been copied in this operation.
     */
    public static com.gc.androidbats.repository.models.basic.Stream copy(Realm realm, com.gc.androidbats.repository.models.basic.Stream newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = (RealmObjectProxy)cache.get(newObject);
        if (realmObject != null) {
            return (com.gc.androidbats.repository.models.basic.Stream) realmObject;
        } else {
            // The id is handed to realm.a(...) when the row is made instead of through a setter,
            // because realmSet$id never stores a value.
            com.gc.androidbats.repository.models.basic.Stream realmObject1 = (com.gc.androidbats.repository.models.basic.Stream)realm.a(com.gc.androidbats.repository.models.basic.Stream.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the fields are filled, so any later lookup of the same source within
            // this operation returns this object.
            cache.put(newObject, (RealmObjectProxy)realmObject1);
            // Both casts need their objects to implement StreamRealmProxyInterface; the source
            // getters run on whatever implementation newObject has, managed or plain.
            StreamRealmProxyInterface realmObjectSource = (StreamRealmProxyInterface)newObject;
            StreamRealmProxyInterface realmObjectCopy = (StreamRealmProxyInterface)realmObject1;
            // Copies all fields except id, in column order, each through the managed setter so
            // that null handling matches the accessors above.
            realmObjectCopy.realmSet$syncTimestamp(realmObjectSource.realmGet$syncTimestamp());
            realmObjectCopy.realmSet$changeTimestamp(realmObjectSource.realmGet$changeTimestamp());
            realmObjectCopy.realmSet$eventsJson(realmObjectSource.realmGet$eventsJson());
            realmObjectCopy.realmSet$gameId(realmObjectSource.realmGet$gameId());
            realmObjectCopy.realmSet$sportValue(realmObjectSource.realmGet$sportValue());
            realmObjectCopy.realmSet$playStatusValue(realmObjectSource.realmGet$playStatusValue());
            realmObjectCopy.realmSet$sabertoothMajorVersion(realmObjectSource.realmGet$sabertoothMajorVersion());
            realmObjectCopy.realmSet$scoringDeviceId(realmObjectSource.realmGet$scoringDeviceId());
            realmObjectCopy.realmSet$scorerId(realmObjectSource.realmGet$scorerId());
            realmObjectCopy.realmSet$homeTeamId(realmObjectSource.realmGet$homeTeamId());
            realmObjectCopy.realmSet$awayTeamId(realmObjectSource.realmGet$awayTeamId());
            realmObjectCopy.realmSet$serverChangedTimestamp(realmObjectSource.realmGet$serverChangedTimestamp());
            realmObjectCopy.realmSet$resumeLogItemsJson(realmObjectSource.realmGet$resumeLogItemsJson());
            realmObjectCopy.realmSet$archiveLogItemsJson(realmObjectSource.realmGet$archiveLogItemsJson());
            realmObjectCopy.realmSet$creatingAppId(realmObjectSource.realmGet$creatingAppId());
            realmObjectCopy.realmSet$lastModifyingAppId(realmObjectSource.realmGet$lastModifyingAppId());
            realmObjectCopy.realmSet$creatingAppVersion(realmObjectSource.realmGet$creatingAppVersion());
            realmObjectCopy.realmSet$lastModifyingAppVersion(realmObjectSource.realmGet$lastModifyingAppVersion());
            realmObjectCopy.realmSet$gameClockIsCountingUp(realmObjectSource.realmGet$gameClockIsCountingUp());
            realmObjectCopy.realmSet$gameClockIsPaused(realmObjectSource.realmGet$gameClockIsPaused());
            realmObjectCopy.realmSet$gameClockIsEnabled(realmObjectSource.realmGet$gameClockIsEnabled());
            realmObjectCopy.realmSet$gameClockElapsedSecondsAtLastPause(realmObjectSource.realmGet$gameClockElapsedSecondsAtLastPause());
            realmObjectCopy.realmSet$gameClockStartTimeMillis(realmObjectSource.realmGet$gameClockStartTimeMillis());
            realmObjectCopy.realmSet$gameClockExitTimeMillis(realmObjectSource.realmGet$gameClockExitTimeMillis());
            return realmObject1;
        }
    }

    /**
     * Writes one object straight into the table through the static native setters, without
     * creating a proxy, and returns the row index it used. The row is found by id or added when
     * absent, and every non-id column is then overwritten, so a null in the object clears the
     * matching cell.
     */
    public static long insertOrUpdate(Realm realm, com.gc.androidbats.repository.models.basic.Stream object, Map<RealmModel,Long> cache) {
        // An object already bound to this realm is not written again; its current row index
        // e().l() is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
            return ((RealmObjectProxy) object).a().e().l();
        }
        // Table, native handle, column info and primary-key column are fetched once and used for
        // every native call below.
        Table table = realm.a(com.gc.androidbats.repository.models.basic.Stream.class);
        long tableNativePtr = table.h();
        StreamColumnInfo columnInfo = (StreamColumnInfo) realm.d.a(com.gc.androidbats.repository.models.basic.Stream.class);
        long pkColumnIndex = table.i();
        long rowIndex;
        Object primaryKeyValue = ((StreamRealmProxyInterface) object).realmGet$id();
        // Null and non-null ids use different native searches, and both return -1 when there is no
        // match.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // No row with this primary key yet, so a new one is added.
        if (rowIndex == -1L) {
            rowIndex = table.a(primaryKeyValue, false);
        }
        // Records the row index for this source so callers sharing the cache can tell the object
        // has been written.
        cache.put(object, rowIndex);
        Long realmGetterTemp1;
        // Each nullable field is read once into a temporary, then written with nativeSetLong or
        // nativeSetString when non-null and with nativeSetNull otherwise. The final false is
        // passed identically on every write.
        realmGetterTemp1 = ((StreamRealmProxyInterface)object).realmGet$syncTimestamp();
        if (realmGetterTemp1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, realmGetterTemp1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, false);
        }
        realmGetterTemp1 = ((StreamRealmProxyInterface)object).realmGet$changeTimestamp();
        if (realmGetterTemp1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, realmGetterTemp1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, false);
        }
        String realmGetterTemp2;
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$eventsJson();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventsJsonIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventsJsonIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$gameId();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gameIdIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gameIdIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$sportValue();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sportValueIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sportValueIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$playStatusValue();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.playStatusValueIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.playStatusValueIndex, rowIndex, false);
        }
        Integer realmGetterTemp3;
        // The Integer is unboxed to int and widened to long for nativeSetLong; for example, 5 is
        // stored as 5L.
        realmGetterTemp3 = ((StreamRealmProxyInterface)object).realmGet$sabertoothMajorVersion();
        if (realmGetterTemp3 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sabertoothMajorVersionIndex, rowIndex, realmGetterTemp3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sabertoothMajorVersionIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$scoringDeviceId();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoringDeviceIdIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoringDeviceIdIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$scorerId();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scorerIdIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scorerIdIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$homeTeamId();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeTeamIdIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homeTeamIdIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$awayTeamId();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awayTeamIdIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awayTeamIdIndex, rowIndex, false);
        }
        realmGetterTemp1 = ((StreamRealmProxyInterface)object).realmGet$serverChangedTimestamp();
        if (realmGetterTemp1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.serverChangedTimestampIndex, rowIndex, realmGetterTemp1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverChangedTimestampIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$resumeLogItemsJson();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resumeLogItemsJsonIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resumeLogItemsJsonIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$archiveLogItemsJson();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.archiveLogItemsJsonIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.archiveLogItemsJsonIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$creatingAppId();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$lastModifyingAppId();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$creatingAppVersion();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, false);
        }
        realmGetterTemp2 = ((StreamRealmProxyInterface)object).realmGet$lastModifyingAppVersion();
        if (realmGetterTemp2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, realmGetterTemp2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, false);
        }
        // The boolean getters return primitives, so these three columns are always written and
        // have no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.gameClockIsCountingUpIndex, rowIndex, ((StreamRealmProxyInterface)object).realmGet$gameClockIsCountingUp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.gameClockIsPausedIndex, rowIndex, ((StreamRealmProxyInterface)object).realmGet$gameClockIsPaused(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.gameClockIsEnabledIndex, rowIndex, ((StreamRealmProxyInterface)object).realmGet$gameClockIsEnabled(), false);
        realmGetterTemp1 = ((StreamRealmProxyInterface)object).realmGet$gameClockElapsedSecondsAtLastPause();
        if (realmGetterTemp1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.gameClockElapsedSecondsAtLastPauseIndex, rowIndex, realmGetterTemp1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gameClockElapsedSecondsAtLastPauseIndex, rowIndex, false);
        }
        realmGetterTemp1 = ((StreamRealmProxyInterface)object).realmGet$gameClockStartTimeMillis();
        if (realmGetterTemp1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.gameClockStartTimeMillisIndex, rowIndex, realmGetterTemp1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gameClockStartTimeMillisIndex, rowIndex, false);
        }
        realmGetterTemp1 = ((StreamRealmProxyInterface)object).realmGet$gameClockExitTimeMillis();
        if (realmGetterTemp1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.gameClockExitTimeMillisIndex, rowIndex, realmGetterTemp1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gameClockExitTimeMillisIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the table, native handle, column info and primary-key column
     * are looked up once before the loop, then each object is written exactly as in the
     * single-object version. An empty iterator writes nothing, though the lookups still run.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Each element is cast to Stream inside the loop, so an element of another model type
        // throws ClassCastException after the earlier ones have been written.
        Table table = realm.a(com.gc.androidbats.repository.models.basic.Stream.class);
        long tableNativePtr = table.h();
        StreamColumnInfo columnInfo = (StreamColumnInfo) realm.d.a(com.gc.androidbats.repository.models.basic.Stream.class);
        long pkColumnIndex = table.i();
        com.gc.androidbats.repository.models.basic.Stream object = null;
        while (objects.hasNext()) {
            object = (com.gc.androidbats.repository.models.basic.Stream) objects.next();
            // Objects already in the cache are skipped entirely, so a source that appears twice is
            // written only once, on its first occurrence.
            if (!cache.containsKey(object)) {
                // An object bound to this realm only has its current row index recorded; continue
                // skips all writes for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
                    cache.put(object, ((RealmObjectProxy) object).a().e().l());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((StreamRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // As in the single-object version, a missing id adds a row through
                // table.a(primaryKeyValue, false).
                if (rowIndex == -1L) {
                    rowIndex = table.a(primaryKeyValue, false);
                }
                // The cache entry is made before the column writes, mirroring the single-object
                // method.
                cache.put(object, rowIndex);
                Long realmGetterTemp1;
                realmGetterTemp1 = ((StreamRealmProxyInterface) object).realmGet$syncTimestamp();
                if (realmGetterTemp1 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, realmGetterTemp1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, false);
                }
                realmGetterTemp1 = ((StreamRealmProxyInterface) object).realmGet$changeTimestamp();
                if (realmGetterTemp1 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, realmGetterTemp1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, false);
                }
                String realmGetterTemp2;
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$eventsJson();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventsJsonIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventsJsonIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$gameId();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gameIdIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gameIdIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$sportValue();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sportValueIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sportValueIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$playStatusValue();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.playStatusValueIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.playStatusValueIndex, rowIndex, false);
                }
                Integer realmGetterTemp3;
                realmGetterTemp3 = ((StreamRealmProxyInterface) object).realmGet$sabertoothMajorVersion();
                if (realmGetterTemp3 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sabertoothMajorVersionIndex, rowIndex, realmGetterTemp3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sabertoothMajorVersionIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$scoringDeviceId();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoringDeviceIdIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoringDeviceIdIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$scorerId();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scorerIdIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scorerIdIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$homeTeamId();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homeTeamIdIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.homeTeamIdIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$awayTeamId();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.awayTeamIdIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.awayTeamIdIndex, rowIndex, false);
                }
                realmGetterTemp1 = ((StreamRealmProxyInterface) object).realmGet$serverChangedTimestamp();
                if (realmGetterTemp1 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.serverChangedTimestampIndex, rowIndex, realmGetterTemp1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serverChangedTimestampIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$resumeLogItemsJson();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.resumeLogItemsJsonIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.resumeLogItemsJsonIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$archiveLogItemsJson();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.archiveLogItemsJsonIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.archiveLogItemsJsonIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$creatingAppId();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$lastModifyingAppId();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$creatingAppVersion();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, false);
                }
                realmGetterTemp2 = ((StreamRealmProxyInterface) object).realmGet$lastModifyingAppVersion();
                if (realmGetterTemp2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, realmGetterTemp2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.gameClockIsCountingUpIndex, rowIndex, ((StreamRealmProxyInterface) object).realmGet$gameClockIsCountingUp(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.gameClockIsPausedIndex, rowIndex, ((StreamRealmProxyInterface) object).realmGet$gameClockIsPaused(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.gameClockIsEnabledIndex, rowIndex, ((StreamRealmProxyInterface) object).realmGet$gameClockIsEnabled(), false);
                realmGetterTemp1 = ((StreamRealmProxyInterface) object).realmGet$gameClockElapsedSecondsAtLastPause();
                if (realmGetterTemp1 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.gameClockElapsedSecondsAtLastPauseIndex, rowIndex, realmGetterTemp1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gameClockElapsedSecondsAtLastPauseIndex, rowIndex, false);
                }
                realmGetterTemp1 = ((StreamRealmProxyInterface) object).realmGet$gameClockStartTimeMillis();
                if (realmGetterTemp1 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.gameClockStartTimeMillisIndex, rowIndex, realmGetterTemp1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gameClockStartTimeMillisIndex, rowIndex, false);
                }
                realmGetterTemp1 = ((StreamRealmProxyInterface) object).realmGet$gameClockExitTimeMillis();
                if (realmGetterTemp1 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.gameClockExitTimeMillisIndex, rowIndex, realmGetterTemp1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gameClockExitTimeMillisIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain Stream holding the same 25 values as a managed one, stopping beyond maxDepth.
     * The cache maps each source to its copy and the smallest depth it was reached at, so a source
     * reached along several paths yields one copy.
     */
    public static com.gc.androidbats.repository.models.basic.Stream createDetachedCopy(com.gc.androidbats.repository.models.basic.Stream realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null source and whenever currentDepth exceeds maxDepth; for example
        // depth 4 with maxDepth 3 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.gc.androidbats.repository.models.basic.Stream unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.gc.androidbats.repository.models.basic.Stream)cachedObject.object;
            } else {
                // Reached when the source comes back at a shallower depth, for example 1 after 2;
                // the same instance is refilled and its recorded depth lowered to 1. Reaching it
                // again at depth 3 would return it unchanged by the branch above.
                unmanagedObject = (com.gc.androidbats.repository.models.basic.Stream)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A first visit creates a new plain Stream and caches it with the current depth before
            // filling it.
            unmanagedObject = new com.gc.androidbats.repository.models.basic.Stream();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        StreamRealmProxyInterface unmanagedCopy = (StreamRealmProxyInterface) unmanagedObject;
        StreamRealmProxyInterface realmSource = (StreamRealmProxyInterface) realmObject;
        // Unlike copy and update, this copies id as well, since the target is a new plain object
        // rather than a row whose id was fixed at creation.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$syncTimestamp(realmSource.realmGet$syncTimestamp());
        unmanagedCopy.realmSet$changeTimestamp(realmSource.realmGet$changeTimestamp());
        unmanagedCopy.realmSet$eventsJson(realmSource.realmGet$eventsJson());
        unmanagedCopy.realmSet$gameId(realmSource.realmGet$gameId());
        unmanagedCopy.realmSet$sportValue(realmSource.realmGet$sportValue());
        unmanagedCopy.realmSet$playStatusValue(realmSource.realmGet$playStatusValue());
        unmanagedCopy.realmSet$sabertoothMajorVersion(realmSource.realmGet$sabertoothMajorVersion());
        unmanagedCopy.realmSet$scoringDeviceId(realmSource.realmGet$scoringDeviceId());
        unmanagedCopy.realmSet$scorerId(realmSource.realmGet$scorerId());
        unmanagedCopy.realmSet$homeTeamId(realmSource.realmGet$homeTeamId());
        unmanagedCopy.realmSet$awayTeamId(realmSource.realmGet$awayTeamId());
        unmanagedCopy.realmSet$serverChangedTimestamp(realmSource.realmGet$serverChangedTimestamp());
        unmanagedCopy.realmSet$resumeLogItemsJson(realmSource.realmGet$resumeLogItemsJson());
        unmanagedCopy.realmSet$archiveLogItemsJson(realmSource.realmGet$archiveLogItemsJson());
        unmanagedCopy.realmSet$creatingAppId(realmSource.realmGet$creatingAppId());
        unmanagedCopy.realmSet$lastModifyingAppId(realmSource.realmGet$lastModifyingAppId());
        unmanagedCopy.realmSet$creatingAppVersion(realmSource.realmGet$creatingAppVersion());
        unmanagedCopy.realmSet$lastModifyingAppVersion(realmSource.realmGet$lastModifyingAppVersion());
        unmanagedCopy.realmSet$gameClockIsCountingUp(realmSource.realmGet$gameClockIsCountingUp());
        unmanagedCopy.realmSet$gameClockIsPaused(realmSource.realmGet$gameClockIsPaused());
        unmanagedCopy.realmSet$gameClockIsEnabled(realmSource.realmGet$gameClockIsEnabled());
        unmanagedCopy.realmSet$gameClockElapsedSecondsAtLastPause(realmSource.realmGet$gameClockElapsedSecondsAtLastPause());
        unmanagedCopy.realmSet$gameClockStartTimeMillis(realmSource.realmGet$gameClockStartTimeMillis());
        unmanagedCopy.realmSet$gameClockExitTimeMillis(realmSource.realmGet$gameClockExitTimeMillis());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed object except id with the values of newObject,
     * and returns the same managed object. copyOrUpdate calls it only after finding a row whose id
     * equals newObject's, so the ids already match.
     */
    static com.gc.androidbats.repository.models.basic.Stream update(Realm realm, com.gc.androidbats.repository.models.basic.Stream realmObject, com.gc.androidbats.repository.models.basic.Stream newObject, Map<RealmModel, RealmObjectProxy> cache) {
        StreamRealmProxyInterface realmObjectTarget = (StreamRealmProxyInterface) realmObject;
        StreamRealmProxyInterface realmObjectSource = (StreamRealmProxyInterface) newObject;
        // Nulls are passed through, so a null in newObject clears the matching cell instead of
        // keeping the old value.
        realmObjectTarget.realmSet$syncTimestamp(realmObjectSource.realmGet$syncTimestamp());
        realmObjectTarget.realmSet$changeTimestamp(realmObjectSource.realmGet$changeTimestamp());
        realmObjectTarget.realmSet$eventsJson(realmObjectSource.realmGet$eventsJson());
        realmObjectTarget.realmSet$gameId(realmObjectSource.realmGet$gameId());
        realmObjectTarget.realmSet$sportValue(realmObjectSource.realmGet$sportValue());
        realmObjectTarget.realmSet$playStatusValue(realmObjectSource.realmGet$playStatusValue());
        realmObjectTarget.realmSet$sabertoothMajorVersion(realmObjectSource.realmGet$sabertoothMajorVersion());
        realmObjectTarget.realmSet$scoringDeviceId(realmObjectSource.realmGet$scoringDeviceId());
        realmObjectTarget.realmSet$scorerId(realmObjectSource.realmGet$scorerId());
        realmObjectTarget.realmSet$homeTeamId(realmObjectSource.realmGet$homeTeamId());
        realmObjectTarget.realmSet$awayTeamId(realmObjectSource.realmGet$awayTeamId());
        realmObjectTarget.realmSet$serverChangedTimestamp(realmObjectSource.realmGet$serverChangedTimestamp());
        realmObjectTarget.realmSet$resumeLogItemsJson(realmObjectSource.realmGet$resumeLogItemsJson());
        realmObjectTarget.realmSet$archiveLogItemsJson(realmObjectSource.realmGet$archiveLogItemsJson());
        realmObjectTarget.realmSet$creatingAppId(realmObjectSource.realmGet$creatingAppId());
        realmObjectTarget.realmSet$lastModifyingAppId(realmObjectSource.realmGet$lastModifyingAppId());
        realmObjectTarget.realmSet$creatingAppVersion(realmObjectSource.realmGet$creatingAppVersion());
        realmObjectTarget.realmSet$lastModifyingAppVersion(realmObjectSource.realmGet$lastModifyingAppVersion());
        realmObjectTarget.realmSet$gameClockIsCountingUp(realmObjectSource.realmGet$gameClockIsCountingUp());
        realmObjectTarget.realmSet$gameClockIsPaused(realmObjectSource.realmGet$gameClockIsPaused());
        realmObjectTarget.realmSet$gameClockIsEnabled(realmObjectSource.realmGet$gameClockIsEnabled());
        realmObjectTarget.realmSet$gameClockElapsedSecondsAtLastPause(realmObjectSource.realmGet$gameClockElapsedSecondsAtLastPause());
        realmObjectTarget.realmSet$gameClockStartTimeMillis(realmObjectSource.realmGet$gameClockStartTimeMillis());
        realmObjectTarget.realmSet$gameClockExitTimeMillis(realmObjectSource.realmGet$gameClockExitTimeMillis());
        return realmObject;
    }

    /**
     * Lists every field as {name:value} pairs inside "Stream = [...]", for example "Stream =
     * [{id:s1},{syncTimestamp:null},...]", writing the text null for empty cells.
     */
    @Override
    public String toString() {
        // The validity check comes first so that an invalid object gives "Invalid object" without
        // any row access.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("Stream = [");
        stringBuilder.append("{id:");
        // Each nullable getter is called twice, once for the null test and once for the append, so
        // each call reads the row again.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncTimestamp:");
        stringBuilder.append(realmGet$syncTimestamp() != null ? realmGet$syncTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changeTimestamp:");
        stringBuilder.append(realmGet$changeTimestamp() != null ? realmGet$changeTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventsJson:");
        stringBuilder.append(realmGet$eventsJson() != null ? realmGet$eventsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameId:");
        stringBuilder.append(realmGet$gameId() != null ? realmGet$gameId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sportValue:");
        stringBuilder.append(realmGet$sportValue() != null ? realmGet$sportValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playStatusValue:");
        stringBuilder.append(realmGet$playStatusValue() != null ? realmGet$playStatusValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sabertoothMajorVersion:");
        stringBuilder.append(realmGet$sabertoothMajorVersion() != null ? realmGet$sabertoothMajorVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoringDeviceId:");
        stringBuilder.append(realmGet$scoringDeviceId() != null ? realmGet$scoringDeviceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scorerId:");
        stringBuilder.append(realmGet$scorerId() != null ? realmGet$scorerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeTeamId:");
        stringBuilder.append(realmGet$homeTeamId() != null ? realmGet$homeTeamId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awayTeamId:");
        stringBuilder.append(realmGet$awayTeamId() != null ? realmGet$awayTeamId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverChangedTimestamp:");
        stringBuilder.append(realmGet$serverChangedTimestamp() != null ? realmGet$serverChangedTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resumeLogItemsJson:");
        stringBuilder.append(realmGet$resumeLogItemsJson() != null ? realmGet$resumeLogItemsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{archiveLogItemsJson:");
        stringBuilder.append(realmGet$archiveLogItemsJson() != null ? realmGet$archiveLogItemsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creatingAppId:");
        stringBuilder.append(realmGet$creatingAppId() != null ? realmGet$creatingAppId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifyingAppId:");
        stringBuilder.append(realmGet$lastModifyingAppId() != null ? realmGet$lastModifyingAppId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creatingAppVersion:");
        stringBuilder.append(realmGet$creatingAppVersion() != null ? realmGet$creatingAppVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifyingAppVersion:");
        stringBuilder.append(realmGet$lastModifyingAppVersion() != null ? realmGet$lastModifyingAppVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameClockIsCountingUp:");
        // Boolean getters return primitives, so their values are appended directly with no null
        // test.
        stringBuilder.append(realmGet$gameClockIsCountingUp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameClockIsPaused:");
        stringBuilder.append(realmGet$gameClockIsPaused());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameClockIsEnabled:");
        stringBuilder.append(realmGet$gameClockIsEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameClockElapsedSecondsAtLastPause:");
        stringBuilder.append(realmGet$gameClockElapsedSecondsAtLastPause() != null ? realmGet$gameClockElapsedSecondsAtLastPause() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameClockStartTimeMillis:");
        stringBuilder.append(realmGet$gameClockStartTimeMillis() != null ? realmGet$gameClockStartTimeMillis() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameClockExitTimeMillis:");
        stringBuilder.append(realmGet$gameClockExitTimeMillis() != null ? realmGet$gameClockExitTimeMillis() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the three values that equals compares: proxyState.d().p(), the name from the row's
     * j().g(), and the row index l(). Two proxies of the same row therefore get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d().p();
        String tableName = proxyState.e().j().g();
        long rowIndex = proxyState.e().l();

        // Uses the usual 17 and 31 mix; with both strings null and row index 7 the result is 17,
        // then 527, then 16337, then 506454.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half; for
        // example 4294967299 (2^32 + 3) gives 4294967298, and the int cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row, judged by the
     * p() string, the table name and the row index; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly StreamRealmProxy, so a plain Stream, or any subclass, is never equal to
        // a proxy.
        if (o == null || StreamRealmProxy.class != o.getClass()) return false;
        StreamRealmProxy aStream = (StreamRealmProxy)o;

        String path = proxyState.d().p();
        String otherPath = aStream.proxyState.d().p();
        // The null-safe comparison treats two null strings as equal and a single null as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.e().j().g();
        String otherTableName = aStream.proxyState.e().j().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; two separate proxy instances for the same row in the
        // same table and file are equal.
        if (proxyState.e().l() != aStream.proxyState.e().l()) return false;

        return true;
    }

}
