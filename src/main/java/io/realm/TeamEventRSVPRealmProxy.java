/*
 * Backs the TeamEventRSVP model with a row in the table "class_TeamEventRSVP", so its four string
 * fields are read from and written to that row rather than held in Java fields, with teamEventId
 * serving as the primary key. The static methods prepare that table: initTable creates it,
 * createRealmObjectSchema registers it, and validateTable checks an existing one and returns the
 * column positions every accessor relies on. insert and insertList write rows directly by primary
 * key without building proxies, while copyOrUpdate, copy and update produce managed instances and
 * createDetachedCopy turns one back into a plain object. Each proxy takes its column info and
 * state from the context object returned by BaseRealm.h.get(), so that context must be filled
 * before a proxy is constructed, as copyOrUpdate does.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.TeamEventRSVP;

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

@SuppressWarnings("all")
public class TeamEventRSVPRealmProxy extends TeamEventRSVP
    implements RealmObjectProxy, TeamEventRSVPRealmProxyInterface {

  /**
   * Holds the table positions of the four model fields, resolved by field name when a table is
   * validated, so accessors and insert paths can address columns by number instead of by name.
   */
  static final class TeamEventRSVPColumnInfo extends ColumnInfo implements Cloneable {

    /**
     * Column positions set by the constructor or copied by a(ColumnInfo); they are read by every
     * getter, setter and insert path.
     */
    public long teamEventIdIndex;
    public long teamIdIndex;
    public long eventIdIndex;
    public long responsesJsonIndex;

    /**
     * Resolves each field's position through the inherited a(path, table, class, field) and
     * records it under the field name; the map is sized for exactly the four entries it receives
     * before being passed to a(Map).
     */
    TeamEventRSVPColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<>(4);
      this.teamEventIdIndex = a(path, table, "TeamEventRSVP", "teamEventId");
      indicesMap.put("teamEventId", this.teamEventIdIndex);

      this.teamIdIndex = a(path, table, "TeamEventRSVP", "teamId");
      indicesMap.put("teamId", this.teamIdIndex);

      this.eventIdIndex = a(path, table, "TeamEventRSVP", "eventId");
      indicesMap.put("eventId", this.eventIdIndex);

      this.responsesJsonIndex = a(path, table, "TeamEventRSVP", "responsesJson");
      indicesMap.put("responsesJson", this.responsesJsonIndex);

      a(indicesMap);
    }

    /**
     * Replaces all four positions with those of another instance, which must be a
     * TeamEventRSVPColumnInfo or the cast throws ClassCastException, then passes that instance's
     * b() result on to a(...).
     */
    @Override
    public final void a(ColumnInfo other) {
      final TeamEventRSVPColumnInfo otherInfo = (TeamEventRSVPColumnInfo) other;
      this.teamEventIdIndex = otherInfo.teamEventIdIndex;
      this.teamIdIndex = otherInfo.teamIdIndex;
      this.eventIdIndex = otherInfo.eventIdIndex;
      this.responsesJsonIndex = otherInfo.responsesJsonIndex;

      a(otherInfo.b());
    }

    /**
     * Because the positions are primitive longs, the shallow copy made by super.clone() shares
     * nothing mutable in these fields with the original.
     */
    @Override
    public final TeamEventRSVPColumnInfo clone() {
      return (TeamEventRSVPColumnInfo) super.clone();
    }
  }

  /**
   * Both fields stay null until initialize runs; every accessor checks proxyState first and calls
   * initialize if needed, so the two are always assigned together.
   */
  private TeamEventRSVPColumnInfo columnInfo;
  private ProxyState proxyState;

  static {
    // Field names of the model; the unmodifiable view is built but not kept.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("teamEventId");
    fieldNames.add("teamId");
    fieldNames.add("eventId");
    fieldNames.add("responsesJson");
    Collections.unmodifiableList(fieldNames);
  }

  /**
   * Runs initialize immediately, so the context from BaseRealm.h.get() must already describe the
   * target row when this constructor is invoked; copyOrUpdate fills it just before calling new.
   */
  TeamEventRSVPRealmProxy() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.j();
  }

  /**
   * Returns null when the depth limit is exceeded or the input is null. The cache maps each source
   * to its depth and copy: a copy cached at a depth no greater than the current one is returned as
   * it is, otherwise it is refilled and its depth lowered. For example, a copy cached at depth 2
   * and seen again at depth 1 is rewritten and stored at depth 1; a later visit at depth 3 returns
   * it unchanged.
   */
  public static TeamEventRSVP createDetachedCopy(TeamEventRSVP realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    TeamEventRSVP unmanagedObject;
    if (cachedObject != null) {
      if (currentDepth >= cachedObject.a) {
        return (TeamEventRSVP) cachedObject.b;
      }
      unmanagedObject = (TeamEventRSVP) cachedObject.b;
      cachedObject.a = currentDepth;
    } else {
      unmanagedObject = new TeamEventRSVP();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    unmanagedObject.realmSet$teamEventId(realmObject.realmGet$teamEventId());
    unmanagedObject.realmSet$teamId(realmObject.realmGet$teamId());
    unmanagedObject.realmSet$eventId(realmObject.realmGet$eventId());
    unmanagedObject.realmSet$responsesJson(realmObject.realmGet$responsesJson());
    return unmanagedObject;
  }

  /**
   * Writes one object straight into the table and returns its row index. A proxy whose p() value
   * matches this realm's p() already owns a row, so that row index is returned and nothing is
   * written.
   */
  public static long insert(Realm realm, TeamEventRSVP object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
      return ((RealmObjectProxy)object).a().e().l();
    }
    Table table = realm.a(TeamEventRSVP.class);
    long tableNativePtr = table.h();
    TeamEventRSVPColumnInfo columnInfo = (TeamEventRSVPColumnInfo) realm.d.a(TeamEventRSVP.class);
    long pkColumnIndex = table.i();
    // Upsert by primary key: the row whose key equals teamEventId, or the null-key row when the
    // key is null, is reused if found; otherwise table.a adds one. Two objects with key "x"
    // therefore end up in one row, holding the later object's values.
    String value_ = object.realmGet$teamEventId();
    long rowIndex = -1;
    if (value_ == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value_);
    }
    if (rowIndex == -1) {
      rowIndex = table.a(value_, false);
    }
    // Null fields are written as explicit nulls so that any earlier values on a reused row are
    // cleared rather than kept.
    cache.put(object, rowIndex);
    String realmGet$teamId = ((TeamEventRSVPRealmProxyInterface)object).realmGet$teamId();
    if (realmGet$teamId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
    }
    String realmGet$eventId = ((TeamEventRSVPRealmProxyInterface)object).realmGet$eventId();
    if (realmGet$eventId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, rowIndex, false);
    }
    String realmGet$responsesJson = ((TeamEventRSVPRealmProxyInterface)object).realmGet$responsesJson();
    if (realmGet$responsesJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.responsesJsonIndex, rowIndex, realmGet$responsesJson, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.responsesJsonIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Repeats the insert logic for each element, fetching the table and column info only once.
   * Objects already present in the cache are skipped, so a duplicate in the iterator is written
   * once; every element must be a TeamEventRSVP or the cast fails.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.a(TeamEventRSVP.class);
    long tableNativePtr = table.h();
    TeamEventRSVPColumnInfo columnInfo = (TeamEventRSVPColumnInfo) realm.d.a(TeamEventRSVP.class);
    long pkColumnIndex = table.i();
    TeamEventRSVP object = null;
    while (objects.hasNext()) {
      object = (TeamEventRSVP) objects.next();
      if(!cache.containsKey(object)) {
        // A proxy already attached to this realm is recorded at its existing row and not
        // rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
          cache.put(object, ((RealmObjectProxy)object).a().e().l());
          continue;
        }
        String value_ = ((TeamEventRSVPRealmProxyInterface)object).realmGet$teamEventId();
        long rowIndex = -1;
        if (value_ == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value_);
        }
        if (rowIndex == -1) {
          rowIndex = table.a(value_, false);
        }
        cache.put(object, rowIndex);
        String realmGet$teamId = ((TeamEventRSVPRealmProxyInterface)object).realmGet$teamId();
        if (realmGet$teamId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
        }
        String realmGet$eventId = ((TeamEventRSVPRealmProxyInterface)object).realmGet$eventId();
        if (realmGet$eventId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, rowIndex, false);
        }
        String realmGet$responsesJson = ((TeamEventRSVPRealmProxyInterface)object).realmGet$responsesJson();
        if (realmGet$responsesJson != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.responsesJsonIndex, rowIndex, realmGet$responsesJson, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.responsesJsonIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Returns a managed instance for the object. A proxy whose realm's a differs from this realm's a
   * is rejected with IllegalArgumentException, and a proxy whose p() matches this realm's is
   * returned unchanged. An object already in the cache returns its earlier result, so shared
   * references map to a single managed instance.
   */
  public static TeamEventRSVP copyOrUpdate(Realm realm, TeamEventRSVP object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().a != realm.a) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (TeamEventRSVP) cachedRealmObject;
    }
    TeamEventRSVP realmObject = null;
    // With update requested, an existing row with the same primary key is bound to a new proxy and
    // overwritten by update; if no row matches, or update is false, copy creates a fresh row
    // instead.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.a(TeamEventRSVP.class);
      long pkColumnIndex = table.i();
      String value = ((TeamEventRSVPRealmProxyInterface) object).realmGet$teamEventId();
      long rowIndex = -1;
      if (value == null) {
        rowIndex = table.c(pkColumnIndex);
      } else {
        rowIndex = table.a(pkColumnIndex, value);
      }
      if (rowIndex == -1) {
        canUpdate = false;
      } else {
        try {
          // The context is filled before the constructor runs because initialize reads it there;
          // objectContext.a() sits in finally so it runs even if construction throws.
          objectContext.a(realm, table.h(rowIndex), realm.d.a(TeamEventRSVP.class), false, Collections.<String> emptyList());
          realmObject = new TeamEventRSVPRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }
    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates the row with its primary key supplied up front, since the key setter throws on managed
   * objects, then copies the other three fields. The new proxy is cached before those fields are
   * set, so any later lookup during the same call finds it.
   */
  public static TeamEventRSVP copy(Realm realm, TeamEventRSVP newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (TeamEventRSVP) cachedRealmObject;
    }
    TeamEventRSVP realmObject = realm.a(TeamEventRSVP.class, newObject.realmGet$teamEventId(), false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);
    TeamEventRSVPRealmProxyInterface realmObjectSource = (TeamEventRSVPRealmProxyInterface) newObject;
    TeamEventRSVPRealmProxyInterface realmObjectCopy = (TeamEventRSVPRealmProxyInterface) realmObject;
    realmObjectCopy.realmSet$teamId(realmObjectSource.realmGet$teamId());
    realmObjectCopy.realmSet$eventId(realmObjectSource.realmGet$eventId());
    realmObjectCopy.realmSet$responsesJson(realmObjectSource.realmGet$responsesJson());
    return realmObject;
  }

  /**
   * Overwrites only the three non-key fields of the managed target; the key is left alone because
   * its setter rejects changes, and the cache argument is not consulted.
   */
  static TeamEventRSVP update(Realm realm, TeamEventRSVP realmObject, TeamEventRSVP newObject, Map<RealmModel, RealmObjectProxy> cache) {
    TeamEventRSVPRealmProxyInterface realmObjectTarget = (TeamEventRSVPRealmProxyInterface) realmObject;
    TeamEventRSVPRealmProxyInterface realmObjectSource = (TeamEventRSVPRealmProxyInterface) newObject;
    realmObjectTarget.realmSet$teamId(realmObjectSource.realmGet$teamId());
    realmObjectTarget.realmSet$eventId(realmObjectSource.realmGet$eventId());
    realmObjectTarget.realmSet$responsesJson(realmObjectSource.realmGet$responsesJson());
    return realmObject;
  }

  /**
   * Adds a schema entry for "TeamEventRSVP" only if none exists, otherwise returns the existing
   * one through c(). The Property flags differ by field: teamEventId has its first two flags true,
   * teamId and eventId only the second, and responsesJson none, which lines up with initTable
   * keying on teamEventId and indexing the first three columns.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    RealmObjectSchema realmObjectSchema;
    if (!realmSchema.a("TeamEventRSVP")) {
      realmObjectSchema = realmSchema.b("TeamEventRSVP");
      realmObjectSchema.a(new Property("teamEventId", RealmFieldType.STRING, true, true, false));
      realmObjectSchema.a(new Property("teamId", RealmFieldType.STRING, false, true, false));
      realmObjectSchema.a(new Property("eventId", RealmFieldType.STRING, false, true, false));
      realmObjectSchema.a(new Property("responsesJson", RealmFieldType.STRING, false, false, false));
    } else {
      realmObjectSchema = realmSchema.c("TeamEventRSVP");
    }
    return realmObjectSchema;
  }

  /**
   * Checks an existing table against this model and returns the column positions to use. Fewer
   * than 4 columns always fails; more than 4 is only logged when allowExtra is true, so 5 columns
   * with allowExtra true passes while 3 columns throws. Each field must then exist as STRING and
   * pass the table's k and j checks, and teamEventId must also be the table's i() column.
   */
  public static TeamEventRSVPColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtra) {
    if (!sharedRealm.c("class_TeamEventRSVP")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "The 'TeamEventRSVP' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.b("class_TeamEventRSVP");
    final long columnCount = table.f();
    if (columnCount != 4) {
      if (columnCount < 4) {
        throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 4 but was " + columnCount);
      }
      if (allowExtra) {
        RealmLog.a("Field count is more than expected - expected 4 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 4 but was " + columnCount);
      }
    }
    // Maps each column name to its type so that presence and type checks are simple lookups,
    // independent of column order.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.e(i), table.f(i));
    }

    // Built before the per-field checks because the k checks address columns by the positions it
    // resolves.
    final TeamEventRSVPColumnInfo columnInfo = new TeamEventRSVPColumnInfo(sharedRealm.h(), table);

    if (!columnTypes.containsKey("teamEventId")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'teamEventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("teamEventId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'teamEventId' in existing Realm file.");
    }
    if (!table.k(columnInfo.teamEventIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'teamEventId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    if (table.i() != table.a("teamEventId")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'teamEventId' in existing Realm file. Add @PrimaryKey.");
    }
    if (!table.j(table.a("teamEventId"))) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'teamEventId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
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
    
    if (!columnTypes.containsKey("eventId")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'eventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("eventId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'eventId' in existing Realm file.");
    }
    if (!table.k(columnInfo.eventIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'eventId' is required. Either set @Required to field 'eventId' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!table.j(table.a("eventId"))) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'eventId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    
    if (!columnTypes.containsKey("responsesJson")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'responsesJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("responsesJson") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'responsesJson' in existing Realm file.");
    }
    if (!table.k(columnInfo.responsesJsonIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'responsesJson' is required. Either set @Required to field 'responsesJson' or migrate using RealmObjectSchema.setNullable().");
    }
    
    return columnInfo;
  }

  /**
   * Creates the table with four string columns, calls table.b on the positions of teamEventId,
   * teamId and eventId, and passes "teamEventId" to b(String). An existing table is returned as it
   * is, without any check of its columns; validateTable does that separately.
   */
  public static Table initTable(SharedRealm sharedRealm) {
    Table table;
    if (!sharedRealm.c("class_TeamEventRSVP")) {
      table = sharedRealm.b("class_TeamEventRSVP");
      table.a(RealmFieldType.STRING, "teamEventId", true);
      table.a(RealmFieldType.STRING, "teamId", true);
      table.a(RealmFieldType.STRING, "eventId", true);
      table.a(RealmFieldType.STRING, "responsesJson", true);
      table.b(table.a("teamEventId"));
      table.b(table.a("teamId"));
      table.b(table.a("eventId"));
      table.b("teamEventId");
    } else {
      table = sharedRealm.b("class_TeamEventRSVP");
    }
    return table;
  }

  public static String getTableName() {
    return "class_TeamEventRSVP";
  }

  /**
   * Copies the column info and four values from the shared context into a fresh ProxyState; it has
   * to run while that context describes this object, which holds inside the constructor.
   */
  private void initialize() {
    final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
    columnInfo = (TeamEventRSVPColumnInfo) context.c();

    proxyState = new ProxyState(TeamEventRSVP.class, this);
    ((ProxyState) proxyState).a(context.e());
    ((ProxyState) proxyState).a(context.f());
    ((ProxyState) proxyState).a(context.b());
    ((ProxyState) proxyState).a(context.d());
  }

  @Override
  public ProxyState a() {
    return proxyState;
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$teamEventId() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.d().c();
    return (java.lang.String) proxyState.e().n(columnInfo.teamEventIdIndex);
  }

  /**
   * The key can't be set through a proxy: when proxyState.g() is true the call is silently
   * ignored, and otherwise it throws RealmException. Keys are therefore assigned only when a row
   * is created, in copy, insert or insertList.
   */
  @Override
  public void realmSet$teamEventId(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.g()) {
      return;
    } else {
      // The primary key of a managed object can't be changed.
      proxyState.d().c();
      throw new io.realm.exceptions.RealmException("Primary key field 'teamEventId' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$teamId() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.d().c();
    return (java.lang.String) proxyState.e().n(columnInfo.teamIdIndex);
  }

  /**
   * Has two write paths. When proxyState.g() is true, it does nothing unless proxyState.a() is
   * also true, and writes through the row's table j() at row index l(), passing true as the final
   * argument. Otherwise it runs d().c() and writes on the row itself, with i() used for null.
   */
  @Override
  public void realmSet$teamId(String value) {
    if (proxyState == null) {
      initialize();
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
    } else {
      proxyState.d().c();
      if (value == null) {
        proxyState.e().i(columnInfo.teamIdIndex);
      } else {
        proxyState.e().a(columnInfo.teamIdIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$eventId() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.d().c();
    return (java.lang.String) proxyState.e().n(columnInfo.eventIdIndex);
  }

  /**
   * Follows the same two write paths as realmSet$teamId, applied to eventId's column.
   */
  @Override
  public void realmSet$eventId(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.g()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.e();
      if (value == null) {
        row.j().a(columnInfo.eventIdIndex, row.l(), true);
      } else {
        row.j().a(columnInfo.eventIdIndex, row.l(), value, true);
      }
    } else {
      proxyState.d().c();
      if (value == null) {
        proxyState.e().i(columnInfo.eventIdIndex);
      } else {
        proxyState.e().a(columnInfo.eventIdIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$responsesJson() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.d().c();
    return (java.lang.String) proxyState.e().n(columnInfo.responsesJsonIndex);
  }

  /**
   * Follows the same two write paths as realmSet$teamId, applied to responsesJson's column.
   */
  @Override
  public void realmSet$responsesJson(String value) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.g()) {
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.e();
      if (value == null) {
        row.j().a(columnInfo.responsesJsonIndex, row.l(), true);
      } else {
        row.j().a(columnInfo.responsesJsonIndex, row.l(), value, true);
      }
    } else {
      proxyState.d().c();
      if (value == null) {
        proxyState.e().i(columnInfo.responsesJsonIndex);
      } else {
        proxyState.e().a(columnInfo.responsesJsonIndex, value);
      }
    }
  }

  /**
   * Prints "Invalid object" for an invalid proxy; otherwise each value appears in braces, for
   * example TeamEventRSVP = [{teamEventId:k1},{teamId:t1},{eventId:null},{responsesJson:null}]
   * when the last two fields are null.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("TeamEventRSVP = [");
    stringBuilder.append("{teamEventId:");
    stringBuilder.append(realmGet$teamEventId() != null ? realmGet$teamEventId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{teamId:");
    stringBuilder.append(realmGet$teamId() != null ? realmGet$teamId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{eventId:");
    stringBuilder.append(realmGet$eventId() != null ? realmGet$eventId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{responsesJson:");
    stringBuilder.append(realmGet$responsesJson() != null ? realmGet$responsesJson() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * The hash comes from where the object is stored (realm path, table name and row index), not
   * from its field values, so two proxies of one row hash alike. The row index is folded by XORing
   * its high and low 32 bits; row 5 contributes 5.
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

  /**
   * Two proxies are equal only when the exact class, realm path, table name and row index all
   * match, which agrees with hashCode; a plain TeamEventRSVP never equals a proxy.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || TeamEventRSVPRealmProxy.class != o.getClass()) return false;

    TeamEventRSVPRealmProxy aTeamEventRSVP = (TeamEventRSVPRealmProxy)o;

    String path = proxyState.d().p();
    String otherPath = aTeamEventRSVP.proxyState.d().p();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.e().j().g();
    String otherTableName = aTeamEventRSVP.proxyState.e().j().g();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.e().l() != aTeamEventRSVP.proxyState.e().l()) return false;

    return true;
  }
}
