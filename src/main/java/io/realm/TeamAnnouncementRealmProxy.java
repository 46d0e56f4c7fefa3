/*
 * Binds the TeamAnnouncement model to a six-column table through a proxy subclass whose
 * realmGet$/realmSet$ accessors read and write a ProxyState row instead of Java fields, using
 * column positions held in the nested column-info class. Static helpers create the schema entry
 * and the table, check an existing table against the six expected columns, and copy objects into a
 * Realm, reusing the row that already holds the same string id when updating. Other static helpers
 * write objects straight through native table calls, or build detached copies that hold no row.
 * Every instance accessor first needs injectObjectContext to have filled proxyState and
 * columnInfo, which the constructor and each accessor do lazily when proxyState is null.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.TeamAnnouncement;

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
 * Each instance stands for one table row, and getters and setters alike find their column through
 * columnInfo, so those cached positions must match the table the row lives in.
 */
public class TeamAnnouncementRealmProxy extends TeamAnnouncement
        implements RealmObjectProxy, TeamAnnouncementRealmProxyInterface {

    /**
     * Holds the table position of each of the six fields, looked up by field name; the same values
     * also go into a name-to-index map handed to the inherited a(Map).
     */
    static final class TeamAnnouncementColumnInfo extends ColumnInfo implements Cloneable {
        /**
         * The six index fields are set either by the constructor from a table or by a(ColumnInfo)
         * from another instance; nothing else writes them.
         */
        public long idIndex;
        public long teamIdIndex;
        public long authorNameIndex;
        public long dateTimeStampIndex;
        public long messageIndex;
        public long titleIndex;

        TeamAnnouncementColumnInfo(String path, Table table) {
            // Sized for exactly the six fields put into it below.
            final Map<String, Long> indicesMap = new HashMap<>(6);
            // Each lookup passes the path, the table, the class name and the field name, so each
            // index is found by name rather than by the order of these lines.
            this.idIndex = a(path, table, "TeamAnnouncement", "id");
            indicesMap.put("id", this.idIndex);

            this.teamIdIndex = a(path, table, "TeamAnnouncement", "teamId");
            indicesMap.put("teamId", this.teamIdIndex);

            this.authorNameIndex = a(path, table, "TeamAnnouncement", "authorName");
            indicesMap.put("authorName", this.authorNameIndex);

            this.dateTimeStampIndex = a(path, table, "TeamAnnouncement", "dateTimeStamp");
            indicesMap.put("dateTimeStamp", this.dateTimeStampIndex);

            this.messageIndex = a(path, table, "TeamAnnouncement", "message");
            indicesMap.put("message", this.messageIndex);

            this.titleIndex = a(path, table, "TeamAnnouncement", "title");
            indicesMap.put("title", this.titleIndex);

            // Passed only after all six entries are in, so the map is complete when handed over.
            a(indicesMap);
        }

        /**
         * Copies every index from another instance, then passes that instance's b() on to a(...);
         * the cast throws ClassCastException if other belongs to a different ColumnInfo subclass.
         */
        @Override
        public final void a(ColumnInfo other) {
            final TeamAnnouncementColumnInfo otherInfo = (TeamAnnouncementColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.teamIdIndex = otherInfo.teamIdIndex;
            this.authorNameIndex = otherInfo.authorNameIndex;
            this.dateTimeStampIndex = otherInfo.dateTimeStampIndex;
            this.messageIndex = otherInfo.messageIndex;
            this.titleIndex = otherInfo.titleIndex;

            a(otherInfo.b());
        }

        /**
         * The index fields are primitive longs, so the clone holds its own copies and later
         * a(ColumnInfo) calls on one instance do not change the other.
         */
        @Override
        public final TeamAnnouncementColumnInfo clone() {
            return (TeamAnnouncementColumnInfo) super.clone();
        }

    }

    /**
     * Set only by injectObjectContext, from the column info held in the context.
     */
    private TeamAnnouncementColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs; every accessor checks for null first, so a proxy built
     * any other way still binds on first use.
     */
    private ProxyState proxyState;
    static {
        // The six persisted field names, in the same order initTable creates the columns and
        // validateTable checks them.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("teamId");
        fieldNames.add("authorName");
        fieldNames.add("dateTimeStamp");
        fieldNames.add("message");
        fieldNames.add("title");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Binds to whatever context BaseRealm.h.get() holds at construction time; copyOrUpdate fills
     * that context just before calling this constructor. proxyState.j() runs only once proxyState
     * exists.
     */
    TeamAnnouncementRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.j();
    }

    /**
     * Reads the column info and four further values from the context and hands the four to the new
     * ProxyState through its a(...) overloads. The cast throws ClassCastException if the context
     * holds column info for another model, so the context must have been set up for
     * TeamAnnouncement.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (TeamAnnouncementColumnInfo) context.c();
        this.proxyState = new ProxyState<TeamAnnouncement>(TeamAnnouncement.class, this);

        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * The static helpers reach another object's row and owner through this, as a().e() and
     * a().d().
     */
    @Override
    public ProxyState a() {
        return proxyState;
    }

    /**
     * Like every getter here: bind lazily, call proxyState.d().c(), then read the row's value at
     * this field's column index.
     */
    @Override
    public String realmGet$authorName() {
        if (proxyState == null) {
            injectObjectContext();
        }

        proxyState.d().c();
        return proxyState.e().n(columnInfo.authorNameIndex);
    }

    /**
     * Returns null when the row's e(index) test is true, otherwise narrows c(index) to int. Every
     * value written through this class starts as an Integer, so the cast returns it unchanged,
     * e.g. 1500 stored as 1500L reads back as 1500.
     */
    @Override
    public Integer realmGet$dateTimeStamp() {
        if (proxyState == null) {
            injectObjectContext();
        }

        proxyState.d().c();
        if (proxyState.e().e(columnInfo.dateTimeStampIndex)) {
            return null;
        }
        return (int) proxyState.e().c(columnInfo.dateTimeStampIndex);
    }

    /**
     * Reads the primary key column; the matching setter never writes it.
     */
    @Override
    public String realmGet$id() {
        if (proxyState == null) {
            injectObjectContext();
        }

        proxyState.d().c();
        return proxyState.e().n(columnInfo.idIndex);
    }

    /**
     * Same read path as realmGet$authorName, on messageIndex.
     */
    @Override
    public String realmGet$message() {
        if (proxyState == null) {
            injectObjectContext();
        }

        proxyState.d().c();
        return proxyState.e().n(columnInfo.messageIndex);
    }

    /**
     * Same read path as realmGet$authorName, on teamIdIndex.
     */
    @Override
    public String realmGet$teamId() {
        if (proxyState == null) {
            injectObjectContext();
        }

        proxyState.d().c();
        return proxyState.e().n(columnInfo.teamIdIndex);
    }

    /**
     * Same read path as realmGet$authorName, on titleIndex.
     */
    @Override
    public String realmGet$title() {
        if (proxyState == null) {
            injectObjectContext();
        }

        proxyState.d().c();
        return proxyState.e().n(columnInfo.titleIndex);
    }

    /**
     * Two write paths. When proxyState.g() is true, the write is skipped entirely unless
     * proxyState.a() is true, and otherwise goes through the row's table j() with the row index
     * l() and a trailing true flag. In the other case it calls d().c() and writes on the row
     * itself. A null value takes a separate call in both paths rather than being rejected.
     */
    @Override
    public void realmSet$authorName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.g()) {

            // Returning here leaves the column unchanged without any error.
            if (!proxyState.a()) {
                return;
            }

            final Row row = proxyState.e();

            if (value == null) {
                row.j().a(columnInfo.authorNameIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.authorNameIndex, row.l(), value, true);
            }
            return;

        }

        proxyState.d().c();

        // Null is stored through i(index), not through the string setter.
        if (value == null) {
            proxyState.e().i(columnInfo.authorNameIndex);
        } else {
            proxyState.e().a(columnInfo.authorNameIndex, value);
        }
    }

    /**
     * Same two write paths as realmSet$authorName; intValue() is called only after the null check,
     * so a null argument never unboxes.
     */
    @Override
    public void realmSet$dateTimeStamp(Integer value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.g()) {

            if (!proxyState.a()) {
                return;
            }

            final Row row = proxyState.e();

            if (value == null) {
                row.j().a(columnInfo.dateTimeStampIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.dateTimeStampIndex, row.l(), value.intValue(), true);
            }
            return;

        }

        proxyState.d().c();

        final Row row = proxyState.e();

        // Null clears the column through i(index); any other value is written as an int through
        // b(...).
        if (value == null) {
            row.i(columnInfo.dateTimeStampIndex);
        } else {
            row.b(columnInfo.dateTimeStampIndex, value.intValue());
        }
    }

    /**
     * On the g() path this returns without writing anything; on the other path it always throws
     * after d().c(). The id reaches a row only as an argument to the row-creating calls in copy
     * and insertOrUpdate.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.g()) {
            return;
        }

        proxyState.d().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Same two write paths as realmSet$authorName, on messageIndex.
     */
    @Override
    public void realmSet$message(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.g()) {

            if (!proxyState.a()) {
                return;
            }

            final Row row = proxyState.e();

            if (value == null) {
                row.j().a(columnInfo.messageIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.messageIndex, row.l(), value, true);
            }
            return;

        }

        proxyState.d().c();

        if (value == null) {
            proxyState.e().i(columnInfo.messageIndex);
        } else {
            proxyState.e().a(columnInfo.messageIndex, value);
        }
    }

    /**
     * Same two write paths as realmSet$authorName, on teamIdIndex.
     */
    @Override
    public void realmSet$teamId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.g()) {

            if (!proxyState.a()) {
                return;
            }

            final Row row = proxyState.e();

            if (value == null) {
                row.j().a(columnInfo.teamIdIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.teamIdIndex, row.l(), value, true);
            }
            return;

        }

        proxyState.d().c();

        if (value == null) {
            proxyState.e().i(columnInfo.teamIdIndex);
        } else {
            proxyState.e().a(columnInfo.teamIdIndex, value);
        }
    }

    /**
     * Same two write paths as realmSet$authorName, on titleIndex.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }

        if (proxyState.g()) {

            if (!proxyState.a()) {
                return;
            }

            final Row row = proxyState.e();

            if (value == null) {
                row.j().a(columnInfo.titleIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.titleIndex, row.l(), value, true);
            }
            return;

        }

        proxyState.d().c();

        if (value == null) {
            proxyState.e().i(columnInfo.titleIndex);
        } else {
            proxyState.e().a(columnInfo.titleIndex, value);
        }
    }

    /**
     * Adds the class and its six properties only when realmSchema.a(...) is false; otherwise it
     * returns the existing entry from c(...) untouched. The first boolean in each Property is true
     * only for id, the column validateTable requires as primary key. The second is true only for
     * id and teamId, the two columns validateTable requires j() on.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("TeamAnnouncement")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("TeamAnnouncement");
            realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.a(new Property("teamId", RealmFieldType.STRING, false, true, false));
            realmObjectSchema.a(new Property("authorName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("dateTimeStamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("message", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("title", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("TeamAnnouncement");
    }

    /**
     * Creates the table only when c(...) is false, adding the six columns in field order with a
     * true flag each. It then calls b(...) on the positions of id and teamId and b("id") by name.
     * Those match validateTable's demands for j() on both columns and for i() to equal the id
     * column. When the table already exists, the same b(...) call returns it without adding
     * columns.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.c("class_TeamAnnouncement")) {
            Table table = sharedRealm.b("class_TeamAnnouncement");
            table.a(RealmFieldType.STRING, "id", true);
            table.a(RealmFieldType.STRING, "teamId", true);
            table.a(RealmFieldType.STRING, "authorName", true);
            table.a(RealmFieldType.INTEGER, "dateTimeStamp", true);
            table.a(RealmFieldType.STRING, "message", true);
            table.a(RealmFieldType.STRING, "title", true);
            table.b(table.a("id"));
            table.b(table.a("teamId"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_TeamAnnouncement");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch, so only one problem is reported
     * per call. Fewer than six columns always fails. More than six only logs when
     * allowExtraColumns is true, e.g. seven columns log and continue, while five throw either way.
     * After that each field is checked in declaration order for presence, type and the k(index)
     * test, with extra key and index checks for id and teamId.
     */
    public static TeamAnnouncementColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.c("class_TeamAnnouncement")) {
            Table table = sharedRealm.b("class_TeamAnnouncement");
            final long columnCount = table.f();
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
            // Covers every column, extras included; the checks below look up only the six expected
            // names, so extra columns pass once the count check allows them.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.e(i), table.f(i));
            }

            // Built before the per-field checks but returned only if all of them pass.
            final TeamAnnouncementColumnInfo columnInfo = new TeamAnnouncementColumnInfo(sharedRealm.h(), table);


            // check primary key
            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
            }
            // All six fields, id included, must pass this same k(...) test on their column index.
            if (!table.k(columnInfo.idIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // The column reported by i() must be the id column, matching what initTable sets up.
            if (table.i() != table.a("id")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
            }
            // Both id and teamId must pass j() on their columns; initTable applies b(...) to
            // exactly these two.
            if (!table.j(table.a("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("teamId")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'teamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("teamId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'teamId' in existing Realm file.");
            }
            if (!table.k(columnInfo.teamIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'teamId' is required. Either set @Required to field 'teamId' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!table.j(table.a("teamId"))) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'teamId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("authorName")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'authorName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("authorName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'authorName' in existing Realm file.");
            }
            if (!table.k(columnInfo.authorNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'authorName' is required. Either set @Required to field 'authorName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("dateTimeStamp")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'dateTimeStamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("dateTimeStamp") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'dateTimeStamp' in existing Realm file.");
            }
            if (!table.k(columnInfo.dateTimeStampIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'dateTimeStamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'dateTimeStamp' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("message")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("message") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'message' in existing Realm file.");
            }
            if (!table.k(columnInfo.messageIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'message' is required. Either set @Required to field 'message' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("title")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("title") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'title' in existing Realm file.");
            }
            if (!table.k(columnInfo.titleIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        } else {
            // Reached when c(...) reports no table under this name.
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'TeamAnnouncement' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Same name initTable and validateTable pass to c(...) and b(...).
     */
    public static String getTableName() {
        return "class_TeamAnnouncement";
    }

    /**
     * Returns null once currentDepth passes maxDepth or for a null input. The cache maps each
     * managed object to its standalone copy and the depth where it was made. A copy made at depth
     * 1 is returned as-is when met again at depth 3. One made at depth 3 but met at depth 1 is
     * refilled and its depth lowered to 1. The standalone is a plain TeamAnnouncement, not this
     * proxy, so realmSet$id on it is not the override that throws.
     */
    public static TeamAnnouncement createDetachedCopy(TeamAnnouncement realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final TeamAnnouncement standaloneObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                //noinspection unchecked
                return (TeamAnnouncement)cachedObject.b;
            } else {
                //noinspection unchecked
                standaloneObject = (TeamAnnouncement)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            standaloneObject = new TeamAnnouncement();
            // Cached before the fields are filled, so the copy is registered even while its
            // setters run.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        standaloneObject.realmSet$id(realmObject.realmGet$id());
        standaloneObject.realmSet$teamId(realmObject.realmGet$teamId());
        standaloneObject.realmSet$authorName(realmObject.realmGet$authorName());
        standaloneObject.realmSet$dateTimeStamp(realmObject.realmGet$dateTimeStamp());
        standaloneObject.realmSet$message(realmObject.realmGet$message());
        standaloneObject.realmSet$title(realmObject.realmGet$title());
        return standaloneObject;
    }

    /**
     * Overwrites every field except id on the managed row; the row was found by that id, and the
     * proxy's realmSet$id would throw outside the g() path.
     */
    static TeamAnnouncement update(Realm realm, TeamAnnouncement realmObject, TeamAnnouncement newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$teamId(newObject.realmGet$teamId());
        realmObject.realmSet$authorName(newObject.realmGet$authorName());
        realmObject.realmSet$dateTimeStamp(newObject.realmGet$dateTimeStamp());
        realmObject.realmSet$message(newObject.realmGet$message());
        realmObject.realmSet$title(newObject.realmGet$title());
        return realmObject;
    }

    /**
     * An object managed elsewhere is rejected when its d().a differs from realm.a, and returned
     * unchanged when its d().p() equals realm.p(), so no second row is made for it. When update is
     * true the id is looked up first. A null id is searched with c(pk), any other id with a(pk,
     * value). A result of -1 means no row matched and falls back to copy, which creates one. A
     * found row is wrapped in a new proxy and has its non-key fields overwritten by update.
     */
    public static TeamAnnouncement copyOrUpdate(Realm realm, TeamAnnouncement object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.h.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TeamAnnouncement) cachedRealmObject;
        } else {
            TeamAnnouncement realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.a(TeamAnnouncement.class);
                long pkColumnIndex = table.i();
                long rowIndex = -1L;
                String primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = table.c(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context is filled just before the proxy constructor so
                        // injectObjectContext picks up this row and column info; the finally block
                        // calls threadContext.a() even if construction throws.
                        threadContext.a(realm, table.h(rowIndex), realm.d.a(TeamAnnouncement.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.TeamAnnouncementRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        threadContext.a();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Returns the cached proxy when newObject was already copied in this pass. Otherwise the row
     * is created with the id as an argument, since realmSet$id on the new proxy would throw. The
     * cache entry is added before the five remaining fields are copied.
     */
    public static TeamAnnouncement copy(Realm realm, TeamAnnouncement newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TeamAnnouncement) cachedRealmObject;
        } else {
            TeamAnnouncement realmObject = realm.a(TeamAnnouncement.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.realmSet$teamId(newObject.realmGet$teamId());
            realmObject.realmSet$authorName(newObject.realmGet$authorName());
            realmObject.realmSet$dateTimeStamp(newObject.realmGet$dateTimeStamp());
            realmObject.realmSet$message(newObject.realmGet$message());
            realmObject.realmSet$title(newObject.realmGet$title());
            return realmObject;
        }
    }

    /**
     * For an object already managed where d().p() equals realm.p(), returns its row index l()
     * without writing. Otherwise it finds the row holding the same id, with a null id matched by
     * nativeFindFirstNull, and creates one through table.a(primaryKeyValue, false) when the search
     * gives -1. It then writes all five non-key fields. A null field is written as null, so
     * updating an existing row with a null message clears that column instead of keeping the old
     * text.
     */
    public static long insertOrUpdate(Realm realm, TeamAnnouncement object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
            return ((RealmObjectProxy) object).a().e().l();
        }
        Table table = realm.a(TeamAnnouncement.class);
        // The value of table.h() is the first argument of every static Table native call below.
        long tableNativePtr = table.h();
        TeamAnnouncementColumnInfo columnInfo = (TeamAnnouncementColumnInfo) realm.d.a(TeamAnnouncement.class);
        long pkColumnIndex = table.i();
        long rowIndex = -1L;
        String primaryKeyValue = ((TeamAnnouncementRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = table.a(primaryKeyValue, false);
        }
        // Maps the object to its row index before the field writes.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$teamId = ((TeamAnnouncementRealmProxyInterface) object).realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
        }
        String realmGet$authorName = ((TeamAnnouncementRealmProxyInterface) object).realmGet$authorName();
        if (realmGet$authorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorNameIndex, rowIndex, realmGet$authorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorNameIndex, rowIndex, false);
        }
        // Read as a Number and written through longValue(), so an Integer 1500 is stored as 1500L.
        Number realmGet$dateTimeStamp = ((TeamAnnouncementRealmProxyInterface) object).realmGet$dateTimeStamp();
        if (realmGet$dateTimeStamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dateTimeStampIndex, rowIndex, realmGet$dateTimeStamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateTimeStampIndex, rowIndex, false);
        }
        String realmGet$message = ((TeamAnnouncementRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
        }
        String realmGet$title = ((TeamAnnouncementRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Does the same per-object work as insertOrUpdate, but looks up the table, the h() value, the
     * column info and the primary key column once for the whole iterator. Objects already in the
     * cache are skipped, so an object listed twice is written only once. The cast throws
     * ClassCastException if the iterator yields another model type.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(TeamAnnouncement.class);
        long tableNativePtr = table.h();
        TeamAnnouncementColumnInfo columnInfo = (TeamAnnouncementColumnInfo) realm.d.a(TeamAnnouncement.class);
        long pkColumnIndex = table.i();
        TeamAnnouncement object = null;
        while (objects.hasNext()) {
            object = (TeamAnnouncement) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
                    // Records the existing row index so later repeats of this object are skipped
                    // by the containsKey check.
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).a().e().l()));
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((TeamAnnouncementRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A result of -1 means no row holds this id yet, so one is created with the id as
                // its key.
                if (rowIndex == -1L) {
                    rowIndex = table.a(primaryKeyValue, false);
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$teamId = ((TeamAnnouncementRealmProxyInterface) object).realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
                }
                String realmGet$authorName = ((TeamAnnouncementRealmProxyInterface) object).realmGet$authorName();
                if (realmGet$authorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authorNameIndex, rowIndex, realmGet$authorName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authorNameIndex, rowIndex, false);
                }
                Number realmGet$dateTimeStamp = ((TeamAnnouncementRealmProxyInterface) object).realmGet$dateTimeStamp();
                if (realmGet$dateTimeStamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dateTimeStampIndex, rowIndex, realmGet$dateTimeStamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateTimeStampIndex, rowIndex, false);
                }
                String realmGet$message = ((TeamAnnouncementRealmProxyInterface) object).realmGet$message();
                if (realmGet$message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
                }
                String realmGet$title = ((TeamAnnouncementRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Fields are read only after RealmObject.isValid passes; otherwise the fixed text is
        // returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Fields appear in declaration order, each in braces, and a null field prints as "null",
        // e.g. "TeamAnnouncement = [{id:a1},{teamId:null},...]".
        return "TeamAnnouncement = [" +
                "{id:" + realmGet$id() +
                "}" +
                "," +
                "{teamId:" + realmGet$teamId() +
                "}" +
                "," +
                "{authorName:" + realmGet$authorName() +
                "}" +
                "," +
                "{dateTimeStamp:" + realmGet$dateTimeStamp() +
                "}" +
                "," +
                "{message:" + realmGet$message() +
                "}" +
                "," +
                "{title:" + realmGet$title() +
                "}" +
                "]";
    }

    /**
     * Combines the d().p() string, the table name from e().j().g() and the row index with the
     * usual 17/31 scheme, so it agrees with equals, which compares the same three values. A null
     * string contributes 0. The long row index is folded by XOR of its high and low halves, so
     * index 5 contributes 5.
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
        // Requires the exact proxy class, so a plain TeamAnnouncement never equals a proxy even if
        // its fields match.
        if (o == null || TeamAnnouncementRealmProxy.class != o.getClass()) return false;

        TeamAnnouncementRealmProxy aTeamAnnouncement = (TeamAnnouncementRealmProxy)o;

        String path = proxyState.d().p();
        String otherPath = aTeamAnnouncement.proxyState.d().p();
        // Null strings match only null, here and for the table name below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.e().j().g();
        String otherTableName = aTeamAnnouncement.proxyState.e().j().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same d().p() string and table name but a different row index means different objects.
        if (proxyState.e().l() != aTeamAnnouncement.proxyState.e().l()) return false;

        return true;
    }

}
