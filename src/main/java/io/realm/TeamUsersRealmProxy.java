package io.realm;

import com.gc.androidbats.repository.models.basic.TeamUsers;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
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
 * Managed subclass of TeamUsers whose accessors read and write the backing Row through the column
 * indexes in columnInfo; the static methods build, check and fill the table that those indexes
 * point into, and take plain objects in or out of a Realm.
 */
public class TeamUsersRealmProxy extends TeamUsers implements RealmObjectProxy, TeamUsersRealmProxyInterface {

    /**
     * Holds one resolved column index per persisted field so accessors never look a column up by
     * name; the constructor also hands the name-to-index map to the inherited a(Map).
     */
    static final class ColumnInfo extends io.realm.ColumnInfo implements Cloneable {

        /**
         * Each index is fixed when the instance is built or copied by a(other); getters and
         * setters pass it straight to the Row, so it must stay in step with the table it came
         * from.
         */
        public long teamIdIndex;
        public long usersJsonIndex;
        public long requestsJsonIndex;

        /**
         * Resolves the three fields in declaration order with the same path, table and class name
         * "TeamUsers"; the map is sized 3 because exactly three entries go into it.
         */
        ColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.teamIdIndex = a(path, table, "TeamUsers", "teamId");
            indicesMap.put("teamId", this.teamIdIndex);

            this.usersJsonIndex = a(path, table, "TeamUsers", "usersJson");
            indicesMap.put("usersJson", this.usersJsonIndex);

            this.requestsJsonIndex = a(path, table, "TeamUsers", "requestsJson");
            indicesMap.put("requestsJson", this.requestsJsonIndex);

            a(indicesMap);
        }

        /**
         * Overwrites all three indexes from other; the cast means other must be this ColumnInfo
         * type or a ClassCastException is thrown before anything is copied.
         */
        @Override
        public final void a(io.realm.ColumnInfo other) {
            final ColumnInfo otherInfo = (ColumnInfo) other;
            this.teamIdIndex = otherInfo.teamIdIndex;
            this.usersJsonIndex = otherInfo.usersJsonIndex;
            this.requestsJsonIndex = otherInfo.requestsJsonIndex;

            a(otherInfo.b());
        }

