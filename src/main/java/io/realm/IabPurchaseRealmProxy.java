/*
 * Maps IabPurchase objects onto rows of the Realm table class_IabPurchase, which has eleven
 * columns keyed by the string column id. Static methods create or describe that table, check an
 * existing one column by column, and return an IabPurchaseColumnInfo of column indices that each
 * instance uses to reach its cells. An instance takes its column info and proxyState from the
 * context in BaseRealm.h, which copyOrUpdate fills just before constructing one. copy, update and
 * both insertOrUpdate forms move data from plain objects into rows, and createDetachedCopy moves
 * it back out. A caller-supplied cache ties each source object to a single result.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.IabPurchase;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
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
 * Subclasses IabPurchase so a row-backed instance can stand wherever the model type is expected.
 * Every realmGet$/realmSet$ override reads or writes the row cell instead of a Java field, and the
 * static helpers below are the only code here that creates or fills rows.
 */
public class IabPurchaseRealmProxy extends IabPurchase
    implements RealmObjectProxy, IabPurchaseRealmProxyInterface {

    /**
     * Holds one long column index per model field, resolved by name against a concrete table, so
     * accessors never look columns up by name. The constructor, the copying a(ColumnInfo) override
     * and the map size hint all list the same eleven fields; adding a field means touching all
     * three.
     */
    static final class IabPurchaseColumnInfo extends ColumnInfo implements Cloneable {
        /**
         * Each index field below is filled once in the constructor, or overwritten by
         * a(ColumnInfo), and then read by every accessor and insertOrUpdate through columnInfo.
         * The value comes from the table, not from the declaration order here.
         */
        public long idIndex;
        public long productIdIndex;
        public long purchaseTokenIndex;
        public long orderIdIndex;
        public long syncTimestampIndex;
        public long changeTimestampIndex;
        public long creatingAppIdIndex;
        public long lastModifyingAppIdIndex;
        public long creatingAppVersionIndex;
        public long lastModifyingAppVersionIndex;
        public long userInitiatedIndex;

        /**
         * Looks up each column through a(path, table, "IabPurchase", name) and records the same
         * index under its field name in indicesMap. validateTable builds this before checking that
         * any column exists, so the lookups run against a table whose columns have only been
         * counted so far.
         */
        IabPurchaseColumnInfo(String path, Table table) {
            // The capacity hint of 11 equals the number of entries put below. A mismatch only
            // costs a rehash, but it is a quick check that every field was added.
            Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.idIndex = a(path, table, "IabPurchase", "id");
            indicesMap.put("id", this.idIndex);

            this.productIdIndex = a(path, table, "IabPurchase", "productId");
            indicesMap.put("productId", this.productIdIndex);

            this.purchaseTokenIndex = a(path, table, "IabPurchase", "purchaseToken");
            indicesMap.put("purchaseToken", this.purchaseTokenIndex);

            this.orderIdIndex = a(path, table, "IabPurchase", "orderId");
            indicesMap.put("orderId", this.orderIdIndex);

            this.syncTimestampIndex = a(path, table, "IabPurchase", "syncTimestamp");
            indicesMap.put("syncTimestamp", this.syncTimestampIndex);

            this.changeTimestampIndex = a(path, table, "IabPurchase", "changeTimestamp");
            indicesMap.put("changeTimestamp", this.changeTimestampIndex);

            this.creatingAppIdIndex = a(path, table, "IabPurchase", "creatingAppId");
            indicesMap.put("creatingAppId", this.creatingAppIdIndex);

            this.lastModifyingAppIdIndex = a(path, table, "IabPurchase", "lastModifyingAppId");
            indicesMap.put("lastModifyingAppId", this.lastModifyingAppIdIndex);

            this.creatingAppVersionIndex = a(path, table, "IabPurchase", "creatingAppVersion");
            indicesMap.put("creatingAppVersion", this.creatingAppVersionIndex);

            this.lastModifyingAppVersionIndex = a(path, table, "IabPurchase", "lastModifyingAppVersion");
            indicesMap.put("lastModifyingAppVersion", this.lastModifyingAppVersionIndex);

            this.userInitiatedIndex = a(path, table, "IabPurchase", "userInitiated");
            indicesMap.put("userInitiated", this.userInitiatedIndex);

            // The map is passed on only after all eleven entries are in, so the receiving call
            // never sees a partial set.
            a(indicesMap);
        }

        /**
         * Overwrites every index with the one from src, which must itself be an
         * IabPurchaseColumnInfo or the cast throws ClassCastException. Because all eleven fields
         * are copied one by one, a field left out here would keep its old index after the copy and
         * point accessors at the wrong column.
         */
        @Override
        public final void a(ColumnInfo
        src) {
            final IabPurchaseColumnInfo src1 = (IabPurchaseColumnInfo) src;
            this.idIndex = src1.idIndex;
            this.productIdIndex = src1.productIdIndex;
            this.purchaseTokenIndex = src1.purchaseTokenIndex;
            this.orderIdIndex = src1.orderIdIndex;
            this.syncTimestampIndex = src1.syncTimestampIndex;
            this.changeTimestampIndex = src1.changeTimestampIndex;
            this.creatingAppIdIndex = src1.creatingAppIdIndex;
            this.lastModifyingAppIdIndex = src1.lastModifyingAppIdIndex;
            this.creatingAppVersionIndex = src1.creatingAppVersionIndex;
            this.lastModifyingAppVersionIndex = src1.lastModifyingAppVersionIndex;
            this.userInitiatedIndex = src1.userInitiatedIndex;

            // The base-class data from src is handed over as well, through src1.b(), so the copy
            // is complete on both levels and not just in the subclass fields.
            a(src1.b());
        }

        /**
         * Narrows the return type of the inherited clone to IabPurchaseColumnInfo. The cast cannot
         * fail because Object.clone keeps the runtime class and this class implements Cloneable.
         */
        @Override
        public final IabPurchaseColumnInfo clone() {
            return (IabPurchaseColumnInfo) super.clone();
        }
        
    }
    /**
     * Column indices for this instance, taken from the object context in injectObjectContext. It
     * is only assigned there, so every accessor that uses it first makes sure injectObjectContext
     * has run.
     */
    private IabPurchaseColumnInfo columnInfo;
    /**
     * Row and owner state for this instance. It starts null, and every accessor, the constructor
     * included, tests it and calls injectObjectContext before any use; hashCode, equals and a()
     * read it without that test.
     */
    private ProxyState<IabPurchase> proxyState;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("productId");
        fieldNames.add("purchaseToken");
        fieldNames.add("orderId");
        fieldNames.add("syncTimestamp");
        fieldNames.add("changeTimestamp");
        fieldNames.add("creatingAppId");
        fieldNames.add("lastModifyingAppId");
        fieldNames.add("creatingAppVersion");
        fieldNames.add("lastModifyingAppVersion");
        fieldNames.add("userInitiated");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * The null test matters because Java does not reset a field without an initializer after the
     * superclass constructor returns. If the IabPurchase constructor calls an overridden accessor,
     * that call lands here and injects the context first, and injecting twice would replace that
     * state.
     */
    IabPurchaseRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // injectObjectContext always assigns a new ProxyState, so proxyState is non-null by the
        // time j() is called.
        proxyState.j();
    }

    /**
     * Reads the thread's BaseRealm.RealmObjectContext and copies its parts into a fresh
     * ProxyState. This is correct only while the context holds this object's data, which
     * copyOrUpdate sets up around its constructor call; building a proxy outside such a window
     * would pick up whatever that context then holds.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cast assumes the context was filled with IabPurchase column info, as copyOrUpdate
        // does with realm.d.a(IabPurchase.class); another ColumnInfo type would throw
        // ClassCastException here.
        this.columnInfo = (IabPurchaseColumnInfo) context.c();
        // The ProxyState is tied to IabPurchase.class and to this instance, and then gets four
        // values from the context through separate setter calls in a fixed order.
        this.proxyState = new ProxyState<IabPurchase>(IabPurchase.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Reads the id cell using the index cached in columnInfo. proxyState.d().c() is called before
     * the read, the same step that comes before every read and before the non-g() write branch in
     * this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.idIndex);
    }

    /**
     * Never writes the id column. In the proxyState.g() branch the call does nothing; otherwise it
     * throws a RealmException. That is why copy hands the id to realm.a when it creates the row
     * and update never copies id.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            // The primary key is only written when the row is created.
        } else {
            // proxyState.d().c() runs before the exception, matching the order of the other
            // setters' non-g() branch.
            proxyState.d().c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads productId as a String cast of proxyState.e().n(index), with no separate null test,
     * unlike the Long getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$productId() {
        // The lazy context injection is repeated in each accessor so that a call reaching this
        // instance before or outside the constructor still has columnInfo and proxyState set.
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.productIdIndex);
    }

    /**
     * Writes productId by one of two paths chosen by proxyState.g(). With g() true it targets the
     * table from proxyState.e().j() at row proxyState.e().l() with a trailing true argument.
     * Otherwise it runs proxyState.d().c() and writes through proxyState.e() directly. Copy,
     * update and createDetachedCopy all rely on this behaviour.
     */
    @Override
    public void realmSet$productId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            // When proxyState.a() is false the g() branch returns without writing, so the value
            // passed in is dropped silently and no exception is raised.
            if (!proxyState.a()) {
                return;
            }
            // null takes its own call without a value argument, so only non-null strings reach the
            // overload that takes one. This split is repeated for every nullable column.
            if (value == null) {
                proxyState.e().j().a(columnInfo.productIdIndex, proxyState.e().l(), true);
                return;
            }
            proxyState.e().j().a(columnInfo.productIdIndex, proxyState.e().l(), value, true);
        } else {
            // Outside the g() branch the same order holds as in the getters: proxyState.d().c()
            // first, then the null or non-null write.
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.productIdIndex);
                return;
            }
            proxyState.e().a(columnInfo.productIdIndex, value);
        }
    }

    /**
     * Same String read as realmGet$productId, for the purchaseToken column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$purchaseToken() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.purchaseTokenIndex);
    }

    /**
     * Same two-branch write as realmSet$productId, for purchaseToken: skipped when proxyState.a()
     * is false under g(), and null sent through the call that takes no value.
     */
    @Override
    public void realmSet$purchaseToken(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            if (value == null) {
                proxyState.e().j().a(columnInfo.purchaseTokenIndex, proxyState.e().l(), true);
                return;
            }
            proxyState.e().j().a(columnInfo.purchaseTokenIndex, proxyState.e().l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.purchaseTokenIndex);
                return;
            }
            proxyState.e().a(columnInfo.purchaseTokenIndex, value);
        }
    }

    /**
     * Same String read as realmGet$productId, for the orderId column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$orderId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.orderIdIndex);
    }

    /**
     * Same two-branch write as realmSet$productId, for orderId.
     */
    @Override
    public void realmSet$orderId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            if (value == null) {
                proxyState.e().j().a(columnInfo.orderIdIndex, proxyState.e().l(), true);
                return;
            }
            proxyState.e().j().a(columnInfo.orderIdIndex, proxyState.e().l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.orderIdIndex);
                return;
            }
            proxyState.e().a(columnInfo.orderIdIndex, value);
        }
    }

    /**
     * A Long column needs an explicit null test: proxyState.e().e(index) is asked first, and when
     * it is true the getter returns null without calling c(). Otherwise the result of c(index) is
     * cast to Long, so a stored 1700 comes back as Long 1700.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$syncTimestamp() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        // This test must stay ahead of the c() call; only through this branch can the getter
        // produce null for syncTimestamp.
        if (proxyState.e().e(columnInfo.syncTimestampIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.e().c(columnInfo.syncTimestampIndex);
    }

    /**
     * Writes syncTimestamp along the same two paths as the String setters. The boxed value is
     * unboxed with longValue() only after the null test, so a null argument takes the call without
     * a value and never raises a NullPointerException from unboxing.
     */
    @Override
    public void realmSet$syncTimestamp(Long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            if (value == null) {
                proxyState.e().j().a(columnInfo.syncTimestampIndex, proxyState.e().l(), true);
                return;
            }
            // In the g() branch the long overload of the table call is used, with the same row
            // index from proxyState.e().l() and trailing true as the String columns.
            proxyState.e().j().a(columnInfo.syncTimestampIndex, proxyState.e().l(), value.longValue(), true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.syncTimestampIndex);
                return;
            }
            // Numeric columns are written through proxyState.e().b(index, long) where strings use
            // a(index, String). The unboxed value, e.g. 42L from Long 42, is what gets stored.
            proxyState.e().b(columnInfo.syncTimestampIndex, value.longValue());
        }
    }

    /**
     * Same nullable Long read as realmGet$syncTimestamp, for the changeTimestamp column.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$changeTimestamp() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.changeTimestampIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.e().c(columnInfo.changeTimestampIndex);
    }

    /**
     * Same nullable Long write as realmSet$syncTimestamp, for changeTimestamp.
     */
    @Override
    public void realmSet$changeTimestamp(Long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            if (value == null) {
                proxyState.e().j().a(columnInfo.changeTimestampIndex, proxyState.e().l(), true);
                return;
            }
            proxyState.e().j().a(columnInfo.changeTimestampIndex, proxyState.e().l(), value.longValue(), true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.changeTimestampIndex);
                return;
            }
            proxyState.e().b(columnInfo.changeTimestampIndex, value.longValue());
        }
    }

    /**
     * Same String read as realmGet$productId, for the creatingAppId column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$creatingAppId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.creatingAppIdIndex);
    }

    /**
     * Same two-branch write as realmSet$productId, for creatingAppId.
     */
    @Override
    public void realmSet$creatingAppId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            if (value == null) {
                proxyState.e().j().a(columnInfo.creatingAppIdIndex, proxyState.e().l(), true);
                return;
            }
            proxyState.e().j().a(columnInfo.creatingAppIdIndex, proxyState.e().l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.creatingAppIdIndex);
                return;
            }
            proxyState.e().a(columnInfo.creatingAppIdIndex, value);
        }
    }

    /**
     * Same String read as realmGet$productId, for the lastModifyingAppId column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastModifyingAppId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.lastModifyingAppIdIndex);
    }

    /**
     * Same two-branch write as realmSet$productId, for lastModifyingAppId.
     */
    @Override
    public void realmSet$lastModifyingAppId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            if (value == null) {
                proxyState.e().j().a(columnInfo.lastModifyingAppIdIndex, proxyState.e().l(), true);
                return;
            }
            proxyState.e().j().a(columnInfo.lastModifyingAppIdIndex, proxyState.e().l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.lastModifyingAppIdIndex);
                return;
            }
            proxyState.e().a(columnInfo.lastModifyingAppIdIndex, value);
        }
    }

    /**
     * Same String read as realmGet$productId, for the creatingAppVersion column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$creatingAppVersion() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.creatingAppVersionIndex);
    }

    /**
     * Same two-branch write as realmSet$productId, for creatingAppVersion.
     */
    @Override
    public void realmSet$creatingAppVersion(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            if (value == null) {
                proxyState.e().j().a(columnInfo.creatingAppVersionIndex, proxyState.e().l(), true);
                return;
            }
            proxyState.e().j().a(columnInfo.creatingAppVersionIndex, proxyState.e().l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.creatingAppVersionIndex);
                return;
            }
            proxyState.e().a(columnInfo.creatingAppVersionIndex, value);
        }
    }

    /**
     * Same String read as realmGet$productId, for the lastModifyingAppVersion column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastModifyingAppVersion() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.lastModifyingAppVersionIndex);
    }

    /**
     * Same two-branch write as realmSet$productId, for lastModifyingAppVersion.
     */
    @Override
    public void realmSet$lastModifyingAppVersion(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            if (value == null) {
                proxyState.e().j().a(columnInfo.lastModifyingAppVersionIndex, proxyState.e().l(), true);
                return;
            }
            proxyState.e().j().a(columnInfo.lastModifyingAppVersionIndex, proxyState.e().l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.lastModifyingAppVersionIndex);
                return;
            }
            proxyState.e().a(columnInfo.lastModifyingAppVersionIndex, value);
        }
    }

    /**
     * The only primitive field, so there is no null test: the result of proxyState.e().b(index) is
     * returned as a boolean. validateTable rejects a table where this column passes the
     * nullability check the other columns must pass.
     */
    @Override
    public boolean realmGet$userInitiated() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (boolean) proxyState.e().b(columnInfo.userInitiatedIndex);
    }

    /**
     * Same two-branch write as the other setters, but with no null split, since a primitive
     * boolean cannot be null. Under g() the write is still skipped when proxyState.a() is false.
     */
    @Override
    public void realmSet$userInitiated(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            proxyState.e().j().a(columnInfo.userInitiatedIndex, proxyState.e().l(), value, true);
        } else {
            proxyState.d().c();
            proxyState.e().a(columnInfo.userInitiatedIndex, value);
        }
    }

    /**
     * Returns the schema entry for IabPurchase, creating it with eleven properties if
     * realmSchema.a reports none yet. When the entry already exists it is returned through
     * realmSchema.c unchanged; its properties are not compared with the list below.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("IabPurchase")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("IabPurchase");
            // id is the only property built with the first two boolean flags true, matching the
            // id-only primary-key and index checks in validateTable.
            realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.a(new Property("productId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("purchaseToken", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("orderId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("syncTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("changeTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("creatingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("creatingAppVersion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppVersion", RealmFieldType.STRING, false, false, false));
            // userInitiated is the only property whose last flag is true, the same column that
            // initTable creates with false and validateTable requires to fail the nullability
            // check.
            realmObjectSchema.a(new Property("userInitiated", RealmFieldType.BOOLEAN, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.c("IabPurchase");
    }

    /**
     * Creates class_IabPurchase with the eleven columns when sharedRealm.c reports the table
     * absent, otherwise returns the existing table without checking it. Columns are added in the
     * same order as the schema properties, so new tables get identical column indices.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.c("class_IabPurchase")) {
            Table table = sharedRealm.b("class_IabPurchase");
            // The trailing true is given to every column except userInitiated. Those are the
            // columns validateTable later requires table.k to report true for, so this flag and
            // that check must change together.
            table.a(RealmFieldType.STRING, "id", true);
            table.a(RealmFieldType.STRING, "productId", true);
            table.a(RealmFieldType.STRING, "purchaseToken", true);
            table.a(RealmFieldType.STRING, "orderId", true);
            table.a(RealmFieldType.INTEGER, "syncTimestamp", true);
            table.a(RealmFieldType.INTEGER, "changeTimestamp", true);
            table.a(RealmFieldType.STRING, "creatingAppId", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppId", true);
            table.a(RealmFieldType.STRING, "creatingAppVersion", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppVersion", true);
            table.a(RealmFieldType.BOOLEAN, "userInitiated", false);
            // Both follow-up calls target the id column, once by its index from table.a("id") and
            // once by name. validateTable's primary-key and index checks test the same column, so
            // a new table must pass them.
            table.b(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_IabPurchase");
    }

    /**
     * Checks an existing class_IabPurchase against the model and returns the column indices on
     * success. Any mismatch throws RealmMigrationNeededException built from sharedRealm.h() and a
     * message naming the problem. Checks run field by field in declaration order, so only the
     * first failure is reported.
     */
    public static IabPurchaseColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.c("class_IabPurchase")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'IabPurchase' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_IabPurchase");
        // The column count is checked before any names. For example 9 columns throws at once, 11
        // passes, and 13 depends on allowExtraColumns.
        final long columnCount = table.f();
        if (columnCount != 11) {
            if (columnCount < 11) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 11 but was " + columnCount);
            }
            // With allowExtraColumns true a surplus is only logged and checking goes on with the
            // larger count, so the later loop also records the extra columns' names and types.
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 11 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 11 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects each column's name from table.e(i) and type from table.f(i). A duplicate name
        // would keep only the last type seen, and all later presence and type checks read this
        // map.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // The indices are resolved before presence is confirmed, so an IabPurchaseColumnInfo
        // exists even when a check below then throws; only a fully checked one is returned.
        final IabPurchaseColumnInfo columnInfo = new IabPurchaseColumnInfo(sharedRealm.h(), table);

        // Each field gets up to three checks in a fixed order: the name must be in columnTypes,
        // the type must match, then table.k must give the expected answer for its index.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // id must pass the same table.k check as the other String columns, which matches initTable
        // creating it with the true flag.
        if (!table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // id must also be the table's primary-key column: table.i() has to equal the index
        // table.a("id") finds. Any other column, or none, fails here.
        if (table.i() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // table.j must be true for the id column; this is the second id-only check, matching the
        // second id call made in initTable.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("productId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'productId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'productId' in existing Realm file.");
        }
        if (!table.k(columnInfo.productIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'productId' is required. Either set @Required to field 'productId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("purchaseToken")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'purchaseToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("purchaseToken") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'purchaseToken' in existing Realm file.");
        }
        if (!table.k(columnInfo.purchaseTokenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'purchaseToken' is required. Either set @Required to field 'purchaseToken' or migrate using RealmObjectSchema.setNullable().");
        }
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
        // The Long fields map to RealmFieldType.INTEGER, so a column of any other type, e.g.
        // STRING, fails before nullability is looked at.
        if (columnTypes.get("syncTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'syncTimestamp' in existing Realm file.");
        }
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
        if (!columnTypes.containsKey("userInitiated")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'userInitiated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userInitiated") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'userInitiated' in existing Realm file.");
        }
        // The test is inverted for the primitive boolean: table.k must be false for userInitiated,
        // the opposite of every other column.
        if (table.k(columnInfo.userInitiatedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'userInitiated' does support null values in the existing Realm file. Use corresponding boxed type for field 'userInitiated' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only after all eleven fields pass, so callers can rely on every index in the
        // returned object pointing at a column of the expected type.
        return columnInfo;
    }

    /**
     * Must equal the name initTable and validateTable use; a change has to reach all three places.
     */
    public static String getTableName() {
        return "class_IabPurchase";
    }

    /**
     * Returns a row-backed IabPurchase for object. A proxy from another instance of a different
     * realm.a throws, one already in this realm is returned as is, and a cache hit is reused.
     * Otherwise, when update is true and a row with the same id exists, that row is wrapped and
     * updated; in every other case a new row is made by copy.
     */
    @SuppressWarnings("cast")
    public static IabPurchase copyOrUpdate(Realm realm, IabPurchase object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies whose proxyState.d() is non-null reach the comparison of a fields; plain
        // IabPurchase objects skip it and are copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same-instance objects are matched by equal p() strings and returned without any write,
        // so changes to them are not re-applied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
            return object;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // The cache is keyed by the source object, so a second visit to the same object returns
        // the first result instead of writing again.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (IabPurchase) cachedRealmObject;
        }

        IabPurchase realmObject = null;
        // canUpdate starts as update but becomes false when no row matches, sending the call to
        // copy. Example: update true and id "x" absent gives rowIndex -1, then copy(realm, object,
        // true, cache).
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.a(IabPurchase.class);
            long pkColumnIndex = table.i();
            String value = ((IabPurchaseRealmProxyInterface)object).realmGet$id();
            long rowIndex;
            // A null id is searched with table.c(pkColumnIndex), not with the String lookup, so an
            // object without an id can still match a stored row.
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled right before new IabPurchaseRealmProxy(), whose
                    // constructor reads it back through injectObjectContext. The no-argument
                    // objectContext.a() in finally runs whether construction succeeds or throws.
                    objectContext.a(realm, table.h(rowIndex), realm.d.a(IabPurchase.class), false, Collections.<String> emptyList());
                    realmObject = new IabPurchaseRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update overwrites the found row's non-id fields; copy creates a new row. realmObject
        // stays null only when canUpdate is false, so update never receives null.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row for newObject, with the id given at creation, then copies the other ten
     * fields through the proxy setters. A source already in the cache returns that earlier result
     * instead.
     */
    public static IabPurchase copy(Realm realm, IabPurchase newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IabPurchase) cachedRealmObject;
        }

        // The id goes in here, while the row is created, because the proxy's realmSet$id throws
        // outside the proxyState.g() branch.
        IabPurchase realmObject = realm.a(IabPurchase.class, ((IabPurchaseRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // The mapping is cached before the fields are copied, so a later lookup of newObject
        // during the same copy finds this object rather than creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);


        IabPurchaseRealmProxyInterface realmObjectSource = (IabPurchaseRealmProxyInterface) newObject;
        IabPurchaseRealmProxyInterface realmObjectCopy = (IabPurchaseRealmProxyInterface) realmObject;

        // The ten non-id fields are copied getter to setter; nulls pass through, so the setters'
        // null calls run for empty source fields.
        realmObjectCopy.realmSet$productId(realmObjectSource.realmGet$productId());
        realmObjectCopy.realmSet$purchaseToken(realmObjectSource.realmGet$purchaseToken());
        realmObjectCopy.realmSet$orderId(realmObjectSource.realmGet$orderId());
        realmObjectCopy.realmSet$syncTimestamp(realmObjectSource.realmGet$syncTimestamp());
        realmObjectCopy.realmSet$changeTimestamp(realmObjectSource.realmGet$changeTimestamp());
        realmObjectCopy.realmSet$creatingAppId(realmObjectSource.realmGet$creatingAppId());
        realmObjectCopy.realmSet$lastModifyingAppId(realmObjectSource.realmGet$lastModifyingAppId());
        realmObjectCopy.realmSet$creatingAppVersion(realmObjectSource.realmGet$creatingAppVersion());
        realmObjectCopy.realmSet$lastModifyingAppVersion(realmObjectSource.realmGet$lastModifyingAppVersion());
        realmObjectCopy.realmSet$userInitiated(realmObjectSource.realmGet$userInitiated());
        return realmObject;
    }

    /**
     * Writes one object straight through native table calls, without building a proxy, and returns
     * its row index. A proxy already in this realm, matched by p(), returns its own row index with
     * no write. Otherwise the row is found by id or created, and all ten other columns are
     * overwritten, nulls included.
     */
    public static long insertOrUpdate(Realm realm, IabPurchase object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
            return ((RealmObjectProxy)object).a().e().l();
        }
        Table table = realm.a(IabPurchase.class);
        // The native table handle from table.h() is fetched once and passed to every static
        // Table.native call below.
        long tableNativePtr = table.h();
        IabPurchaseColumnInfo columnInfo = (IabPurchaseColumnInfo) realm.d.a(IabPurchase.class);
        long pkColumnIndex = table.i();
        String primaryKeyValue = ((IabPurchaseRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        // The null-id case uses nativeFindFirstNull, so at most one id-less object can map to a
        // row found this way; each further one finds that same row.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row holds this id, so table.a(primaryKeyValue, false) creates one; the id is
        // set there and never written afterwards.
        if (rowIndex == -1L) {
            rowIndex = table.a(primaryKeyValue, false);
        }
        // The row index is cached before the field writes, matching copy's ordering.
        cache.put(object, Long.valueOf(rowIndex));

        // Each nullable field writes either its value or an explicit null, so a null in object
        // clears what an existing row held instead of keeping it.
        String realmGet$productId = ((IabPurchaseRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
        }

        String realmGet$purchaseToken = ((IabPurchaseRealmProxyInterface)object).realmGet$purchaseToken();
        if (realmGet$purchaseToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseTokenIndex, rowIndex, realmGet$purchaseToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTokenIndex, rowIndex, false);
        }

        String realmGet$orderId = ((IabPurchaseRealmProxyInterface)object).realmGet$orderId();
        if (realmGet$orderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$orderId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderIdIndex, rowIndex, false);
        }

        Long realmGet$syncTimestamp = ((IabPurchaseRealmProxyInterface)object).realmGet$syncTimestamp();
        if (realmGet$syncTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, realmGet$syncTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, false);
        }

        Long realmGet$changeTimestamp = ((IabPurchaseRealmProxyInterface)object).realmGet$changeTimestamp();
        if (realmGet$changeTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, realmGet$changeTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, false);
        }

        String realmGet$creatingAppId = ((IabPurchaseRealmProxyInterface)object).realmGet$creatingAppId();
        if (realmGet$creatingAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, realmGet$creatingAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, false);
        }

        String realmGet$lastModifyingAppId = ((IabPurchaseRealmProxyInterface)object).realmGet$lastModifyingAppId();
        if (realmGet$lastModifyingAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, realmGet$lastModifyingAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, false);
        }

        String realmGet$creatingAppVersion = ((IabPurchaseRealmProxyInterface)object).realmGet$creatingAppVersion();
        if (realmGet$creatingAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, realmGet$creatingAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, false);
        }

        String realmGet$lastModifyingAppVersion = ((IabPurchaseRealmProxyInterface)object).realmGet$lastModifyingAppVersion();
        if (realmGet$lastModifyingAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, realmGet$lastModifyingAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, false);
        }

        // userInitiated is always written, since the primitive has no null case.
        boolean realmGet$userInitiated = ((IabPurchaseRealmProxyInterface)object).realmGet$userInitiated();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userInitiatedIndex, rowIndex, realmGet$userInitiated, false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. The table, handle, column info and primary-key index are
     * looked up once for the whole iterator, then each object goes through the same
     * find-or-create-and-overwrite steps. Nothing is returned; the row indices are left in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(IabPurchase.class);
        long tableNativePtr = table.h();
        IabPurchaseColumnInfo columnInfo = (IabPurchaseColumnInfo) realm.d.a(IabPurchase.class);
        long pkColumnIndex = table.i();
        RealmModel object = null;
        while (objects.hasNext()) {
            // Every element is cast to IabPurchase, so an element of another model type throws
            // ClassCastException and stops the batch partway, leaving earlier rows written.
            object = (IabPurchase) objects.next();
            // Objects already in cache are skipped entirely, so a repeated element is written
            // once.
            if (!cache.containsKey(object)) {
                // A proxy already in this realm is only recorded with its own row index; its cells
                // are not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).a().e().l()));
                } else {
                    String primaryKeyValue = ((IabPurchaseRealmProxyInterface)object).realmGet$id();
                    long rowIndex;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == -1L) {
                        rowIndex = table.a(primaryKeyValue, false);
                    }
                    cache.put(object, Long.valueOf(rowIndex));
                    String realmGet$productId = ((IabPurchaseRealmProxyInterface)object).realmGet$productId();
                    if (realmGet$productId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
                    }

                    String realmGet$purchaseToken = ((IabPurchaseRealmProxyInterface)object).realmGet$purchaseToken();
                    if (realmGet$purchaseToken != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.purchaseTokenIndex, rowIndex, realmGet$purchaseToken, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTokenIndex, rowIndex, false);
                    }

                    String realmGet$orderId = ((IabPurchaseRealmProxyInterface)object).realmGet$orderId();
                    if (realmGet$orderId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.orderIdIndex, rowIndex, realmGet$orderId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.orderIdIndex, rowIndex, false);
                    }

                    Long realmGet$syncTimestamp = ((IabPurchaseRealmProxyInterface)object).realmGet$syncTimestamp();
                    if (realmGet$syncTimestamp != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, realmGet$syncTimestamp.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, false);
                    }

                    Long realmGet$changeTimestamp = ((IabPurchaseRealmProxyInterface)object).realmGet$changeTimestamp();
                    if (realmGet$changeTimestamp != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, realmGet$changeTimestamp.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, false);
                    }

                    String realmGet$creatingAppId = ((IabPurchaseRealmProxyInterface)object).realmGet$creatingAppId();
                    if (realmGet$creatingAppId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, realmGet$creatingAppId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, false);
                    }

                    String realmGet$lastModifyingAppId = ((IabPurchaseRealmProxyInterface)object).realmGet$lastModifyingAppId();
                    if (realmGet$lastModifyingAppId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, realmGet$lastModifyingAppId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, false);
                    }

                    String realmGet$creatingAppVersion = ((IabPurchaseRealmProxyInterface)object).realmGet$creatingAppVersion();
                    if (realmGet$creatingAppVersion != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, realmGet$creatingAppVersion, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, false);
                    }

                    String realmGet$lastModifyingAppVersion = ((IabPurchaseRealmProxyInterface)object).realmGet$lastModifyingAppVersion();
                    if (realmGet$lastModifyingAppVersion != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, realmGet$lastModifyingAppVersion, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, false);
                    }

                    boolean realmGet$userInitiated = ((IabPurchaseRealmProxyInterface)object).realmGet$userInitiated();
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.userInitiatedIndex, rowIndex, realmGet$userInitiated, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged IabPurchase from a row-backed one, for depths from currentDepth up to
     * maxDepth. Example: maxDepth 0 with currentDepth 1 returns null, and a null realmObject also
     * returns null. The cache keeps one plain object per source, along with the depth it was made
     * at.
     */
    public static IabPurchase createDetachedCopy(IabPurchase realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IabPurchase unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // With currentDepth at or above the entry's a field, which this method sets to a
                // depth, the cached copy is returned as is. Example: cached at 1, now at 3, so no
                // fields are recopied.
                return (IabPurchase) cachedObject.b;
            } else {
                // At a smaller depth the same instance is reused and refilled below, and the
                // entry's a field is lowered to currentDepth, so later visits compare against the
                // shallowest depth seen.
                unmanagedObject = (IabPurchase) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // A new plain object is cached before its fields are filled, so a later lookup of the
            // same source during the copy finds this instance.
            unmanagedObject = new IabPurchase();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        IabPurchaseRealmProxyInterface unmanagedCopy = (IabPurchaseRealmProxyInterface) unmanagedObject;
        // id is copied here, unlike in copy and update, because the target is a plain IabPurchase
        // created just above rather than a proxy of this class.
        unmanagedCopy.realmSet$id(((IabPurchaseRealmProxyInterface)realmObject).realmGet$id());
        unmanagedCopy.realmSet$productId(((IabPurchaseRealmProxyInterface)realmObject).realmGet$productId());
        unmanagedCopy.realmSet$purchaseToken(((IabPurchaseRealmProxyInterface)realmObject).realmGet$purchaseToken());
        unmanagedCopy.realmSet$orderId(((IabPurchaseRealmProxyInterface)realmObject).realmGet$orderId());
        unmanagedCopy.realmSet$syncTimestamp(((IabPurchaseRealmProxyInterface)realmObject).realmGet$syncTimestamp());
        unmanagedCopy.realmSet$changeTimestamp(((IabPurchaseRealmProxyInterface)realmObject).realmGet$changeTimestamp());
        unmanagedCopy.realmSet$creatingAppId(((IabPurchaseRealmProxyInterface)realmObject).realmGet$creatingAppId());
        unmanagedCopy.realmSet$lastModifyingAppId(((IabPurchaseRealmProxyInterface)realmObject).realmGet$lastModifyingAppId());
        unmanagedCopy.realmSet$creatingAppVersion(((IabPurchaseRealmProxyInterface)realmObject).realmGet$creatingAppVersion());
        unmanagedCopy.realmSet$lastModifyingAppVersion(((IabPurchaseRealmProxyInterface)realmObject).realmGet$lastModifyingAppVersion());
        unmanagedCopy.realmSet$userInitiated(((IabPurchaseRealmProxyInterface)realmObject).realmGet$userInitiated());
        return unmanagedObject;
    }

    /**
     * Overwrites the ten non-id fields of an existing row-backed object with newObject's values
     * and returns that same object. id is left out because the row was found by that id, and the
     * proxy setter would throw.
     */
    static IabPurchase update(Realm realm, IabPurchase realmObject, IabPurchase newObject, Map<RealmModel, RealmObjectProxy> cache) {
        IabPurchaseRealmProxyInterface realmObjectTarget = (IabPurchaseRealmProxyInterface) realmObject;
        IabPurchaseRealmProxyInterface realmObjectSource = (IabPurchaseRealmProxyInterface) newObject;
        // Values are copied as is, nulls included, so a null field in newObject clears the stored
        // cell.
        realmObjectTarget.realmSet$productId(realmObjectSource.realmGet$productId());
        realmObjectTarget.realmSet$purchaseToken(realmObjectSource.realmGet$purchaseToken());
        realmObjectTarget.realmSet$orderId(realmObjectSource.realmGet$orderId());
        realmObjectTarget.realmSet$syncTimestamp(realmObjectSource.realmGet$syncTimestamp());
        realmObjectTarget.realmSet$changeTimestamp(realmObjectSource.realmGet$changeTimestamp());
        realmObjectTarget.realmSet$creatingAppId(realmObjectSource.realmGet$creatingAppId());
        realmObjectTarget.realmSet$lastModifyingAppId(realmObjectSource.realmGet$lastModifyingAppId());
        realmObjectTarget.realmSet$creatingAppVersion(realmObjectSource.realmGet$creatingAppVersion());
        realmObjectTarget.realmSet$lastModifyingAppVersion(realmObjectSource.realmGet$lastModifyingAppVersion());
        realmObjectTarget.realmSet$userInitiated(realmObjectSource.realmGet$userInitiated());
        return realmObject;
    }

    /**
     * Renders every field in declaration order, e.g. IabPurchase =
     * [{id:a1},{productId:null},...,{userInitiated:false}]. A nullable field reads its getter
     * twice when non-null, once for the test and once for the text.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so an invalid object returns "Invalid object" before any getter touches
        // its row.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("IabPurchase = [");
        stringBuilder.append("{id:");
        // A null value prints as the text null, so a null field and one holding the string "null"
        // look the same.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId() != null ? realmGet$productId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseToken:");
        stringBuilder.append(realmGet$purchaseToken() != null ? realmGet$purchaseToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(realmGet$orderId() != null ? realmGet$orderId() : "null");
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
        stringBuilder.append("{userInitiated:");
        // The primitive boolean is appended directly, since it has no null case.
        stringBuilder.append(realmGet$userInitiated());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the proxyState field itself. The a() calls that copyOrUpdate and insertOrUpdate make
     * on other objects reach this method when those objects are of this class.
     */
    @Override
    public ProxyState a() {
        return proxyState;
    }

    /**
     * Combines the p() string, the table name and the row index with the 17/31 scheme, using the
     * same three values equals compares, so equal proxies hash alike. proxyState is used without a
     * null check.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d().p();
        String tableName = proxyState.e().j().g();
        long rowIndex = proxyState.e().l();

        int result = 17;
        // A null string contributes 0 rather than throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR with its upper half. Example: rowIndex 5
        // gives 5 ^ 0 = 5; rowIndex 4294967296 gives 1 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same exact class, equal p() strings, equal table
     * names and the same row index. So two separate proxy objects on one row compare equal, while
     * a plain IabPurchase never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        //noinspection SimplifiableIfStatement
        if (this == o) return true;
        // The exact class test, not instanceof, keeps equals symmetric and rules out subclasses.
        if (o == null || IabPurchaseRealmProxy.class != o.getClass()) return false;

        IabPurchaseRealmProxy aIabPurchase = (IabPurchaseRealmProxy)o;

        String path = proxyState.d().p();
        String otherPath = aIabPurchase.proxyState.d().p();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.e().j().g();
        String otherTableName = aIabPurchase.proxyState.e().j().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after both strings match, and decides the result.
        if (proxyState.e().l() != aIabPurchase.proxyState.e().l()) return false;

        return true;
    }
}
