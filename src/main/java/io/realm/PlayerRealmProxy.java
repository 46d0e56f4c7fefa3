/*
 * Maps the Player model onto a 16-column table named class_Player and gives every Player field a
 * managed getter and setter that read and write the row behind the proxy. PlayerColumnInfo
 * resolves each field's column index once. Each proxy takes that column info and its ProxyState
 * from the context in BaseRealm.h the first time any of its members runs. copy, copyOrUpdate,
 * update and the insertOrUpdate pair write plain Player values into rows matched on the id key,
 * while createDetachedCopy reads a row back into a plain Player. initTable,
 * createRealmObjectSchema and validateTable build or check the table layout that all of these rely
 * on.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.Player;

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
 * Extends Player so a proxy can stand wherever a Player is expected. Every realmGet$ and realmSet$
 * accessor is overridden to go through proxyState and columnInfo instead of plain fields. Within
 * this class, proxies are built by copyOrUpdate, which fills the shared context before calling the
 * package-private constructor.
 */
public class PlayerRealmProxy extends Player
    implements RealmObjectProxy, PlayerRealmInterface {

    /**
     * Holds one column index per persisted Player field, declared in the same order in which
     * initTable creates the columns. Each index is looked up by the field's name through a(path,
     * table, "Player", name) rather than taken from its position. clone() narrows the result of
     * ColumnInfo's clone to this type.
     */
    static final class PlayerColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Index of the id column, the primary key. realmGet$id reads through this index, while
         * insertOrUpdate and copyOrUpdate find rows through table.i() instead.
         */
        public long idIndex;
        public long statusValueIndex;
        public long teamIdIndex;
        public long firstNameIndex;
        public long lastNameIndex;
        public long jerseyNumberIndex;
        /**
         * Backs a plain STRING column; nothing in this class parses or checks its contents.
         */
        public long positionsJsonValueIndex;
        public long batHandValueIndex;
        public long throwHandValueIndex;
        public long saveDateStringIndex;
        /**
         * This index and changeTimestampIndex are the only two INTEGER columns. Their accessors
         * use Long, and insertOrUpdate writes them with nativeSetLong instead of nativeSetString.
         */
        public long syncTimestampIndex;
        public long changeTimestampIndex;
        public long creatingAppIdIndex;
        public long lastModifyingAppIdIndex;
        public long creatingAppVersionIndex;
        public long lastModifyingAppVersionIndex;

        /**
         * Resolves all 16 indices against the given path and table, and records each name-to-index
         * pair in a map created with initial capacity 16. validateTable builds this object before
         * its per-field presence and type checks, so these lookups run first. The map keys must
         * match the field names used in initTable, createRealmObjectSchema and validateTable.
         */
        PlayerColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(16);
            this.idIndex = a(path, table, "Player", "id");
            indicesMap.put("id", this.idIndex);
            this.statusValueIndex = a(path, table, "Player", "statusValue");
            indicesMap.put("statusValue", this.statusValueIndex);
            this.teamIdIndex = a(path, table, "Player", "teamId");
            indicesMap.put("teamId", this.teamIdIndex);
            this.firstNameIndex = a(path, table, "Player", "firstName");
            indicesMap.put("firstName", this.firstNameIndex);
            this.lastNameIndex = a(path, table, "Player", "lastName");
            indicesMap.put("lastName", this.lastNameIndex);
            this.jerseyNumberIndex = a(path, table, "Player", "jerseyNumber");
            indicesMap.put("jerseyNumber", this.jerseyNumberIndex);
            this.positionsJsonValueIndex = a(path, table, "Player", "positionsJsonValue");
            indicesMap.put("positionsJsonValue", this.positionsJsonValueIndex);
            this.batHandValueIndex = a(path, table, "Player", "batHandValue");
            indicesMap.put("batHandValue", this.batHandValueIndex);
            this.throwHandValueIndex = a(path, table, "Player", "throwHandValue");
            indicesMap.put("throwHandValue", this.throwHandValueIndex);
            this.saveDateStringIndex = a(path, table, "Player", "saveDateString");
            indicesMap.put("saveDateString", this.saveDateStringIndex);
            this.syncTimestampIndex = a(path, table, "Player", "syncTimestamp");
            indicesMap.put("syncTimestamp", this.syncTimestampIndex);
            this.changeTimestampIndex = a(path, table, "Player", "changeTimestamp");
            indicesMap.put("changeTimestamp", this.changeTimestampIndex);
            this.creatingAppIdIndex = a(path, table, "Player", "creatingAppId");
            indicesMap.put("creatingAppId", this.creatingAppIdIndex);
            this.lastModifyingAppIdIndex = a(path, table, "Player", "lastModifyingAppId");
            indicesMap.put("lastModifyingAppId", this.lastModifyingAppIdIndex);
            this.creatingAppVersionIndex = a(path, table, "Player", "creatingAppVersion");
            indicesMap.put("creatingAppVersion", this.creatingAppVersionIndex);
            this.lastModifyingAppVersionIndex = a(path, table, "Player", "lastModifyingAppVersion");
            indicesMap.put("lastModifyingAppVersion", this.lastModifyingAppVersionIndex);

            // The map is passed on only after all 16 pairs have been put, so it always carries
            // every field name.
            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo src) {
            final PlayerColumnInfo srcInfo = (PlayerColumnInfo) src;
            this.idIndex = srcInfo.idIndex;
            this.statusValueIndex = srcInfo.statusValueIndex;
            this.teamIdIndex = srcInfo.teamIdIndex;
            this.firstNameIndex = srcInfo.firstNameIndex;
            this.lastNameIndex = srcInfo.lastNameIndex;
            this.jerseyNumberIndex = srcInfo.jerseyNumberIndex;
            this.positionsJsonValueIndex = srcInfo.positionsJsonValueIndex;
            this.batHandValueIndex = srcInfo.batHandValueIndex;
            this.throwHandValueIndex = srcInfo.throwHandValueIndex;
            this.saveDateStringIndex = srcInfo.saveDateStringIndex;
            this.syncTimestampIndex = srcInfo.syncTimestampIndex;
            this.changeTimestampIndex = srcInfo.changeTimestampIndex;
            this.creatingAppIdIndex = srcInfo.creatingAppIdIndex;
            this.lastModifyingAppIdIndex = srcInfo.lastModifyingAppIdIndex;
            this.creatingAppVersionIndex = srcInfo.creatingAppVersionIndex;
            this.lastModifyingAppVersionIndex = srcInfo.lastModifyingAppVersionIndex;

            a(srcInfo.b());
        }

        @Override
        public final PlayerColumnInfo clone() {
            return (PlayerColumnInfo) super.clone();
        }
    }

    /**
     * Set by injectObjectContext, which the constructor always runs. Every accessor takes its
     * column indices from here.
     */
    private PlayerColumnInfo columnInfo;
    /**
     * Filled together with columnInfo. The accessors call injectObjectContext when this is null,
     * but equals, hashCode and a() read it without that check.
     */
    private ProxyState<Player> proxyState;
    static {
        // Collects the 16 persisted field names in the same order as the PlayerColumnInfo fields
        // and the initTable columns.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("statusValue");
        fieldNames.add("teamId");
        fieldNames.add("firstName");
        fieldNames.add("lastName");
        fieldNames.add("jerseyNumber");
        fieldNames.add("positionsJsonValue");
        fieldNames.add("batHandValue");
        fieldNames.add("throwHandValue");
        fieldNames.add("saveDateString");
        fieldNames.add("syncTimestamp");
        fieldNames.add("changeTimestamp");
        fieldNames.add("creatingAppId");
        fieldNames.add("lastModifyingAppId");
        fieldNames.add("creatingAppVersion");
        fieldNames.add("lastModifyingAppVersion");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is always null on a fresh object, so construction always runs
     * injectObjectContext. BaseRealm.h must therefore already hold a filled context, which
     * copyOrUpdate sets up before it calls this constructor. proxyState.j() is called only once
     * the state exists.
     */
    PlayerRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.j();
    }

    /**
     * Produces a managed Player for newObject's id by calling realm.a, then copies the other 15
     * fields through the new object's setters. The cache is checked first and filled before any
     * field is set, so a source already handled in the same operation returns the same managed
     * object rather than asking realm.a again.
     */
    public static Player copy(Realm realm, Player newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Player) cachedRealmObject;
        }

        // The id goes in through realm.a rather than through realmSet$id. realmSet$id on a proxy
        // throws RealmException unless proxyState.g() is true.
        Player realmObject = realm.a(Player.class, newObject.realmGet$id(), false, Collections.emptyList());
        // The result is cast to RealmObjectProxy for the cache, so realm.a must return a proxy
        // here. It is cached before its fields are written.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Each value is copied as is, nulls included. A null reaches the setter's null branch,
        // which clears the column instead of writing a string.
        realmObject.realmSet$statusValue(newObject.realmGet$statusValue());
        realmObject.realmSet$teamId(newObject.realmGet$teamId());
        realmObject.realmSet$firstName(newObject.realmGet$firstName());
        realmObject.realmSet$lastName(newObject.realmGet$lastName());
        realmObject.realmSet$jerseyNumber(newObject.realmGet$jerseyNumber());
        realmObject.realmSet$positionsJsonValue(newObject.realmGet$positionsJsonValue());
        realmObject.realmSet$batHandValue(newObject.realmGet$batHandValue());
        realmObject.realmSet$throwHandValue(newObject.realmGet$throwHandValue());
        realmObject.realmSet$saveDateString(newObject.realmGet$saveDateString());
        realmObject.realmSet$syncTimestamp(newObject.realmGet$syncTimestamp());
        realmObject.realmSet$changeTimestamp(newObject.realmGet$changeTimestamp());
        realmObject.realmSet$creatingAppId(newObject.realmGet$creatingAppId());
        realmObject.realmSet$lastModifyingAppId(newObject.realmGet$lastModifyingAppId());
        realmObject.realmSet$creatingAppVersion(newObject.realmGet$creatingAppVersion());
        realmObject.realmSet$lastModifyingAppVersion(newObject.realmGet$lastModifyingAppVersion());
        return realmObject;
    }

    /**
     * Writes one Player straight into the table through its native pointer and returns the row
     * index, without building a proxy object. The row is matched on the id column. If nothing
     * matches, table.a supplies a row for that key, so two calls with the same id update one row.
     * Every non-key column is then rewritten, and a null field becomes a stored null rather than
     * keeping the old value.
     */
    public static long insertOrUpdate(Realm realm, Player object, Map<RealmModel, Long> cache) {
        // A proxy whose realm from a().d() is set and whose p() equals this realm's p() already
        // has a row here. Its row index from a().e().l() is returned and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
            return ((RealmObjectProxy)object).a().e().l();
        }
        // The table, its native pointer, the column info and the key column are fetched once and
        // reused by every native call below.
        Table table = realm.a(Player.class);
        long tableNativePtr = table.h();
        PlayerColumnInfo columnInfo = (PlayerColumnInfo) realm.d.a(Player.class);
        long pkColumnIndex = table.i();
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        // A null id has to be searched with nativeFindFirstNull, because nativeFindFirstString
        // takes a String. A result of -1 from either call is treated as no match.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Example: id "p7" absent gives -1, so table.a("p7", false) supplies the row index, and
        // the writes below fill that row.
        if (rowIndex == -1L) {
            rowIndex = table.a(primaryKeyValue, false);
        }
        // The row is recorded under the object instance before any column is written.
        cache.put(object, rowIndex);

        // Each string column follows the same pattern: a non-null value goes through
        // nativeSetString and null goes through nativeSetNull, both with false as the last
        // argument.
        String realmGet$statusValue = object.realmGet$statusValue();
        if (realmGet$statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusValueIndex, rowIndex, realmGet$statusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusValueIndex, rowIndex, false);
        }

        String realmGet$teamId = object.realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
        }

        String realmGet$firstName = object.realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
        }

        String realmGet$lastName = object.realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
        }

        String realmGet$jerseyNumber = object.realmGet$jerseyNumber();
        if (realmGet$jerseyNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jerseyNumberIndex, rowIndex, realmGet$jerseyNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jerseyNumberIndex, rowIndex, false);
        }

        String realmGet$positionsJsonValue = object.realmGet$positionsJsonValue();
        if (realmGet$positionsJsonValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.positionsJsonValueIndex, rowIndex, realmGet$positionsJsonValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.positionsJsonValueIndex, rowIndex, false);
        }

        String realmGet$batHandValue = object.realmGet$batHandValue();
        if (realmGet$batHandValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batHandValueIndex, rowIndex, realmGet$batHandValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batHandValueIndex, rowIndex, false);
        }

        String realmGet$throwHandValue = object.realmGet$throwHandValue();
        if (realmGet$throwHandValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.throwHandValueIndex, rowIndex, realmGet$throwHandValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.throwHandValueIndex, rowIndex, false);
        }

        String realmGet$saveDateString = object.realmGet$saveDateString();
        if (realmGet$saveDateString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saveDateStringIndex, rowIndex, realmGet$saveDateString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saveDateStringIndex, rowIndex, false);
        }

        // Timestamps arrive as Number and are narrowed with longValue(). Example: 1500 is stored
        // as 1500L, and null goes through nativeSetNull like the string columns.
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

        String realmGet$creatingAppId = object.realmGet$creatingAppId();
        if (realmGet$creatingAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, realmGet$creatingAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, false);
        }

        String realmGet$lastModifyingAppId = object.realmGet$lastModifyingAppId();
        if (realmGet$lastModifyingAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, realmGet$lastModifyingAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, false);
        }

        String realmGet$creatingAppVersion = object.realmGet$creatingAppVersion();
        if (realmGet$creatingAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, realmGet$creatingAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, false);
        }

        String realmGet$lastModifyingAppVersion = object.realmGet$lastModifyingAppVersion();
        if (realmGet$lastModifyingAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, realmGet$lastModifyingAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, false);
        }

        // This is the same index that was stored in the cache for the object.
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate write to each element of the iterator. The table, pointer, column
     * info and key column are looked up once for the whole batch. Nothing is returned; each
     * object's row index is left in the cache instead. An empty iterator writes nothing.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(Player.class);
        long tableNativePtr = table.h();
        PlayerColumnInfo columnInfo = (PlayerColumnInfo) realm.d.a(Player.class);
        long pkColumnIndex = table.i();
        Player object = null;
        while (objects.hasNext()) {
            // Each element is cast to Player, so an element of another model type fails here with
            // ClassCastException.
            object = (Player) objects.next();
            // Objects already in the cache are skipped, so duplicates are written once. For [a, b,
            // a], the rows for a and b are written and the second a is passed over. Entries left
            // in the same map by an earlier call are skipped as well.
            if(!cache.containsKey(object)) {
                // A proxy from this same realm is not rewritten. Its current row index goes into
                // the cache and the loop moves on to the next element.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
                    cache.put(object, ((RealmObjectProxy)object).a().e().l());
                    continue;
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key gets a row from table.a, as in insertOrUpdate. The cache entry is
                // made before the column writes.
                if (rowIndex == -1L) {
                    rowIndex = table.a(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                // The 15 non-key columns follow in the same order and with the same null handling
                // as insertOrUpdate. A change to either method's column writes must be made in
                // both.
                String realmGet$statusValue = object.realmGet$statusValue();
                if (realmGet$statusValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusValueIndex, rowIndex, realmGet$statusValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusValueIndex, rowIndex, false);
                }

                String realmGet$teamId = object.realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
                }

                String realmGet$firstName = object.realmGet$firstName();
                if (realmGet$firstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
                }

                String realmGet$lastName = object.realmGet$lastName();
                if (realmGet$lastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
                }

                String realmGet$jerseyNumber = object.realmGet$jerseyNumber();
                if (realmGet$jerseyNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jerseyNumberIndex, rowIndex, realmGet$jerseyNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.jerseyNumberIndex, rowIndex, false);
                }

                String realmGet$positionsJsonValue = object.realmGet$positionsJsonValue();
                if (realmGet$positionsJsonValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.positionsJsonValueIndex, rowIndex, realmGet$positionsJsonValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.positionsJsonValueIndex, rowIndex, false);
                }

                String realmGet$batHandValue = object.realmGet$batHandValue();
                if (realmGet$batHandValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.batHandValueIndex, rowIndex, realmGet$batHandValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.batHandValueIndex, rowIndex, false);
                }

                String realmGet$throwHandValue = object.realmGet$throwHandValue();
                if (realmGet$throwHandValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.throwHandValueIndex, rowIndex, realmGet$throwHandValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.throwHandValueIndex, rowIndex, false);
                }

                String realmGet$saveDateString = object.realmGet$saveDateString();
                if (realmGet$saveDateString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.saveDateStringIndex, rowIndex, realmGet$saveDateString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saveDateStringIndex, rowIndex, false);
                }

                // syncTimestamp and changeTimestamp are the only columns in this loop written with
                // nativeSetLong.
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

                String realmGet$creatingAppId = object.realmGet$creatingAppId();
                if (realmGet$creatingAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, realmGet$creatingAppId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, false);
                }

                String realmGet$lastModifyingAppId = object.realmGet$lastModifyingAppId();
                if (realmGet$lastModifyingAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, realmGet$lastModifyingAppId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, false);
                }

                String realmGet$creatingAppVersion = object.realmGet$creatingAppVersion();
                if (realmGet$creatingAppVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, realmGet$creatingAppVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, false);
                }

                // This is the last of the 15 columns. The id column is never written in this loop,
                // because the row was found or added by that key.
                String realmGet$lastModifyingAppVersion = object.realmGet$lastModifyingAppVersion();
                if (realmGet$lastModifyingAppVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, realmGet$lastModifyingAppVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, false);
                }

            }
        }
    }

    /**
     * Returns a managed Player for newObject. It returns newObject itself if it already belongs to
     * this realm, or the cached result if it was handled earlier in the operation. When update is
     * true and a row holds the same id, that row is overwritten through update. In every other
     * case copy adds a row.
     */
    public static Player copyOrUpdate(Realm realm, Player newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy whose realm field a differs from realm.a is refused with
        // IllegalArgumentException before any lookup. The exception text describes this as an
        // object from a Realm instance on another thread.
        if (newObject instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.a().d() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)newObject).a().d();
                if (otherRealm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        // Same check as in insertOrUpdate: a proxy whose realm p() equals realm.p() is returned
        // unchanged, with no cache entry and no write.
        if (newObject instanceof RealmObjectProxy && ((RealmObjectProxy)newObject).a().d() != null && ((RealmObjectProxy)newObject).a().d().p().equals(realm.p())) {
            return newObject;
        }
        // objectContext is fetched before the cache lookup but used only on the update path below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (Player) realmObjectProxy;
        } else {
            Player realmObject = null;
            // canUpdate starts as update and is cleared when no row holds the key, which sends
            // control to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.a(Player.class);
                long pkColumnIndex = table.i();
                String value = ((PlayerRealmInterface) newObject).realmGet$id();
                long rowIndex;
                // A null id is looked up with table.c and any other id with table.a(pkColumnIndex,
                // value). -1 means no row holds that key.
                if (value == null) {
                    rowIndex = table.c(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context must be filled before new PlayerRealmProxy(), because the
                        // constructor reads BaseRealm.h.get() through injectObjectContext to get
                        // its column info and proxy state.
                        objectContext.a(realm, table.h(rowIndex), realm.d.a(Player.class), false, Collections.<String> emptyList());
                        realmObject = new PlayerRealmProxy();
                        cache.put(newObject, (RealmObjectProxy) realmObject);
                    } finally {
                        // objectContext.a() sits in finally, so it runs whether or not the
                        // construction or the cache put throws.
                        objectContext.a();
                    }
                }
            }
            // Example: update true and id "p7" present leads to update(realm, proxy, newObject,
            // cache). update true with "p7" absent, or update false, leads to copy, which obtains
            // a row for "p7" through realm.a.
            if (canUpdate) {
                return update(realm, realmObject, newObject, cache);
            } else {
                return copy(realm, newObject, update, cache);
            }
        }
    }

    /**
     * Builds a plain Player holding the current values of realmObject, with depth tracking so a
     * graph walk can stop at maxDepth. It returns null when realmObject is null or currentDepth
     * exceeds maxDepth. With maxDepth 0, a call at depth 0 still copies, while depth 1 returns
     * null. All 16 fields are plain values, so depth only decides whether the object is copied at
     * all.
     */
    public static Player createDetachedCopy(Player realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Player unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Player)cachedObject.object;
            } else {
                unmanagedObject = (Player)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new object is cached with the depth at which it was first seen before its fields
            // are filled.
            unmanagedObject = new Player();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // The id is copied here, unlike in copy and update, because the target is a new Player
        // built with new Player() and not a managed proxy.
        unmanagedObject.realmSet$id(((PlayerRealmInterface) realmObject).realmGet$id());
        unmanagedObject.realmSet$statusValue(((PlayerRealmInterface) realmObject).realmGet$statusValue());
        unmanagedObject.realmSet$teamId(((PlayerRealmInterface) realmObject).realmGet$teamId());
        unmanagedObject.realmSet$firstName(((PlayerRealmInterface) realmObject).realmGet$firstName());
        unmanagedObject.realmSet$lastName(((PlayerRealmInterface) realmObject).realmGet$lastName());
        unmanagedObject.realmSet$jerseyNumber(((PlayerRealmInterface) realmObject).realmGet$jerseyNumber());
        unmanagedObject.realmSet$positionsJsonValue(((PlayerRealmInterface) realmObject).realmGet$positionsJsonValue());
        unmanagedObject.realmSet$batHandValue(((PlayerRealmInterface) realmObject).realmGet$batHandValue());
        unmanagedObject.realmSet$throwHandValue(((PlayerRealmInterface) realmObject).realmGet$throwHandValue());
        unmanagedObject.realmSet$saveDateString(((PlayerRealmInterface) realmObject).realmGet$saveDateString());
        unmanagedObject.realmSet$syncTimestamp(((PlayerRealmInterface) realmObject).realmGet$syncTimestamp());
        unmanagedObject.realmSet$changeTimestamp(((PlayerRealmInterface) realmObject).realmGet$changeTimestamp());
        unmanagedObject.realmSet$creatingAppId(((PlayerRealmInterface) realmObject).realmGet$creatingAppId());
        unmanagedObject.realmSet$lastModifyingAppId(((PlayerRealmInterface) realmObject).realmGet$lastModifyingAppId());
        unmanagedObject.realmSet$creatingAppVersion(((PlayerRealmInterface) realmObject).realmGet$creatingAppVersion());
        unmanagedObject.realmSet$lastModifyingAppVersion(((PlayerRealmInterface) realmObject).realmGet$lastModifyingAppVersion());
        return unmanagedObject;
    }

    /**
     * Overwrites the 15 non-key fields of realmObject with those of newObject through the proxy
     * setters and returns realmObject. id is left alone: copyOrUpdate matched the row on it, and
     * realmSet$id on a proxy throws unless proxyState.g() is true. Null values are passed through,
     * so they clear the stored fields.
     */
    static Player update(Realm realm, Player realmObject, Player newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((PlayerRealmInterface) realmObject).realmSet$statusValue(((PlayerRealmInterface) newObject).realmGet$statusValue());
        ((PlayerRealmInterface) realmObject).realmSet$teamId(((PlayerRealmInterface) newObject).realmGet$teamId());
        ((PlayerRealmInterface) realmObject).realmSet$firstName(((PlayerRealmInterface) newObject).realmGet$firstName());
        ((PlayerRealmInterface) realmObject).realmSet$lastName(((PlayerRealmInterface) newObject).realmGet$lastName());
        ((PlayerRealmInterface) realmObject).realmSet$jerseyNumber(((PlayerRealmInterface) newObject).realmGet$jerseyNumber());
        ((PlayerRealmInterface) realmObject).realmSet$positionsJsonValue(((PlayerRealmInterface) newObject).realmGet$positionsJsonValue());
        ((PlayerRealmInterface) realmObject).realmSet$batHandValue(((PlayerRealmInterface) newObject).realmGet$batHandValue());
        ((PlayerRealmInterface) realmObject).realmSet$throwHandValue(((PlayerRealmInterface) newObject).realmGet$throwHandValue());
        ((PlayerRealmInterface) realmObject).realmSet$saveDateString(((PlayerRealmInterface) newObject).realmGet$saveDateString());
        ((PlayerRealmInterface) realmObject).realmSet$syncTimestamp(((PlayerRealmInterface) newObject).realmGet$syncTimestamp());
        ((PlayerRealmInterface) realmObject).realmSet$changeTimestamp(((PlayerRealmInterface) newObject).realmGet$changeTimestamp());
        ((PlayerRealmInterface) realmObject).realmSet$creatingAppId(((PlayerRealmInterface) newObject).realmGet$creatingAppId());
        ((PlayerRealmInterface) realmObject).realmSet$lastModifyingAppId(((PlayerRealmInterface) newObject).realmGet$lastModifyingAppId());
        ((PlayerRealmInterface) realmObject).realmSet$creatingAppVersion(((PlayerRealmInterface) newObject).realmGet$creatingAppVersion());
        ((PlayerRealmInterface) realmObject).realmSet$lastModifyingAppVersion(((PlayerRealmInterface) newObject).realmGet$lastModifyingAppVersion());
        return realmObject;
    }

    /**
     * The name class_Player is also written out literally in validateTable and initTable, so all
     * three must agree.
     */
    public static String getTableName() {
        return "class_Player";
    }

    /**
     * Checks an existing class_Player table against this model and returns its resolved column
     * info. On the first mismatch it throws RealmMigrationNeededException carrying
     * sharedRealm.h(). The checks run in this order: the table exists, the column count matches,
     * then each field's presence, type and table.k result, plus key and table.j checks for id and
     * teamId.
     */
    public static PlayerColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.c("class_Player")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Player' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Player");
        final long columnCount = table.f();
        // Exactly 16 columns passes straight through. Example: 15 columns throws at once. 18 with
        // allowExtraColumns true is only logged through RealmLog.a and checking continues, while
        // 18 with it false throws.
        if (columnCount != 16) {
            if (columnCount < 16) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 16 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a((String) "Field count is more than expected - expected 16 but was %1$d", (Object) columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 16 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The name and type of every column, extras included, go into the map. The checks below
        // look up only the 16 expected names, so extra columns are never examined.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // The column info is built before the per-field checks so that each table.k call can use
        // the resolved index.
        final PlayerColumnInfo columnInfo = new PlayerColumnInfo(sharedRealm.h(), table);

        // id must exist, be STRING, pass table.k, be the key column (table.i() must equal
        // table.a("id")) and pass table.j.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (table.i() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The remaining string fields each repeat the presence, STRING type and table.k checks.
        if (!columnTypes.containsKey("statusValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'statusValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statusValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'statusValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.statusValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'statusValue' is required. Either set @Required to field 'statusValue' or migrate using RealmObjectSchema.setNullable().");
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
        // teamId is the only non-key field checked with table.j, and the same field gets a table.b
        // call in initTable.
        if (!table.j(table.a("teamId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'teamId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("firstName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'firstName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'firstName' in existing Realm file.");
        }
        if (!table.k(columnInfo.firstNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'firstName' is required. Either set @Required to field 'firstName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'lastName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'lastName' in existing Realm file.");
        }
        if (!table.k(columnInfo.lastNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'lastName' is required. Either set @Required to field 'lastName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("jerseyNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'jerseyNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jerseyNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'jerseyNumber' in existing Realm file.");
        }
        if (!table.k(columnInfo.jerseyNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'jerseyNumber' is required. Either set @Required to field 'jerseyNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("positionsJsonValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'positionsJsonValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("positionsJsonValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'positionsJsonValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.positionsJsonValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'positionsJsonValue' is required. Either set @Required to field 'positionsJsonValue' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("batHandValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'batHandValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("batHandValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'batHandValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.batHandValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'batHandValue' is required. Either set @Required to field 'batHandValue' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("throwHandValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'throwHandValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("throwHandValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'throwHandValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.throwHandValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'throwHandValue' is required. Either set @Required to field 'throwHandValue' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("saveDateString")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'saveDateString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("saveDateString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'saveDateString' in existing Realm file.");
        }
        if (!table.k(columnInfo.saveDateStringIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'saveDateString' is required. Either set @Required to field 'saveDateString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("syncTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'syncTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // syncTimestamp and changeTimestamp must be INTEGER rather than STRING, and both also pass
        // through table.k.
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
        // Reaching this line means all 16 fields passed. The column info built above goes back to
        // the caller.
        return columnInfo;
    }

    /**
     * Returns the Player schema entry. It adds the entry with 16 properties when
     * realmSchema.a("Player") is false, and otherwise fetches the existing one through c
     * unchanged. The properties follow the order and types of initTable. Only id has true as the
     * first boolean, and only id and teamId have true as the second, the same two fields that
     * initTable passes to table.b.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("Player")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("Player");
            realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.a(new Property("statusValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("teamId", RealmFieldType.STRING, false, true, false));
            realmObjectSchema.a(new Property("firstName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("jerseyNumber", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("positionsJsonValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("batHandValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("throwHandValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("saveDateString", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("syncTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("changeTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("creatingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("creatingAppVersion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppVersion", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.c("Player");
    }

    /**
     * Gets class_Player through sharedRealm.b. Only when sharedRealm.c reported it absent
     * beforehand does it add the 16 columns in the order PlayerColumnInfo declares them. An
     * existing table is returned as it is; the layout checks live in validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        // Existence must be read before b, which is called in both cases, because this answer
        // alone decides whether columns are added.
        boolean tableExists = sharedRealm.c("class_Player");
        Table table = sharedRealm.b("class_Player");
        if (!tableExists) {
            // Every column, id included, is added with true as the last argument.
            table.a(RealmFieldType.STRING, "id", true);
            table.a(RealmFieldType.STRING, "statusValue", true);
            table.a(RealmFieldType.STRING, "teamId", true);
            table.a(RealmFieldType.STRING, "firstName", true);
            table.a(RealmFieldType.STRING, "lastName", true);
            table.a(RealmFieldType.STRING, "jerseyNumber", true);
            table.a(RealmFieldType.STRING, "positionsJsonValue", true);
            table.a(RealmFieldType.STRING, "batHandValue", true);
            table.a(RealmFieldType.STRING, "throwHandValue", true);
            table.a(RealmFieldType.STRING, "saveDateString", true);
            table.a(RealmFieldType.INTEGER, "syncTimestamp", true);
            table.a(RealmFieldType.INTEGER, "changeTimestamp", true);
            table.a(RealmFieldType.STRING, "creatingAppId", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppId", true);
            table.a(RealmFieldType.STRING, "creatingAppVersion", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppVersion", true);
            // table.b runs on the indices of id and teamId, the two columns that validateTable
            // checks with table.j. table.b("id") then names id, the column that validateTable
            // requires table.i() to point at.
            table.b(table.a("id"));
            table.b(table.a("teamId"));
            table.b("id");
        }
        return table;
    }

    @SuppressWarnings("cast")
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (PlayerColumnInfo) context.c();
        this.proxyState = new ProxyState<Player>(Player.class, this);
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
    public String realmGet$id() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.idIndex);
    }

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

    @Override
    public String realmGet$statusValue() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.statusValueIndex);
    }

    @Override
    public void realmSet$statusValue(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.statusValueIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.statusValueIndex, row.l(), value, true);
            }
            return;
        }
        proxyState.d().c();
        // Example: realmSet$statusValue(null) calls e().i(statusValueIndex), and
        // realmSet$statusValue("x") calls e().a(statusValueIndex, "x").
        if (value == null) {
            proxyState.e().i(columnInfo.statusValueIndex);
            return;
        }
        proxyState.e().a(columnInfo.statusValueIndex, value);
    }

    @Override
    public String realmGet$teamId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.teamIdIndex);
    }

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
            return;
        }
        proxyState.e().a(columnInfo.teamIdIndex, value);
    }

    @Override
    public String realmGet$firstName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.firstNameIndex);
    }

    @Override
    public void realmSet$firstName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.firstNameIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.firstNameIndex, row.l(), value, true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.firstNameIndex);
            return;
        }
        proxyState.e().a(columnInfo.firstNameIndex, value);
    }

    @Override
    public String realmGet$lastName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.lastNameIndex);
    }

    @Override
    public void realmSet$lastName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.lastNameIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.lastNameIndex, row.l(), value, true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.lastNameIndex);
            return;
        }
        proxyState.e().a(columnInfo.lastNameIndex, value);
    }

    @Override
    public String realmGet$jerseyNumber() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.jerseyNumberIndex);
    }

    @Override
    public void realmSet$jerseyNumber(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.jerseyNumberIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.jerseyNumberIndex, row.l(), value, true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.jerseyNumberIndex);
            return;
        }
        proxyState.e().a(columnInfo.jerseyNumberIndex, value);
    }

    @Override
    public String realmGet$positionsJsonValue() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.positionsJsonValueIndex);
    }

    @Override
    public void realmSet$positionsJsonValue(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.positionsJsonValueIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.positionsJsonValueIndex, row.l(), value, true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.positionsJsonValueIndex);
            return;
        }
        proxyState.e().a(columnInfo.positionsJsonValueIndex, value);
    }

    @Override
    public String realmGet$batHandValue() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.batHandValueIndex);
    }

    @Override
    public void realmSet$batHandValue(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.batHandValueIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.batHandValueIndex, row.l(), value, true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.batHandValueIndex);
            return;
        }
        proxyState.e().a(columnInfo.batHandValueIndex, value);
    }

    @Override
    public String realmGet$throwHandValue() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.throwHandValueIndex);
    }

    @Override
    public void realmSet$throwHandValue(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.throwHandValueIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.throwHandValueIndex, row.l(), value, true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.throwHandValueIndex);
            return;
        }
        proxyState.e().a(columnInfo.throwHandValueIndex, value);
    }

    @Override
    public String realmGet$saveDateString() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.saveDateStringIndex);
    }

    @Override
    public void realmSet$saveDateString(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.saveDateStringIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.saveDateStringIndex, row.l(), value, true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.saveDateStringIndex);
            return;
        }
        proxyState.e().a(columnInfo.saveDateStringIndex, value);
    }

    @Override
    public Long realmGet$syncTimestamp() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.syncTimestampIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.syncTimestampIndex);
    }

    @Override
    public void realmSet$syncTimestamp(Long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.syncTimestampIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.syncTimestampIndex, row.l(), value.longValue(), true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.syncTimestampIndex);
            return;
        }
        proxyState.e().b(columnInfo.syncTimestampIndex, value.longValue());
    }

    @Override
    public Long realmGet$changeTimestamp() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.changeTimestampIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.changeTimestampIndex);
    }

    @Override
    public void realmSet$changeTimestamp(Long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.changeTimestampIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.changeTimestampIndex, row.l(), value.longValue(), true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.changeTimestampIndex);
            return;
        }
        proxyState.e().b(columnInfo.changeTimestampIndex, value.longValue());
    }

    @Override
    public String realmGet$creatingAppId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.creatingAppIdIndex);
    }

    @Override
    public void realmSet$creatingAppId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.creatingAppIdIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.creatingAppIdIndex, row.l(), value, true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.creatingAppIdIndex);
            return;
        }
        proxyState.e().a(columnInfo.creatingAppIdIndex, value);
    }

    @Override
    public String realmGet$lastModifyingAppId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.lastModifyingAppIdIndex);
    }

    @Override
    public void realmSet$lastModifyingAppId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.lastModifyingAppIdIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.lastModifyingAppIdIndex, row.l(), value, true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.lastModifyingAppIdIndex);
            return;
        }
        proxyState.e().a(columnInfo.lastModifyingAppIdIndex, value);
    }

    @Override
    public String realmGet$creatingAppVersion() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.creatingAppVersionIndex);
    }

    @Override
    public void realmSet$creatingAppVersion(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.creatingAppVersionIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.creatingAppVersionIndex, row.l(), value, true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.creatingAppVersionIndex);
            return;
        }
        proxyState.e().a(columnInfo.creatingAppVersionIndex, value);
    }

    @Override
    public String realmGet$lastModifyingAppVersion() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.lastModifyingAppVersionIndex);
    }

    @Override
    public void realmSet$lastModifyingAppVersion(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.lastModifyingAppVersionIndex, row.l(), true);
            } else {
                row.j().a(columnInfo.lastModifyingAppVersionIndex, row.l(), value, true);
            }
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.lastModifyingAppVersionIndex);
            return;
        }
        proxyState.e().a(columnInfo.lastModifyingAppVersionIndex, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (PlayerRealmProxy.class != o.getClass()) {
                return false;
            }
            PlayerRealmProxy aPlayer = (PlayerRealmProxy) o;
            String path = proxyState.d().p();
            String otherPath = aPlayer.proxyState.d().p();
            // Null-safe comparison: two null paths count as equal, while one null and one non-null
            // count as different.
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }
            String tableName = proxyState.e().j().g();
            String otherTableName = aPlayer.proxyState.e().j().g();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }
            // Distinct proxy instances on the same row of the same table compare equal here.
            if (proxyState.e().l() != aPlayer.proxyState.e().l()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String path = proxyState.d().p();
        String tableName = proxyState.e().j().g();
        long rowIndex = proxyState.e().l();
        int result = 17;
        // A null path or table name adds 0 instead of calling hashCode on null.
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