        /**
         * Narrows the return type by casting whatever super.clone() produces; the class implements
         * Cloneable so the inherited clone path is allowed for it.
         */
        @Override
        public final ColumnInfo clone() {
            return (ColumnInfo) super.clone();
        }

    }
    /**
     * Both fields stay null until injectObjectContext runs, which the constructor always does;
     * every accessor still rechecks proxyState before use.
     */
    private ColumnInfo columnInfo;
    private ProxyState proxyState;
    static {
        // Names of the three persisted fields in the same order as the ColumnInfo lookups and the
        // table columns.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("teamId");
        fieldNames.add("usersJson");
        fieldNames.add("requestsJson");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * No field initializer sets proxyState, so it is always null here and injectObjectContext
     * always runs before proxyState.j().
     */
    TeamUsersRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.j();
    }

    /**
     * Builds proxy state from the object context on BaseRealm.h; copyOrUpdate fills that context
     * with objectContext.a(realm, row, columnInfo, false, emptyList) just before calling the
     * constructor and clears it in a finally block, so a proxy must be constructed while the
     * context is set.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cast requires the context to carry TeamUsers column info; any other kind fails here
        // with a ClassCastException.
        this.columnInfo = (ColumnInfo) context.c();
        this.proxyState = new ProxyState<TeamUsers>(TeamUsers.class, this);

        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Calls proxyState.d().c() before reading, as every getter and the ordinary setter path do,
     * then reads the String at teamIdIndex from the Row returned by proxyState.e().
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$teamId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.teamIdIndex);
    }

    /**
     * The primary key can only be given at creation, as copy does through realm.a(TeamUsers.class,
     * key, ...): when proxyState.g() is true the value is dropped, and otherwise the method always
     * throws after the proxyState.d().c() call.
     */
    @Override
    public void realmSet$teamId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.d().c();
        // Primary Key
        throw new io.realm.exceptions.RealmException("Primary key field 'teamId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$usersJson() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.usersJsonIndex);
    }

    /**
     * Has two write paths: when proxyState.g() is true it writes only if proxyState.a() is also
     * true, going through the row's table with the row's index and a true flag; otherwise it
     * writes on the Row itself, using i(index) for null and a(index, value) for text.
     */
    @Override
    public void realmSet$usersJson(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            // Null needs its own overload because no value argument is passed; the text overload
            // takes the value before the flag.
            if (value == null) {
                row.j().a(columnInfo.usersJsonIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.usersJsonIndex, row.l(), value, true);
            }
            return;
        }

        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.usersJsonIndex);
            return;
        }
        proxyState.e().a(columnInfo.usersJsonIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$requestsJson() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.requestsJsonIndex);
    }

    /**
     * Same two-path logic as realmSet$usersJson, aimed at requestsJsonIndex; a null value takes
     * the overload that has no value argument.
     */
    @Override
    public void realmSet$requestsJson(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.requestsJsonIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.requestsJsonIndex, row.l(), value, true);
            }
            return;
        }

        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.requestsJsonIndex);
            return;
        }
        proxyState.e().a(columnInfo.requestsJsonIndex, value);
    }

    /**
     * Adds the TeamUsers class only when the schema lacks it, with three STRING properties where
     * only teamId gets the two true flags; an existing class is returned as it stands from
     * schema.c.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema schema) {
        if (!schema.a("TeamUsers")) {
            RealmObjectSchema realmObjectSchema = schema.b("TeamUsers");
            realmObjectSchema.a(new Property("teamId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.a(new Property("usersJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("requestsJson", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return schema.c("TeamUsers");
    }

    /**
     * Existence is read before b("class_TeamUsers") so that columns are only added to a table that
     * was absent; a table already present is returned without changes.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        boolean hasTable = sharedRealm.c("class_TeamUsers");
        Table table = sharedRealm.b("class_TeamUsers");
        if (!hasTable) {
            // All three columns are added with the true flag; teamId is then passed to table.b
            // both by its index and by its name.
            table.a(RealmFieldType.STRING, "teamId", true);
            table.a(RealmFieldType.STRING, "usersJson", true);
            table.a(RealmFieldType.STRING, "requestsJson", true);
            table.b(table.a("teamId"));
            table.b("teamId");
        }
        return table;
    }

    /**
     * Fails with RealmMigrationNeededException on the first mismatch, checking teamId first, then
     * usersJson, then requestsJson; extra columns are tolerated only when allowExtraColumns is
     * true.
     */
    public static ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.c("class_TeamUsers")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "The 'TeamUsers' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_TeamUsers");
        long columnCount = table.f();
        // Example: 2 columns always throw; 4 columns throw when allowExtraColumns is false and are
        // only logged when it is true, after which the extra column is ignored because indexes are
        // looked up by name.
        if (columnCount != 3L) {
            if (columnCount < 3L) {
                throw new RealmMigrationNeededException(sharedRealm.h(),
                        "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.h(),
                        "Field count is more than expected - expected 3 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 3 but was %1$d", Long.valueOf(columnCount));
        }
        // Maps every column name to its RealmFieldType so each expected field can be checked for
        // presence and type in one lookup.
        Map columnTypes = new HashMap();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }
        // Built before the presence checks; its indexes are used by the table.k checks that follow
        // each type check.
        final ColumnInfo columnInfo = new ColumnInfo(sharedRealm.h(), table);
        if (!columnTypes.containsKey("teamId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'teamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'teamId' in existing Realm file.");
        }
        // teamId must also pass table.i() matching its index and table.j(index) returning true,
        // the two extra checks that only the primary key column gets.
        if (!table.k(columnInfo.teamIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "@PrimaryKey field 'teamId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (table.i() != table.a("teamId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Primary key not defined for field 'teamId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.j(table.a("teamId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Index not defined for field 'teamId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("usersJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'usersJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("usersJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'usersJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.usersJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'usersJson' is required. Either set @Required to field 'usersJson' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("requestsJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Missing field 'requestsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("requestsJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Invalid type 'String' for field 'requestsJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.requestsJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field 'requestsJson' is required. Either set @Required to field 'requestsJson' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Same name that initTable and validateTable use, "class_" plus the model name.
     */
    public static String getTableName() {
        return "class_TeamUsers";
    }

    /**
     * Returns the managed counterpart of object: a proxy from a Realm whose a differs from realm.a
     * is rejected, one from a Realm with the same p() comes back unchanged, a cached copy is
     * reused, and otherwise the row with the same teamId is updated when update is true, or a new
     * row is made by copy.
     */
    public static TeamUsers copyOrUpdate(Realm realm, TeamUsers object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TeamUsers) cachedRealmObject;
        } else {
            TeamUsers realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.a(TeamUsers.class);
                long pkColumnIndex = table.i();
                long rowIndex;
                Object primaryKeyValue = object.realmGet$teamId();
                // A null key is looked up with table.c instead of the String search, so an object
                // with a null teamId can still match a row.
                if (primaryKeyValue == null) {
                    rowIndex = table.c(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, (String) primaryKeyValue);
                }
                // -1 means no row has this key, so the call falls back to copy even though update
                // was requested.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // The context must be set before the constructor runs because
                    // injectObjectContext reads it; the finally block clears it even if
                    // construction fails, so it never leaks into a later proxy.
                    try {
                        objectContext.a(realm, table.h(rowIndex), realm.d.a(TeamUsers.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.TeamUsersRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            // update copies only the non-key fields, since the row was found by a matching teamId.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by newObject's teamId and copies the two other fields; the key is passed
     * at creation because the proxy's teamId setter would throw.
     */
    public static TeamUsers copy(Realm realm, TeamUsers newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TeamUsers) cachedRealmObject;
        } else {
            TeamUsers realmObject = realm.a(TeamUsers.class, ((TeamUsersRealmProxyInterface) newObject).realmGet$teamId(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a later lookup of newObject in the same call
            // returns this object instead of making a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TeamUsersRealmProxyInterface) realmObject).realmSet$usersJson(((TeamUsersRealmProxyInterface) newObject).realmGet$usersJson());
            ((TeamUsersRealmProxyInterface) realmObject).realmSet$requestsJson(((TeamUsersRealmProxyInterface) newObject).realmGet$requestsJson());
            return realmObject;
        }
    }

    /**
     * Writes object straight into the table and returns its row index; a proxy already held by a
     * Realm with the same p() returns its current row index and nothing is written.
     */
    public static long insertOrUpdate(Realm realm, TeamUsers object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
            return ((RealmObjectProxy)object).a().e().l();
        }
        Table table = realm.a(TeamUsers.class);
        long tableNativePtr = table.h();
        ColumnInfo columnInfo = (ColumnInfo) realm.d.a(TeamUsers.class);
        long pkColumnIndex = table.i();
        String primaryKeyValue = object.realmGet$teamId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No row with this key yet, so one is created with it; either way the row index is then
        // recorded in cache before any fields are set.
        if (rowIndex == -1L) {
            rowIndex = table.a(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        // Both fields are always written, so a null in object clears a value already stored in the
        // row rather than keeping it.
        String realmGet$usersJson = ((TeamUsersRealmProxyInterface)object).realmGet$usersJson();
        if (realmGet$usersJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usersJsonIndex, rowIndex, realmGet$usersJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usersJsonIndex, rowIndex, false);
        }
        String realmGet$requestsJson = ((TeamUsersRealmProxyInterface)object).realmGet$requestsJson();
        if (realmGet$requestsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestsJsonIndex, rowIndex, realmGet$requestsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestsJsonIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Like insertOrUpdate for many objects, but resolves the table, native pointer, column info
     * and key column once for the whole loop; each element is cast to TeamUsers, so any other
     * model type fails with a ClassCastException.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.a(TeamUsers.class);
        long tableNativePtr = table.h();
        ColumnInfo columnInfo = (ColumnInfo) realm.d.a(TeamUsers.class);
        long pkColumnIndex = table.i();
        TeamUsers object = null;
        while (objects.hasNext()) {
            object = (TeamUsers) objects.next();
            // Skips objects already in cache, so the same object reached twice is written only
            // once and keeps its first row index.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
                    cache.put(object, ((RealmObjectProxy)object).a().e().l());
                    continue;
                }
                String primaryKeyValue = ((TeamUsersRealmProxyInterface) object).realmGet$teamId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.a(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$usersJson = ((TeamUsersRealmProxyInterface)object).realmGet$usersJson();
                if (realmGet$usersJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usersJsonIndex, rowIndex, realmGet$usersJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usersJsonIndex, rowIndex, false);
                }
                String realmGet$requestsJson = ((TeamUsersRealmProxyInterface)object).realmGet$requestsJson();
                if (realmGet$requestsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestsJsonIndex, rowIndex, realmGet$requestsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.requestsJsonIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged TeamUsers filled from realmObject, or null when realmObject is null or
     * currentDepth exceeds maxDepth; cache entries store the depth they were made at.
     */
    public static TeamUsers createDetachedCopy(TeamUsers realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final TeamUsers standaloneObject;
        // Example: an entry made at depth 3 that is met again at depth 1 keeps the same instance,
        // has its stored depth lowered to 1 and is filled again; met again at depth 3 or more it
        // is returned as it is.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (TeamUsers)cachedObject.b;
            }
            standaloneObject = (TeamUsers)cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            standaloneObject = new TeamUsers();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((TeamUsersRealmProxyInterface) standaloneObject).realmSet$teamId(((TeamUsersRealmProxyInterface) realmObject).realmGet$teamId());
        ((TeamUsersRealmProxyInterface) standaloneObject).realmSet$usersJson(((TeamUsersRealmProxyInterface) realmObject).realmGet$usersJson());
        ((TeamUsersRealmProxyInterface) standaloneObject).realmSet$requestsJson(((TeamUsersRealmProxyInterface) realmObject).realmGet$requestsJson());
        return standaloneObject;
    }

    /**
     * Copies usersJson and requestsJson onto the managed object; teamId is left alone because the
     * row was matched by it and its setter throws.
     */
    static TeamUsers update(Realm realm, TeamUsers realmObject, TeamUsers newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((TeamUsersRealmProxyInterface) realmObject).realmSet$usersJson(((TeamUsersRealmProxyInterface) newObject).realmGet$usersJson());
        ((TeamUsersRealmProxyInterface) realmObject).realmSet$requestsJson(((TeamUsersRealmProxyInterface) newObject).realmGet$requestsJson());
        return realmObject;
    }

    /**
     * Example output: TeamUsers = [{teamId:t1},{usersJson:null},{requestsJson:[]}], where a null
     * field prints as the word null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TeamUsers = [");
        stringBuilder.append("{teamId:");
        stringBuilder.append(realmGet$teamId() != null ? realmGet$teamId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usersJson:");
        stringBuilder.append(realmGet$usersJson() != null ? realmGet$usersJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestsJson:");
        stringBuilder.append(realmGet$requestsJson() != null ? realmGet$requestsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Non-null for any constructed proxy; the static methods call it on other objects to reach
     * their Realm and row.
     */
    @Override
    public ProxyState a() {
        return proxyState;
    }

    /**
     * Uses the same three values that equals compares, so equal proxies hash alike; a null string
     * counts as 0 and the long row index is folded by xoring its two halves, e.g. row 5 gives 5 ^
     * 0 = 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d().p();
        String tableName = proxyState.e().j().g();
        long rowIndex = proxyState.e().l();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain TeamUsers or any subclass is never equal to a
        // proxy even with the same field values.
        if (o == null || TeamUsersRealmProxy.class != o.getClass()) return false;
        TeamUsersRealmProxy aTeamUsers = (TeamUsersRealmProxy)o;

        String path = proxyState.d().p();
        String otherPath = aTeamUsers.proxyState.d().p();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.e().j().g();
        String otherTableName = aTeamUsers.proxyState.e().j().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table name are not enough; both proxies must also point at the same row
        // index.
        if (proxyState.e().l() != aTeamUsers.proxyState.e().l()) return false;

        return true;
    }

}
