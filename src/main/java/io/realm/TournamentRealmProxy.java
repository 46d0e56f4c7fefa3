/*
 * Maps the Tournament model onto a table named class_Tournament that has 26 columns, one per
 * field, with rows matched on the string field id. Static methods create or check that table and
 * schema (initTable, createRealmObjectSchema, validateTable). Others copy plain objects in
 * (copyOrUpdate, copy, update), write rows directly through native Table calls (both
 * insertOrUpdate forms), and copy a stored object back out to a plain Tournament
 * (createDetachedCopy). Each instance holds a ProxyState and a TournamentColumnInfo, which
 * injectObjectContext fills from the object returned by BaseRealm.h.get(). Its realmGet$ and
 * realmSet$ overrides read and write through the Row that ProxyState returns, while equality and
 * hashing use the realm's p() value, the table's g() value and the row number, never field values.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.Tournament;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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
 * Subclass of Tournament whose accessor overrides never call the superclass accessors, so every
 * read and write goes to a row. The copy and insert helpers treat an object as already stored only
 * when it implements RealmObjectProxy, its a().d() is non-null, and that d().p() equals the target
 * realm's p().
 */
public class TournamentRealmProxy extends Tournament
        implements RealmObjectProxy, TournamentRealmProxyInterface {

    /**
     * Holds one long per field, each set in the constructor and then passed as the column argument
     * to every Row and native Table call in the outer class. The a(ColumnInfo) override lets one
     * instance take over another's values in place, and clone narrows the return type, so the same
     * numbers can be reused without building them again from a Table.
     */
    static final class TournamentColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Declared in the same order as the columns in initTable and the names in the static
         * block. Adding a model field means adding an index here, a lookup in the constructor, a
         * copy line in a(ColumnInfo), and uses in every accessor and writer that handles all
         * fields.
         */
        public long teamsJsonIndex;
        public long scheduleJsonIndex;
        public long seasonYearIndexIndex;
        /**
         * Index of the id column. Nothing is ever written through it: rows get their id when they
         * are added, through realm.a in copy or table.a(id, false) in insertOrUpdate, and
         * realmSet$id stores nothing. Only realmGet$id and validateTable read it.
         */
        public long idIndex;
        public long statusValueIndex;
        public long styleIndex;
        public long nameIndex;
        public long sportValueIndex;
        public long ageValueIndex;
        public long genderValueIndex;
        /**
         * strictPrivacyEnabled and prepaid are the two BOOLEAN columns; their writes use the
         * boolean overloads of the Row and native Table setters.
         */
        public long strictPrivacyEnabledIndex;
        public long startTimestampIndex;
        public long endTimestampIndex;
        public long tzIndex;
        public long tzCountryIndex;
        public long locationIndex;
        public long prepaidIndex;
        public long accessLevelValueIndex;
        public long inningsIndex;
        /**
         * serverSaveDate is a STRING column, unlike the four Timestamp fields, which are INTEGER
         * columns.
         */
        public long serverSaveDateIndex;
        /**
         * syncTimestamp and changeTimestamp are the two columns read and written as Long;
         * seasonYearIndex, startTimestamp and endTimestamp go through Integer instead.
         */
        public long syncTimestampIndex;
        public long changeTimestampIndex;
        public long lastModifyingAppIdIndex;
        public long lastModifyingAppVersionIndex;
        public long creatingAppIdIndex;
        public long creatingAppVersionIndex;

        /**
         * Fills each index field from the inherited four-argument a, passing the path, the table,
         * the class name "Tournament" and the field name. The same value is also recorded in
         * indicesMap under the field name, so one call supplies both the typed field and the map
         * entry. The map is handed over only once it is complete.
         */
        TournamentColumnInfo(String path, Table table) {
            // Sized for the 26 entries that are put in below, one per field, in declaration order.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(26);
            // Each pair of lines stores the returned long in the field and mirrors it into the map
            // under the same literal. That literal has to match the one used in initTable,
            // createRealmObjectSchema and validateTable for the field.
            this.teamsJsonIndex = this.a(path, table, "Tournament", "teamsJson");
            indicesMap.put("teamsJson", this.teamsJsonIndex);
            this.scheduleJsonIndex = this.a(path, table, "Tournament", "scheduleJson");
            indicesMap.put("scheduleJson", this.scheduleJsonIndex);
            this.seasonYearIndexIndex = this.a(path, table, "Tournament", "seasonYearIndex");
            indicesMap.put("seasonYearIndex", this.seasonYearIndexIndex);
            // id is handled here exactly like the other fields; its special treatment appears only
            // in validateTable, initTable and createRealmObjectSchema.
            this.idIndex = this.a(path, table, "Tournament", "id");
            indicesMap.put("id", this.idIndex);
            this.statusValueIndex = this.a(path, table, "Tournament", "statusValue");
            indicesMap.put("statusValue", this.statusValueIndex);
            this.styleIndex = this.a(path, table, "Tournament", "style");
            indicesMap.put("style", this.styleIndex);
            this.nameIndex = this.a(path, table, "Tournament", "name");
            indicesMap.put("name", this.nameIndex);
            this.sportValueIndex = this.a(path, table, "Tournament", "sportValue");
            indicesMap.put("sportValue", this.sportValueIndex);
            this.ageValueIndex = this.a(path, table, "Tournament", "ageValue");
            indicesMap.put("ageValue", this.ageValueIndex);
            this.genderValueIndex = this.a(path, table, "Tournament", "genderValue");
            indicesMap.put("genderValue", this.genderValueIndex);
            this.strictPrivacyEnabledIndex = this.a(path, table, "Tournament", "strictPrivacyEnabled");
            indicesMap.put("strictPrivacyEnabled", this.strictPrivacyEnabledIndex);
            this.startTimestampIndex = this.a(path, table, "Tournament", "startTimestamp");
            indicesMap.put("startTimestamp", this.startTimestampIndex);
            this.endTimestampIndex = this.a(path, table, "Tournament", "endTimestamp");
            indicesMap.put("endTimestamp", this.endTimestampIndex);
            this.tzIndex = this.a(path, table, "Tournament", "tz");
            indicesMap.put("tz", this.tzIndex);
            this.tzCountryIndex = this.a(path, table, "Tournament", "tzCountry");
            indicesMap.put("tzCountry", this.tzCountryIndex);
            this.locationIndex = this.a(path, table, "Tournament", "location");
            indicesMap.put("location", this.locationIndex);
            this.prepaidIndex = this.a(path, table, "Tournament", "prepaid");
            indicesMap.put("prepaid", this.prepaidIndex);
            this.accessLevelValueIndex = this.a(path, table, "Tournament", "accessLevelValue");
            indicesMap.put("accessLevelValue", this.accessLevelValueIndex);
            this.inningsIndex = this.a(path, table, "Tournament", "innings");
            indicesMap.put("innings", this.inningsIndex);
            this.serverSaveDateIndex = this.a(path, table, "Tournament", "serverSaveDate");
            indicesMap.put("serverSaveDate", this.serverSaveDateIndex);
            this.syncTimestampIndex = this.a(path, table, "Tournament", "syncTimestamp");
            indicesMap.put("syncTimestamp", this.syncTimestampIndex);
            this.changeTimestampIndex = this.a(path, table, "Tournament", "changeTimestamp");
            indicesMap.put("changeTimestamp", this.changeTimestampIndex);
            this.lastModifyingAppIdIndex = this.a(path, table, "Tournament", "lastModifyingAppId");
            indicesMap.put("lastModifyingAppId", this.lastModifyingAppIdIndex);
            this.lastModifyingAppVersionIndex = this.a(path, table, "Tournament", "lastModifyingAppVersion");
            indicesMap.put("lastModifyingAppVersion", this.lastModifyingAppVersionIndex);
            this.creatingAppIdIndex = this.a(path, table, "Tournament", "creatingAppId");
            indicesMap.put("creatingAppId", this.creatingAppIdIndex);
            this.creatingAppVersionIndex = this.a(path, table, "Tournament", "creatingAppVersion");
            indicesMap.put("creatingAppVersion", this.creatingAppVersionIndex);

            // The finished map goes to the inherited single-argument a only after all 26 puts, so
            // no partial map is handed over.
            this.a(indicesMap);
        }

        /**
         * Copies every index from other into this object, then passes src.b() to the
         * single-argument a. A ColumnInfo of any other class fails the cast with
         * ClassCastException before any field changes, so a failed call leaves this object as it
         * was.
         */
        @Override
        public final void a(ColumnInfo other) {
            final TournamentColumnInfo src = (TournamentColumnInfo) other;
            // The copies run in declaration order. A field left out here would keep its old index
            // while the rest change.
            this.teamsJsonIndex = src.teamsJsonIndex;
            this.scheduleJsonIndex = src.scheduleJsonIndex;
            this.seasonYearIndexIndex = src.seasonYearIndexIndex;
            this.idIndex = src.idIndex;
            this.statusValueIndex = src.statusValueIndex;
            this.styleIndex = src.styleIndex;
            this.nameIndex = src.nameIndex;
            this.sportValueIndex = src.sportValueIndex;
            this.ageValueIndex = src.ageValueIndex;
            this.genderValueIndex = src.genderValueIndex;
            this.strictPrivacyEnabledIndex = src.strictPrivacyEnabledIndex;
            this.startTimestampIndex = src.startTimestampIndex;
            this.endTimestampIndex = src.endTimestampIndex;
            this.tzIndex = src.tzIndex;
            this.tzCountryIndex = src.tzCountryIndex;
            this.locationIndex = src.locationIndex;
            this.prepaidIndex = src.prepaidIndex;
            this.accessLevelValueIndex = src.accessLevelValueIndex;
            this.inningsIndex = src.inningsIndex;
            this.serverSaveDateIndex = src.serverSaveDateIndex;
            this.syncTimestampIndex = src.syncTimestampIndex;
            this.changeTimestampIndex = src.changeTimestampIndex;
            this.lastModifyingAppIdIndex = src.lastModifyingAppIdIndex;
            this.lastModifyingAppVersionIndex = src.lastModifyingAppVersionIndex;
            this.creatingAppIdIndex = src.creatingAppIdIndex;
            this.creatingAppVersionIndex = src.creatingAppVersionIndex;

            // Runs last, as the map call does in the constructor, so both ways of filling an
            // instance end with the same single-argument a call.
            this.a(src.b());
        }

        /**
         * Narrows the return type of super.clone() to TournamentColumnInfo, so callers get the
         * typed index fields without a cast of their own.
         */
        @Override
        public final TournamentColumnInfo clone() {
            return (TournamentColumnInfo) super.clone();
        }

    }
    /**
     * Assigned only in injectObjectContext, from the context's c() value. Every accessor reads its
     * column index from here, so it has to be set before the first get or set, which the null
     * check on proxyState in each accessor ensures.
     */
    private TournamentRealmProxy.TournamentColumnInfo columnInfo;
    /**
     * Created in injectObjectContext. Each accessor tests it for null and calls
     * injectObjectContext first when it is null, and hashCode and equals dereference it directly.
     */
    private ProxyState<Tournament> proxyState;
    static {
        // Lists the 26 field names in the same order as the index fields and initTable's columns.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("teamsJson");
        fieldNames.add("scheduleJson");
        fieldNames.add("seasonYearIndex");
        fieldNames.add("id");
        fieldNames.add("statusValue");
        fieldNames.add("style");
        fieldNames.add("name");
        fieldNames.add("sportValue");
        fieldNames.add("ageValue");
        fieldNames.add("genderValue");
        fieldNames.add("strictPrivacyEnabled");
        fieldNames.add("startTimestamp");
        fieldNames.add("endTimestamp");
        fieldNames.add("tz");
        fieldNames.add("tzCountry");
        fieldNames.add("location");
        fieldNames.add("prepaid");
        fieldNames.add("accessLevelValue");
        fieldNames.add("innings");
        fieldNames.add("serverSaveDate");
        fieldNames.add("syncTimestamp");
        fieldNames.add("changeTimestamp");
        fieldNames.add("lastModifyingAppId");
        fieldNames.add("lastModifyingAppVersion");
        fieldNames.add("creatingAppId");
        fieldNames.add("creatingAppVersion");
        // The unmodifiable view is built but not kept.
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private. It fills proxyState from the current context and then calls j() on it.
     * copyOrUpdate prepares that context with threadState.a(...) before constructing one and calls
     * threadState.a() in a finally block afterwards.
     */
    TournamentRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // j() runs only after proxyState exists, because the null branch above creates it on a
        // fresh instance.
        proxyState.j();
    }

    /**
     * Builds a plain Tournament holding the values read from realmObject. It returns null when
     * realmObject is null or currentDepth is past maxDepth. cache keeps one entry per source
     * object, built from currentDepth and the copy, so a source met again is either answered from
     * that entry or refilled into the same copy.
     */
    public static Tournament createDetachedCopy(Tournament realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth test comes before the cache lookup, so a source beyond maxDepth yields null
        // even when a copy of it is cached. With maxDepth 0, only currentDepth 0 gets past this
        // test.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Tournament unmanagedObject;
        // With a hash-based map, a TournamentRealmProxy key is looked up through the equals and
        // hashCode below, so two proxies on the same row share one entry.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: an entry whose a is 2, met again at currentDepth 3, returns its b
                // untouched; met at currentDepth 1, it falls to the else branch.
                return (Tournament) cachedObject.b;
            } else {
                // Refilling reuses the same plain object, so references already handed out for
                // this source also see the rewritten values.
                unmanagedObject = (Tournament) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // The new plain object is put into the cache before its fields are filled, with
            // currentDepth as the first argument of the entry.
            unmanagedObject = new Tournament();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // The target's runtime class is Tournament, so these calls run Tournament's own setters,
        // not the overrides in this class. The sources are read through realmGet$, which on a
        // proxy reads the row.
        unmanagedObject.realmSet$teamsJson(realmObject.realmGet$teamsJson());
        unmanagedObject.realmSet$scheduleJson(realmObject.realmGet$scheduleJson());
        unmanagedObject.realmSet$seasonYearIndex(realmObject.realmGet$seasonYearIndex());
        // id is copied here, unlike in update and copy. The target is a plain Tournament, so its
        // own setter runs rather than the override in this class, which throws when g() is false.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$statusValue(realmObject.realmGet$statusValue());
        unmanagedObject.realmSet$style(realmObject.realmGet$style());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$sportValue(realmObject.realmGet$sportValue());
        unmanagedObject.realmSet$ageValue(realmObject.realmGet$ageValue());
        unmanagedObject.realmSet$genderValue(realmObject.realmGet$genderValue());
        unmanagedObject.realmSet$strictPrivacyEnabled(realmObject.realmGet$strictPrivacyEnabled());
        unmanagedObject.realmSet$startTimestamp(realmObject.realmGet$startTimestamp());
        unmanagedObject.realmSet$endTimestamp(realmObject.realmGet$endTimestamp());
        unmanagedObject.realmSet$tz(realmObject.realmGet$tz());
        unmanagedObject.realmSet$tzCountry(realmObject.realmGet$tzCountry());
        unmanagedObject.realmSet$location(realmObject.realmGet$location());
        unmanagedObject.realmSet$prepaid(realmObject.realmGet$prepaid());
        unmanagedObject.realmSet$accessLevelValue(realmObject.realmGet$accessLevelValue());
        unmanagedObject.realmSet$innings(realmObject.realmGet$innings());
        unmanagedObject.realmSet$serverSaveDate(realmObject.realmGet$serverSaveDate());
        unmanagedObject.realmSet$syncTimestamp(realmObject.realmGet$syncTimestamp());
        unmanagedObject.realmSet$changeTimestamp(realmObject.realmGet$changeTimestamp());
        unmanagedObject.realmSet$lastModifyingAppId(realmObject.realmGet$lastModifyingAppId());
        unmanagedObject.realmSet$lastModifyingAppVersion(realmObject.realmGet$lastModifyingAppVersion());
        unmanagedObject.realmSet$creatingAppId(realmObject.realmGet$creatingAppId());
        unmanagedObject.realmSet$creatingAppVersion(realmObject.realmGet$creatingAppVersion());
        // The result is the cached object, whether it was just created or refilled.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except id on realmObject with newObject's values and returns
     * realmObject. id is left out because copyOrUpdate calls this only for a row found by that
     * same id, and realmSet$id on a proxy throws when g() is false.
     */
    static  Tournament update(Realm realm, Tournament realmObject, Tournament newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Null values are passed through as they are, so a null field in newObject clears the
        // stored value through the setter's null branch.
        realmObject.realmSet$teamsJson(newObject.realmGet$teamsJson());
        realmObject.realmSet$scheduleJson(newObject.realmGet$scheduleJson());
        realmObject.realmSet$seasonYearIndex(newObject.realmGet$seasonYearIndex());
        realmObject.realmSet$statusValue(newObject.realmGet$statusValue());
        realmObject.realmSet$style(newObject.realmGet$style());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.realmSet$sportValue(newObject.realmGet$sportValue());
        realmObject.realmSet$ageValue(newObject.realmGet$ageValue());
        realmObject.realmSet$genderValue(newObject.realmGet$genderValue());
        realmObject.realmSet$strictPrivacyEnabled(newObject.realmGet$strictPrivacyEnabled());
        realmObject.realmSet$startTimestamp(newObject.realmGet$startTimestamp());
        realmObject.realmSet$endTimestamp(newObject.realmGet$endTimestamp());
        realmObject.realmSet$tz(newObject.realmGet$tz());
        realmObject.realmSet$tzCountry(newObject.realmGet$tzCountry());
        realmObject.realmSet$location(newObject.realmGet$location());
        realmObject.realmSet$prepaid(newObject.realmGet$prepaid());
        realmObject.realmSet$accessLevelValue(newObject.realmGet$accessLevelValue());
        realmObject.realmSet$innings(newObject.realmGet$innings());
        realmObject.realmSet$serverSaveDate(newObject.realmGet$serverSaveDate());
        realmObject.realmSet$syncTimestamp(newObject.realmGet$syncTimestamp());
        realmObject.realmSet$changeTimestamp(newObject.realmGet$changeTimestamp());
        realmObject.realmSet$lastModifyingAppId(newObject.realmGet$lastModifyingAppId());
        realmObject.realmSet$lastModifyingAppVersion(newObject.realmGet$lastModifyingAppVersion());
        realmObject.realmSet$creatingAppId(newObject.realmGet$creatingAppId());
        realmObject.realmSet$creatingAppVersion(newObject.realmGet$creatingAppVersion());
        return realmObject;
    }

    /**
     * Returns a stored Tournament for object. A proxy of this same realm is returned as it is.
     * Otherwise the cache is consulted. When update is true, a row with the same id is searched
     * and, if found, overwritten through update. When update is false or no row matches, copy
     * creates a new row.
     */
    @SuppressWarnings("all")
    public static Tournament copyOrUpdate(Realm realm, Tournament object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects, with IllegalArgumentException, a proxy whose realm's a value differs from this
        // realm's. This check runs before the same-realm test below, so the mismatch decides the
        // outcome before any lookup, cache entry or write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).a().d();
            if (otherRealm.a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // When the p() values match, object is returned unchanged, with no copy and no cache
        // entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
            return object;
        }
        // Used only in the update branch below, where it is loaded before the proxy is constructed
        // and reset in finally.
        final BaseRealm.RealmObjectContext threadState = BaseRealm.h.get();
        // A hit returns the result already produced for this same input under this cache map, so
        // an input seen twice maps to one stored object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Tournament) cachedRealmObject;
        }
        Tournament realmObject = null;
        // canUpdate starts as update and is cleared when no row matches, which sends control to
        // copy instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            // table.i() supplies the column searched below; validateTable requires that same value
            // to equal the id column.
            Table table = realm.a(Tournament.class);
            long pkColumnIndex = table.i();
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            // A null id is searched through table.c, a non-null one through table.a with the
            // value. In both cases -1 means no row, which turns the call into a copy.
            if (primaryKeyValue == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // threadState.a(...) is given the realm, table.h(rowIndex), the Tournament index
                // object, false and an empty list just before the constructor, which reads the
                // context through injectObjectContext. The finally block runs threadState.a() even
                // if construction throws.
                try {
                    threadState.a(realm, table.h(rowIndex), realm.d.a(Tournament.class), false, Collections.<String> emptyList());
                    realmObject = new TournamentRealmProxy();
                    // The proxy is cached under object before update fills it, so a repeated
                    // lookup of the same input during the fill returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadState.a();
                }
            }
        }
        // An update writes onto the found row; a copy adds a new row carrying object's id.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with newObject's id through realm.a(Tournament.class, id, false, empty
     * list) and sets the other 25 fields on the returned proxy. A cached result for newObject is
     * returned first, so one input never produces two rows under one cache map.
     */
    public static Tournament copy(Realm realm, Tournament newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Tournament) cachedRealmObject;
        }

        // id is supplied at creation rather than through realmSet$id, because that setter on a
        // proxy stores nothing or throws.
        Tournament realmObject = realm.a(Tournament.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        // Cached before the fields are set, the same order copyOrUpdate uses.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The remaining 25 fields are copied in declaration order, id excluded; nulls clear the
        // column through each setter's null branch.
        realmObject.realmSet$teamsJson(newObject.realmGet$teamsJson());
        realmObject.realmSet$scheduleJson(newObject.realmGet$scheduleJson());
        realmObject.realmSet$seasonYearIndex(newObject.realmGet$seasonYearIndex());
        realmObject.realmSet$statusValue(newObject.realmGet$statusValue());
        realmObject.realmSet$style(newObject.realmGet$style());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.realmSet$sportValue(newObject.realmGet$sportValue());
        realmObject.realmSet$ageValue(newObject.realmGet$ageValue());
        realmObject.realmSet$genderValue(newObject.realmGet$genderValue());
        realmObject.realmSet$strictPrivacyEnabled(newObject.realmGet$strictPrivacyEnabled());
        realmObject.realmSet$startTimestamp(newObject.realmGet$startTimestamp());
        realmObject.realmSet$endTimestamp(newObject.realmGet$endTimestamp());
        realmObject.realmSet$tz(newObject.realmGet$tz());
        realmObject.realmSet$tzCountry(newObject.realmGet$tzCountry());
        realmObject.realmSet$location(newObject.realmGet$location());
        realmObject.realmSet$prepaid(newObject.realmGet$prepaid());
        realmObject.realmSet$accessLevelValue(newObject.realmGet$accessLevelValue());
        realmObject.realmSet$innings(newObject.realmGet$innings());
        realmObject.realmSet$serverSaveDate(newObject.realmGet$serverSaveDate());
        realmObject.realmSet$syncTimestamp(newObject.realmGet$syncTimestamp());
        realmObject.realmSet$changeTimestamp(newObject.realmGet$changeTimestamp());
        realmObject.realmSet$lastModifyingAppId(newObject.realmGet$lastModifyingAppId());
        realmObject.realmSet$lastModifyingAppVersion(newObject.realmGet$lastModifyingAppVersion());
        realmObject.realmSet$creatingAppId(newObject.realmGet$creatingAppId());
        realmObject.realmSet$creatingAppVersion(newObject.realmGet$creatingAppVersion());
        return realmObject;
    }

    /**
     * When realmSchema.a reports no Tournament class, builds one with b and adds one Property per
     * field in declaration order. Otherwise it returns c("Tournament"). Only id is built with true
     * as its third and fourth Property arguments; the other 25 use false in all three flags.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("Tournament")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("Tournament");
            // The RealmFieldType here must agree with initTable's column and validateTable's type
            // check for the same field; for example, seasonYearIndex is INTEGER in all three
            // places.
            realmObjectSchema.a(new Property("teamsJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("scheduleJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("seasonYearIndex", RealmFieldType.INTEGER, false, false, false));
            // id is the one property given true, true. initTable also singles out id with two
            // table.b calls, and validateTable checks it against table.i() and table.j, so a
            // change here should be matched in both places.
            realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.a(new Property("statusValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("style", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("sportValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("ageValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("genderValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("strictPrivacyEnabled", RealmFieldType.BOOLEAN, false, false, false));
            realmObjectSchema.a(new Property("startTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("endTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("tz", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("tzCountry", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("location", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("prepaid", RealmFieldType.BOOLEAN, false, false, false));
            realmObjectSchema.a(new Property("accessLevelValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("innings", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("serverSaveDate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("syncTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("changeTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppVersion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("creatingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("creatingAppVersion", RealmFieldType.STRING, false, false, false));
            // Returns the schema built above, holding all 26 properties.
            return realmObjectSchema;
        }
        // An existing class is returned as found; its properties are not compared with the list
        // above.
        return realmSchema.c("Tournament");
    }

    /**
     * Checks the stored class_Tournament table against the 26 expected fields and returns the
     * index object for it. Any mismatch throws RealmMigrationNeededException with sharedRealm.h()
     * as its first argument. For each field it checks presence, type, and table.k at the field's
     * index; id additionally has to equal table.i() and pass table.j.
     */
    public static TournamentRealmProxy.TournamentColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table fails first, before the column count is read.
        if (!sharedRealm.c("class_Tournament")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Tournament' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Tournament");
        // Fewer than 26 columns always fails, while more than 26 fails only when allowExtraColumns
        // is false. Example: 25 columns throws; 27 with allowExtraColumns true logs and continues;
        // 27 with it false throws.
        final long columnCount = table.f();
        if (columnCount != 26) {
            if (columnCount < 26) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 26 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // %1$d is filled with columnCount, so 27 columns log as 'expected 26 but was 27'.
                RealmLog.a("Field count is more than expected - expected 26 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 26 but was " + columnCount);
            }
        }
        // Maps each column's table.e(i) string to its table.f(i) type across all columnCount
        // columns, extra ones included, so each check below looks a field up by name, not by
        // position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before any field check, so the index values exist for the table.k tests that
        // follow. It is also the object returned when every check passes.
        final TournamentRealmProxy.TournamentColumnInfo columnInfo = new TournamentRealmProxy.TournamentColumnInfo(sharedRealm.h(), table);

        // Each field goes through the same three checks in order: its name must be a key, its
        // mapped type must equal the expected RealmFieldType, and table.k at its index must return
        // true.
        if (!columnTypes.containsKey("teamsJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'teamsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Example: if teamsJson were stored as INTEGER, the containsKey test would pass and this
        // test would throw.
        if (columnTypes.get("teamsJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'teamsJson' in existing Realm file.");
        }
        // table.k is called with the index from columnInfo, not with a position taken from the map
        // built above.
        if (!table.k(columnInfo.teamsJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'teamsJson' is required. Either set @Required to field 'teamsJson' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("scheduleJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'scheduleJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduleJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'scheduleJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.scheduleJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'scheduleJson' is required. Either set @Required to field 'scheduleJson' or migrate using RealmObjectSchema.setNullable().");
        }

        // seasonYearIndex is the first INTEGER field checked; the same three steps apply with
        // RealmFieldType.INTEGER.
        if (!columnTypes.containsKey("seasonYearIndex")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'seasonYearIndex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seasonYearIndex") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'seasonYearIndex' in existing Realm file.");
        }
        if (!table.k(columnInfo.seasonYearIndexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'seasonYearIndex' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'seasonYearIndex' or migrate using RealmObjectSchema.setNullable().");
        }

        // id gets the same three checks as every field and then two more that apply to no other
        // field.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The value table.a("id") gives for the name id must equal table.i(), the value
        // copyOrUpdate and insertOrUpdate search with.
        if (table.i() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // table.j must also return true for the same id value; a table that passes the line above
        // can still fail here.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("statusValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'statusValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statusValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'statusValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.statusValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'statusValue' is required. Either set @Required to field 'statusValue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("style")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'style' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("style") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'style' in existing Realm file.");
        }
        if (!table.k(columnInfo.styleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'style' is required. Either set @Required to field 'style' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.k(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("ageValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'ageValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ageValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'ageValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.ageValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'ageValue' is required. Either set @Required to field 'ageValue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("genderValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'genderValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("genderValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'genderValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.genderValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'genderValue' is required. Either set @Required to field 'genderValue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("strictPrivacyEnabled")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'strictPrivacyEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Only strictPrivacyEnabled and prepaid are checked against BOOLEAN.
        if (columnTypes.get("strictPrivacyEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Boolean' for field 'strictPrivacyEnabled' in existing Realm file.");
        }
        if (!table.k(columnInfo.strictPrivacyEnabledIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'strictPrivacyEnabled' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'strictPrivacyEnabled' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("startTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'startTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // startTimestamp and endTimestamp are INTEGER at the table level, as are syncTimestamp and
        // changeTimestamp, even though the first two are read as Integer and the last two as Long.
        if (columnTypes.get("startTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'startTimestamp' in existing Realm file.");
        }
        if (!table.k(columnInfo.startTimestampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'startTimestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'startTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("endTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'endTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endTimestamp") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'endTimestamp' in existing Realm file.");
        }
        if (!table.k(columnInfo.endTimestampIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'endTimestamp' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'endTimestamp' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("tz")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'tz' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tz") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'tz' in existing Realm file.");
        }
        if (!table.k(columnInfo.tzIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'tz' is required. Either set @Required to field 'tz' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("tzCountry")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'tzCountry' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tzCountry") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'tzCountry' in existing Realm file.");
        }
        if (!table.k(columnInfo.tzCountryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'tzCountry' is required. Either set @Required to field 'tzCountry' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("location")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'location' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("location") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'location' in existing Realm file.");
        }
        if (!table.k(columnInfo.locationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'location' is required. Either set @Required to field 'location' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("prepaid")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'prepaid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // prepaid is the second and last BOOLEAN check; its nullable test follows the same pattern
        // as strictPrivacyEnabled's.
        if (columnTypes.get("prepaid") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Boolean' for field 'prepaid' in existing Realm file.");
        }
        if (!table.k(columnInfo.prepaidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'prepaid' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'prepaid' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("accessLevelValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'accessLevelValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("accessLevelValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'accessLevelValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.accessLevelValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'accessLevelValue' is required. Either set @Required to field 'accessLevelValue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("innings")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'innings' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("innings") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'innings' in existing Realm file.");
        }
        if (!table.k(columnInfo.inningsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'innings' is required. Either set @Required to field 'innings' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("serverSaveDate")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'serverSaveDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverSaveDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'serverSaveDate' in existing Realm file.");
        }
        if (!table.k(columnInfo.serverSaveDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'serverSaveDate' is required. Either set @Required to field 'serverSaveDate' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("syncTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'syncTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type is the same INTEGER as for the Integer fields; Long versus Integer exists only
        // in the accessors.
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

        if (!columnTypes.containsKey("lastModifyingAppId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'lastModifyingAppId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastModifyingAppId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'lastModifyingAppId' in existing Realm file.");
        }
        if (!table.k(columnInfo.lastModifyingAppIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'lastModifyingAppId' is required. Either set @Required to field 'lastModifyingAppId' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("creatingAppId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'creatingAppId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creatingAppId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'creatingAppId' in existing Realm file.");
        }
        if (!table.k(columnInfo.creatingAppIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'creatingAppId' is required. Either set @Required to field 'creatingAppId' or migrate using RealmObjectSchema.setNullable().");
        }

        // creatingAppVersion is the last of the 26 fields, so passing it means every expected
        // column was found with its expected type.
        if (!columnTypes.containsKey("creatingAppVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'creatingAppVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creatingAppVersion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'creatingAppVersion' in existing Realm file.");
        }
        if (!table.k(columnInfo.creatingAppVersionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'creatingAppVersion' is required. Either set @Required to field 'creatingAppVersion' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all 26 fields pass; columns beyond those 26 stay unchecked when
        // allowExtraColumns let them through.
        return columnInfo;
    }

    /**
     * Returns the same literal that initTable and validateTable pass to sharedRealm.
     */
    public static String getTableName() {
        return "class_Tournament";
    }

    /**
     * When sharedRealm.c reports class_Tournament absent, creates it with the 26 columns in
     * declaration order, makes two table.b calls for id and returns it. An existing table is
     * returned unchanged, with its columns left for validateTable to check.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.c("class_Tournament")) {
            Table table = sharedRealm.b("class_Tournament");
            // All 26 columns are added with the same third argument, true, id included.
            table.a(RealmFieldType.STRING, "teamsJson", true);
            table.a(RealmFieldType.STRING, "scheduleJson", true);
            // seasonYearIndex, startTimestamp, endTimestamp, syncTimestamp and changeTimestamp are
            // the INTEGER columns; any type edited here must also change in
            // createRealmObjectSchema and validateTable.
            table.a(RealmFieldType.INTEGER, "seasonYearIndex", true);
            table.a(RealmFieldType.STRING, "id", true);
            table.a(RealmFieldType.STRING, "statusValue", true);
            table.a(RealmFieldType.STRING, "style", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "sportValue", true);
            table.a(RealmFieldType.STRING, "ageValue", true);
            table.a(RealmFieldType.STRING, "genderValue", true);
            // strictPrivacyEnabled and prepaid are the BOOLEAN columns.
            table.a(RealmFieldType.BOOLEAN, "strictPrivacyEnabled", true);
            table.a(RealmFieldType.INTEGER, "startTimestamp", true);
            table.a(RealmFieldType.INTEGER, "endTimestamp", true);
            table.a(RealmFieldType.STRING, "tz", true);
            table.a(RealmFieldType.STRING, "tzCountry", true);
            table.a(RealmFieldType.STRING, "location", true);
            table.a(RealmFieldType.BOOLEAN, "prepaid", true);
            table.a(RealmFieldType.STRING, "accessLevelValue", true);
            table.a(RealmFieldType.STRING, "innings", true);
            table.a(RealmFieldType.STRING, "serverSaveDate", true);
            table.a(RealmFieldType.INTEGER, "syncTimestamp", true);
            table.a(RealmFieldType.INTEGER, "changeTimestamp", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppId", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppVersion", true);
            table.a(RealmFieldType.STRING, "creatingAppId", true);
            table.a(RealmFieldType.STRING, "creatingAppVersion", true);
            // table.b is called once with the value table.a("id") returns and once with the name
            // "id". These calls run only after every column exists, which the lookup by name
            // needs.
            table.b(table.a("id"));
            table.b("id");
            return table;
        }
        // The existing table is fetched through the same b call used to create it above.
        return sharedRealm.b("class_Tournament");
    }

    /**
     * Writes object into class_Tournament through native calls and returns the row number used. A
     * proxy already in this realm returns its own row's l() without writing. Otherwise the row
     * with the same id is searched, or added through table.a(id, false) when none exists, and all
     * 25 non-id columns are then overwritten.
     */
    public static long insertOrUpdate(Realm realm, Tournament object, Map<RealmModel, Long> cache) {
        // The same three-part test as copyOrUpdate's early return: proxy, non-null d(), and equal
        // p().
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).a().d() != null
                && ((RealmObjectProxy) object).a().d().p().equals(realm.p()) ) {
            // Returns e().l() from the proxy's own state without touching the table or the cache.
            return ((RealmObjectProxy) object).a().e().l();
        }
        Table table = realm.a(Tournament.class);
        // The native pointer h() and pkColumnIndex are read once and reused for every native call
        // below.
        long tableNativePtr = table.h();
        // realm.d.a(Tournament.class) must be a TournamentColumnInfo, or the cast throws before
        // anything is written.
        TournamentColumnInfo columnInfo = (TournamentColumnInfo) realm.d.a(Tournament.class);
        long pkColumnIndex = table.i();
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        // A null id is searched with nativeFindFirstNull, otherwise with nativeFindFirstString. A
        // result of -1 leads to adding a row, so an id absent from the table becomes a new row.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // The new row receives the id through table.a(primaryKeyValue, false), so the id
            // column is never written by the setters below.
            rowIndex = table.a(primaryKeyValue, false);
        }
        // Cached before the column writes, recording the row number this object maps to.
        cache.put(object, rowIndex);
        // Each value is written with the matching native setter, or with nativeSetNull when it is
        // null, so a row found by id has every non-id column replaced, nulls included. For
        // example, an object whose name is null clears a stored name.
        String realmGet$teamsJson = object.realmGet$teamsJson();
        if (realmGet$teamsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamsJsonIndex, rowIndex, realmGet$teamsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamsJsonIndex, rowIndex, false);
        }
        String realmGet$scheduleJson = object.realmGet$scheduleJson();
        if (realmGet$scheduleJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scheduleJsonIndex, rowIndex, realmGet$scheduleJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduleJsonIndex, rowIndex, false);
        }
        // Integer values pass through Number.longValue(), so a seasonYearIndex of 5 is stored as
        // the long 5.
        Number realmGet$seasonYearIndex = object.realmGet$seasonYearIndex();
        if (realmGet$seasonYearIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.seasonYearIndexIndex, rowIndex, realmGet$seasonYearIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seasonYearIndexIndex, rowIndex, false);
        }
        String realmGet$statusValue = object.realmGet$statusValue();
        if (realmGet$statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusValueIndex, rowIndex, realmGet$statusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusValueIndex, rowIndex, false);
        }
        String realmGet$style = object.realmGet$style();
        if (realmGet$style != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.styleIndex, rowIndex, realmGet$style, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.styleIndex, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$sportValue = object.realmGet$sportValue();
        if (realmGet$sportValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sportValueIndex, rowIndex, realmGet$sportValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sportValueIndex, rowIndex, false);
        }
        String realmGet$ageValue = object.realmGet$ageValue();
        if (realmGet$ageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageValueIndex, rowIndex, realmGet$ageValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ageValueIndex, rowIndex, false);
        }
        String realmGet$genderValue = object.realmGet$genderValue();
        if (realmGet$genderValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderValueIndex, rowIndex, realmGet$genderValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderValueIndex, rowIndex, false);
        }
        // The Boolean is unboxed into the native boolean argument, and the null test above keeps
        // that unboxing from throwing.
        Boolean realmGet$strictPrivacyEnabled = object.realmGet$strictPrivacyEnabled();
        if (realmGet$strictPrivacyEnabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.strictPrivacyEnabledIndex, rowIndex, realmGet$strictPrivacyEnabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strictPrivacyEnabledIndex, rowIndex, false);
        }
        // startTimestamp and endTimestamp are Integer values widened to long by longValue().
        Number realmGet$startTimestamp = object.realmGet$startTimestamp();
        if (realmGet$startTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.startTimestampIndex, rowIndex, realmGet$startTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimestampIndex, rowIndex, false);
        }
        Number realmGet$endTimestamp = object.realmGet$endTimestamp();
        if (realmGet$endTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endTimestampIndex, rowIndex, realmGet$endTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimestampIndex, rowIndex, false);
        }
        String realmGet$tz = object.realmGet$tz();
        if (realmGet$tz != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tzIndex, rowIndex, realmGet$tz, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tzIndex, rowIndex, false);
        }
        String realmGet$tzCountry = object.realmGet$tzCountry();
        if (realmGet$tzCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tzCountryIndex, rowIndex, realmGet$tzCountry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tzCountryIndex, rowIndex, false);
        }
        String realmGet$location = object.realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
        }
        Boolean realmGet$prepaid = object.realmGet$prepaid();
        if (realmGet$prepaid != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.prepaidIndex, rowIndex, realmGet$prepaid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prepaidIndex, rowIndex, false);
        }
        String realmGet$accessLevelValue = object.realmGet$accessLevelValue();
        if (realmGet$accessLevelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessLevelValueIndex, rowIndex, realmGet$accessLevelValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accessLevelValueIndex, rowIndex, false);
        }
        String realmGet$innings = object.realmGet$innings();
        if (realmGet$innings != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inningsIndex, rowIndex, realmGet$innings, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inningsIndex, rowIndex, false);
        }
        String realmGet$serverSaveDate = object.realmGet$serverSaveDate();
        if (realmGet$serverSaveDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverSaveDateIndex, rowIndex, realmGet$serverSaveDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverSaveDateIndex, rowIndex, false);
        }
        // syncTimestamp and changeTimestamp hold Long values, and longValue() passes them through
        // unchanged; for example, 1500 stays 1500.
        Number realmGet$syncTimestamp = object.realmGet$syncTimestamp();
        if (realmGet$syncTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, realmGet$syncTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, false);
        }
        Number realmGet$changeTimestamp = object.realmGet$changeTimestamp();
        if (realmGet$changeTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, realmGet$changeTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, false);
        }
        String realmGet$lastModifyingAppId = object.realmGet$lastModifyingAppId();
        if (realmGet$lastModifyingAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, realmGet$lastModifyingAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, false);
        }
        String realmGet$lastModifyingAppVersion = object.realmGet$lastModifyingAppVersion();
        if (realmGet$lastModifyingAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, realmGet$lastModifyingAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, false);
        }
        String realmGet$creatingAppId = object.realmGet$creatingAppId();
        if (realmGet$creatingAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, realmGet$creatingAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, false);
        }
        // creatingAppVersion is the last column written; after it every non-id column of the row
        // reflects object.
        String realmGet$creatingAppVersion = object.realmGet$creatingAppVersion();
        if (realmGet$creatingAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, realmGet$creatingAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, false);
        }
        // The returned row is the one just written, whether it was found or added.
        return rowIndex;
    }

    /**
     * Applies the same lookup-or-add and column writes as the single-object form to each object
     * from the iterator. The table, native pointer, index object and pkColumnIndex are read once
     * before the loop. Nothing is returned; the row numbers are left in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, java.util.Map<RealmModel,Long> cache) {
        Table table = realm.a(Tournament.class);
        long tableNativePtr = table.h();
        TournamentRealmProxy.TournamentColumnInfo columnInfo = (TournamentRealmProxy.TournamentColumnInfo) realm.d.a(Tournament.class);
        long pkColumnIndex = table.i();
        // An empty iterator still performs the table and index lookups above but writes nothing.
        while (objects.hasNext()) {
            Tournament object = (Tournament) objects.next();
            // The skip test uses containsKey, so an object repeated in the iterator, or cached by
            // an earlier call with the same map, is not written again.
            if (!cache.containsKey(object)) {
                // A proxy of this realm is recorded with its own row's l(), and the loop moves on
                // without writing, so later repeats of it are skipped as well.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).a().d() != null
                        && ((RealmObjectProxy) object).a().d().p().equals(realm.p()) ) {
                    cache.put(object, (((RealmObjectProxy) object).a().e().l()));
                    continue;
                }
                // From here each object follows the single-object path: search by id, add on -1,
                // cache, then write every non-id column.
                String primaryKeyValue = object.realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Two objects with the same id in one batch resolve to the same row, so the later
                // object's values overwrite the earlier one's.
                if (rowIndex == -1L) {
                    rowIndex = table.a(primaryKeyValue, false);
                }
                // Cached before the writes, as in the single-object form.
                cache.put(object, rowIndex);
                // A null value clears the column with nativeSetNull, so stale data from an earlier
                // object with the same id does not survive.
                String realmGet$teamsJson = object.realmGet$teamsJson();
                if (realmGet$teamsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamsJsonIndex, rowIndex, realmGet$teamsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamsJsonIndex, rowIndex, false);
                }
                String realmGet$scheduleJson = object.realmGet$scheduleJson();
                if (realmGet$scheduleJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scheduleJsonIndex, rowIndex, realmGet$scheduleJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scheduleJsonIndex, rowIndex, false);
                }
                // Widened with longValue(), as in the single-object form.
                Number realmGet$seasonYearIndex = object.realmGet$seasonYearIndex();
                if (realmGet$seasonYearIndex != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.seasonYearIndexIndex, rowIndex, realmGet$seasonYearIndex.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seasonYearIndexIndex, rowIndex, false);
                }
                String realmGet$statusValue = object.realmGet$statusValue();
                if (realmGet$statusValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusValueIndex, rowIndex, realmGet$statusValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusValueIndex, rowIndex, false);
                }
                String realmGet$style = object.realmGet$style();
                if (realmGet$style != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.styleIndex, rowIndex, realmGet$style, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.styleIndex, rowIndex, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$sportValue = object.realmGet$sportValue();
                if (realmGet$sportValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sportValueIndex, rowIndex, realmGet$sportValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sportValueIndex, rowIndex, false);
                }
                String realmGet$ageValue = object.realmGet$ageValue();
                if (realmGet$ageValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ageValueIndex, rowIndex, realmGet$ageValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ageValueIndex, rowIndex, false);
                }
                String realmGet$genderValue = object.realmGet$genderValue();
                if (realmGet$genderValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.genderValueIndex, rowIndex, realmGet$genderValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.genderValueIndex, rowIndex, false);
                }
                // Unboxed only after the null test.
                Boolean realmGet$strictPrivacyEnabled = object.realmGet$strictPrivacyEnabled();
                if (realmGet$strictPrivacyEnabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.strictPrivacyEnabledIndex, rowIndex, realmGet$strictPrivacyEnabled, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strictPrivacyEnabledIndex, rowIndex, false);
                }
                Number realmGet$startTimestamp = object.realmGet$startTimestamp();
                if (realmGet$startTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.startTimestampIndex, rowIndex, realmGet$startTimestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimestampIndex, rowIndex, false);
                }
                Number realmGet$endTimestamp = object.realmGet$endTimestamp();
                if (realmGet$endTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.endTimestampIndex, rowIndex, realmGet$endTimestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endTimestampIndex, rowIndex, false);
                }
                String realmGet$tz = object.realmGet$tz();
                if (realmGet$tz != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tzIndex, rowIndex, realmGet$tz, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tzIndex, rowIndex, false);
                }
                String realmGet$tzCountry = object.realmGet$tzCountry();
                if (realmGet$tzCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tzCountryIndex, rowIndex, realmGet$tzCountry, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tzCountryIndex, rowIndex, false);
                }
                String realmGet$location = object.realmGet$location();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
                }
                Boolean realmGet$prepaid = object.realmGet$prepaid();
                if (realmGet$prepaid != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.prepaidIndex, rowIndex, realmGet$prepaid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prepaidIndex, rowIndex, false);
                }
                String realmGet$accessLevelValue = object.realmGet$accessLevelValue();
                if (realmGet$accessLevelValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessLevelValueIndex, rowIndex, realmGet$accessLevelValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accessLevelValueIndex, rowIndex, false);
                }
                String realmGet$innings = object.realmGet$innings();
                if (realmGet$innings != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inningsIndex, rowIndex, realmGet$innings, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inningsIndex, rowIndex, false);
                }
                String realmGet$serverSaveDate = object.realmGet$serverSaveDate();
                if (realmGet$serverSaveDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serverSaveDateIndex, rowIndex, realmGet$serverSaveDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serverSaveDateIndex, rowIndex, false);
                }
                // Long values pass through longValue() unchanged.
                Number realmGet$syncTimestamp = object.realmGet$syncTimestamp();
                if (realmGet$syncTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, realmGet$syncTimestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, false);
                }
                Number realmGet$changeTimestamp = object.realmGet$changeTimestamp();
                if (realmGet$changeTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, realmGet$changeTimestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, false);
                }
                String realmGet$lastModifyingAppId = object.realmGet$lastModifyingAppId();
                if (realmGet$lastModifyingAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, realmGet$lastModifyingAppId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, false);
                }
                String realmGet$lastModifyingAppVersion = object.realmGet$lastModifyingAppVersion();
                if (realmGet$lastModifyingAppVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, realmGet$lastModifyingAppVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, false);
                }
                String realmGet$creatingAppId = object.realmGet$creatingAppId();
                if (realmGet$creatingAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, realmGet$creatingAppId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, false);
                }
                // The last column of each iteration; the loop then moves to the next object.
                String realmGet$creatingAppVersion = object.realmGet$creatingAppVersion();
                if (realmGet$creatingAppVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, realmGet$creatingAppVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Gives static code access to proxyState. copyOrUpdate and insertOrUpdate test its d() for
     * null, compare d().p() with the target realm's p(), and take e().l() as a row number.
     */
    @Override
    public ProxyState a() {
        return proxyState;
    }

    /**
     * Reads the object returned by BaseRealm.h.get(), casts its c() to TournamentColumnInfo for
     * columnInfo, and builds a new ProxyState for Tournament.class and this instance. Four values
     * from that object (e, f, b and d) are then passed to ProxyState's a overloads. Each call
     * replaces both fields, and every caller runs it only when proxyState is null.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext threadState = BaseRealm.h.get();
        // The cast throws ClassCastException if c() holds another class's index object, before
        // proxyState is assigned.
        columnInfo = (TournamentRealmProxy.TournamentColumnInfo) threadState.c();
        // proxyState is assigned here, so a later failure in the a calls below leaves it non-null;
        // the next accessor then skips this method.
        proxyState = new ProxyState(Tournament.class, this);
        proxyState.a(threadState.e());
        proxyState.a(threadState.f());
        proxyState.a(threadState.b());
        proxyState.a(threadState.d());
    }

    /**
     * String getters share one shape: create proxyState if needed, call proxyState.d().c(), then
     * return e().n for the field's column, cast to String. d().c() comes before every read and
     * every write outside the g() branch in this class.
     */
    @Override
    public String realmGet$teamsJson() {
        if(proxyState == null) {
            injectObjectContext();
        }
        // Runs before e() is read, so whatever d().c() raises surfaces before the row is touched.
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.teamsJsonIndex);
    }

    /**
     * Setters branch on proxyState.g(). When g() is true and proxyState.a() is false, the value is
     * dropped without error. When both are true, the write goes through the row's j() with row.l()
     * and a final true. When g() is false, d().c() runs first and the row from e() is then cleared
     * with i or written with a.
     */
    @Override
    public void realmSet$teamsJson(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            // With g() true and a() false, the call returns before the row is read, so nothing is
            // stored and no exception is raised.
            if (!proxyState.a()) {
                return;
            }
            // The row is fetched once and used for both j() and l(), so the write targets this
            // object's own row number.
            Row row = proxyState.e();
            // null takes the overload without a value argument, so a null String clears the column
            // rather than storing text.
            if (value == null) {
                row.j().a(columnInfo.teamsJsonIndex, row.l(), true);
                return;
            }
            // A non-null value goes through the overload that takes the String before the final
            // true.
            row.j().a(columnInfo.teamsJsonIndex, row.l(), value, true);
        } else {
            // Outside the g() branch, d().c() runs before any write, matching the getters.
            proxyState.d().c();
            if (value == null) {
                // i(index) on the row is used for null, and the method returns before the typed
                // a(index, value) write below.
                proxyState.e().i(columnInfo.teamsJsonIndex);
                return;
            }
            proxyState.e().a(columnInfo.teamsJsonIndex, (String) value);
        }
    }

    /**
     * Same shape as the teamsJson getter; only the column index differs.
     */
    @Override
    public String realmGet$scheduleJson() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.scheduleJsonIndex);
    }

    /**
     * Same flow as the teamsJson setter. With g() false and value null, e().i(scheduleJsonIndex)
     * runs and the method returns.
     */
    @Override
    public void realmSet$scheduleJson(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.scheduleJsonIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.scheduleJsonIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.scheduleJsonIndex);
                return;
            }
            proxyState.e().a(columnInfo.scheduleJsonIndex, (String) value);
        }
    }

    /**
     * Nullable number getters first call e().e for the column and return null when it returns
     * true. Otherwise the long from c() is cast to int; for example, a stored 7 comes back as
     * Integer 7.
     */
    @Override
    public Integer realmGet$seasonYearIndex() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        // The e() test must run before c(), because null is returned only through this branch.
        if (proxyState.e().e(columnInfo.seasonYearIndexIndex)) {
            return null;
        }
        // The (int) cast narrows the stored long before it is boxed into the Integer return value.
        return (int) proxyState.e().c(columnInfo.seasonYearIndexIndex);
    }

    /**
     * Integer setters follow the String setter flow, with intValue() in place of the String
     * argument.
     */
    @Override
    public void realmSet$seasonYearIndex(Integer value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.seasonYearIndexIndex, row.l(), true);
                return;
            }
            // intValue() is reached only after the null test, so a null Integer never unboxes.
            row.j().a(columnInfo.seasonYearIndexIndex, row.l(), value.intValue(), true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.seasonYearIndexIndex);
                return;
            }
            // The same b call on the row as the Long setters use, here given an int; a value of 3
            // is written as 3.
            proxyState.e().b(columnInfo.seasonYearIndexIndex, value.intValue());
        }
    }

    /**
     * Returns e().n at idIndex cast to String, the value the row was created with.
     */
    @Override
    public String realmGet$id() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.idIndex);
    }

    /**
     * The override stores nothing in either branch. When g() is true the value is discarded
     * without error; otherwise it throws. update, copy and insertOrUpdate never call it on a
     * proxy, and copy passes the id to realm.a instead.
     */
    @Override
    public void realmSet$id(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        // While the object is still being created the primary key is left as it is.
        if (!proxyState.g()) {
            // d().c() runs before the throw, so anything it raises takes precedence over the
            // RealmException below.
            proxyState.d().c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Same String getter shape, reading statusValueIndex.
     */
    @Override
    public String realmGet$statusValue() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.statusValueIndex);
    }

    /**
     * Example with g() false and value "open": d().c() runs, the null test fails, and
     * e().a(statusValueIndex, "open") stores the text.
     */
    @Override
    public void realmSet$statusValue(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.statusValueIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.statusValueIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.statusValueIndex);
                return;
            }
            proxyState.e().a(columnInfo.statusValueIndex, (String) value);
        }
    }

    /**
     * Same shape, reading styleIndex.
     */
    @Override
    public String realmGet$style() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.styleIndex);
    }

    /**
     * Identical flow apart from the index. A change to the g() branch in one setter would leave
     * the other 24 writable fields behaving differently.
     */
    @Override
    public void realmSet$style(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.styleIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.styleIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.styleIndex);
                return;
            }
            proxyState.e().a(columnInfo.styleIndex, (String) value);
        }
    }

    /**
     * Same shape, reading nameIndex; a null stored name comes back as null.
     */
    @Override
    public String realmGet$name() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.nameIndex);
    }

    /**
     * With g() true and a() true, writes through row.j() at nameIndex and row.l(), with the final
     * argument true.
     */
    @Override
    public void realmSet$name(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.nameIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.nameIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.nameIndex);
                return;
            }
            proxyState.e().a(columnInfo.nameIndex, (String) value);
        }
    }

    /**
     * Same shape, reading sportValueIndex.
     */
    @Override
    public String realmGet$sportValue() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.sportValueIndex);
    }

    /**
     * Same flow; null clears sportValueIndex through either the j() overload without a value or
     * e().i.
     */
    @Override
    public void realmSet$sportValue(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.sportValueIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.sportValueIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.sportValueIndex);
                return;
            }
            proxyState.e().a(columnInfo.sportValueIndex, (String) value);
        }
    }

    /**
     * Same shape, reading ageValueIndex.
     */
    @Override
    public String realmGet$ageValue() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.ageValueIndex);
    }

    /**
     * Same flow, writing ageValueIndex.
     */
    @Override
    public void realmSet$ageValue(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.ageValueIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.ageValueIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.ageValueIndex);
                return;
            }
            proxyState.e().a(columnInfo.ageValueIndex, (String) value);
        }
    }

    /**
     * Same shape, reading genderValueIndex.
     */
    @Override
    public String realmGet$genderValue() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.genderValueIndex);
    }

    /**
     * Same flow, writing genderValueIndex.
     */
    @Override
    public void realmSet$genderValue(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.genderValueIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.genderValueIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.genderValueIndex);
                return;
            }
            proxyState.e().a(columnInfo.genderValueIndex, (String) value);
        }
    }

    /**
     * Uses the same e().e null test as the number getters, then casts e().b's result to boolean
     * and boxes it.
     */
    @Override
    public Boolean realmGet$strictPrivacyEnabled() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.strictPrivacyEnabledIndex)) {
            return null;
        }
        // Reached only when e().e returns false, so the boolean read never covers a null column.
        return (boolean) proxyState.e().b(columnInfo.strictPrivacyEnabledIndex);
    }

    /**
     * Boolean setters follow the common flow, unboxing with booleanValue() or a (boolean) cast
     * only after the null test.
     */
    @Override
    public void realmSet$strictPrivacyEnabled(Boolean value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.strictPrivacyEnabledIndex, row.l(), true);
                return;
            }
            // booleanValue() runs only for non-null values, so Boolean.FALSE is stored as false
            // rather than cleared.
            row.j().a(columnInfo.strictPrivacyEnabledIndex, row.l(), value.booleanValue(), true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.strictPrivacyEnabledIndex);
                return;
            }
            // The (boolean) cast unboxes value, which the null test above has already excluded.
            proxyState.e().a(columnInfo.strictPrivacyEnabledIndex, (boolean) value);
        }
    }

    /**
     * Same nullable Integer shape as seasonYearIndex, reading startTimestampIndex.
     */
    @Override
    public Integer realmGet$startTimestamp() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.startTimestampIndex)) {
            return null;
        }
        // The stored long is cast to int before boxing.
        return (int) proxyState.e().c(columnInfo.startTimestampIndex);
    }

    /**
     * Same Integer setter flow, writing startTimestampIndex with intValue().
     */
    @Override
    public void realmSet$startTimestamp(Integer value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.startTimestampIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.startTimestampIndex, row.l(), value.intValue(), true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.startTimestampIndex);
                return;
            }
            proxyState.e().b(columnInfo.startTimestampIndex, value.intValue());
        }
    }

    /**
     * Same nullable Integer shape, reading endTimestampIndex.
     */
    @Override
    public Integer realmGet$endTimestamp() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.endTimestampIndex)) {
            return null;
        }
        return (int) proxyState.e().c(columnInfo.endTimestampIndex);
    }

    /**
     * Same Integer setter flow, writing endTimestampIndex.
     */
    @Override
    public void realmSet$endTimestamp(Integer value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.endTimestampIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.endTimestampIndex, row.l(), value.intValue(), true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.endTimestampIndex);
                return;
            }
            proxyState.e().b(columnInfo.endTimestampIndex, value.intValue());
        }
    }

    /**
     * Same String getter shape, reading tzIndex.
     */
    @Override
    public String realmGet$tz() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.tzIndex);
    }

    /**
     * Same flow, writing tzIndex.
     */
    @Override
    public void realmSet$tz(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.tzIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.tzIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.tzIndex);
                return;
            }
            proxyState.e().a(columnInfo.tzIndex, (String) value);
        }
    }

    /**
     * Same shape, reading tzCountryIndex.
     */
    @Override
    public String realmGet$tzCountry() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.tzCountryIndex);
    }

    /**
     * Same flow, writing tzCountryIndex.
     */
    @Override
    public void realmSet$tzCountry(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.tzCountryIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.tzCountryIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.tzCountryIndex);
                return;
            }
            proxyState.e().a(columnInfo.tzCountryIndex, (String) value);
        }
    }

    /**
     * Same shape, reading locationIndex.
     */
    @Override
    public String realmGet$location() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.locationIndex);
    }

    /**
     * Same flow, writing locationIndex.
     */
    @Override
    public void realmSet$location(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.locationIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.locationIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.locationIndex);
                return;
            }
            proxyState.e().a(columnInfo.locationIndex, (String) value);
        }
    }

    /**
     * Same Boolean getter shape as strictPrivacyEnabled, reading prepaidIndex.
     */
    @Override
    public Boolean realmGet$prepaid() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.prepaidIndex)) {
            return null;
        }
        return (boolean) proxyState.e().b(columnInfo.prepaidIndex);
    }

    /**
     * Same Boolean setter flow, writing prepaidIndex.
     */
    @Override
    public void realmSet$prepaid(Boolean value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.prepaidIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.prepaidIndex, row.l(), value.booleanValue(), true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.prepaidIndex);
                return;
            }
            proxyState.e().a(columnInfo.prepaidIndex, (boolean) value);
        }
    }

    /**
     * Same shape, reading accessLevelValueIndex.
     */
    @Override
    public String realmGet$accessLevelValue() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.accessLevelValueIndex);
    }

    /**
     * Same flow, writing accessLevelValueIndex.
     */
    @Override
    public void realmSet$accessLevelValue(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.accessLevelValueIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.accessLevelValueIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.accessLevelValueIndex);
                return;
            }
            proxyState.e().a(columnInfo.accessLevelValueIndex, (String) value);
        }
    }

    /**
     * Same shape, reading inningsIndex; the column holds text, not a number.
     */
    @Override
    public String realmGet$innings() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.inningsIndex);
    }

    /**
     * Same flow, writing inningsIndex.
     */
    @Override
    public void realmSet$innings(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.inningsIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.inningsIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.inningsIndex);
                return;
            }
            proxyState.e().a(columnInfo.inningsIndex, (String) value);
        }
    }

    /**
     * Same shape, reading serverSaveDateIndex as a String.
     */
    @Override
    public String realmGet$serverSaveDate() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.serverSaveDateIndex);
    }

    /**
     * Same flow, writing serverSaveDateIndex.
     */
    @Override
    public void realmSet$serverSaveDate(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.serverSaveDateIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.serverSaveDateIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.serverSaveDateIndex);
                return;
            }
            proxyState.e().a(columnInfo.serverSaveDateIndex, (String) value);
        }
    }

    /**
     * Same null test as the Integer getters, but the long from c() is returned without narrowing,
     * so 4000000000 stays 4000000000.
     */
    @Override
    public Long realmGet$syncTimestamp() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.syncTimestampIndex)) {
            return null;
        }
        // The (long) cast leaves c()'s long value as it is.
        return (long) proxyState.e().c(columnInfo.syncTimestampIndex);
    }

    /**
     * Long setters follow the Integer setter flow, with longValue() instead of intValue().
     */
    @Override
    public void realmSet$syncTimestamp(Long value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.syncTimestampIndex, row.l(), true);
                return;
            }
            // longValue() is reached only after the null test.
            row.j().a(columnInfo.syncTimestampIndex, row.l(), value.longValue(), true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.syncTimestampIndex);
                return;
            }
            // The same b call on the row that the Integer setters use, here given the full long.
            proxyState.e().b(columnInfo.syncTimestampIndex, value.longValue());
        }
    }

    /**
     * Same Long getter shape, reading changeTimestampIndex.
     */
    @Override
    public Long realmGet$changeTimestamp() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.changeTimestampIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.changeTimestampIndex);
    }

    /**
     * Same Long setter flow, writing changeTimestampIndex.
     */
    @Override
    public void realmSet$changeTimestamp(Long value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.changeTimestampIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.changeTimestampIndex, row.l(), value.longValue(), true);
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
     * Same String getter shape, reading lastModifyingAppIdIndex.
     */
    @Override
    public String realmGet$lastModifyingAppId() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.lastModifyingAppIdIndex);
    }

    /**
     * Same flow, writing lastModifyingAppIdIndex.
     */
    @Override
    public void realmSet$lastModifyingAppId(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.lastModifyingAppIdIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.lastModifyingAppIdIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.lastModifyingAppIdIndex);
                return;
            }
            proxyState.e().a(columnInfo.lastModifyingAppIdIndex, (String) value);
        }
    }

    /**
     * Same shape, reading lastModifyingAppVersionIndex.
     */
    @Override
    public String realmGet$lastModifyingAppVersion() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.lastModifyingAppVersionIndex);
    }

    /**
     * Same flow, writing lastModifyingAppVersionIndex.
     */
    @Override
    public void realmSet$lastModifyingAppVersion(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.lastModifyingAppVersionIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.lastModifyingAppVersionIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.lastModifyingAppVersionIndex);
                return;
            }
            proxyState.e().a(columnInfo.lastModifyingAppVersionIndex, (String) value);
        }
    }

    /**
     * Same shape, reading creatingAppIdIndex.
     */
    @Override
    public String realmGet$creatingAppId() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.creatingAppIdIndex);
    }

    /**
     * Same flow, writing creatingAppIdIndex.
     */
    @Override
    public void realmSet$creatingAppId(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.creatingAppIdIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.creatingAppIdIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.creatingAppIdIndex);
                return;
            }
            proxyState.e().a(columnInfo.creatingAppIdIndex, (String) value);
        }
    }

    /**
     * Same shape, reading creatingAppVersionIndex, the last column.
     */
    @Override
    public String realmGet$creatingAppVersion() {
        if(proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (String) proxyState.e().n(columnInfo.creatingAppVersionIndex);
    }

    /**
     * Same flow, writing creatingAppVersionIndex; like every setter except id's, it can clear the
     * column with null.
     */
    @Override
    public void realmSet$creatingAppVersion(String value) {
        if(proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.creatingAppVersionIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.creatingAppVersionIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.creatingAppVersionIndex);
                return;
            }
            proxyState.e().a(columnInfo.creatingAppVersionIndex, (String) value);
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid(this) is false. Otherwise it lists all 26
     * fields in declaration order as {name:value} pairs, separated by commas inside "Tournament =
     * [" and "]". A getter that returns null shows as null, for example Tournament =
     * [{teamsJson:null},{scheduleJson:...},...].
     */
    @Override
    public String toString() {
        // The validity test comes first, so an invalid object never reaches the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The builder starts with the prefix; each field then adds an opening brace with its name,
        // the value, a closing brace and a comma.
        StringBuilder stringBuilder = new StringBuilder("Tournament = [");
    stringBuilder.append("{teamsJson:");
    // Each getter is called twice, once for the null test and once for the text, so every field is
    // read from the row twice.
    stringBuilder.append(realmGet$teamsJson() != null ? realmGet$teamsJson() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{scheduleJson:");
    stringBuilder.append(realmGet$scheduleJson() != null ? realmGet$scheduleJson() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{seasonYearIndex:");
    // Number and Boolean values are appended through the Object overload of append, so an Integer
    // 5 shows as 5.
    stringBuilder.append(realmGet$seasonYearIndex() != null ? realmGet$seasonYearIndex() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{statusValue:");
    stringBuilder.append(realmGet$statusValue() != null ? realmGet$statusValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{style:");
    stringBuilder.append(realmGet$style() != null ? realmGet$style() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sportValue:");
    stringBuilder.append(realmGet$sportValue() != null ? realmGet$sportValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ageValue:");
    stringBuilder.append(realmGet$ageValue() != null ? realmGet$ageValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{genderValue:");
    stringBuilder.append(realmGet$genderValue() != null ? realmGet$genderValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{strictPrivacyEnabled:");
    stringBuilder.append(realmGet$strictPrivacyEnabled() != null ? realmGet$strictPrivacyEnabled() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startTimestamp:");
    stringBuilder.append(realmGet$startTimestamp() != null ? realmGet$startTimestamp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{endTimestamp:");
    stringBuilder.append(realmGet$endTimestamp() != null ? realmGet$endTimestamp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tz:");
    stringBuilder.append(realmGet$tz() != null ? realmGet$tz() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tzCountry:");
    stringBuilder.append(realmGet$tzCountry() != null ? realmGet$tzCountry() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{location:");
    stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{prepaid:");
    stringBuilder.append(realmGet$prepaid() != null ? realmGet$prepaid() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{accessLevelValue:");
    stringBuilder.append(realmGet$accessLevelValue() != null ? realmGet$accessLevelValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{innings:");
    stringBuilder.append(realmGet$innings() != null ? realmGet$innings() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{serverSaveDate:");
    stringBuilder.append(realmGet$serverSaveDate() != null ? realmGet$serverSaveDate() : "null");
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
    stringBuilder.append("{lastModifyingAppId:");
    stringBuilder.append(realmGet$lastModifyingAppId() != null ? realmGet$lastModifyingAppId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastModifyingAppVersion:");
    stringBuilder.append(realmGet$lastModifyingAppVersion() != null ? realmGet$lastModifyingAppVersion() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{creatingAppId:");
    stringBuilder.append(realmGet$creatingAppId() != null ? realmGet$creatingAppId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{creatingAppVersion:");
    stringBuilder.append(realmGet$creatingAppVersion() != null ? realmGet$creatingAppVersion() : "null");
    stringBuilder.append("}");
    // No comma follows the last pair, only the closing bracket.
    stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm's p(), the table's g() and the row number e().l() with the 17 and 31
     * multipliers. Two proxies on the same row therefore hash alike whatever their field values,
     * matching equals.
     */
    @Override
    public int hashCode() {
        // Reads proxyState directly without the null check the accessors use.
        String realmName = proxyState.d().p();
        String tableName = proxyState.e().j().g();
        long rowIndex = proxyState.e().l();

        // A null name contributes 0, consistent with equals treating two null names as equal.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row number into 32 bits by XOR-ing its high half into its low half; for
        // rowIndex 5 the high half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True when o is this same object, or is exactly a TournamentRealmProxy with an equal p()
     * path, an equal table name from e().j().g() and the same e().l() row number. Field values are
     * never compared, and a plain Tournament never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test excludes subclasses and plain Tournament objects, so equals stays
        // symmetric with hashCode's inputs.
        if (o == null || TournamentRealmProxy.class != o.getClass()) return false;
        TournamentRealmProxy aTournament = (TournamentRealmProxy) o;

        String path = proxyState.d().p();
        String otherPath = aTournament.proxyState.d().p();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.e().j().g();
        String otherTableName = aTournament.proxyState.e().j().g();
        // Same null-aware pattern for the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row numbers are compared as raw longs; rows 3 and 4 of the same table make the objects
        // unequal.
        if (proxyState.e().l() != aTournament.proxyState.e().l()) return false;

        return true;
    }

}
