/*
 * Maps StreamState objects onto a table named class_StreamState with six columns: the string key
 * streamId, the integers homeScore, awayScore and inning, and the strings inningHalfString and
 * occupiedBasesJson. Static methods create or check that table and its schema and produce the
 * column indices kept in the nested class a. The realmGet$ and realmSet$ accessors use those
 * indices to read and write the row held by b_4. The insert and copy methods find a row by
 * streamId and overwrite the other five columns, with a map keyed by source object so each object
 * is handled once per call. A proxy binds through c() to the object context returned by b.h.get(),
 * so that context has to be filled before the proxy is constructed, as b(...) does.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.StreamState;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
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
 * Realm proxy for StreamState that reads and writes its fields through a table row.
 */
public class StreamStateRealmProxy extends StreamState implements io.realm.internal.k_2, c0 {

    /**
     * Column indices of the StreamState table.
     */
    static final class a extends io.realm.internal.b implements Cloneable {
        /**
         * Index of the streamId column; c, d, e, f and g hold the indices of homeScore, awayScore,
         * inning, inningHalfString and occupiedBasesJson in that order, and every method below
         * depends on that mapping.
         */
        public long b;
        public long c;
        public long d;
        public long e;
        public long f;
        public long g;

        a(String path, Table table) {
            // Resolves each of the six columns by name in the given table and also records name to
            // index in a map sized for exactly those six entries, which is handed to the inherited
            // a(Map) once all lookups are done.
            final Map<String, Long> indicesMap = new HashMap<>(6);
            this.b = a(path, table, "StreamState", "streamId");
            indicesMap.put("streamId", this.b);

            this.c = a(path, table, "StreamState", "homeScore");
            indicesMap.put("homeScore", this.c);

            this.d = a(path, table, "StreamState", "awayScore");
            indicesMap.put("awayScore", this.d);

            this.e = a(path, table, "StreamState", "inning");
            indicesMap.put("inning", this.e);

            this.f = a(path, table, "StreamState", "inningHalfString");
            indicesMap.put("inningHalfString", this.f);

            this.g = a(path, table, "StreamState", "occupiedBasesJson");
            indicesMap.put("occupiedBasesJson", this.g);

            a(indicesMap);
        }

        @Override
        public final void a(io.realm.internal.b other) {
            // The argument must be a StreamStateRealmProxy.a, or this cast throws
            // ClassCastException; all six indices are then overwritten together with the map taken
            // from other.b().
            final StreamStateRealmProxy.a otherInfo = (StreamStateRealmProxy.a) other;
            this.b = otherInfo.b;
            this.c = otherInfo.c;
            this.d = otherInfo.d;
            this.e = otherInfo.e;
            this.f = otherInfo.f;
            this.g = otherInfo.g;

            a(otherInfo.b());
        }

