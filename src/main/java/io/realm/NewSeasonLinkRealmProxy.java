/*
 * Maps NewSeasonLink objects onto a Realm table named "class_NewSeasonLink" that has three string
 * columns, with id as the primary key. Static methods create or check that table and its schema,
 * copy or upsert plain objects into a Realm by their id, and build detached copies. Instance
 * accessors read and write the backing row through proxyState, and they attach the shared object
 * context on first use. ColumnInfo holds the column indices, looked up by name, that validateTable
 * returns and that every accessor uses. The shared context must be set before a proxy is
 * constructed, because the constructor reads it.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.NewSeasonLink;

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
 * Subclass of the model whose overridden accessors go to a table row rather than to the model's
 * own fields; equality and hashing are based on row identity.
 */
public class NewSeasonLinkRealmProxy extends NewSeasonLink
    implements RealmObjectProxy, NewSeasonLinkRealmProxyInterface {

  /**
   * Column indices for the three fields, looked up by column name rather than by position, so the
   * physical order of columns in the table does not matter.
   */
  static final class ColumnInfo extends io.realm.ColumnInfo implements Cloneable {
    public long playerLinksJsonIndex;
    public long idIndex;
    public long previousTeamIdIndex;

    /**
     * Looks up each field's index in the given table and also records it in a name-to-index map,
     * using the same three names that validateTable checks.
     */
    ColumnInfo(String path, Table table) {
      Map<String, Long> indicesMap = new HashMap<String, Long>(3);
      this.playerLinksJsonIndex = a(path, table, "NewSeasonLink", "playerLinksJson");
      indicesMap.put("playerLinksJson", this.playerLinksJsonIndex);
      this.idIndex = a(path, table, "NewSeasonLink", "id");
      indicesMap.put("id", this.idIndex);
      this.previousTeamIdIndex = a(path, table, "NewSeasonLink", "previousTeamId");
      indicesMap.put("previousTeamId", this.previousTeamIdIndex);

      a(indicesMap);
    }

    /**
     * Overwrites all three indices with those from another instance; other must be this same
     * ColumnInfo type or the cast throws ClassCastException.
     */
    @Override
    public final void copyColumnInfoFrom(io.realm.ColumnInfo other) {
      final ColumnInfo otherInfo = (ColumnInfo) other;
      this.playerLinksJsonIndex = otherInfo.playerLinksJsonIndex;
      this.idIndex = otherInfo.idIndex;
      this.previousTeamIdIndex = otherInfo.previousTeamIdIndex;

      a(otherInfo.b());
    }

    @Override
    public final ColumnInfo clone() {
      return (ColumnInfo) super.clone();
    }

  }

  /**
   * Both fields start null and are set together by injectObjectContext, which is why every
   * accessor tests proxyState before using either one.
   */
  private ColumnInfo columnInfo;
  private ProxyState<NewSeasonLink> proxyState;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("playerLinksJson");
    fieldNames.add("id");
    fieldNames.add("previousTeamId");
    Collections.unmodifiableList(fieldNames);
  }

  /**
   * Takes its realm, row and column info from whatever shared context is current, so callers such
   * as copyOrUpdate must set that context before calling new.
   */
  NewSeasonLinkRealmProxy() {
    if (proxyState == null) {
      injectObjectContext();
    }
    proxyState.j();
  }

  /**
   * Reads the current context from BaseRealm.h.get() and copies its values into a new ProxyState;
   * columnInfo comes from the same context, so the two always describe the same table.
   */
  private void injectObjectContext() {
    final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
    this.columnInfo = (ColumnInfo) context.c();
    this.proxyState = new ProxyState<NewSeasonLink>(NewSeasonLink.class, this);
    proxyState.a(context.e());
    proxyState.a(context.f());
    proxyState.a(context.b());
    proxyState.a(context.d());
  }

  /**
   * Reads the string at the id column of the backing row after first calling proxyState.d().c(),
   * the same step that every managed read and write takes first.
   */
  @Override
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
   * The id is the primary key, so once the object exists any call to this setter throws
   * RealmException, whatever value is passed, null included.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState == null) {
      // Called from model's constructor
      injectObjectContext();
    }
    if (proxyState.g()) {
      // Ignored while the object is under construction.
      return;
    }

    proxyState.d().c();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$playerLinksJson() {
    if (proxyState == null) {
      // Called from model's constructor
      injectObjectContext();
    }
    proxyState.d().c();
    return (java.lang.String) proxyState.e().n(columnInfo.playerLinksJsonIndex);
  }

  /**
   * Writes into the backing row; a null value goes through a separate call from a non-null value,
   * which is why the null case is tested first in both branches.
   */
  @Override
  public void realmSet$playerLinksJson(String value) {
    if (proxyState == null) {
      // Called from model's constructor
      injectObjectContext();
    }
    if (proxyState.g()) {
      // While under construction, values are written to the table as defaults.
      if (!proxyState.a()) {
        return;
      }
      // In this construction-time branch the value is set through the row's table by row index,
      // with a final true flag, rather than through the Row setter used further down.
      final Row row = proxyState.e();
      if (value == null) {
        row.j().a(columnInfo.playerLinksJsonIndex, row.l(), true);
        return;
      }
      row.j().a(columnInfo.playerLinksJsonIndex, row.l(), value, true);
      return;
    }

    // Once the object is built, writes take the same proxyState.d().c() step as reads before the
    // column is changed.
    proxyState.d().c();
    if (value == null) {
      proxyState.e().i(columnInfo.playerLinksJsonIndex);
      return;
    }
    proxyState.e().a(columnInfo.playerLinksJsonIndex, (String) value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$previousTeamId() {
    if (proxyState == null) {
      // Called from model's constructor
      injectObjectContext();
    }
    proxyState.d().c();
    return (java.lang.String) proxyState.e().n(columnInfo.previousTeamIdIndex);
  }

  /**
   * Behaves the same as the playerLinksJson setter, but on the previousTeamId column.
   */
  @Override
  public void realmSet$previousTeamId(String value) {
    if (proxyState == null) {
      // Called from model's constructor
      injectObjectContext();
    }
    if (proxyState.g()) {
      // While under construction, values are written to the table as defaults.
      if (!proxyState.a()) {
        return;
      }
      final Row row = proxyState.e();
      if (value == null) {
        row.j().a(columnInfo.previousTeamIdIndex, row.l(), true);
        return;
      }
      row.j().a(columnInfo.previousTeamIdIndex, row.l(), value, true);
      return;
    }

    proxyState.d().c();
    if (value == null) {
      proxyState.e().i(columnInfo.previousTeamIdIndex);
      return;
    }
    proxyState.e().a(columnInfo.previousTeamIdIndex, (String) value);
  }

  /**
   * Returns the schema entry if one already exists, so repeated calls do not add the properties
   * twice; id differs from the other two properties only in that its first two flags are true.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    if (!realmSchema.a("NewSeasonLink")) {
      RealmObjectSchema realmObjectSchema = realmSchema.b("NewSeasonLink");
      realmObjectSchema.a(new Property("playerLinksJson", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
      realmObjectSchema.a(new Property("previousTeamId", RealmFieldType.STRING, false, false, false));
      return realmObjectSchema;
    }
    return realmSchema.c("NewSeasonLink");
  }

  /**
   * Column names and types here must match validateTable and the ColumnInfo lookups. Each column
   * is created with a true flag, which the nullable checks in validateTable (table.k) expect to
   * find.
   */
  public static Table initTable(SharedRealm sharedRealm) {
    if (!sharedRealm.c(
        "class_NewSeasonLink")) {
      Table table = sharedRealm.b("class_NewSeasonLink");
      table.a(RealmFieldType.STRING, "playerLinksJson", true);
      table.a(RealmFieldType.STRING, "id", true);
      table.a(RealmFieldType.STRING, "previousTeamId", true);
      // The id column is marked twice, once by its index and once by its name; these calls have to
      // agree with the primary key and index checks on id in validateTable.
      table.b(table.a("id"));
      table.b("id");
      return table;
    }
    return sharedRealm.b(
        "class_NewSeasonLink");
  }

  /**
   * Checks an existing table against this model and throws RealmMigrationNeededException at the
   * first mismatch; when every check passes it returns the resolved ColumnInfo.
   */
  public static NewSeasonLinkRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.c(
        "class_NewSeasonLink")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "The 'NewSeasonLink' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.b(
        "class_NewSeasonLink");
    final long columnCount = table.f();
    // With 3 columns no check fires. With 2 the method always throws. With 4 it only logs when
    // allowExtraColumns is true and throws when it is false.
    if (columnCount != 3) {
      if (columnCount < 3) {
        throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 3 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 3 but was " + columnCount);
      }
    }
    // Builds a name-to-type map over every column, extra ones included, so that the field checks
    // below do not depend on column order.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.e(i), table.f(i));
    }

    final NewSeasonLinkRealmProxy.ColumnInfo columnInfo = new NewSeasonLinkRealmProxy.ColumnInfo(sharedRealm.h(), table);

    if (!columnTypes.containsKey("playerLinksJson")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'playerLinksJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("playerLinksJson") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'playerLinksJson' in existing Realm file.");
    }
    // In this table a column that table.k reports as false counts as non-nullable, which this
    // model does not expect for any of its three string fields.
    if (!table.k(columnInfo.playerLinksJsonIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'playerLinksJson' is required. Either set @Required to field 'playerLinksJson' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
    }
    if (!table.k(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    // Beyond type and nullability, id must also be the table's primary key column and must pass
    // the j() index check.
    if (table.i() != table.a("id")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
    }
    if (!table.j(table.a("id"))) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("previousTeamId")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'previousTeamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("previousTeamId") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'previousTeamId' in existing Realm file.");
    }
    if (!table.k(columnInfo.previousTeamIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'previousTeamId' is required. Either set @Required to field 'previousTeamId' or migrate using RealmObjectSchema.setNullable().");
    }
    return columnInfo;
  }

  public static String getTableName() {
    return "class_NewSeasonLink";
  }

  /**
   * Returns a managed object that holds the state of the given object. That is either the object
   * itself, an existing row matched by id and then updated, or a new copy.
   */
  public static NewSeasonLink copyOrUpdate(Realm realm, NewSeasonLink object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // An object managed by a Realm instance whose a field differs is rejected. One whose p()
    // string equals this realm's is returned unchanged, with nothing copied.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().a != realm.a) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
      return object;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
    // Source objects already handled in this operation map to their earlier result, so an object
    // reached twice yields one managed object rather than two.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (NewSeasonLink) cachedRealmObject;
    }

    NewSeasonLink realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.a(NewSeasonLink.class);
      long pkColumnIndex = table.i();
      String value = ((NewSeasonLinkRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      // A null primary key is looked up with a separate null search on the key column, not with
      // the string search.
      if (value == null) {
        rowIndex = table.c(pkColumnIndex);
      } else {
        rowIndex = table.a(pkColumnIndex, value);
      }
      // With no matching row there is nothing to update, and the flag drops to false so that the
      // final line chooses copy.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        // The context is set just long enough for the proxy constructor to pick it up, then
        // cleared in finally so that a later construction cannot reuse a stale row.
        try {
          context.a(realm, table.h(rowIndex), realm.d.a(NewSeasonLink.class), false, Collections.<String> emptyList());
          realmObject = new io.realm.NewSeasonLinkRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          context.a();
        }
      }
    }

    // The original update flag is passed to copy so that copy receives it unchanged.
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * Creates a new row keyed by the source's id and then fills in the remaining fields; the primary
   * key is given at creation because realmSet$id would throw afterwards.
   */
  public static NewSeasonLink copy(Realm realm, NewSeasonLink newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (NewSeasonLink) cachedRealmObject;
    }

    NewSeasonLink realmObject =
        realm.a(NewSeasonLink.class, ((NewSeasonLinkRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
    // The new object goes into the cache before its fields are copied, so it is registered before
    // any further copying happens.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    ((NewSeasonLinkRealmProxyInterface) realmObject).realmSet$playerLinksJson(((NewSeasonLinkRealmProxyInterface) newObject).realmGet$playerLinksJson());

    ((NewSeasonLinkRealmProxyInterface) realmObject).realmSet$previousTeamId(((NewSeasonLinkRealmProxyInterface) newObject).realmGet$previousTeamId());

    // Only the two non-key fields are copied here; the id was already written when the row was
    // created.
    return realmObject;
  }

  /**
   * Upserts by primary key using direct table calls, without creating a proxy object, and returns
   * the index of the row it wrote.
   */
  public static long insertOrUpdate(Realm realm, NewSeasonLink object, Map<RealmModel,Long> cache) {
    // An object already managed by this realm is not written again; its current row index is
    // returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
      return ((RealmObjectProxy)object).a().e().l();
    }
    Table table = realm.a(NewSeasonLink.class);
    long tableNativePtr = table.h();
    NewSeasonLinkRealmProxy.ColumnInfo columnInfo = (NewSeasonLinkRealmProxy.ColumnInfo) realm.d.a(NewSeasonLink.class);
    long pkColumnIndex = table.i();
    long rowIndex = Table.NO_MATCH;
    String primaryKeyValue = ((NewSeasonLinkRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // No row has this id, so a new row is created with that key, null included, and then filled
    // in.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = table.a(primaryKeyValue, false);
    }
    // The cache maps each source object to its row index, which is the value this method returns.
    cache.put(object, rowIndex);
    // Each non-key column is always written, so a null field in the source clears the stored value
    // rather than leaving it as it was.
    String realmGet$playerLinksJson = ((NewSeasonLinkRealmProxyInterface)object).realmGet$playerLinksJson();
    if (realmGet$playerLinksJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.playerLinksJsonIndex, rowIndex, realmGet$playerLinksJson, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.playerLinksJsonIndex, rowIndex, false);
    }
    String realmGet$previousTeamId = ((NewSeasonLinkRealmProxyInterface)object).realmGet$previousTeamId();
    if (realmGet$previousTeamId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.previousTeamIdIndex, rowIndex, realmGet$previousTeamId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.previousTeamIdIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Does the same upsert as insertOrUpdate for each object, but looks up the table, pointer,
   * column info and key column only once for the whole batch.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.a(NewSeasonLink.class);
    long tableNativePtr = table.h();
    NewSeasonLinkRealmProxy.ColumnInfo columnInfo = (NewSeasonLinkRealmProxy.ColumnInfo) realm.d.a(NewSeasonLink.class);
    long pkColumnIndex = table.i();
    NewSeasonLink object = null;
    while (objects.hasNext()) {
      object = (NewSeasonLink) objects.next();
      // Objects already in the cache are skipped, so an object that appears twice in the iterator
      // is written only once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
          cache.put(object, ((RealmObjectProxy)object).a().e().l());
          continue;
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((NewSeasonLinkRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = table.a((String)primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$playerLinksJson = ((NewSeasonLinkRealmProxyInterface)object).realmGet$playerLinksJson();
        if (realmGet$playerLinksJson != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.playerLinksJsonIndex, rowIndex, realmGet$playerLinksJson, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.playerLinksJsonIndex, rowIndex, false);
        }
        String realmGet$previousTeamId = ((NewSeasonLinkRealmProxyInterface)object).realmGet$previousTeamId();
        if (realmGet$previousTeamId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.previousTeamIdIndex, rowIndex, realmGet$previousTeamId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.previousTeamIdIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds an unmanaged NewSeasonLink with the same field values, and records depth so that an
   * object reached by a shorter path is copied again.
   */
  public static NewSeasonLink createDetachedCopy(NewSeasonLink realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past the depth limit the result is null; for example, with maxDepth 1 a call at currentDepth
    // 2 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
    NewSeasonLink unmanagedObject;
    // Example: cached at depth 2 and now reached at depth 1, the cached instance is kept, its
    // depth is lowered to 1 and its fields are copied again. Reached again at depth 3, it is
    // returned as it is.
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (NewSeasonLink) cachedObject.b;
      } else {
        unmanagedObject = (NewSeasonLink) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      // The target is a plain NewSeasonLink and not this proxy, so the realmSet$id call below does
      // not hit the primary-key exception.
      unmanagedObject = new NewSeasonLink();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    // Standard field(s).
    ((NewSeasonLinkRealmProxyInterface) unmanagedObject).realmSet$playerLinksJson(((NewSeasonLinkRealmProxyInterface) realmObject).realmGet$playerLinksJson());
    ((NewSeasonLinkRealmProxyInterface) unmanagedObject).realmSet$id(((NewSeasonLinkRealmProxyInterface) realmObject).realmGet$id());
    ((NewSeasonLinkRealmProxyInterface) unmanagedObject).realmSet$previousTeamId(((NewSeasonLinkRealmProxyInterface) realmObject).realmGet$previousTeamId());
    return unmanagedObject;
  }

  /**
   * Copies only the non-key fields, since the id is the value that was used to find realmObject.
   */
  static NewSeasonLink update(Realm realm, NewSeasonLink realmObject, NewSeasonLink newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((NewSeasonLinkRealmProxyInterface) realmObject).realmSet$playerLinksJson(((NewSeasonLinkRealmProxyInterface) newObject).realmGet$playerLinksJson());
    ((NewSeasonLinkRealmProxyInterface) realmObject).realmSet$previousTeamId(((NewSeasonLinkRealmProxyInterface) newObject).realmGet$previousTeamId());
    return realmObject;
  }

  /**
   * Exposes proxyState to copyOrUpdate and the insert methods, which test it through the
   * RealmObjectProxy interface to see whether an object is already managed.
   */
  @Override
  public ProxyState a() {
    return this.proxyState;
  }

  /**
   * Example result: NewSeasonLink = [{playerLinksJson:null},{id:a1},{previousTeamId:null}]; for an
   * object that RealmObject.isValid rejects, no fields are read.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("NewSeasonLink = [");
    stringBuilder.append("{").append("playerLinksJson").append(":");
    stringBuilder.append(realmGet$playerLinksJson() != null ? realmGet$playerLinksJson() : "null");
    stringBuilder.append("}").append(",");
    stringBuilder.append("{").append("id").append(":");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}").append(",");
    stringBuilder.append("{").append("previousTeamId").append(":");
    stringBuilder.append(realmGet$previousTeamId() != null ? realmGet$previousTeamId() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Hashes the same three values that equals compares, so equal proxies always hash the same, and
   * two proxies on the same row hash the same whatever their field values.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.d().p();
    String tableName = proxyState.e().j().g();
    long rowIndex = proxyState.e().l();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the long row index into an int by XORing its high and low halves; for a row index of 5
    // this adds 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when both of their proxyState strings match and they point at the same
   * row index; field values are never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The exact class is required, so a plain NewSeasonLink never equals a proxy, even when its
    // field values are the same.
    if (o == null || NewSeasonLinkRealmProxy.class != o.getClass()) return false;

    NewSeasonLinkRealmProxy aNewSeasonLink = (NewSeasonLinkRealmProxy)o;

    String path = proxyState.d().p();
    String otherPath = aNewSeasonLink.proxyState.d().p();
    // Two null strings count as equal, and a null string never equals a non-null one.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.e().j().g();
    String otherTableName = aNewSeasonLink.proxyState.e().j().g();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.e().l() != aNewSeasonLink.proxyState.e().l()) return false;

    return true;
  }
}
