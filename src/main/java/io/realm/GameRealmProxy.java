/*
 * Backs the Game model with the 24-column table "class_Game", so reads and writes on a managed
 * Game go to a table row instead of Java fields. Each proxy takes its ColumnInfo and a new
 * proxyState from the context returned by b.h.get(). Each realmGet$/realmSet$ method reaches the
 * row through proxyState.e(), using column numbers from ColumnInfo. initTable and
 * createRealmObjectSchema declare the columns, and validateTable checks an existing table and
 * yields the ColumnInfo. copyOrUpdate, copy, update and the two insert methods write a Game into
 * rows keyed by id, and createDetachedCopy reads one back into a plain Game.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.Game;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.k_2;
import io.realm.internal.m_2;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Subclass of Game whose persisted values live in a table row: every realmGet$/realmSet$ pair for
 * the 24 fields is overridden, so code holding a Game reference reads and writes storage. It
 * implements k_2, whose a() here hands out proxyState. It also implements g_2, and the static copy
 * helpers cast any Game to g_2 to call realmGet$ and realmSet$ on it, managed or not.
 */
@SuppressWarnings("all")
public class GameRealmProxy extends Game
    implements k_2, g_2 {

    /**
     * Holds one column number per persisted field, in the same order in which initTable creates
     * the columns. The constructor fills them from a(path, table, "Game", name), and a(src)
     * overwrites them from another instance. clone() returns a ColumnInfo-typed copy taken from
     * super.clone().
     */
    static final class ColumnInfo extends io.realm.internal.b implements Cloneable{
        /**
         * The accessors pass these values as the column argument to the row from proxyState.e()
         * and to its table, and both insert methods pass them to Table's native setters. A stale
         * or swapped value would make a getter read another field's column.
         */
        public long idIndex;
        public long statusValueIndex;
        public long sportValueIndex;
        public long homeTeamIdIndex;
        public long awayTeamIdIndex;
        public long tournamentIdIndex;
        public long utcStartTimeIndex;
        public long minutesBeforeIndex;
        public long noteIndex;
        public long locationIndex;
        public long geocodedLocationJsonIndex;
        public long categoryValueIndex;
        public long startDateIndex;
        public long accountsJsonIndex;
        public long recapStatusValueIndex;
        public long recapTitleIndex;
        public long saveDateStringIndex;
        public long syncTimestampIndex;
        public long changeTimestampIndex;
        public long creatingAppIdIndex;
        public long lastModifyingAppIdIndex;
        public long creatingAppVersionIndex;
        public long lastModifyingAppVersionIndex;
        public long recipientsJsonIndex;

        /**
         * Resolves all 24 field names in declaration order. Each result is stored in its field and
         * also put into indicesMap under the bare field name, so the map and the fields carry the
         * same numbers. validateTable is the caller shown here, passing realm.h() and the table it
         * is about to check.
         */
        ColumnInfo(String path, Table table) {
            // A capacity of 24 matches the number of entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(24);
            this.idIndex = a(path, table, "Game", "id");
            indicesMap.put("id", this.idIndex);
            this.statusValueIndex = a(path, table, "Game", "statusValue");
            indicesMap.put("statusValue", this.statusValueIndex);
            this.sportValueIndex = a(path, table, "Game", "sportValue");
            indicesMap.put("sportValue", this.sportValueIndex);
            this.homeTeamIdIndex = a(path, table, "Game", "homeTeamId");
            indicesMap.put("homeTeamId", this.homeTeamIdIndex);
            this.awayTeamIdIndex = a(path, table, "Game", "awayTeamId");
            indicesMap.put("awayTeamId", this.awayTeamIdIndex);
            this.tournamentIdIndex = a(path, table, "Game", "tournamentId");
            indicesMap.put("tournamentId", this.tournamentIdIndex);
            this.utcStartTimeIndex = a(path, table, "Game", "utcStartTime");
            indicesMap.put("utcStartTime", this.utcStartTimeIndex);
            this.minutesBeforeIndex = a(path, table, "Game", "minutesBefore");
            indicesMap.put("minutesBefore", this.minutesBeforeIndex);
            this.noteIndex = a(path, table, "Game", "note");
            indicesMap.put("note", this.noteIndex);
            this.locationIndex = a(path, table, "Game", "location");
            indicesMap.put("location", this.locationIndex);
            this.geocodedLocationJsonIndex = a(path, table, "Game", "geocodedLocationJson");
            indicesMap.put("geocodedLocationJson", this.geocodedLocationJsonIndex);
            this.categoryValueIndex = a(path, table, "Game", "categoryValue");
            indicesMap.put("categoryValue", this.categoryValueIndex);
            this.startDateIndex = a(path, table, "Game", "startDate");
            indicesMap.put("startDate", this.startDateIndex);
            this.accountsJsonIndex = a(path, table, "Game", "accountsJson");
            indicesMap.put("accountsJson", this.accountsJsonIndex);
            this.recapStatusValueIndex = a(path, table, "Game", "recapStatusValue");
            indicesMap.put("recapStatusValue", this.recapStatusValueIndex);
            this.recapTitleIndex = a(path, table, "Game", "recapTitle");
            indicesMap.put("recapTitle", this.recapTitleIndex);
            this.saveDateStringIndex = a(path, table, "Game", "saveDateString");
            indicesMap.put("saveDateString", this.saveDateStringIndex);
            this.syncTimestampIndex = a(path, table, "Game", "syncTimestamp");
            indicesMap.put("syncTimestamp", this.syncTimestampIndex);
            this.changeTimestampIndex = a(path, table, "Game", "changeTimestamp");
            indicesMap.put("changeTimestamp", this.changeTimestampIndex);
            this.creatingAppIdIndex = a(path, table, "Game", "creatingAppId");
            indicesMap.put("creatingAppId", this.creatingAppIdIndex);
            this.lastModifyingAppIdIndex = a(path, table, "Game", "lastModifyingAppId");
            indicesMap.put("lastModifyingAppId", this.lastModifyingAppIdIndex);
            this.creatingAppVersionIndex = a(path, table, "Game", "creatingAppVersion");
            indicesMap.put("creatingAppVersion", this.creatingAppVersionIndex);
            this.lastModifyingAppVersionIndex = a(path, table, "Game", "lastModifyingAppVersion");
            indicesMap.put("lastModifyingAppVersion", this.lastModifyingAppVersionIndex);
            this.recipientsJsonIndex = a(path, table, "Game", "recipientsJson");
            indicesMap.put("recipientsJson", this.recipientsJsonIndex);

            // Runs only after every put, so a(...) receives the full 24-entry map rather than a
            // partial one.
            a(indicesMap);
        }

        /**
         * Copies each of the 24 numbers from src, then passes src.b() to a(...), the same way the
         * constructor passes its map. The cast throws ClassCastException when src is any other
         * subclass of io.realm.internal.b, so only ColumnInfo instances may be given.
         */
        @Override
        public final void a(io.realm.internal.b src) {
            final ColumnInfo srcInfo = (ColumnInfo) src;
            this.idIndex = srcInfo.idIndex;
            this.statusValueIndex = srcInfo.statusValueIndex;
            this.sportValueIndex = srcInfo.sportValueIndex;
            this.homeTeamIdIndex = srcInfo.homeTeamIdIndex;
            this.awayTeamIdIndex = srcInfo.awayTeamIdIndex;
            this.tournamentIdIndex = srcInfo.tournamentIdIndex;
            this.utcStartTimeIndex = srcInfo.utcStartTimeIndex;
            this.minutesBeforeIndex = srcInfo.minutesBeforeIndex;
            this.noteIndex = srcInfo.noteIndex;
            this.locationIndex = srcInfo.locationIndex;
            this.geocodedLocationJsonIndex = srcInfo.geocodedLocationJsonIndex;
            this.categoryValueIndex = srcInfo.categoryValueIndex;
            this.startDateIndex = srcInfo.startDateIndex;
            this.accountsJsonIndex = srcInfo.accountsJsonIndex;
            this.recapStatusValueIndex = srcInfo.recapStatusValueIndex;
            this.recapTitleIndex = srcInfo.recapTitleIndex;
            this.saveDateStringIndex = srcInfo.saveDateStringIndex;
            this.syncTimestampIndex = srcInfo.syncTimestampIndex;
            this.changeTimestampIndex = srcInfo.changeTimestampIndex;
            this.creatingAppIdIndex = srcInfo.creatingAppIdIndex;
            this.lastModifyingAppIdIndex = srcInfo.lastModifyingAppIdIndex;
            this.creatingAppVersionIndex = srcInfo.creatingAppVersionIndex;
            this.lastModifyingAppVersionIndex = srcInfo.lastModifyingAppVersionIndex;
            this.recipientsJsonIndex = srcInfo.recipientsJsonIndex;

            a(srcInfo.b());
        }

        /**
         * Returns super.clone() narrowed to ColumnInfo, so callers get the concrete type with its
         * index fields without a cast of their own.
         */
        @Override
        public final ColumnInfo clone() {
            return (ColumnInfo) super.clone();
        }

    }
    /**
     * Assigned only by injectObjectContext, from the context's c(). Every accessor reads its
     * column numbers from here, so it must be set before the first row access.
     */
    private ColumnInfo columnInfo;
    /**
     * Stays null until injectObjectContext runs. It has no initializer, so a value set while
     * Game's constructor is still running, through an overridden accessor, is not wiped
     * afterwards. The null checks in the constructor and accessors depend on that.
     */
    private o_2 proxyState;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("statusValue");
        fieldNames.add("sportValue");
        fieldNames.add("homeTeamId");
        fieldNames.add("awayTeamId");
        fieldNames.add("tournamentId");
        fieldNames.add("utcStartTime");
        fieldNames.add("minutesBefore");
        fieldNames.add("note");
        fieldNames.add("location");
        fieldNames.add("geocodedLocationJson");
        fieldNames.add("categoryValue");
        fieldNames.add("startDate");
        fieldNames.add("accountsJson");
        fieldNames.add("recapStatusValue");
        fieldNames.add("recapTitle");
        fieldNames.add("saveDateString");
        fieldNames.add("syncTimestamp");
        fieldNames.add("changeTimestamp");
        fieldNames.add("creatingAppId");
        fieldNames.add("lastModifyingAppId");
        fieldNames.add("creatingAppVersion");
        fieldNames.add("lastModifyingAppVersion");
        fieldNames.add("recipientsJson");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * The Game constructor runs first and may already have triggered injectObjectContext through
     * an overridden accessor; in that case the null check avoids building a second proxyState.
     * proxyState.j() is called only once proxyState is sure to be non-null.
     */
    GameRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.j();
    }

    /**
     * Reads the current context from b.h.get(), takes its c() as the ColumnInfo and wraps this
     * proxy in a new o_2 for Game.class. It then passes context.e(), f(), b() and d() to the four
     * a(...) calls on that o_2. The accessors need columnInfo and proxyState, which is why each of
     * them and the constructor call this lazily. copyOrUpdate fills that same b.h.get() context
     * with a realm, table.h(rowIndex) and column info just before it constructs a proxy.
     */
    private void injectObjectContext() {
        final b.e_2 context = b.h.get();
        this.columnInfo = (ColumnInfo) context.c();
        this.proxyState = new o_2<Game>(Game.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.idIndex);
    }

    /**
     * Never writes the column. If proxyState.g() is true, the value is dropped and the method
     * returns; otherwise it calls proxyState.d().c() and then always throws RealmException. copy
     * therefore supplies id to realm.a(...) when the row is created, and update never calls this
     * setter.
     */
    public void realmSet$id(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            return;
        }

        // Primary Key cannot be updated as it is already set
        proxyState.d().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads statusValue as a String, with the same d().c() call and n(...) lookup as realmGet$id,
     * and returns the stored text unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$statusValue() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.statusValueIndex);
    }

    /**
     * Two write paths, chosen by proxyState.g(). When g() is true, the write goes through the
     * row's table, row.j(), at position row.l(), and is skipped unless proxyState.a() is also
     * true. When g() is false, proxyState.d().c() runs first and the row itself is written. In
     * both paths null goes to a separate call without a value argument (row.i, or the
     * three-argument table overload), so null never reaches the String overloads. Each later
     * setter follows this shape.
     */
    public void realmSet$statusValue(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            // With g() true and a() false, the call returns without touching the column, so the
            // stored value stays as it was.
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            // Null is routed to the overload without a value argument; the non-null case below
            // passes the String itself.
            if (value == null) {
                row.j().a(columnInfo.statusValueIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.statusValueIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.statusValueIndex);
            return;
        }
        row.a(columnInfo.statusValueIndex, value);
    }

    /**
     * Same read pattern for sportValue, with no defaulting or trimming of the stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$sportValue() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.sportValueIndex);
    }

    /**
     * Same two-path write as realmSet$statusValue, aimed at sportValueIndex.
     * createRealmObjectSchema gives this column all three Property flags as false.
     */
    public void realmSet$sportValue(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.sportValueIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.sportValueIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.sportValueIndex);
            return;
        }
        row.a(columnInfo.sportValueIndex, value);
    }

    /**
     * Reads homeTeamId as a String. It is one of four columns, with id, awayTeamId and
     * tournamentId, that validateTable also tests with table.j(...) and that initTable passes to
     * table.b(...).
     */
    @SuppressWarnings("cast")
    public String realmGet$homeTeamId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.homeTeamIdIndex);
    }

    /**
     * Same two-path write as realmSet$statusValue, on homeTeamIdIndex. Unlike id, this column may
     * be rewritten after creation, and update rewrites it on every call with whatever the source
     * object holds, null included.
     */
    public void realmSet$homeTeamId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.homeTeamIdIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.homeTeamIdIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.homeTeamIdIndex);
            return;
        }
        row.a(columnInfo.homeTeamIdIndex, value);
    }

    /**
     * Reads awayTeamId as a String from awayTeamIdIndex. Like homeTeamId it is a STRING column,
     * and no link column exists anywhere in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$awayTeamId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.awayTeamIdIndex);
    }

    /**
     * Writes awayTeamId by the two-path scheme. Nothing here checks it against homeTeamId, so
     * equal values are stored as given.
     */
    public void realmSet$awayTeamId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.awayTeamIdIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.awayTeamIdIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.awayTeamIdIndex);
            return;
        }
        row.a(columnInfo.awayTeamIdIndex, value);
    }

    /**
     * Reads tournamentId. createRealmObjectSchema gives it the same second Property flag as
     * homeTeamId and awayTeamId.
     */
    @SuppressWarnings("cast")
    public String realmGet$tournamentId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.tournamentIdIndex);
    }

    /**
     * Two-path write to tournamentIdIndex. Null clears the column through row.i(...) or the
     * table's null overload rather than storing an empty string.
     */
    public void realmSet$tournamentId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.tournamentIdIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.tournamentIdIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.tournamentIdIndex);
            return;
        }
        row.a(columnInfo.tournamentIdIndex, value);
    }

    /**
     * Reads utcStartTime as raw text. The column is STRING, so no parsing or time-zone handling
     * happens here, unlike startDate, which is read as a Date.
     */
    @SuppressWarnings("cast")
    public String realmGet$utcStartTime() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.utcStartTimeIndex);
    }

    /**
     * Stores the given text verbatim. This setter never checks it against startDate, which is
     * written separately.
     */
    public void realmSet$utcStartTime(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.utcStartTimeIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.utcStartTimeIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.utcStartTimeIndex);
            return;
        }
        row.a(columnInfo.utcStartTimeIndex, value);
    }

    /**
     * Checks e(...) on the column first and returns null when it reports true, so a null cell
     * never reaches the numeric read. Otherwise c(...) yields a long that is narrowed to int and
     * boxed; a stored 90 comes back as Integer 90. The narrowing keeps the low 32 bits, which
     * loses nothing for values written by realmSet$minutesBefore, since they start as an Integer.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$minutesBefore() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.minutesBeforeIndex)) {
            return null;
        }
        return (int) proxyState.e().c(columnInfo.minutesBeforeIndex);
    }

    /**
     * Unboxes before writing: the table path passes value.intValue(), while the direct path widens
     * to value.longValue() for row.b(...). An Integer of -15 is stored as -15 either way. Null
     * goes to the null-writing calls instead, so unboxing never meets null.
     */
    public void realmSet$minutesBefore(Integer value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.minutesBeforeIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.minutesBeforeIndex, row.l(), value.intValue(), true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.minutesBeforeIndex);
            return;
        }
        row.b(columnInfo.minutesBeforeIndex, value.longValue());
    }

    /**
     * Reads note as a String. validateTable requires the column to exist with STRING type, so a
     * missing column fails at validation rather than here.
     */
    @SuppressWarnings("cast")
    public String realmGet$note() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.noteIndex);
    }

    /**
     * Two-path write to noteIndex. An empty string is stored as an empty string, distinct from
     * null, which goes through the null calls.
     */
    public void realmSet$note(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.noteIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.noteIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.noteIndex);
            return;
        }
        row.a(columnInfo.noteIndex, value);
    }

    /**
     * Reads location text from locationIndex. It is stored independently of geocodedLocationJson,
     * and neither column is derived from the other here.
     */
    @SuppressWarnings("cast")
    public String realmGet$location() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.locationIndex);
    }

    /**
     * Two-path write to locationIndex. update and copy rewrite it from the source object each
     * time, even when the value did not change.
     */
    public void realmSet$location(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.locationIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.locationIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.locationIndex);
            return;
        }
        row.a(columnInfo.locationIndex, value);
    }

    /**
     * Returns the column's text as stored. It is a plain STRING column, and nothing in this class
     * parses its content.
     */
    @SuppressWarnings("cast")
    public String realmGet$geocodedLocationJson() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.geocodedLocationJsonIndex);
    }

    /**
     * Two-path write to geocodedLocationJsonIndex. The value is stored as one opaque string,
     * whatever its length or structure.
     */
    public void realmSet$geocodedLocationJson(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.geocodedLocationJsonIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.geocodedLocationJsonIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.geocodedLocationJsonIndex);
            return;
        }
        row.a(columnInfo.geocodedLocationJsonIndex, value);
    }

    /**
     * Reads categoryValue as a String. No mapping to another type happens in the proxy, so callers
     * get the raw stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$categoryValue() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.categoryValueIndex);
    }

    /**
     * Two-path write to categoryValueIndex. validateTable expects this column as STRING, so the
     * stored form is always text.
     */
    public void realmSet$categoryValue(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.categoryValueIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.categoryValueIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.categoryValueIndex);
            return;
        }
        row.a(columnInfo.categoryValueIndex, value);
    }

    /**
     * Uses the same null-first check as minutesBefore, then casts d(...) to java.util.Date. The
     * column is DATE, and insert writes it from getTime() in milliseconds.
     */
    @SuppressWarnings("cast")
    public Date realmGet$startDate() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.startDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.e().d(columnInfo.startDateIndex);
    }

    /**
     * Passes the Date object itself to both the table overload and row.a(...). Only insert
     * converts it, with getTime(): new Date(1000L) is written as 1000.
     */
    public void realmSet$startDate(Date value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.startDateIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.startDateIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.startDateIndex);
            return;
        }
        row.a(columnInfo.startDateIndex, value);
    }

    /**
     * Reads accountsJson as one string from accountsJsonIndex; no parsing happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$accountsJson() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.accountsJsonIndex);
    }

    /**
     * Two-path write to accountsJsonIndex. Like the other text setters, it treats null as a clear,
     * not as "leave unchanged".
     */
    public void realmSet$accountsJson(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.accountsJsonIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.accountsJsonIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.accountsJsonIndex);
            return;
        }
        row.a(columnInfo.accountsJsonIndex, value);
    }

    /**
     * Reads recapStatusValue, which is stored independently of statusValue in its own STRING
     * column.
     */
    @SuppressWarnings("cast")
    public String realmGet$recapStatusValue() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.recapStatusValueIndex);
    }

    /**
     * Two-path write to recapStatusValueIndex. Nothing ties its value to statusValue or
     * recapTitle.
     */
    public void realmSet$recapStatusValue(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.recapStatusValueIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.recapStatusValueIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.recapStatusValueIndex);
            return;
        }
        row.a(columnInfo.recapStatusValueIndex, value);
    }

    /**
     * Reads recapTitle text from recapTitleIndex, with the common d().c() step first.
     */
    @SuppressWarnings("cast")
    public String realmGet$recapTitle() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.recapTitleIndex);
    }

    /**
     * Two-path write to recapTitleIndex. With g() true and a() false, the new title is dropped
     * silently.
     */
    public void realmSet$recapTitle(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.recapTitleIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.recapTitleIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.recapTitleIndex);
            return;
        }
        row.a(columnInfo.recapTitleIndex, value);
    }

    /**
     * Reads saveDateString as text. It is a STRING column, and no Date conversion is made, unlike
     * startDate.
     */
    @SuppressWarnings("cast")
    public String realmGet$saveDateString() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.saveDateStringIndex);
    }

    /**
     * Stores the given text in saveDateStringIndex as is; nothing here formats a date into it.
     */
    public void realmSet$saveDateString(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.saveDateStringIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.saveDateStringIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.saveDateStringIndex);
            return;
        }
        row.a(columnInfo.saveDateStringIndex, value);
    }

    /**
     * Uses the same null-first check as minutesBefore, but the long from c(...) is kept at full
     * width and boxed to Long, so no narrowing happens. A stored 123456789012 comes back
     * unchanged.
     */
    @SuppressWarnings("cast")
    public Long realmGet$syncTimestamp() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.syncTimestampIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.syncTimestampIndex);
    }

    /**
     * Both paths pass value.longValue(). The table path uses the long overload here, where
     * realmSet$minutesBefore passes an int.
     */
    public void realmSet$syncTimestamp(Long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.syncTimestampIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.syncTimestampIndex, row.l(), value.longValue(), true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.syncTimestampIndex);
            return;
        }
        row.b(columnInfo.syncTimestampIndex, value.longValue());
    }

    /**
     * Same null-first read as syncTimestamp, at full long width. Nothing here orders
     * changeTimestamp against syncTimestamp.
     */
    @SuppressWarnings("cast")
    public Long realmGet$changeTimestamp() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.changeTimestampIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.changeTimestampIndex);
    }

    /**
     * Both paths pass value.longValue(). Nothing in this class sets this column automatically when
     * other fields change.
     */
    public void realmSet$changeTimestamp(Long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.changeTimestampIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.changeTimestampIndex, row.l(), value.longValue(), true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.changeTimestampIndex);
            return;
        }
        row.b(columnInfo.changeTimestampIndex, value.longValue());
    }

    /**
     * Reads creatingAppId from its own STRING column. It is one of four app columns, each read and
     * written separately.
     */
    @SuppressWarnings("cast")
    public String realmGet$creatingAppId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.creatingAppIdIndex);
    }

    /**
     * Two-path write. update overwrites this column too, so it takes the source object's value on
     * every copyOrUpdate call with update true.
     */
    public void realmSet$creatingAppId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.creatingAppIdIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.creatingAppIdIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.creatingAppIdIndex);
            return;
        }
        row.a(columnInfo.creatingAppIdIndex, value);
    }

    /**
     * Reads lastModifyingAppId. No code in this class sets it automatically when other fields
     * change.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastModifyingAppId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.lastModifyingAppIdIndex);
    }

    /**
     * Writes only what the caller passes; no other setter here touches lastModifyingAppIdIndex.
     */
    public void realmSet$lastModifyingAppId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.lastModifyingAppIdIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.lastModifyingAppIdIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.lastModifyingAppIdIndex);
            return;
        }
        row.a(columnInfo.lastModifyingAppIdIndex, value);
    }

    /**
     * Reads creatingAppVersion as a String, not a number, so any ordering of versions is left to
     * callers.
     */
    @SuppressWarnings("cast")
    public String realmGet$creatingAppVersion() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.creatingAppVersionIndex);
    }

    /**
     * Two-path write to creatingAppVersionIndex; the text is stored unchanged.
     */
    public void realmSet$creatingAppVersion(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.creatingAppVersionIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.creatingAppVersionIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.creatingAppVersionIndex);
            return;
        }
        row.a(columnInfo.creatingAppVersionIndex, value);
    }

    /**
     * Reads lastModifyingAppVersion from its STRING column, the 23rd of the 24 in declaration
     * order.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastModifyingAppVersion() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.lastModifyingAppVersionIndex);
    }

    /**
     * Same two-path write, on lastModifyingAppVersionIndex; null clears the column.
     */
    public void realmSet$lastModifyingAppVersion(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.lastModifyingAppVersionIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.lastModifyingAppVersionIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.lastModifyingAppVersionIndex);
            return;
        }
        row.a(columnInfo.lastModifyingAppVersionIndex, value);
    }

    /**
     * Reads recipientsJson, the last of the 24 columns in ColumnInfo order.
     */
    @SuppressWarnings("cast")
    public String realmGet$recipientsJson() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.recipientsJsonIndex);
    }

    /**
     * Two-path write to recipientsJsonIndex. As the last field, it is also the last value that
     * copy, update and insert write for each object.
     */
    public void realmSet$recipientsJson(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final m_2 row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.recipientsJsonIndex, row.l(),true);
                return;
            }
            row.j().a(columnInfo.recipientsJsonIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final m_2 row = proxyState.e();
        if (value == null) {
            row.i(columnInfo.recipientsJsonIndex);
            return;
        }
        row.a(columnInfo.recipientsJsonIndex, value);
    }

    /**
     * Returns the fixed table name. validateTable and initTable use the same "class_Game" literal
     * directly rather than calling this method.
     */
    public static String getTableName() {
        return "class_Game";
    }

    /**
     * Checks the stored table against the 24 fields and returns a ColumnInfo for it. Any mismatch
     * throws RealmMigrationNeededException, built with realm.h() and a message naming the field,
     * so nothing is returned for a partly matching table. Checks run in field order and stop at
     * the first failure.
     */
    @SuppressWarnings("cast")
    public static GameRealmProxy.ColumnInfo validateTable(SharedRealm realm, boolean allowExtraColumns) {
        // A missing table fails before anything is read from it. This is the same
        // realm.c("class_Game") test that initTable stores as tableExists.
        if (!realm.c("class_Game")) {
            throw new RealmMigrationNeededException(realm.h(), "The 'Game' class is missing from the schema for this Realm.");
        }
        Table table = realm.b("class_Game");
        final long columnCount = table.f();
        // Exactly 24 columns passes silently, and fewer, such as 23, always throws. More, such as
        // 26, is only logged through RealmLog.a when allowExtraColumns is true, and throws
        // otherwise. Extra columns that survive this step are still read into columnTypes below
        // but never checked.
        if (columnCount != 24) {
            if (columnCount < 24) {
                throw new RealmMigrationNeededException(realm.h(), "Field count is less than expected - expected 24 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 24 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(realm.h(), "Field count is more than expected - expected 24 but was " + columnCount);
            }
        }
        // Built from every column position 0 to columnCount-1, keyed by the String from table.e(i)
        // and valued by table.f(i). The checks below look fields up by name, so column order does
        // not affect the presence and type checks.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Created before the per-field checks because the table.k(...) tests below take their
        // column numbers from it, not from columnTypes.
        final GameRealmProxy.ColumnInfo columnInfo = new GameRealmProxy.ColumnInfo(realm.h(), table);

        // id gets five checks in order: present, STRING, table.k(idIndex) true, table.i() equal to
        // table.a("id"), and table.j(table.a("id")) true. Every other field gets the first three;
        // homeTeamId, awayTeamId and tournamentId also get the last.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // table.i() is the value that copyOrUpdate and insert use as pkColumnIndex when finding
        // rows by id, so it must point at the id column for those lookups to search the right
        // column.
        if (table.i() != table.a("id")) {
            throw new RealmMigrationNeededException(realm.h(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(realm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("statusValue")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'statusValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statusValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'statusValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.statusValueIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'statusValue' is required. Either set @Required to field 'statusValue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("sportValue")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'sportValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sportValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'sportValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.sportValueIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'sportValue' is required. Either set @Required to field 'sportValue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("homeTeamId")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'homeTeamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("homeTeamId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'homeTeamId' in existing Realm file.");
        }
        if (!table.k(columnInfo.homeTeamIdIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'homeTeamId' is required. Either set @Required to field 'homeTeamId' or migrate using RealmObjectSchema.setNullable().");
        }
        // homeTeamId's extra table.j check matches initTable's table.b(table.a("homeTeamId")) call
        // and the second true Property flag in createRealmObjectSchema.
        if (!table.j(table.a("homeTeamId"))) {
            throw new RealmMigrationNeededException(realm.h(), "Index not defined for field 'homeTeamId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("awayTeamId")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'awayTeamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("awayTeamId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'awayTeamId' in existing Realm file.");
        }
        if (!table.k(columnInfo.awayTeamIdIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'awayTeamId' is required. Either set @Required to field 'awayTeamId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.j(table.a("awayTeamId"))) {
            throw new RealmMigrationNeededException(realm.h(), "Index not defined for field 'awayTeamId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("tournamentId")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'tournamentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tournamentId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'tournamentId' in existing Realm file.");
        }
        if (!table.k(columnInfo.tournamentIdIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'tournamentId' is required. Either set @Required to field 'tournamentId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.j(table.a("tournamentId"))) {
            throw new RealmMigrationNeededException(realm.h(), "Index not defined for field 'tournamentId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("utcStartTime")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'utcStartTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("utcStartTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'utcStartTime' in existing Realm file.");
        }
        if (!table.k(columnInfo.utcStartTimeIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'utcStartTime' is required. Either set @Required to field 'utcStartTime' or migrate using RealmObjectSchema.setNullable().");
        }

        // minutesBefore, syncTimestamp and changeTimestamp all expect INTEGER, so the table does
        // not distinguish the Integer field from the two Long fields; only the getters' casts do.
        if (!columnTypes.containsKey("minutesBefore")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'minutesBefore' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("minutesBefore") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'Integer' for field 'minutesBefore' in existing Realm file.");
        }
        if (!table.k(columnInfo.minutesBeforeIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'minutesBefore' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'minutesBefore' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("note")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'note' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("note") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'note' in existing Realm file.");
        }
        if (!table.k(columnInfo.noteIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'note' is required. Either set @Required to field 'note' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("location")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'location' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("location") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'location' in existing Realm file.");
        }
        if (!table.k(columnInfo.locationIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'location' is required. Either set @Required to field 'location' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("geocodedLocationJson")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'geocodedLocationJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("geocodedLocationJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'geocodedLocationJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.geocodedLocationJsonIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'geocodedLocationJson' is required. Either set @Required to field 'geocodedLocationJson' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("categoryValue")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'categoryValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categoryValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'categoryValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.categoryValueIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'categoryValue' is required. Either set @Required to field 'categoryValue' or migrate using RealmObjectSchema.setNullable().");
        }

        // startDate is the only field expected as DATE.
        if (!columnTypes.containsKey("startDate")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'startDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'Date' for field 'startDate' in existing Realm file.");
        }
        if (!table.k(columnInfo.startDateIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'startDate' is required. Either set @Required to field 'startDate' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("accountsJson")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'accountsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("accountsJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'accountsJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.accountsJsonIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'accountsJson' is required. Either set @Required to field 'accountsJson' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("recapStatusValue")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'recapStatusValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recapStatusValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'recapStatusValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.recapStatusValueIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'recapStatusValue' is required. Either set @Required to field 'recapStatusValue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("recapTitle")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'recapTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recapTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'recapTitle' in existing Realm file.");
        }
        if (!table.k(columnInfo.recapTitleIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'recapTitle' is required. Either set @Required to field 'recapTitle' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("saveDateString")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'saveDateString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saveDateString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'saveDateString' in existing Realm file.");
        }
        if (!table.k(columnInfo.saveDateStringIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'saveDateString' is required. Either set @Required to field 'saveDateString' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("syncTimestamp")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'syncTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("syncTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'Long' for field 'syncTimestamp' in existing Realm file.");
        }
        if (!table.k(columnInfo.syncTimestampIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'syncTimestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'syncTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("changeTimestamp")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'changeTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("changeTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'Long' for field 'changeTimestamp' in existing Realm file.");
        }
        if (!table.k(columnInfo.changeTimestampIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'changeTimestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'changeTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("creatingAppId")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'creatingAppId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creatingAppId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'creatingAppId' in existing Realm file.");
        }
        if (!table.k(columnInfo.creatingAppIdIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'creatingAppId' is required. Either set @Required to field 'creatingAppId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("lastModifyingAppId")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'lastModifyingAppId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastModifyingAppId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'lastModifyingAppId' in existing Realm file.");
        }
        if (!table.k(columnInfo.lastModifyingAppIdIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'lastModifyingAppId' is required. Either set @Required to field 'lastModifyingAppId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("creatingAppVersion")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'creatingAppVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creatingAppVersion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'creatingAppVersion' in existing Realm file.");
        }
        if (!table.k(columnInfo.creatingAppVersionIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'creatingAppVersion' is required. Either set @Required to field 'creatingAppVersion' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("lastModifyingAppVersion")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'lastModifyingAppVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastModifyingAppVersion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'lastModifyingAppVersion' in existing Realm file.");
        }
        if (!table.k(columnInfo.lastModifyingAppVersionIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'lastModifyingAppVersion' is required. Either set @Required to field 'lastModifyingAppVersion' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("recipientsJson")) {
            throw new RealmMigrationNeededException(realm.h(), "Missing field 'recipientsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipientsJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(realm.h(), "Invalid type 'String' for field 'recipientsJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.recipientsJsonIndex)) {
            throw new RealmMigrationNeededException(realm.h(), "Field 'recipientsJson' is required. Either set @Required to field 'recipientsJson' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all 24 fields passed. The returned indices are those the constructor
        // took from a(...), not the positions in columnTypes.
        return columnInfo;
    }

    /**
     * If realmSchema.a("Game") is false, creates the Game schema through b("Game") and adds 24
     * Property entries in column order. Otherwise it returns c("Game") untouched, so an existing
     * schema is neither compared nor extended here.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("Game")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("Game");
            // The first Property flag is true only for id. The second is true for id, homeTeamId,
            // awayTeamId and tournamentId, the same four columns validateTable tests with table.j.
            // The third flag is false for every field.
            realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.a(new Property("statusValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("sportValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("homeTeamId", RealmFieldType.STRING, false, true, false));
            realmObjectSchema.a(new Property("awayTeamId", RealmFieldType.STRING, false, true, false));
            realmObjectSchema.a(new Property("tournamentId", RealmFieldType.STRING, false, true, false));
            realmObjectSchema.a(new Property("utcStartTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("minutesBefore", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("note", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("location", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("geocodedLocationJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("categoryValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("startDate", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.a(new Property("accountsJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("recapStatusValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("recapTitle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("saveDateString", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("syncTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("changeTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("creatingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("creatingAppVersion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppVersion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("recipientsJson", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("Game");
    }

    /**
     * Returns the table for Game from sharedRealm.b("class_Game"). It adds columns and makes the
     * table.b(...) calls only when the earlier c(...) check found no table. An existing table is
     * returned as found and is not compared with the expected columns here.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        // Taken before b(...) is called, so the flag reflects the state before this method touched
        // the realm.
        boolean tableExists = sharedRealm.c("class_Game");
        Table table = sharedRealm.b("class_Game");
        // Columns, indexes and the primary key are only set up for a newly created table
        if (!tableExists) {
            // Columns are added in the same order as in ColumnInfo and the schema Property list,
            // all 24 with the third argument true. All are STRING except minutesBefore,
            // syncTimestamp and changeTimestamp, which are INTEGER, and startDate, which is DATE.
            table.a(RealmFieldType.STRING, "id", true);
            table.a(RealmFieldType.STRING, "statusValue", true);
            table.a(RealmFieldType.STRING, "sportValue", true);
            table.a(RealmFieldType.STRING, "homeTeamId", true);
            table.a(RealmFieldType.STRING, "awayTeamId", true);
            table.a(RealmFieldType.STRING, "tournamentId", true);
            table.a(RealmFieldType.STRING, "utcStartTime", true);
            table.a(RealmFieldType.INTEGER, "minutesBefore", true);
            table.a(RealmFieldType.STRING, "note", true);
            table.a(RealmFieldType.STRING, "location", true);
            table.a(RealmFieldType.STRING, "geocodedLocationJson", true);
            table.a(RealmFieldType.STRING, "categoryValue", true);
            table.a(RealmFieldType.DATE, "startDate", true);
            table.a(RealmFieldType.STRING, "accountsJson", true);
            table.a(RealmFieldType.STRING, "recapStatusValue", true);
            table.a(RealmFieldType.STRING, "recapTitle", true);
            table.a(RealmFieldType.STRING, "saveDateString", true);
            table.a(RealmFieldType.INTEGER, "syncTimestamp", true);
            table.a(RealmFieldType.INTEGER, "changeTimestamp", true);
            table.a(RealmFieldType.STRING, "creatingAppId", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppId", true);
            table.a(RealmFieldType.STRING, "creatingAppVersion", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppVersion", true);
            table.a(RealmFieldType.STRING, "recipientsJson", true);
            // table.b(...) is applied to the four columns that validateTable later requires
            // table.j(...) for. The String overload table.b("id") then names id, the column whose
            // number validateTable expects table.i() to equal.
            table.b(table.a("id"));
            table.b(table.a("homeTeamId"));
            table.b(table.a("awayTeamId"));
            table.b(table.a("tournamentId"));
            table.b("id");
        }
        return table;
    }

    /**
     * Returns a managed Game for object in realm. An object already in this realm comes back
     * unchanged, and one seen earlier with the same cache comes back as its earlier copy. With
     * update true and a matching id row, that row is overwritten through update; in every other
     * case copy creates a new row.
     */
    public static Game copyOrUpdate(q realm, Game object, boolean update, Map<w,k_2> cache) {
        // Throws IllegalArgumentException, before the cache is consulted, only when all three
        // hold: object is a k_2, its a().d() is non-null, and that value's field a differs from
        // realm.a. A plain Game is not a k_2 and skips both checks.
        if (object instanceof k_2 && ((k_2)object).a().d() != null && ((k_2)object).a().d().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A p() value equal to realm.p() means the object already lives in this realm file, so it
        // is returned as is, with no write and no cache entry.
        if (object instanceof k_2 && ((k_2)object).a().d() != null && ((k_2)object).a().d().p().equals(realm.p())) {
            return object;
        }
        final b.e_2 objectContext = b.h.get();
        // The cache is keyed by the source object. A hit means this object was already copied in
        // the same operation, and returning that result keeps one source from yielding two rows.
        k_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Game) cachedRealmObject;
        }
        Game realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.a(Game.class);
            long pkColumnIndex = table.i();
            // -1L is the not-found result of the lookups below, so it is also the starting value.
            long rowIndex = -1L;
            Object primaryKeyValue = ((g_2) object).realmGet$id();
            // A null id is looked up with table.c(pkColumnIndex), a non-null one with
            // table.a(pkColumnIndex, id). For example, id "g1" with no such row leaves rowIndex at
            // -1, and the call falls back to copy.
            if (primaryKeyValue == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, (String)primaryKeyValue);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // objectContext is the same b.h.get() context that injectObjectContext reads,
                // filled here with realm, table.h(rowIndex) and realm.d.a(Game.class) just before
                // the proxy is constructed. The finally calls objectContext.a() whether
                // construction succeeds or throws.
                try {
                    objectContext.a(realm, table.h(rowIndex), realm.d.a(Game.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.GameRealmProxy();
                    // The new proxy is cached before update copies values into it.
                    cache.put(object, (k_2) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // canUpdate ends true only when update was requested and a row with that id was found;
        // update=true with an unknown id still goes to copy.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row for newObject's id through realm.a(Game.class, id, false, emptyList) and
     * copies the other 23 fields through the setters on the returned object. A cache hit returns
     * the earlier result without creating anything.
     */
    public static Game copy(q realm, Game newObject, boolean update, Map<w,k_2> cache) {
        k_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Game) cachedRealmObject;
        }
        // id goes in here, at creation, because realmSet$id throws unless proxyState.g() is true;
        // it is not copied again below.
        Game realmObject = realm.a(Game.class, ((g_2) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Recorded before the field copies, so the mapping exists even if a setter below throws
        // partway.
        cache.put(newObject, (k_2) realmObject);
        ((g_2) realmObject).realmSet$statusValue(((g_2) newObject).realmGet$statusValue());
        ((g_2) realmObject).realmSet$sportValue(((g_2) newObject).realmGet$sportValue());
        ((g_2) realmObject).realmSet$homeTeamId(((g_2) newObject).realmGet$homeTeamId());
        ((g_2) realmObject).realmSet$awayTeamId(((g_2) newObject).realmGet$awayTeamId());
        ((g_2) realmObject).realmSet$tournamentId(((g_2) newObject).realmGet$tournamentId());
        ((g_2) realmObject).realmSet$utcStartTime(((g_2) newObject).realmGet$utcStartTime());
        ((g_2) realmObject).realmSet$minutesBefore(((g_2) newObject).realmGet$minutesBefore());
        ((g_2) realmObject).realmSet$note(((g_2) newObject).realmGet$note());
        ((g_2) realmObject).realmSet$location(((g_2) newObject).realmGet$location());
        ((g_2) realmObject).realmSet$geocodedLocationJson(((g_2) newObject).realmGet$geocodedLocationJson());
        ((g_2) realmObject).realmSet$categoryValue(((g_2) newObject).realmGet$categoryValue());
        ((g_2) realmObject).realmSet$startDate(((g_2) newObject).realmGet$startDate());
        ((g_2) realmObject).realmSet$accountsJson(((g_2) newObject).realmGet$accountsJson());
        ((g_2) realmObject).realmSet$recapStatusValue(((g_2) newObject).realmGet$recapStatusValue());
        ((g_2) realmObject).realmSet$recapTitle(((g_2) newObject).realmGet$recapTitle());
        ((g_2) realmObject).realmSet$saveDateString(((g_2) newObject).realmGet$saveDateString());
        ((g_2) realmObject).realmSet$syncTimestamp(((g_2) newObject).realmGet$syncTimestamp());
        ((g_2) realmObject).realmSet$changeTimestamp(((g_2) newObject).realmGet$changeTimestamp());
        ((g_2) realmObject).realmSet$creatingAppId(((g_2) newObject).realmGet$creatingAppId());
        ((g_2) realmObject).realmSet$lastModifyingAppId(((g_2) newObject).realmGet$lastModifyingAppId());
        ((g_2) realmObject).realmSet$creatingAppVersion(((g_2) newObject).realmGet$creatingAppVersion());
        ((g_2) realmObject).realmSet$lastModifyingAppVersion(((g_2) newObject).realmGet$lastModifyingAppVersion());
        ((g_2) realmObject).realmSet$recipientsJson(((g_2) newObject).realmGet$recipientsJson());
        // Returns the managed object, not newObject; callers must use this result to see the
        // stored state.
        return realmObject;
    }

    /**
     * Writes object into the Game table and returns the row index, without creating a proxy. It
     * reuses the row whose id matches, or adds one with table.a(id, false). Every non-key column
     * is overwritten from object, so null source fields clear existing values: a row whose note
     * was "x" ends with a null note when the object's note is null.
     */
    public static long insert(q realm, Game object, Map<w,Long> cache) {
        // A managed object of this same realm is not rewritten. Its current row index from
        // a().e().l() is returned, and the cache is left untouched.
        if (object instanceof k_2 && ((k_2)object).a().d() != null && ((k_2)object).a().d().p().equals(realm.p())) {
            return ((k_2)object).a().e().l();
        }
        Table table = realm.a(Game.class);
        // The native table pointer is taken once and passed to every static Table.native call
        // below.
        long tableNativePtr = table.h();
        // Column numbers come from realm.d.a(Game.class), not from the object, since object may be
        // a plain Game with no ColumnInfo of its own.
        ColumnInfo columnInfo = (ColumnInfo) realm.d.a(Game.class);
        long pkColumnIndex = table.i();
        String primaryKeyValue = ((g_2) object).realmGet$id();
        long rowIndex = -1L;
        // The lookup by id mirrors copyOrUpdate but uses the static native search calls; -1L means
        // no row holds this id yet.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // Adds a row carrying primaryKeyValue. A null id takes this path when
            // nativeFindFirstNull finds no null-keyed row.
            rowIndex = table.a(primaryKeyValue, false);
        }
        // Cached before the field writes. The iterator overload uses such entries to skip objects
        // it has already handled.
        cache.put(object, rowIndex);
        String realmGet$statusValue = ((g_2)object).realmGet$statusValue();
        if (realmGet$statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusValueIndex, rowIndex, realmGet$statusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusValueIndex, rowIndex, false);
        }
        String realmGet$sportValue = ((g_2)object).realmGet$sportValue();
        if (realmGet$sportValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sportValueIndex, rowIndex, realmGet$sportValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sportValueIndex, rowIndex, false);
        }
        String realmGet$homeTeamId = ((g_2)object).realmGet$homeTeamId();
        if (realmGet$homeTeamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeTeamIdIndex, rowIndex, realmGet$homeTeamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homeTeamIdIndex, rowIndex, false);
        }
        String realmGet$awayTeamId = ((g_2)object).realmGet$awayTeamId();
        if (realmGet$awayTeamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awayTeamIdIndex, rowIndex, realmGet$awayTeamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awayTeamIdIndex, rowIndex, false);
        }
        String realmGet$tournamentId = ((g_2)object).realmGet$tournamentId();
        if (realmGet$tournamentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tournamentIdIndex, rowIndex, realmGet$tournamentId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tournamentIdIndex, rowIndex, false);
        }
        String realmGet$utcStartTime = ((g_2)object).realmGet$utcStartTime();
        if (realmGet$utcStartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.utcStartTimeIndex, rowIndex, realmGet$utcStartTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.utcStartTimeIndex, rowIndex, false);
        }
        Integer realmGet$minutesBefore = ((g_2)object).realmGet$minutesBefore();
        if (realmGet$minutesBefore != null) {
            // The Integer is widened with longValue() because nativeSetLong takes a long; -15
            // becomes -15L.
            Table.nativeSetLong(tableNativePtr, columnInfo.minutesBeforeIndex, rowIndex, realmGet$minutesBefore.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minutesBeforeIndex, rowIndex, false);
        }
        String realmGet$note = ((g_2)object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
        }
        String realmGet$location = ((g_2)object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
        }
        String realmGet$geocodedLocationJson = ((g_2)object).realmGet$geocodedLocationJson();
        if (realmGet$geocodedLocationJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.geocodedLocationJsonIndex, rowIndex, realmGet$geocodedLocationJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.geocodedLocationJsonIndex, rowIndex, false);
        }
        String realmGet$categoryValue = ((g_2)object).realmGet$categoryValue();
        if (realmGet$categoryValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryValueIndex, rowIndex, realmGet$categoryValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryValueIndex, rowIndex, false);
        }
        Date realmGet$startDate = ((g_2)object).realmGet$startDate();
        if (realmGet$startDate != null) {
            // Dates are stored as milliseconds from getTime(); new Date(0L) writes 0.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        String realmGet$accountsJson = ((g_2)object).realmGet$accountsJson();
        if (realmGet$accountsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountsJsonIndex, rowIndex, realmGet$accountsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accountsJsonIndex, rowIndex, false);
        }
        String realmGet$recapStatusValue = ((g_2)object).realmGet$recapStatusValue();
        if (realmGet$recapStatusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recapStatusValueIndex, rowIndex, realmGet$recapStatusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recapStatusValueIndex, rowIndex, false);
        }
        String realmGet$recapTitle = ((g_2)object).realmGet$recapTitle();
        if (realmGet$recapTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recapTitleIndex, rowIndex, realmGet$recapTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recapTitleIndex, rowIndex, false);
        }
        String realmGet$saveDateString = ((g_2)object).realmGet$saveDateString();
        if (realmGet$saveDateString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saveDateStringIndex, rowIndex, realmGet$saveDateString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saveDateStringIndex, rowIndex, false);
        }
        Long realmGet$syncTimestamp = ((g_2)object).realmGet$syncTimestamp();
        if (realmGet$syncTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, realmGet$syncTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, false);
        }
        Long realmGet$changeTimestamp = ((g_2)object).realmGet$changeTimestamp();
        if (realmGet$changeTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, realmGet$changeTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, false);
        }
        String realmGet$creatingAppId = ((g_2)object).realmGet$creatingAppId();
        if (realmGet$creatingAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, realmGet$creatingAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, false);
        }
        String realmGet$lastModifyingAppId = ((g_2)object).realmGet$lastModifyingAppId();
        if (realmGet$lastModifyingAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, realmGet$lastModifyingAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, false);
        }
        String realmGet$creatingAppVersion = ((g_2)object).realmGet$creatingAppVersion();
        if (realmGet$creatingAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, realmGet$creatingAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, false);
        }
        String realmGet$lastModifyingAppVersion = ((g_2)object).realmGet$lastModifyingAppVersion();
        if (realmGet$lastModifyingAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, realmGet$lastModifyingAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, false);
        }
        String realmGet$recipientsJson = ((g_2)object).realmGet$recipientsJson();
        if (realmGet$recipientsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipientsJsonIndex, rowIndex, realmGet$recipientsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipientsJsonIndex, rowIndex, false);
        }
        // When the id matched, the existing row's index is returned, so repeated inserts of the
        // same id return the same index.
        return rowIndex;
    }

    /**
     * Inserts a sequence of Game objects with the same per-field writes as the single-object
     * insert. It fetches the table, native pointer, column info and key column once for the whole
     * loop. Results go only into cache, where each handled object maps to its row index; nothing
     * is returned.
     */
    public static void insert(q realm, Iterator<? extends w> objects, Map<w,Long> cache) {
        Table table = realm.a(Game.class);
        long tableNativePtr = table.h();
        ColumnInfo columnInfo = (ColumnInfo) realm.d.a(Game.class);
        long pkColumnIndex = table.i();
        w object = null;
        while (objects.hasNext()) {
            // Every element is cast to Game, so a non-Game element ends the loop with
            // ClassCastException after the earlier elements were already written.
            object = (Game) objects.next();
            // Objects already in cache, from earlier in this loop or from a caller, are skipped
            // whole, so an object listed twice is written once.
            if(!cache.containsKey(object)) {
                // A managed object of this realm only has its row index recorded, with no field
                // writes.
                if (object instanceof k_2 && ((k_2)object).a().d() != null && ((k_2)object).a().d().p().equals(realm.p())) {
                    cache.put(object, ((k_2)object).a().e().l());
                    continue;
                }
                String primaryKeyValue = ((g_2) object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // Same row creation as in the single insert. A second object whose id was
                    // already written earlier in this loop finds that row and overwrites its
                    // fields.
                    rowIndex = table.a(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$statusValue = ((g_2)object).realmGet$statusValue();
                if (realmGet$statusValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusValueIndex, rowIndex, realmGet$statusValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusValueIndex, rowIndex, false);
                }
                String realmGet$sportValue = ((g_2)object).realmGet$sportValue();
                if (realmGet$sportValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sportValueIndex, rowIndex, realmGet$sportValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sportValueIndex, rowIndex, false);
                }
                String realmGet$homeTeamId = ((g_2)object).realmGet$homeTeamId();
                if (realmGet$homeTeamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homeTeamIdIndex, rowIndex, realmGet$homeTeamId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.homeTeamIdIndex, rowIndex, false);
                }
                String realmGet$awayTeamId = ((g_2)object).realmGet$awayTeamId();
                if (realmGet$awayTeamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.awayTeamIdIndex, rowIndex, realmGet$awayTeamId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.awayTeamIdIndex, rowIndex, false);
                }
                String realmGet$tournamentId = ((g_2)object).realmGet$tournamentId();
                if (realmGet$tournamentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tournamentIdIndex, rowIndex, realmGet$tournamentId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tournamentIdIndex, rowIndex, false);
                }
                String realmGet$utcStartTime = ((g_2)object).realmGet$utcStartTime();
                if (realmGet$utcStartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.utcStartTimeIndex, rowIndex, realmGet$utcStartTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.utcStartTimeIndex, rowIndex, false);
                }
                Integer realmGet$minutesBefore = ((g_2)object).realmGet$minutesBefore();
                if (realmGet$minutesBefore != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.minutesBeforeIndex, rowIndex, realmGet$minutesBefore.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.minutesBeforeIndex, rowIndex, false);
                }
                String realmGet$note = ((g_2)object).realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
                }
                String realmGet$location = ((g_2)object).realmGet$location();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
                }
                String realmGet$geocodedLocationJson = ((g_2)object).realmGet$geocodedLocationJson();
                if (realmGet$geocodedLocationJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.geocodedLocationJsonIndex, rowIndex, realmGet$geocodedLocationJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.geocodedLocationJsonIndex, rowIndex, false);
                }
                String realmGet$categoryValue = ((g_2)object).realmGet$categoryValue();
                if (realmGet$categoryValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryValueIndex, rowIndex, realmGet$categoryValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryValueIndex, rowIndex, false);
                }
                Date realmGet$startDate = ((g_2)object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
                }
                String realmGet$accountsJson = ((g_2)object).realmGet$accountsJson();
                if (realmGet$accountsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accountsJsonIndex, rowIndex, realmGet$accountsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accountsJsonIndex, rowIndex, false);
                }
                String realmGet$recapStatusValue = ((g_2)object).realmGet$recapStatusValue();
                if (realmGet$recapStatusValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recapStatusValueIndex, rowIndex, realmGet$recapStatusValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recapStatusValueIndex, rowIndex, false);
                }
                String realmGet$recapTitle = ((g_2)object).realmGet$recapTitle();
                if (realmGet$recapTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recapTitleIndex, rowIndex, realmGet$recapTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recapTitleIndex, rowIndex, false);
                }
                String realmGet$saveDateString = ((g_2)object).realmGet$saveDateString();
                if (realmGet$saveDateString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.saveDateStringIndex, rowIndex, realmGet$saveDateString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saveDateStringIndex, rowIndex, false);
                }
                Long realmGet$syncTimestamp = ((g_2)object).realmGet$syncTimestamp();
                if (realmGet$syncTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, realmGet$syncTimestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, false);
                }
                Long realmGet$changeTimestamp = ((g_2)object).realmGet$changeTimestamp();
                if (realmGet$changeTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, realmGet$changeTimestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, false);
                }
                String realmGet$creatingAppId = ((g_2)object).realmGet$creatingAppId();
                if (realmGet$creatingAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, realmGet$creatingAppId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, false);
                }
                String realmGet$lastModifyingAppId = ((g_2)object).realmGet$lastModifyingAppId();
                if (realmGet$lastModifyingAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, realmGet$lastModifyingAppId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, false);
                }
                String realmGet$creatingAppVersion = ((g_2)object).realmGet$creatingAppVersion();
                if (realmGet$creatingAppVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, realmGet$creatingAppVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, false);
                }
                String realmGet$lastModifyingAppVersion = ((g_2)object).realmGet$lastModifyingAppVersion();
                if (realmGet$lastModifyingAppVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, realmGet$lastModifyingAppVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, false);
                }
                String realmGet$recipientsJson = ((g_2)object).realmGet$recipientsJson();
                if (realmGet$recipientsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipientsJsonIndex, rowIndex, realmGet$recipientsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recipientsJsonIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Game holding the values of realmObject's 24 fields, read through the g_2
     * getters. It returns null when realmObject is null or currentDepth exceeds maxDepth: with
     * maxDepth 0, depth 0 makes a copy and depth 1 returns null.
     */
    public static Game createDetachedCopy(Game realmObject, int currentDepth, int maxDepth, Map<w, k_2.a<w>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Entries are k_2.a objects created from (currentDepth, copy); their a field is the depth
        // compared below, and their b field is the Game returned.
        k_2.a<w> cachedObject = cache.get(realmObject);
        Game unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Game)cachedObject.b;
            }
            unmanagedObject = (Game)cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            // This is a plain Game, not a proxy, so the realmSet$id call below reaches Game's own
            // setter rather than the throwing override in this class.
            unmanagedObject = new Game();
            // Cached before the fields are filled, so a lookup during the copy already finds it.
            cache.put(realmObject, new k_2.a<w>(currentDepth, unmanagedObject));
        }
        // Deep copy of id
        unmanagedObject.realmSet$id(((g_2) realmObject).realmGet$id());
        // Deep copy of statusValue
        unmanagedObject.realmSet$statusValue(((g_2) realmObject).realmGet$statusValue());
        // Deep copy of sportValue
        unmanagedObject.realmSet$sportValue(((g_2) realmObject).realmGet$sportValue());
        // Deep copy of homeTeamId
        unmanagedObject.realmSet$homeTeamId(((g_2) realmObject).realmGet$homeTeamId());
        // Deep copy of awayTeamId
        unmanagedObject.realmSet$awayTeamId(((g_2) realmObject).realmGet$awayTeamId());
        // Deep copy of tournamentId
        unmanagedObject.realmSet$tournamentId(((g_2) realmObject).realmGet$tournamentId());
        // Deep copy of utcStartTime
        unmanagedObject.realmSet$utcStartTime(((g_2) realmObject).realmGet$utcStartTime());
        // Deep copy of minutesBefore
        unmanagedObject.realmSet$minutesBefore(((g_2) realmObject).realmGet$minutesBefore());
        // Deep copy of note
        unmanagedObject.realmSet$note(((g_2) realmObject).realmGet$note());
        // Deep copy of location
        unmanagedObject.realmSet$location(((g_2) realmObject).realmGet$location());
        // Deep copy of geocodedLocationJson
        unmanagedObject.realmSet$geocodedLocationJson(((g_2) realmObject).realmGet$geocodedLocationJson());
        // Deep copy of categoryValue
        unmanagedObject.realmSet$categoryValue(((g_2) realmObject).realmGet$categoryValue());
        // Deep copy of startDate
        unmanagedObject.realmSet$startDate(((g_2) realmObject).realmGet$startDate());
        // Deep copy of accountsJson
        unmanagedObject.realmSet$accountsJson(((g_2) realmObject).realmGet$accountsJson());
        // Deep copy of recapStatusValue
        unmanagedObject.realmSet$recapStatusValue(((g_2) realmObject).realmGet$recapStatusValue());
        // Deep copy of recapTitle
        unmanagedObject.realmSet$recapTitle(((g_2) realmObject).realmGet$recapTitle());
        // Deep copy of saveDateString
        unmanagedObject.realmSet$saveDateString(((g_2) realmObject).realmGet$saveDateString());
        // Deep copy of syncTimestamp
        unmanagedObject.realmSet$syncTimestamp(((g_2) realmObject).realmGet$syncTimestamp());
        // Deep copy of changeTimestamp
        unmanagedObject.realmSet$changeTimestamp(((g_2) realmObject).realmGet$changeTimestamp());
        // Deep copy of creatingAppId
        unmanagedObject.realmSet$creatingAppId(((g_2) realmObject).realmGet$creatingAppId());
        // Deep copy of lastModifyingAppId
        unmanagedObject.realmSet$lastModifyingAppId(((g_2) realmObject).realmGet$lastModifyingAppId());
        // Deep copy of creatingAppVersion
        unmanagedObject.realmSet$creatingAppVersion(((g_2) realmObject).realmGet$creatingAppVersion());
        // Deep copy of lastModifyingAppVersion
        unmanagedObject.realmSet$lastModifyingAppVersion(((g_2) realmObject).realmGet$lastModifyingAppVersion());
        // Deep copy of recipientsJson
        unmanagedObject.realmSet$recipientsJson(((g_2) realmObject).realmGet$recipientsJson());
        // The returned Game is either newly made or reused from the cache, never realmObject
        // itself.
        return unmanagedObject;
    }

    /**
     * Overwrites the 23 non-key fields of the managed realmObject with newObject's values, null
     * included, and returns realmObject. id is left alone because copyOrUpdate found this row by
     * that same id, and realmSet$id rejects changes.
     */
    static Game update(q realm, Game realmObject, Game newObject, Map<w, k_2> cache) {
        ((g_2) realmObject).realmSet$statusValue(((g_2) newObject).realmGet$statusValue());
        ((g_2) realmObject).realmSet$sportValue(((g_2) newObject).realmGet$sportValue());
        ((g_2) realmObject).realmSet$homeTeamId(((g_2) newObject).realmGet$homeTeamId());
        ((g_2) realmObject).realmSet$awayTeamId(((g_2) newObject).realmGet$awayTeamId());
        ((g_2) realmObject).realmSet$tournamentId(((g_2) newObject).realmGet$tournamentId());
        ((g_2) realmObject).realmSet$utcStartTime(((g_2) newObject).realmGet$utcStartTime());
        ((g_2) realmObject).realmSet$minutesBefore(((g_2) newObject).realmGet$minutesBefore());
        ((g_2) realmObject).realmSet$note(((g_2) newObject).realmGet$note());
        ((g_2) realmObject).realmSet$location(((g_2) newObject).realmGet$location());
        ((g_2) realmObject).realmSet$geocodedLocationJson(((g_2) newObject).realmGet$geocodedLocationJson());
        ((g_2) realmObject).realmSet$categoryValue(((g_2) newObject).realmGet$categoryValue());
        ((g_2) realmObject).realmSet$startDate(((g_2) newObject).realmGet$startDate());
        ((g_2) realmObject).realmSet$accountsJson(((g_2) newObject).realmGet$accountsJson());
        ((g_2) realmObject).realmSet$recapStatusValue(((g_2) newObject).realmGet$recapStatusValue());
        ((g_2) realmObject).realmSet$recapTitle(((g_2) newObject).realmGet$recapTitle());
        ((g_2) realmObject).realmSet$saveDateString(((g_2) newObject).realmGet$saveDateString());
        ((g_2) realmObject).realmSet$syncTimestamp(((g_2) newObject).realmGet$syncTimestamp());
        ((g_2) realmObject).realmSet$changeTimestamp(((g_2) newObject).realmGet$changeTimestamp());
        ((g_2) realmObject).realmSet$creatingAppId(((g_2) newObject).realmGet$creatingAppId());
        ((g_2) realmObject).realmSet$lastModifyingAppId(((g_2) newObject).realmGet$lastModifyingAppId());
        ((g_2) realmObject).realmSet$creatingAppVersion(((g_2) newObject).realmGet$creatingAppVersion());
        ((g_2) realmObject).realmSet$lastModifyingAppVersion(((g_2) newObject).realmGet$lastModifyingAppVersion());
        ((g_2) realmObject).realmSet$recipientsJson(((g_2) newObject).realmGet$recipientsJson());
        return realmObject;
    }

    @Override
    public String toString() {
        // x.isValid(this) is checked first; when it is false, the text "Invalid object" is
        // returned without calling any getter.
        if (!x.isValid(this)) {
            return "Invalid object";
        }
        // Output has the form Game = [{id:g1},{statusValue:null},...], with one brace group per
        // field in column order. A null field prints the word null, and each non-null getter is
        // called twice, once for the test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("Game = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusValue:");
        stringBuilder.append(realmGet$statusValue() != null ? realmGet$statusValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sportValue:");
        stringBuilder.append(realmGet$sportValue() != null ? realmGet$sportValue() : "null");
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
        stringBuilder.append("{tournamentId:");
        stringBuilder.append(realmGet$tournamentId() != null ? realmGet$tournamentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{utcStartTime:");
        stringBuilder.append(realmGet$utcStartTime() != null ? realmGet$utcStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minutesBefore:");
        stringBuilder.append(realmGet$minutesBefore() != null ? realmGet$minutesBefore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geocodedLocationJson:");
        stringBuilder.append(realmGet$geocodedLocationJson() != null ? realmGet$geocodedLocationJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryValue:");
        stringBuilder.append(realmGet$categoryValue() != null ? realmGet$categoryValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        // startDate is appended through StringBuilder.append(Object), so its text comes from
        // Date.toString() in the default time zone.
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountsJson:");
        stringBuilder.append(realmGet$accountsJson() != null ? realmGet$accountsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recapStatusValue:");
        stringBuilder.append(realmGet$recapStatusValue() != null ? realmGet$recapStatusValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recapTitle:");
        stringBuilder.append(realmGet$recapTitle() != null ? realmGet$recapTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saveDateString:");
        stringBuilder.append(realmGet$saveDateString() != null ? realmGet$saveDateString() : "null");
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
        stringBuilder.append("{recipientsJson:");
        stringBuilder.append(realmGet$recipientsJson() != null ? realmGet$recipientsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hands out proxyState. copyOrUpdate and both insert methods call a() on k_2 objects to reach
     * its d() and e() values.
     */
    @Override
    public o_2 a() {
        return this.proxyState;
    }

    /**
     * Hashes only identity inputs, combined with 17 and 31: the realm path d().p(), the table name
     * e().j().g() and the row index e().l(). With both names null and row 5, the steps are 17,
     * 527, 16337, then 506447 + 5 = 506452. Field values are not included, so changing a field
     * never changes the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d().p();
        String tableName = proxyState.e().j().g();
        long rowIndex = proxyState.e().l();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its two halves; for 5 the high half is
        // 0 and the result is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share realm path, table name and row index, even as separate
     * instances. Field values are not compared, which keeps equals consistent with hashCode.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires an exact class match, so a plain Game, or any other class, is never equal to a
        // proxy, even with identical values.
        if (GameRealmProxy.class != o.getClass()) return false;

        GameRealmProxy aGame = (GameRealmProxy)o;

        String path = proxyState.d().p();
        String otherPath = aGame.proxyState.d().p();
        // The comparison tolerates nulls: two null paths count as equal, but a null and a non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.e().j().g();
        String otherTableName = aGame.proxyState.e().j().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the row indices must match; the same file and table with rows 3 and 4 gives
        // false.
        if (proxyState.e().l() != aGame.proxyState.e().l()) return false;

        return true;
    }

}
