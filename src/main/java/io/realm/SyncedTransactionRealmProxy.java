/*
 * Maps SyncedTransaction objects, which hold two string fields (orderId and syncTimestamp), onto
 * rows of the "class_SyncedTransaction" table. Static methods create or check that table and its
 * schema, write plain objects into new rows (one at a time or in a batch), copy objects into a
 * realm, and build unmanaged copies with a depth-aware cache. Instances act as proxies: on first
 * use they load their column indices and proxy state from the context held in BaseRealm.h, and
 * their getters and setters then read and write the row at those column indices. equals and
 * hashCode identify a proxy by realm path, table name and row index.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.SyncedTransaction;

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

public class SyncedTransactionRealmProxy extends SyncedTransaction implements RealmObjectProxy, SyncedTransactionRealmProxyInterface {

    /**
     * Holds the table column index of each field, looked up by field name; both indices are also
     * put in a name-to-index map handed to the inherited a(Map).
     */
    static final class SyncedTransactionColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column positions used by insert, insertList and every getter and setter, so they must
         * match the table the row belongs to.
         */
        public long orderIdIndex;
        public long syncTimestampIndex;

        /**
         * Resolves orderId first, then syncTimestamp, through the inherited a(path, table, class,
         * field); the map is sized for exactly these two entries.
         */
        SyncedTransactionColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.orderIdIndex = a(path, table, "SyncedTransaction", "orderId");
            indicesMap.put("orderId", this.orderIdIndex);
            this.syncTimestampIndex = a(path, table, "SyncedTransaction", "syncTimestamp");
            indicesMap.put("syncTimestamp", this.syncTimestampIndex);
            a(indicesMap);
        }

        /**
         * Overwrites both indices with those of another instance and forwards its b() result; the
         * cast throws ClassCastException if other is a different ColumnInfo subclass.
         */
        @Override
        public final void a(ColumnInfo other) {
            final SyncedTransactionColumnInfo otherInfo = (SyncedTransactionColumnInfo) other;
            this.orderIdIndex = otherInfo.orderIdIndex;
            this.syncTimestampIndex = otherInfo.syncTimestampIndex;

            a(otherInfo.b());
        }

        /**
         * Narrows the inherited clone result; the two long indices are copied by value.
         */
        @Override
        public final SyncedTransactionColumnInfo clone() {
            return (SyncedTransactionColumnInfo) super.clone();
        }

    }
    /**
     * Both fields stay null until initRealmContext runs, which is why the constructor, getters and
     * setters check proxyState for null first.
     */
    private SyncedTransactionColumnInfo columnInfo;
    private ProxyState<SyncedTransaction> proxyState;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("orderId");
        fieldNames.add("syncTimestamp");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Runs initRealmContext so that columnInfo and proxyState exist before proxyState.j() is
     * called.
     */
    SyncedTransactionRealmProxy()
    {
        if (proxyState == null) {
            initRealmContext();
        }
        proxyState.j();
    }

    @SuppressWarnings("cast")
    public static long insert(Realm realmInstance, SyncedTransaction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realmInstance.p())) {
            return ((RealmObjectProxy) object).a().e().l();
        }

        Table table = realmInstance.a(SyncedTransaction.class);
        long tableNativePtr = table.h();
        SyncedTransactionColumnInfo columnInfo = (SyncedTransactionColumnInfo) realmInstance.d.a(SyncedTransaction.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recording the row before the fields are written lets callers such as insertList see this
        // object in cache and reuse its row instead of adding another.
        cache.put(object, rowIndex);

        String realmGet$orderId = object.realmGet$orderId();
        long columnIndex = columnInfo.orderIdIndex;

        // nativeSetString is given only non-null strings; a null field goes through nativeSetNull
        // instead.
        if (realmGet$orderId != null) {
            Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, realmGet$orderId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
        }

        String realmGet$syncTimestamp = object.realmGet$syncTimestamp();
        long columnIndex1 = columnInfo.syncTimestampIndex;

        if (realmGet$syncTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnIndex1, rowIndex, realmGet$syncTimestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnIndex1, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the input is null. The cache entry is
     * built from (currentDepth, copy). When currentDepth >= cachedObject.a, the cached copy is
     * returned unchanged. Otherwise the same copy is reused, its recorded depth is lowered and its
     * fields are copied again. Example: an entry recorded at depth 2 and requested at depth 1 is
     * refreshed and set to depth 1; requested at depth 3, it is returned as is.
     */
    public static SyncedTransaction createDetachedCopy(SyncedTransaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SyncedTransaction unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (SyncedTransaction) cachedObject.b;
            }
            unmanagedObject = (SyncedTransaction) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new SyncedTransaction();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }

        unmanagedObject.realmSet$orderId(realmObject.realmGet$orderId());
        unmanagedObject.realmSet$syncTimestamp(realmObject.realmGet$syncTimestamp());
        return unmanagedObject;
    }

    /**
     * If newObject was already copied during this pass, the cached result is returned. Otherwise a
     * new object is created through realmInstance.a and cached before its fields are set, and both
     * strings are then copied through the proxy setters.
     */
    public static SyncedTransaction copy(Realm realmInstance, SyncedTransaction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SyncedTransaction) cachedRealmObject;
        }

        SyncedTransaction realmSource = realmInstance.a(SyncedTransaction.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmSource);

        realmSource.realmSet$orderId(newObject.realmGet$orderId());
        realmSource.realmSet$syncTimestamp(newObject.realmGet$syncTimestamp());
        return realmSource;
    }


    /**
     * When the realmSchema.a check is false, a SyncedTransaction schema is obtained and given both
     * fields as STRING properties with the same three false flags; otherwise realmSchema.c's
     * result is returned without changes.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("SyncedTransaction")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("SyncedTransaction");
            realmObjectSchema.a(new Property("orderId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("syncTimestamp", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("SyncedTransaction");
    }

    /**
     * Accepts exactly two columns. With more, it logs and continues only if allowExtraColumns is
     * true and throws otherwise; with fewer, it always throws. Example: 3 columns with
     * allowExtraColumns false throws, and 1 column throws either way. Each field must then be
     * present, have STRING type and pass the table.k check, or a RealmMigrationNeededException is
     * raised.
     */
    public static SyncedTransactionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.c("class_SyncedTransaction")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'SyncedTransaction' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_SyncedTransaction");
        final long columnCount = table.f();
        if (columnCount != 2) {
            if (columnCount < 2) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 2 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 2 but was " + columnCount);
            }
        }
        // Every column, including any extra one that was allowed, is mapped from name to type; the
        // checks below look only at the two expected names, so extra columns are ignored.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        final SyncedTransactionColumnInfo columnInfo = new SyncedTransactionColumnInfo(sharedRealm.h(), table);

        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'orderId' in existing Realm file.");
        }
        if (!table.k(columnInfo.orderIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'orderId' is required. Either set @Required to field 'orderId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("syncTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'syncTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("syncTimestamp") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'syncTimestamp' in existing Realm file.");
        }
        if (!table.k(columnInfo.syncTimestampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'syncTimestamp' is required. Either set @Required to field 'syncTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * Creates the table with both string columns when it does not exist yet (each passed true as
     * the third argument); an existing table is returned unchanged.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.c("class_SyncedTransaction")) {
            Table table = sharedRealm.b("class_SyncedTransaction");
            table.a(RealmFieldType.STRING, "orderId", true);
            table.a(RealmFieldType.STRING, "syncTimestamp", true);
            table.b("");
            return table;
        }
        return sharedRealm.b("class_SyncedTransaction");
    }

    @SuppressWarnings("cast")
    public static void insertList(Realm realmInstance, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realmInstance.a(SyncedTransaction.class);
        long tableNativePtr = table.h();
        SyncedTransactionColumnInfo columnInfo = (SyncedTransactionColumnInfo) realmInstance.d.a(SyncedTransaction.class);
        SyncedTransaction object;
        while (objects.hasNext()) {
            object = (SyncedTransaction) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realmInstance.p())) {
                    cache.put(object, ((RealmObjectProxy) object).a().e().l());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);

                String realmGet$orderId = object.realmGet$orderId();
                long columnIndex = columnInfo.orderIdIndex;
                if (realmGet$orderId != null) {
                    Table.nativeSetString(tableNativePtr, columnIndex, rowIndex, realmGet$orderId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
                }

                String realmGet$syncTimestamp = object.realmGet$syncTimestamp();
                long columnIndex1 = columnInfo.syncTimestampIndex;
                if (realmGet$syncTimestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnIndex1, rowIndex, realmGet$syncTimestamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnIndex1, rowIndex, false);
                }
            }
        }
    }

    /**
     * Managed objects from a realm whose a field differs from this realm's are rejected. Managed
     * objects of this realm (same p()) are returned as they are, and objects copied earlier in
     * this pass come back from cache. Everything else goes to copy.
     */
    public static SyncedTransaction copyOrUpdate(Realm realmInstance, SyncedTransaction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (newObject instanceof RealmObjectProxy && ((RealmObjectProxy) newObject).a().d() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) newObject).a().d();
            // Per the exception message, a mismatch here means the object belongs to a Realm
            // instance on another thread.
            if (otherRealm.a != realmInstance.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
        }

        if (newObject instanceof RealmObjectProxy && ((RealmObjectProxy) newObject).a().d() != null && ((RealmObjectProxy) newObject).a().d().p().equals(realmInstance.p())) {
            return newObject;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SyncedTransaction) cachedRealmObject;
        } else {
            return copy(realmInstance, newObject, update, cache);
        }
    }


    /**
     * The same name that validateTable and initTable use for the table.
     */
    public static String getTableName() {
        return "class_SyncedTransaction";
    }

    /**
     * Reads the per-thread context from BaseRealm.h: columnInfo comes from context.c(), and the
     * new proxy state receives four values from the context.
     */
    private void initRealmContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        columnInfo = (SyncedTransactionColumnInfo)context.c();

        proxyState = new ProxyState<SyncedTransaction>(SyncedTransaction.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public ProxyState a() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (SyncedTransactionRealmProxy.class != o.getClass()) return false;

        SyncedTransactionRealmProxy aSyncedTransaction = (SyncedTransactionRealmProxy) o;

        final String path = proxyState.d().p();
        final String otherPath = aSyncedTransaction.proxyState.d().p();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        final String tableName = proxyState.e().j().g();
        final String otherTableName = aSyncedTransaction.proxyState.e().j().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.e().l() != aSyncedTransaction.proxyState.e().l()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final String realmName = proxyState.d().p();
        final String tableName = proxyState.e().j().g();
        final long rowIndex = proxyState.e().l();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }


    @Override
    @SuppressWarnings("cast")
    public String realmGet$orderId() {
        if (proxyState == null) {
            initRealmContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.orderIdIndex);
    }


    @Override
    @SuppressWarnings("cast")
    public String realmGet$syncTimestamp() {
        if (proxyState == null) {
            initRealmContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.syncTimestampIndex);
    }


    @Override
    public void realmSet$orderId(String value) {
        if (proxyState == null) {
            initRealmContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.orderIdIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.orderIdIndex, row.l(), value, true);
            }


        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.orderIdIndex);
            } else {
                proxyState.e().a(columnInfo.orderIdIndex, value);
            }
        }
    }


    @Override
    public void realmSet$syncTimestamp(String value) {
        if (proxyState == null) {
            initRealmContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.syncTimestampIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.syncTimestampIndex, row.l(), value, true);
            }


        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.syncTimestampIndex);
            } else {
                proxyState.e().a(columnInfo.syncTimestampIndex, value);
            }
        }
    }


    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SyncedTransaction = [");
            stringBuilder.append("{orderId:");
            stringBuilder.append(realmGet$orderId() != null ? realmGet$orderId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{syncTimestamp:");
            stringBuilder.append(realmGet$syncTimestamp() != null ? realmGet$syncTimestamp() : "null");
            stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
