/*
 * Maps the Lineup model onto a stored table named class_Lineup with nine columns, one per field,
 * and lets a subclass of Lineup read and write those columns instead of plain fields.
 * LineupColumnInfo holds the column positions resolved by field name. Each proxy takes its
 * columnInfo and proxyState from the context returned by BaseRealm.h.get() when it is constructed,
 * and every accessor goes through them. Static helpers check or create the schema and table, copy
 * objects into a Realm (copyOrUpdate picks between updating a row found by id and copying into a
 * new row), write objects straight through native Table calls, and build detached copies. The
 * column set is spelled out separately in each helper, so a new field must be added to all of them
 * and the count of nine in validateTable raised.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.Lineup;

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
 * Field values live in the row, not in the proxy: each getter reads the current cell on every
 * call, and each setter writes to the row or drops the value.
 */
public class LineupRealmProxy extends Lineup
    implements RealmObjectProxy, LineupRealmProxyInterface {

    /**
     * One instance records where each Lineup field sits in a given table; validateTable builds it,
     * and injectObjectContext casts the context's c() to this type.
     */
    static final class LineupColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each of the nine fields holds the long returned by a() for the field named by its
         * identifier without the Index suffix, so orderingIndexIndex belongs to the orderingIndex
         * field.
         */
        public long idIndex;
        public long teamIdIndex;
        public long orderingIndexIndex;
        public long nameIndex;
        public long batterIdsJsonIndex;
        public long fielderIdsJsonIndex;
        public long dhMapJsonIndex;
        public long dpPlayerIdIndex;
        public long flexPlayerIdIndex;

        /**
         * The same path and table go to a() for every column, with Lineup as the class name, so
         * all nine lookups resolve against one table.
         */
        LineupColumnInfo(String path, Table table) {
            // The map is sized for nine entries and keyed by field name, and each entry holds the
            // same value as the matching field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.idIndex = a(path, table, "Lineup", "id");
            indicesMap.put("id", this.idIndex);

            this.teamIdIndex = a(path, table, "Lineup", "teamId");
            indicesMap.put("teamId", this.teamIdIndex);

            this.orderingIndexIndex = a(path, table, "Lineup", "orderingIndex");
            indicesMap.put("orderingIndex", this.orderingIndexIndex);

            this.nameIndex = a(path, table, "Lineup", "name");
            indicesMap.put("name", this.nameIndex);

            this.batterIdsJsonIndex = a(path, table, "Lineup", "batterIdsJson");
            indicesMap.put("batterIdsJson", this.batterIdsJsonIndex);

            this.fielderIdsJsonIndex = a(path, table, "Lineup", "fielderIdsJson");
            indicesMap.put("fielderIdsJson", this.fielderIdsJsonIndex);

            this.dhMapJsonIndex = a(path, table, "Lineup", "dhMapJson");
            indicesMap.put("dhMapJson", this.dhMapJsonIndex);

            this.dpPlayerIdIndex = a(path, table, "Lineup", "dpPlayerId");
            indicesMap.put("dpPlayerId", this.dpPlayerIdIndex);

            this.flexPlayerIdIndex = a(path, table, "Lineup", "flexPlayerId");
            indicesMap.put("flexPlayerId", this.flexPlayerIdIndex);

            // a() receives the map only after all nine puts, so the map is complete when it is
            // handed over.
            a(indicesMap);
        }

        /**
         * Copies every index from another instance into this one and then passes the other's b()
         * to the one-argument a(); a new column field must be copied here too, or it keeps its old
         * value after this call.
         */
        @Override
        public final void a(ColumnInfo other) {
            // The cast throws ClassCastException when other is any other ColumnInfo subclass, so
            // only a LineupColumnInfo can be copied in.
            final LineupColumnInfo otherInfo = (LineupColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.teamIdIndex = otherInfo.teamIdIndex;
            this.orderingIndexIndex = otherInfo.orderingIndexIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.batterIdsJsonIndex = otherInfo.batterIdsJsonIndex;
            this.fielderIdsJsonIndex = otherInfo.fielderIdsJsonIndex;
            this.dhMapJsonIndex = otherInfo.dhMapJsonIndex;
            this.dpPlayerIdIndex = otherInfo.dpPlayerIdIndex;
            this.flexPlayerIdIndex = otherInfo.flexPlayerIdIndex;

            a(otherInfo.b());
        }

        /**
         * Narrows the return type of super.clone(), so callers get a LineupColumnInfo without
         * casting.
         */
        @Override
        public final LineupColumnInfo clone() {
            return (LineupColumnInfo) super.clone();
        }

    }
    /**
     * Neither field has an initializer. A Java field initializer runs after the Lineup constructor
     * returns, so it would overwrite any value that injectObjectContext set during that
     * constructor, and that constructor case is exactly what the null checks below handle.
     */
    private LineupColumnInfo columnInfo;
    /**
     * Holds the proxy's access to its data: e() returns the Row that every accessor reads or
     * writes, and d() is checked through c() before each access.
     */
    private ProxyState<Lineup> proxyState;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("teamId");
        fieldNames.add("orderingIndex");
        fieldNames.add("name");
        fieldNames.add("batterIdsJson");
        fieldNames.add("fielderIdsJson");
        fieldNames.add("dhMapJson");
        fieldNames.add("dpPlayerId");
        fieldNames.add("flexPlayerId");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState may already be set here if an accessor ran during Lineup's constructor, so the
     * context is read only when no accessor did that first.
     */
    LineupRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // j() runs once per construction, at a point where proxyState is certain to be non-null.
        proxyState.j();
    }

    /**
     * Reads whatever the caller last put into the context from BaseRealm.h.get(). copyOrUpdate
     * shows the order this needs: fill the context, construct the proxy, then call the no-argument
     * a() in finally.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cast assumes the context holds a LineupColumnInfo; any other ColumnInfo type makes
        // it throw ClassCastException.
        this.columnInfo = (LineupColumnInfo) context.c();
        this.proxyState = new ProxyState<Lineup>(Lineup.class, this);
        // The context's e(), f(), b() and d() are passed in that order through four a() overloads
        // on the new ProxyState.
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }


    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Every accessor calls proxyState.d().c() before touching the row, and a new accessor
        // should keep this step between the null check and the row access.
        proxyState.d().c();
        // No null test is made, so whatever n() returns for the column, null included, goes
        // straight to the caller.
        return (java.lang.String) proxyState.e().n(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // When g() is true the call returns and the value is dropped; otherwise it always throws
        // after d().c(). A row's key can therefore be given only when the row is made, as copy
        // does through realm.a, and never through this setter.
        if (proxyState.g()) {
            // Primary Key
            return;
        }
        proxyState.d().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$teamId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.teamIdIndex);
    }

    @Override
    public void realmSet$teamId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // There are two write paths. When g() is true, nothing is written unless a() is also true,
        // and then the write goes through row.j(), addressed by column index and row.l(), with a
        // final true flag. When g() is false, d().c() runs first and the row itself takes the
        // write.
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            // Null is not rejected on either path: here it goes to the three-argument a() on
            // row.j(), and on the other path to i(column).
            if (value == null) {
                row.j().a(columnInfo.teamIdIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.teamIdIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.teamIdIndex);
            return;
        }
        // a(column, value) is the String write; the other String setters use the same call with
        // their own column index.
        proxyState.e().a(columnInfo.teamIdIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$orderingIndex() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        // e(column) is tested first so a stored null comes back as a Java null instead of going
        // through c(column).
        if (proxyState.e().e(columnInfo.orderingIndexIndex)) {
            return null;
        }
        // c() gives a long that is cast to int, so only values within int range come back
        // unchanged; for example 12L gives 12.
        return (int) proxyState.e().c(columnInfo.orderingIndexIndex);
    }

    @Override
    public void realmSet$orderingIndex(Integer value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            // Null is tested before intValue() because unboxing a null Integer throws
            // NullPointerException.
            if (value == null) {
                row.j().a(columnInfo.orderingIndexIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.orderingIndexIndex, row.l(), value.intValue(), true);
            return;
        }
        proxyState.d().c();
        final Row row = proxyState.e();
        final long columnIndex = columnInfo.orderingIndexIndex;
        if (value == null) {
            row.i(columnIndex);
            return;
        }
        // b(column, int) is the integer write on the row, where the String columns use a(column,
        // value).
        row.b(columnIndex, value.intValue());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Follows the same two-path write as realmSet$teamId, using nameIndex.
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.nameIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.nameIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.nameIndex);
            return;
        }
        proxyState.e().a(columnInfo.nameIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$batterIdsJson() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.batterIdsJsonIndex);
    }

    @Override
    public void realmSet$batterIdsJson(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // batterIdsJson is stored and returned as the String the caller gave; nothing in this
        // class parses it or checks its format.
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.batterIdsJsonIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.batterIdsJsonIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.batterIdsJsonIndex);
            return;
        }
        proxyState.e().a(columnInfo.batterIdsJsonIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fielderIdsJson() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.fielderIdsJsonIndex);
    }

    @Override
    public void realmSet$fielderIdsJson(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Same two-path write as the other String setters. fielderIdsJson, like batterIdsJson and
        // dhMapJson, is an ordinary STRING column.
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.fielderIdsJsonIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.fielderIdsJsonIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.fielderIdsJsonIndex);
            return;
        }
        proxyState.e().a(columnInfo.fielderIdsJsonIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dhMapJson() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.dhMapJsonIndex);
    }

    @Override
    public void realmSet$dhMapJson(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // A null dhMapJson is written as a null cell on both paths, in the same way as every other
        // optional String field here.
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.dhMapJsonIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.dhMapJsonIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.dhMapJsonIndex);
            return;
        }
        proxyState.e().a(columnInfo.dhMapJsonIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dpPlayerId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.dpPlayerIdIndex);
    }

    @Override
    public void realmSet$dpPlayerId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Same pattern, using dpPlayerIdIndex; the value goes through unchanged, with no lookup of
        // any other object.
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.dpPlayerIdIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.dpPlayerIdIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.dpPlayerIdIndex);
            return;
        }
        proxyState.e().a(columnInfo.dpPlayerIdIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$flexPlayerId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.flexPlayerIdIndex);
    }

    @Override
    public void realmSet$flexPlayerId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Same pattern, using flexPlayerIdIndex. This is the last column in field order, and
        // insertOrUpdate and toString also handle it last.
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.flexPlayerIdIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.flexPlayerIdIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.flexPlayerIdIndex);
            return;
        }
        proxyState.e().a(columnInfo.flexPlayerIdIndex, (String) value);
    }


    /**
     * Returns the same literal that validateTable and initTable use, so renaming the table means
     * changing all three.
     */
    public static String getTableName() {
        return "class_Lineup";
    }

    /**
     * Checks an existing table against the nine fields. On the first mismatch it throws
     * RealmMigrationNeededException carrying sharedRealm.h(), and it returns column info only when
     * every check passes.
     */
    @SuppressWarnings("cast")
    public static LineupColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.c("class_Lineup")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "The 'Lineup' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Lineup");
        final long columnCount = table.f();
        // The count must be exact unless allowExtraColumns is true. For example, 8 columns always
        // throws. 11 columns throws when allowExtraColumns is false; when it is true, the mismatch
        // is only logged and the checks go on.
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(),
                    "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects each column's name from e(i) and type from f(i), so the checks below find
        // fields by name whatever their column order; allowed extra columns simply add entries.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before any field is confirmed present, from the same h() path and table; the k()
        // checks below use its indices.
        final LineupColumnInfo columnInfo = new LineupColumnInfo(sharedRealm.h(), table);

        // Each field goes through the same steps in order: present in the map, of the expected
        // RealmFieldType, then passing k() on its column index. id and teamId must also pass j()
        // on the column a(name) gives, and id must also match i().
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // i() is compared with the column index that a("id") gives, so the check fails when i()
        // names any other column.
        if (table.i() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("teamId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Missing field 'teamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Invalid type 'String' for field 'teamId' in existing Realm file.");
        }
        if (!table.k(columnInfo.teamIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Field 'teamId' is required. Either set @Required to field 'teamId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.j(table.a("teamId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Index not defined for field 'teamId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // orderingIndex is the only field expected as INTEGER; the other eight must be STRING.
        if (!columnTypes.containsKey("orderingIndex")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Missing field 'orderingIndex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderingIndex") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Invalid type 'Integer' for field 'orderingIndex' in existing Realm file.");
        }
        if (!table.k(columnInfo.orderingIndexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Field 'orderingIndex' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'orderingIndex' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.k(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("batterIdsJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Missing field 'batterIdsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("batterIdsJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Invalid type 'String' for field 'batterIdsJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.batterIdsJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Field 'batterIdsJson' is required. Either set @Required to field 'batterIdsJson' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fielderIdsJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Missing field 'fielderIdsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fielderIdsJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Invalid type 'String' for field 'fielderIdsJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.fielderIdsJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Field 'fielderIdsJson' is required. Either set @Required to field 'fielderIdsJson' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dhMapJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Missing field 'dhMapJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dhMapJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Invalid type 'String' for field 'dhMapJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.dhMapJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Field 'dhMapJson' is required. Either set @Required to field 'dhMapJson' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dpPlayerId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Missing field 'dpPlayerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dpPlayerId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Invalid type 'String' for field 'dpPlayerId' in existing Realm file.");
        }
        if (!table.k(columnInfo.dpPlayerIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Field 'dpPlayerId' is required. Either set @Required to field 'dpPlayerId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("flexPlayerId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Missing field 'flexPlayerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("flexPlayerId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Invalid type 'String' for field 'flexPlayerId' in existing Realm file.");
        }
        if (!table.k(columnInfo.flexPlayerIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(),
                "Field 'flexPlayerId' is required. Either set @Required to field 'flexPlayerId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all nine fields passed, and it returns the indices computed before the
        // checks began.
        return columnInfo;
    }

    /**
     * When a("Lineup") reports an existing schema, c("Lineup") returns it as is, with no
     * comparison of its properties. Otherwise b() creates the schema and the nine properties are
     * added.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("Lineup")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("Lineup");
            // The three boolean arguments differ only for id (true, true) and teamId (false, true)
            // in the first two positions, and every other field passes false three times. id and
            // teamId are also the two columns that initTable calls b() on and that validateTable
            // checks with j().
            realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.a(new Property("teamId", RealmFieldType.STRING, false, true, false));
            realmObjectSchema.a(new Property("orderingIndex", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("batterIdsJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("fielderIdsJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("dhMapJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("dpPlayerId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("flexPlayerId", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("Lineup");
    }

    @SuppressWarnings("cast")
    public static Table initTable(SharedRealm sharedRealm) {
        // The table and its columns are created only when c() reports no class_Lineup table;
        // otherwise the existing table is returned untouched.
        if (!sharedRealm.c("class_Lineup")) {
            Table table = sharedRealm.b("class_Lineup");
            // Columns are added in the model's field order, each with true as the third argument;
            // validateTable and LineupColumnInfo find them by name, not by position.
            table.a(RealmFieldType.STRING, "id", true);
            table.a(RealmFieldType.STRING, "teamId", true);
            table.a(RealmFieldType.INTEGER, "orderingIndex", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "batterIdsJson", true);
            table.a(RealmFieldType.STRING, "fielderIdsJson", true);
            table.a(RealmFieldType.STRING, "dhMapJson", true);
            table.a(RealmFieldType.STRING, "dpPlayerId", true);
            table.a(RealmFieldType.STRING, "flexPlayerId", true);
            // b() is applied to the column indices of id and teamId, then b("id") is called by
            // name. All of this follows the column adds, so a() looks up columns that already
            // exist.
            table.b(table.a("id"));
            table.b(table.a("teamId"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_Lineup");
    }

    /**
     * Returns a managed Lineup for object in one of four ways. It returns the same object when it
     * already belongs to this Realm, or a cached result when the same object was handled earlier
     * in this operation. When update is true and a row with the same id exists, that row is
     * updated in place; otherwise copy makes a new row.
     */
    public static Lineup copyOrUpdate(Realm realm, Lineup object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        boolean isProxy = object instanceof RealmObjectProxy;
        // A proxy whose d() is set but whose d().a differs from realm.a is refused with
        // IllegalArgumentException before any lookup. A plain Lineup that is not a
        // RealmObjectProxy, or a proxy whose d() is null, passes both checks.
        if (isProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // When d().p() equals realm.p(), the object is returned as is, without copying or caching.
        if (isProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // The cache maps each source object to the result already produced for it, so an object
        // reached twice in one operation gets one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Lineup) cachedRealmObject;
        }
        LineupRealmProxy realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.a(Lineup.class);
            long pkColumnIndex = table.i();
            String value = ((LineupRealmProxyInterface) object).realmGet$id();
            long rowIndex;
            // A null id is searched with c() and any other id with a(); a result of -1 sends the
            // object on to copy.
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The row, the Lineup column info and the flags go into the context before the
                    // proxy is constructed, because the constructor reads that context through
                    // injectObjectContext. Constructing first would make the proxy read whatever
                    // the context held before.
                    objectContext.a(realm, table.h(rowIndex), realm.d.a(Lineup.class), false, Collections.emptyList());
                    realmObject = new LineupRealmProxy();
                    // The cache entry is written before update runs, as in copy, so a repeat of
                    // the same object returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    // The no-argument a() sits in finally, so it runs even when the constructor
                    // throws and always follows the context call above.
                    objectContext.a();
                }
                // update is always true on this branch, so canUpdate ends up true exactly when a
                // matching row was found.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        if (canUpdate) {
            update(realm, realmObject, object, cache);
            return realmObject;
        }
        // Reached either with update false or with update true but no row for the id; update is
        // passed on unchanged.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row keyed by newObject's id and fills the other eight columns from
     * newObject's getters.
     */
    public static Lineup copy(Realm realm, Lineup newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Lineup) cachedRealmObject;
        }
        // Managed row is created with the primary key already set
        Lineup realmObject = realm.a(Lineup.class, ((LineupRealmProxyInterface) newObject).realmGet$id(), false, Collections.emptyList());
        // The result is cached before its fields are set. The id setter is not called afterwards:
        // the key is given to realm.a, and realmSet$id on LineupRealmProxy only returns or throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((LineupRealmProxyInterface) realmObject).realmSet$teamId(((LineupRealmProxyInterface) newObject).realmGet$teamId());
        ((LineupRealmProxyInterface) realmObject).realmSet$orderingIndex(((LineupRealmProxyInterface) newObject).realmGet$orderingIndex());
        ((LineupRealmProxyInterface) realmObject).realmSet$name(((LineupRealmProxyInterface) newObject).realmGet$name());
        ((LineupRealmProxyInterface) realmObject).realmSet$batterIdsJson(((LineupRealmProxyInterface) newObject).realmGet$batterIdsJson());
        ((LineupRealmProxyInterface) realmObject).realmSet$fielderIdsJson(((LineupRealmProxyInterface) newObject).realmGet$fielderIdsJson());
        ((LineupRealmProxyInterface) realmObject).realmSet$dhMapJson(((LineupRealmProxyInterface) newObject).realmGet$dhMapJson());
        ((LineupRealmProxyInterface) realmObject).realmSet$dpPlayerId(((LineupRealmProxyInterface) newObject).realmGet$dpPlayerId());
        ((LineupRealmProxyInterface) realmObject).realmSet$flexPlayerId(((LineupRealmProxyInterface) newObject).realmGet$flexPlayerId());
        return realmObject;
    }

    /**
     * Writes object into the table through native Table calls and returns its row index, without
     * creating a proxy.
     */
    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, Lineup object, Map<RealmModel, Long> cache) {
        // An object already in this Realm is not written again; only its current row index,
        // e().l(), is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
            return ((RealmObjectProxy)object).a().e().l();
        }
        // Every native call below takes the pointer from h() together with a column index and the
        // row index.
        Table table = realm.a(Lineup.class);
        long tableNativePtr = table.h();
        LineupColumnInfo columnInfo = (LineupColumnInfo) realm.d.a(Lineup.class);
        long pkColumnIndex = table.i();
        String primaryKeyValue = ((LineupRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        // The row is found by primary key, null ids with nativeFindFirstNull and others with
        // nativeFindFirstString. On -1, table.a(primaryKeyValue, false) supplies a new row index,
        // so an existing row is overwritten and an absent one is added.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = table.a(primaryKeyValue, false);
        }
        // The cache records the row index for object; the same value is also the return value.
        cache.put(object, rowIndex);
        // All eight non-key columns are written, and a null field writes a null cell, so an update
        // replaces the row's old values instead of merging them. For example, a stored name
        // becomes null when the object's name is null.
        String realmGet$teamId = ((LineupRealmProxyInterface) object).realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
        }
        Integer realmGet$orderingIndex = ((LineupRealmProxyInterface) object).realmGet$orderingIndex();
        if (realmGet$orderingIndex != null) {
            // The Integer is unboxed and widened to long for nativeSetLong; for example 7 becomes
            // 7L.
            Table.nativeSetLong(tableNativePtr, columnInfo.orderingIndexIndex, rowIndex, realmGet$orderingIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderingIndexIndex, rowIndex, false);
        }
        String realmGet$name = ((LineupRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$batterIdsJson = ((LineupRealmProxyInterface) object).realmGet$batterIdsJson();
        if (realmGet$batterIdsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batterIdsJsonIndex, rowIndex, realmGet$batterIdsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batterIdsJsonIndex, rowIndex, false);
        }
        String realmGet$fielderIdsJson = ((LineupRealmProxyInterface) object).realmGet$fielderIdsJson();
        if (realmGet$fielderIdsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fielderIdsJsonIndex, rowIndex, realmGet$fielderIdsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fielderIdsJsonIndex, rowIndex, false);
        }
        String realmGet$dhMapJson = ((LineupRealmProxyInterface) object).realmGet$dhMapJson();
        if (realmGet$dhMapJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dhMapJsonIndex, rowIndex, realmGet$dhMapJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dhMapJsonIndex, rowIndex, false);
        }
        String realmGet$dpPlayerId = ((LineupRealmProxyInterface) object).realmGet$dpPlayerId();
        if (realmGet$dpPlayerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dpPlayerIdIndex, rowIndex, realmGet$dpPlayerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dpPlayerIdIndex, rowIndex, false);
        }
        String realmGet$flexPlayerId = ((LineupRealmProxyInterface) object).realmGet$flexPlayerId();
        if (realmGet$flexPlayerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flexPlayerIdIndex, rowIndex, realmGet$flexPlayerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flexPlayerIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each element of objects, fetching the table, native
     * pointer, column info and key column once before the loop. Nothing is returned; the row
     * indices go into cache.
     */
    @SuppressWarnings("cast")
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(Lineup.class);
        long tableNativePtr = table.h();
        LineupColumnInfo columnInfo = (LineupColumnInfo) realm.d.a(Lineup.class);
        long pkColumnIndex = table.i();
        Lineup object = null;
        while (objects.hasNext()) {
            // Every element is cast to Lineup, so any other RealmModel from the iterator throws
            // ClassCastException.
            object = (Lineup) objects.next();
            // Objects already in cache, whether added earlier in this loop or by the caller, are
            // skipped, so a duplicate is written only once.
            if(!cache.containsKey(object)) {
                // A proxy already in this Realm only has its row index recorded, and continue
                // skips the column writes.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
                    cache.put(object, ((RealmObjectProxy)object).a().e().l());
                    continue;
                }
                String primaryKeyValue = ((LineupRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // As in insertOrUpdate, -1 from either search leads to a new row from table.a,
                // with the key value passed in.
                if (rowIndex == -1L) {
                    rowIndex = table.a(primaryKeyValue, false);
                }
                // The cache entry is made before the column writes, matching insertOrUpdate.
                cache.put(object, rowIndex);
                String realmGet$teamId = ((LineupRealmProxyInterface) object).realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
                }
                Integer realmGet$orderingIndex = ((LineupRealmProxyInterface) object).realmGet$orderingIndex();
                if (realmGet$orderingIndex != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderingIndexIndex, rowIndex, realmGet$orderingIndex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderingIndexIndex, rowIndex, false);
                }
                String realmGet$name = ((LineupRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$batterIdsJson = ((LineupRealmProxyInterface) object).realmGet$batterIdsJson();
                if (realmGet$batterIdsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batterIdsJsonIndex, rowIndex, realmGet$batterIdsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batterIdsJsonIndex, rowIndex, false);
                }
                String realmGet$fielderIdsJson = ((LineupRealmProxyInterface) object).realmGet$fielderIdsJson();
                if (realmGet$fielderIdsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fielderIdsJsonIndex, rowIndex, realmGet$fielderIdsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fielderIdsJsonIndex, rowIndex, false);
                }
                String realmGet$dhMapJson = ((LineupRealmProxyInterface) object).realmGet$dhMapJson();
                if (realmGet$dhMapJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dhMapJsonIndex, rowIndex, realmGet$dhMapJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dhMapJsonIndex, rowIndex, false);
                }
                String realmGet$dpPlayerId = ((LineupRealmProxyInterface) object).realmGet$dpPlayerId();
                if (realmGet$dpPlayerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dpPlayerIdIndex, rowIndex, realmGet$dpPlayerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dpPlayerIdIndex, rowIndex, false);
                }
                String realmGet$flexPlayerId = ((LineupRealmProxyInterface) object).realmGet$flexPlayerId();
                if (realmGet$flexPlayerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flexPlayerIdIndex, rowIndex, realmGet$flexPlayerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.flexPlayerIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Lineup holding realmObject's values, with at most one copy per source
     * object kept in cache. A null source, or currentDepth above maxDepth, gives null.
     */
    public static Lineup createDetachedCopy(Lineup realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Lineup unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A cached copy made at the same or a shallower depth is returned unchanged, while
                // one first made deeper is refilled and its depth lowered. For example, with a
                // copy cached at depth 3, a call at depth 3 or 5 returns it, and a call at depth 1
                // refills it and stores 1.
                return (Lineup)cachedObject.b;
            }
            unmanagedObject = (Lineup)cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            // A new copy is cached together with the depth it was made at, before its fields are
            // filled.
            unmanagedObject = new Lineup();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Unlike copy and update, id is copied here too, because the target comes from new
        // Lineup() instead of from realm.a.
        unmanagedObject.realmSet$id(((LineupRealmProxyInterface) realmObject).realmGet$id());
        unmanagedObject.realmSet$teamId(((LineupRealmProxyInterface) realmObject).realmGet$teamId());
        unmanagedObject.realmSet$orderingIndex(((LineupRealmProxyInterface) realmObject).realmGet$orderingIndex());
        unmanagedObject.realmSet$name(((LineupRealmProxyInterface) realmObject).realmGet$name());
        unmanagedObject.realmSet$batterIdsJson(((LineupRealmProxyInterface) realmObject).realmGet$batterIdsJson());
        unmanagedObject.realmSet$fielderIdsJson(((LineupRealmProxyInterface) realmObject).realmGet$fielderIdsJson());
        unmanagedObject.realmSet$dhMapJson(((LineupRealmProxyInterface) realmObject).realmGet$dhMapJson());
        unmanagedObject.realmSet$dpPlayerId(((LineupRealmProxyInterface) realmObject).realmGet$dpPlayerId());
        unmanagedObject.realmSet$flexPlayerId(((LineupRealmProxyInterface) realmObject).realmGet$flexPlayerId());
        return unmanagedObject;
    }

    /**
     * Overwrites the eight non-key columns of the managed realmObject with newObject's values,
     * nulls included. id is left alone because copyOrUpdate found the row by that id, and the
     * proxy's id setter only returns or throws.
     */
    static Lineup update(Realm realm, Lineup realmObject, Lineup newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LineupRealmProxyInterface) realmObject).realmSet$teamId(((LineupRealmProxyInterface) newObject).realmGet$teamId());
        ((LineupRealmProxyInterface) realmObject).realmSet$orderingIndex(((LineupRealmProxyInterface) newObject).realmGet$orderingIndex());
        ((LineupRealmProxyInterface) realmObject).realmSet$name(((LineupRealmProxyInterface) newObject).realmGet$name());
        ((LineupRealmProxyInterface) realmObject).realmSet$batterIdsJson(((LineupRealmProxyInterface) newObject).realmGet$batterIdsJson());
        ((LineupRealmProxyInterface) realmObject).realmSet$fielderIdsJson(((LineupRealmProxyInterface) newObject).realmGet$fielderIdsJson());
        ((LineupRealmProxyInterface) realmObject).realmSet$dhMapJson(((LineupRealmProxyInterface) newObject).realmGet$dhMapJson());
        ((LineupRealmProxyInterface) realmObject).realmSet$dpPlayerId(((LineupRealmProxyInterface) newObject).realmGet$dpPlayerId());
        ((LineupRealmProxyInterface) realmObject).realmSet$flexPlayerId(((LineupRealmProxyInterface) newObject).realmGet$flexPlayerId());
        return realmObject;
    }

    /**
     * Exposes proxyState; the static helpers call a() on other objects to reach their d() and e().
     */
    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires exactly the class LineupRealmProxy, so a plain Lineup never equals a proxy,
        // even with the same field values.
        if (LineupRealmProxy.class != o.getClass()) return false;

        LineupRealmProxy aLineup = (LineupRealmProxy)o;

        // Two proxies are equal when their d().p() strings, the g() of their rows' j(), and their
        // row indices l() all match; field values are never compared. Two null strings count as
        // matching.
        String path = proxyState.d().p();
        String otherPath = aLineup.proxyState.d().p();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.e().j().g();
        String otherTableName = aLineup.proxyState.e().j().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.e().l() != aLineup.proxyState.e().l()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String path = proxyState.d().p();
        String tableName = proxyState.e().j().g();
        long rowIndex = proxyState.e().l();

        // Uses the same three values as equals, so equal proxies hash alike. With a null path, a
        // null table name and row index 5: 31*17 gives 527, 31*527 gives 16337, and 31*16337 + 5
        // gives 506452.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR with the upper half folds the 64-bit row index into 32 bits before the cast; for
        // indices below 2^32 the upper half is zero, so the index is used as is.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // isValid is checked first, so no getter is called on an invalid object; that case yields
        // the fixed text Invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like Lineup = [{id:a1},{teamId:t1},...], with each field in braces,
        // commas between fields and a closing bracket.
        StringBuilder stringBuilder = new StringBuilder("Lineup = [");
        stringBuilder.append("{id:");
        // A non-null value makes its getter run twice, once for the test and once to append, and
        // each run reads the row again; null prints as the word null.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamId:");
        stringBuilder.append(realmGet$teamId() != null ? realmGet$teamId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderingIndex:");
        stringBuilder.append(realmGet$orderingIndex() != null ? realmGet$orderingIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batterIdsJson:");
        stringBuilder.append(realmGet$batterIdsJson() != null ? realmGet$batterIdsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fielderIdsJson:");
        stringBuilder.append(realmGet$fielderIdsJson() != null ? realmGet$fielderIdsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dhMapJson:");
        stringBuilder.append(realmGet$dhMapJson() != null ? realmGet$dhMapJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dpPlayerId:");
        stringBuilder.append(realmGet$dpPlayerId() != null ? realmGet$dpPlayerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flexPlayerId:");
        stringBuilder.append(realmGet$flexPlayerId() != null ? realmGet$flexPlayerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