        @Override
        public final StreamStateRealmProxy.a clone() {
            // The cast relies on super.clone() returning an object of this same class.
            return (StreamStateRealmProxy.a) super.clone();
        }

    }
    // column indices of the backing table
    private StreamStateRealmProxy.a a;
    // realm and row this object is bound to
    private o_2 b_4;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("streamId");
        fieldNames.add("homeScore");
        fieldNames.add("awayScore");
        fieldNames.add("inning");
        fieldNames.add("inningHalfString");
        fieldNames.add("occupiedBasesJson");
        Collections.unmodifiableList(fieldNames);
    }

    StreamStateRealmProxy() {
        // A freshly built proxy always has b_4 null here, so c() runs and binds it from the
        // current object context before b_4.j() is called.
        if (b_4 == null) {
            c();
        }
        b_4.j();
    }

    // Writes the object into its table, reusing the row with the same streamId; returns the row index.
    public static long a(q realm, StreamState object, Map<w, Long> cache) {
        // An object that is already managed by a realm reporting the same p() value is not written
        // again; its current row index is returned instead.
        if (object instanceof io.realm.internal.k_2) {
            io.realm.internal.k_2 objProxy = (io.realm.internal.k_2) object;
            if (objProxy.a().d() != null && objProxy.a().d().p().equals(realm.p())) {
                return objProxy.a().e().l();
            }
        }
        long rowIndex;
        Table table = realm.a(StreamState.class);
        long tableNativePtr = table.h();
        StreamStateRealmProxy.a columnInfo = (StreamStateRealmProxy.a) realm.d.a(StreamState.class);
        long pkColumnIndex = table.i();
        String primaryKeyValue = object.realmGet$streamId();
        // A null streamId is a valid key here: the lookup then looks for the first row whose key
        // column is null rather than matching a string.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row holds the key, so a row is obtained from table.a with that key; when a
        // row is found it is reused, so inserting twice with the same streamId overwrites the
        // earlier values instead of adding a second row.
        if (rowIndex == -1L) {
            rowIndex = table.a(primaryKeyValue, false);
        }
        // Records which row this object went to, so the caller can tell where each source object
        // was stored.
        cache.put(object, rowIndex);
        // streamId is not written here because the row was already found or obtained by that key;
        // only the other five columns are set.
        Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.realmGet$homeScore(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.realmGet$awayScore(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$inning(), false);
        String realmGet$inningHalfString = object.realmGet$inningHalfString();
        // A null string is stored as an explicit null, which also clears any earlier value when an
        // existing row is reused.
        if (realmGet$inningHalfString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$inningHalfString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$occupiedBasesJson = object.realmGet$occupiedBasesJson();
        if (realmGet$occupiedBasesJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$occupiedBasesJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        return rowIndex;
    }

    // Writes every object of the iterator into the table, reusing rows with the same streamId.
    public static void a(q realm, Iterator<? extends w> objects, Map<w, Long> cache) {
        Table table = realm.a(StreamState.class);
        long tableNativePtr = table.h();
        StreamStateRealmProxy.a columnInfo = (StreamStateRealmProxy.a) realm.d.a(StreamState.class);
        long pkColumnIndex = table.i();
        StreamState object = null;
        while (objects.hasNext()) {
            object = (StreamState) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was written earlier with the same map, is stored only once.
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.k_2) {
                    io.realm.internal.k_2 objProxy = (io.realm.internal.k_2) object;
                    // A managed object of a realm with the same p() value only has its current row
                    // recorded, and nothing is written for it.
                    if (objProxy.a().d() != null && objProxy.a().d().p().equals(realm.p())) {
                        cache.put(object, objProxy.a().e().l());
                        continue;
                    }
                }
                long rowIndex;
                // Same key lookup and column writes as the single-object insert above; the two
                // code paths have to be kept in step when columns change.
                String primaryKeyValue = object.realmGet$streamId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.a(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, object.realmGet$homeScore(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.d, rowIndex, object.realmGet$awayScore(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$inning(), false);
                String realmGet$inningHalfString = object.realmGet$inningHalfString();
                if (realmGet$inningHalfString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$inningHalfString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$occupiedBasesJson = object.realmGet$occupiedBasesJson();
                if (realmGet$occupiedBasesJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$occupiedBasesJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
            }
        }
    }

    // Returns an unmanaged copy of the object, or null when the depth limit is passed.
    public static StreamState a(StreamState realmObject, int currentDepth, int maxDepth, Map<w, io.realm.internal.k_2.a<w>> cache) {
        // Depth limit example: with maxDepth 0 a call at depth 0 copies the object, while a call
        // at depth 1 returns null; a null source also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each source to its copy and the depth at which that copy was made. A copy
        // made at depth 2 is returned unchanged when met again at depth 3, but when met at depth 1
        // the same copy is refilled and its recorded depth lowered to 1.
        io.realm.internal.k_2.a<w> cachedObject = cache.get(realmObject);
        StreamState unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (StreamState) cachedObject.b;
            }
            unmanagedObject = (StreamState) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            // The new copy is cached before its fields are filled, so any later request for the
            // same source returns this instance.
            unmanagedObject = new StreamState();
            cache.put(realmObject, new io.realm.internal.k_2.a<w>(currentDepth, unmanagedObject));
        }
        // All six fields are plain values, including the key, so the copy holds the same data as
        // the source and no nested copies are needed.
        unmanagedObject.realmSet$streamId(realmObject.realmGet$streamId());
        unmanagedObject.realmSet$homeScore(realmObject.realmGet$homeScore());
        unmanagedObject.realmSet$awayScore(realmObject.realmGet$awayScore());
        unmanagedObject.realmSet$inning(realmObject.realmGet$inning());
        unmanagedObject.realmSet$inningHalfString(realmObject.realmGet$inningHalfString());
        unmanagedObject.realmSet$occupiedBasesJson(realmObject.realmGet$occupiedBasesJson());
        return unmanagedObject;
    }

    // Copies every non-key field of newObject onto realmObject.
    static StreamState a(q realm, StreamState realmObject, StreamState newObject, Map<w, io.realm.internal.k_2> cache) {
        // streamId is not copied: the target was found by that key already, and realmSet$streamId
        // on a proxy either returns without writing or throws RealmException.
        realmObject.realmSet$homeScore(newObject.realmGet$homeScore());
        realmObject.realmSet$awayScore(newObject.realmGet$awayScore());
        realmObject.realmSet$inning(newObject.realmGet$inning());
        realmObject.realmSet$inningHalfString(newObject.realmGet$inningHalfString());
        realmObject.realmSet$occupiedBasesJson(newObject.realmGet$occupiedBasesJson());
        return realmObject;
    }

    @Override
    public o_2 a() {
        return b_4;
    }

    // Copies the object into the realm, or updates the existing row with the same streamId when update is set.
    public static StreamState b(q realm, StreamState object, boolean update, Map<w, io.realm.internal.k_2> cache) {
        // Checked before the same-realm shortcut below, so a managed object whose realm has a
        // different a value is rejected even when the p() values match.
        if (object instanceof io.realm.internal.k_2 && ((io.realm.internal.k_2)object).a().d() != null && ((io.realm.internal.k_2)object).a().d().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with the same p() value is returned as is, without
        // any copy.
        if (object instanceof io.realm.internal.k_2 && ((io.realm.internal.k_2)object).a().d() != null && ((io.realm.internal.k_2)object).a().d().p().equals(realm.p())) {
            return object;
        }
        final b.e_2 threadState = b.h.get();
        // A source converted earlier in the same operation yields the same managed object, so
        // repeated references lead to one row.
        io.realm.internal.k_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StreamState) cachedRealmObject;
        } else {
            StreamState realmObject = null;
            boolean canUpdate = update;
            // With update set, an existing row with the same streamId is searched for; a null key
            // is looked up through table.c instead of by string.
            if (canUpdate) {
                Table table = realm.a(StreamState.class);
                long pkColumnIndex = table.i();
                long rowIndex;
                String primaryKeyValue = object.realmGet$streamId();
                if (primaryKeyValue == null) {
                    rowIndex = table.c(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex != -1L) {
                    try {
                        // The realm, the row from table.h(rowIndex) and the column info are passed
                        // to threadState.a before the proxy is built, because the proxy
                        // constructor's c() reads its values back from b.h.get(); the finally
                        // block runs threadState.a() even if construction throws.
                        threadState.a(realm, table.h(rowIndex), realm.d.a(StreamState.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.StreamStateRealmProxy();
                        cache.put(object, (io.realm.internal.k_2) realmObject);
                    } finally {
                        threadState.a();
                    }
                } else {
                    // No row has this key, so canUpdate is cleared and the path below makes a new
                    // row; the original update flag is still passed on.
                    canUpdate = false;
                }
            }

            // Example: update true with a matching streamId copies the five non-key fields onto
            // the bound proxy; update false, or no matching row, goes to a(realm, object, update,
            // cache), which obtains a new managed object.
            if (canUpdate) {
                return a(realm, realmObject, object, cache);
            } else {
                return a(realm, object, update, cache);
            }
        }
    }

    // Creates a new managed row holding the fields of newObject.
    public static StreamState a(q realm, StreamState newObject, boolean update, Map<w, io.realm.internal.k_2> cache) {
        // A source already converted in this operation returns its existing managed object, so no
        // second row is made for it.
        io.realm.internal.k_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StreamState) cachedRealmObject;
        } else {
            // streamId is passed when the managed object is obtained, because realmSet$streamId
            // cannot set the key on a managed proxy afterwards; the cache entry is added before
            // the remaining five fields are set.
            StreamState realmObject = realm.a(StreamState.class, newObject.realmGet$streamId(), false, Collections.<String>emptyList());
            cache.put(newObject, (io.realm.internal.k_2) realmObject);
            realmObject.realmSet$homeScore(newObject.realmGet$homeScore());
            realmObject.realmSet$awayScore(newObject.realmGet$awayScore());
            realmObject.realmSet$inning(newObject.realmGet$inning());
            realmObject.realmSet$inningHalfString(newObject.realmGet$inningHalfString());
            realmObject.realmSet$occupiedBasesJson(newObject.realmGet$occupiedBasesJson());
            return realmObject;
        }
    }

    // Returns the StreamState object schema, creating it when the schema lacks it.
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        // streamId alone carries true in both middle Property flags, matching the key and index
        // checks in the validator below; the three integers carry true in the last flag, and the
        // two other strings carry false in all three.
        if (!realmSchema.a("StreamState")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("StreamState");
            realmObjectSchema.a(new Property("streamId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.a(new Property("homeScore", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("awayScore", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("inning", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("inningHalfString", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("occupiedBasesJson", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // An existing StreamState schema entry is returned as found; its properties are not
        // compared with the list above.
        return realmSchema.c("StreamState");
    }

    // Checks the stored table against the expected columns and returns their indices.
    public static StreamStateRealmProxy.a a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.c("class_StreamState")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'StreamState' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_StreamState");
        final long columnCount = table.f();
        // Exactly 6 columns pass; fewer always throw; more only log when allowExtraColumns is set.
        // For example, 7 columns with allowExtraColumns false throw, and with true log the count
        // and go on to the field checks.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a column name to type map over all columnCount columns, extras included; each
        // field below is checked by name, so the position of a column in the table does not matter
        // here.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // The six column indices are resolved once here and then used by the table.k checks below
        // through columnInfo.b to g.
        final StreamStateRealmProxy.a columnInfo = new StreamStateRealmProxy.a(sharedRealm.h(), table);

        if (!columnTypes.containsKey("streamId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'streamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("streamId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'streamId' in existing Realm file.");
        }
        // streamId, inningHalfString and occupiedBasesJson must return true from table.k, while
        // homeScore, awayScore and inning must return false; any mismatch throws
        // RealmMigrationNeededException.
        if (!table.k(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'streamId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The column reported by table.i() must be the streamId column looked up by name, and
        // table.j must hold for that column, or the file is rejected.
        if (table.i() != table.a("streamId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'streamId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.j(table.a("streamId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'streamId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("homeScore")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'homeScore' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("homeScore") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'homeScore' in existing Realm file.");
        }
        if (table.k(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'homeScore' does support null values in the existing Realm file. Use corresponding boxed type for field 'homeScore' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("awayScore")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'awayScore' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("awayScore") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'awayScore' in existing Realm file.");
        }
        if (table.k(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'awayScore' does support null values in the existing Realm file. Use corresponding boxed type for field 'awayScore' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("inning")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'inning' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inning") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'inning' in existing Realm file.");
        }
        if (table.k(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'inning' does support null values in the existing Realm file. Use corresponding boxed type for field 'inning' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("inningHalfString")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'inningHalfString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inningHalfString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'inningHalfString' in existing Realm file.");
        }
        if (!table.k(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'inningHalfString' is required. Either set @Required to field 'inningHalfString' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("occupiedBasesJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'occupiedBasesJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("occupiedBasesJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'occupiedBasesJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.g)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'occupiedBasesJson' is required. Either set @Required to field 'occupiedBasesJson' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when the column count, every name, every type and every table.k result
        // matched, so the returned indices can be used by the accessors.
        return columnInfo;
    }

    // Name of the backing table.
    public static String b() {
        // Same literal as in both table methods of this class; all three have to change together.
        return "class_StreamState";
    }

    @Override
    public int realmGet$awayScore() {
        if (b_4 == null) {
            c();
        }
        b_4.d().c();
        return (int) b_4.e().c(a.d);
    }

    @Override
    public void realmSet$awayScore(int value) {
        if (b_4 == null) {
            c();
        }
        if (b_4.g()) {
            if (!b_4.a()) {
                return;
            }
            final io.realm.internal.m_2 row = b_4.e();
            row.j().a(a.d, row.l(), value, true);
            return;
        }
        b_4.d().c();
        b_4.e().b(a.d, value);
    }

    @Override
    public int realmGet$homeScore() {
        if (b_4 == null) {
            c();
        }
        b_4.d().c();
        return (int) b_4.e().c(a.c);
    }

    @Override
    public void realmSet$homeScore(int value) {
        if (b_4 == null) {
            c();
        }
        if (b_4.g()) {
            if (!b_4.a()) {
                return;
            }
            final io.realm.internal.m_2 row = b_4.e();
            row.j().a(a.c, row.l(), value, true);
            return;
        }
        b_4.d().c();
        b_4.e().b(a.c, value);
    }

    @Override
    public int realmGet$inning() {
        if (b_4 == null) {
            c();
        }
        b_4.d().c();
        return (int) b_4.e().c(a.e);
    }

    @Override
    public void realmSet$inning(int value) {
        if (b_4 == null) {
            c();
        }
        if (b_4.g()) {
            if (!b_4.a()) {
                return;
            }
            final io.realm.internal.m_2 row = b_4.e();
            row.j().a(a.e, row.l(), value, true);
            return;
        }
        b_4.d().c();
        b_4.e().b(a.e, value);
    }

    @Override
    public String realmGet$inningHalfString() {
        if (b_4 == null) {
            c();
        }
        b_4.d().c();
        return b_4.e().n(a.f);
    }

    @Override
    public void realmSet$inningHalfString(String value) {
        if (b_4 == null) {
            c();
        }
        if (b_4.g()) {
            if (!b_4.a()) {
                return;
            }
            final io.realm.internal.m_2 row = b_4.e();
            if (value == null) {
                row.j().a(a.f, row.l(), true);
                return;
            }
            row.j().a(a.f, row.l(), value, true);
            return;
        }
        b_4.d().c();
        if (value == null) {
            b_4.e().i(a.f);
            return;
        }
        b_4.e().a(a.f, value);
    }

    @Override
    public String realmGet$occupiedBasesJson() {
        if (b_4 == null) {
            c();
        }
        b_4.d().c();
        return b_4.e().n(a.g);
    }

    @Override
    public void realmSet$occupiedBasesJson(String value) {
        if (b_4 == null) {
            c();
        }
        if (b_4.g()) {
            if (!b_4.a()) {
                return;
            }
            final io.realm.internal.m_2 row = b_4.e();
            if (value == null) {
                row.j().a(a.g, row.l(), true);
                return;
            }
            row.j().a(a.g, row.l(), value, true);
            return;
        }
        b_4.d().c();
        if (value == null) {
            b_4.e().i(a.g);
            return;
        }
        b_4.e().a(a.g, value);
    }

    @Override
    public String realmGet$streamId() {
        if (b_4 == null) {
            c();
        }
        b_4.d().c();
        return b_4.e().n(a.b);
    }

    @Override
    public void realmSet$streamId(String value) {
        if (b_4 == null) {
            c();
        }
        if (b_4.g()) {
            // Primary Key
            return;
        }
        b_4.d().c();
        throw new RealmException("Primary key field 'streamId' cannot be changed after object was created.");
    }

    // Binds this proxy to the realm, row and column indices of the current thread's object context.
    private void c() {
        // The column info from objectContext.c() must be a StreamStateRealmProxy.a or the cast
        // throws; the other four context values are then handed to b_4 one after another.
        final b.e_2 objectContext = b.h.get();
        this.a = (StreamStateRealmProxy.a) objectContext.c();
        this.b_4 = new o_2<StreamState>(StreamState.class, this);
        b_4.a(objectContext.e());
        b_4.a(objectContext.f());
        b_4.a(objectContext.b());
        b_4.a(objectContext.d());
    }

    @Override
    public boolean equals(Object other)
    {
        // Two proxies are equal only when their realms give the same p() string, their rows'
        // tables give the same g() string, and the row indices match. A plain StreamState never
        // equals a proxy, because the classes must match exactly.
        if (this == other)
            return true;
        if ((other == null) || (StreamStateRealmProxy.class != other.getClass()))
            return false;
        StreamStateRealmProxy otherProxy = (StreamStateRealmProxy)other;
        Object thisValue = this.b_4.d().p();
        Object otherValue = otherProxy.b_4.d().p();
        if (thisValue != null) {
            if (!((String)thisValue).equals(otherValue))
                return false;
        }
        else if (otherValue != null)
            return false;

        thisValue = this.b_4.e().j().g();
        otherValue = otherProxy.b_4.e().j().g();
        if (thisValue != null) {
            if (!((String)thisValue).equals(otherValue))
                return false;
        }
        else if (otherValue != null)
            return false;

        return this.b_4.e().l() == otherProxy.b_4.e().l();
    }

    @Override
    public int hashCode()
    {
        // Combines the same three values as equals, starting at 527 (17 times 31) and multiplying
        // by 31 at each step. The row index is folded to 32 bits by xoring its high half into the
        // low half; for example, l = 2^32 + 5 gives (2^32 + 5) ^ 1, whose int value is 4.
        Object value = this.b_4.d().p();
        int hashcode = 527 + (value != null ? ((String)value).hashCode() : 0);
        value = this.b_4.e().j().g();
        hashcode = hashcode * 31 + (value != null ? ((String)value).hashCode() : 0);
        long l = this.b_4.e().l();
        return hashcode * 31 + (int)(l ^ l >>> 32);
    }

    @Override
    public String toString()
    {
        // When x.isValid(this) is false, only the fixed text is returned and no getter runs on the
        // row.
        if (!x.isValid(this))
            return "Invalid object";
        // Each field is wrapped in braces and separated by commas, for example StreamState =
        // [{streamId:null},{homeScore:3},...], with null strings written as null.
        StringBuilder stringBuilder = new StringBuilder("StreamState = [");
        stringBuilder.append("{streamId:");
        stringBuilder.append(realmGet$streamId() != null ? realmGet$streamId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeScore:");
        stringBuilder.append(realmGet$homeScore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awayScore:");
        stringBuilder.append(realmGet$awayScore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inning:");
        stringBuilder.append(realmGet$inning());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inningHalfString:");
        stringBuilder.append(realmGet$inningHalfString() != null ? realmGet$inningHalfString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{occupiedBasesJson:");
        stringBuilder.append(realmGet$occupiedBasesJson() != null ? realmGet$occupiedBasesJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Returns the backing table, adding its columns and primary key when it is new.
    public static Table a(SharedRealm sharedRealm) {
        // A new table gets its six columns in the order matching the indices b to g, passing true
        // for the three string columns and false for the three integers, which lines up with the
        // table.k results the validator expects.
        if (!sharedRealm.c("class_StreamState")) {
            Table table = sharedRealm.b("class_StreamState");
            table.a(RealmFieldType.STRING, "streamId", true);
            table.a(RealmFieldType.INTEGER, "homeScore", false);
            table.a(RealmFieldType.INTEGER, "awayScore", false);
            table.a(RealmFieldType.INTEGER, "inning", false);
            table.a(RealmFieldType.STRING, "inningHalfString", true);
            table.a(RealmFieldType.STRING, "occupiedBasesJson", true);
            // With the columns in place, table.b is called with the streamId column index and then
            // with the name streamId, so both calls refer to the key column added first.
            table.b(table.a("streamId"));
            table.b("streamId");
            return table;
        }
        // An existing table is returned without adding columns; its shape is checked only by the
        // validating a(SharedRealm, boolean).
        return sharedRealm.b("class_StreamState");
    }
}
