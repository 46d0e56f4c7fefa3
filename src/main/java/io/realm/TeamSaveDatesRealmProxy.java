/*
 * Maps the TeamSaveDates model, a String id plus four String fields (schedule, calendar, teamNews,
 * rsvps), onto a Realm table named class_TeamSaveDates. Static methods create and check that table
 * and its schema, resolve column indexes into TeamSaveDatesColumnInfo, and move data between plain
 * and managed objects. copyOrUpdate chooses between update and copy by looking up the id,
 * insertOrUpdate writes rows directly through native table calls, and createDetachedCopy builds
 * unmanaged copies. Proxy instances take their ProxyState and column info from the thread's
 * BaseRealm.h context, then read and write their row through them.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.TeamSaveDates;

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
 * Each managed TeamSaveDates is an instance of this subclass. The overridden realmGet$/realmSet$
 * accessors route every field access to the stored row instead of plain Java fields.
 */
public class TeamSaveDatesRealmProxy extends TeamSaveDates
    implements RealmObjectProxy, TeamSaveDatesRealmProxyInterface {

  /**
   * Holds the table column index of each of the five fields. Accessors and the insertOrUpdate
   * methods use these indexes to address cells, so they must match the table the proxy is bound
   * to.
   */
  static final class TeamSaveDatesColumnInfo extends ColumnInfo implements Cloneable {
    /**
     * Index of the id column, which the table keeps as its primary key column.
     */
    public long idIndex;
    public long scheduleIndex;
    public long calendarIndex;
    public long teamNewsIndex;
    public long rsvpsIndex;

    /**
     * Resolves every field's index by calling a(path, table, "TeamSaveDates", name) in the same
     * order the columns are created. It records each index in a name-to-index map, sized for the
     * five entries, and hands that map to a(indicesMap).
     */
    TeamSaveDatesColumnInfo(String path, Table table) {
      Map<String, Long> indicesMap = new HashMap<String, Long>(5);
      this.idIndex = a(path, table, "TeamSaveDates", "id");
      indicesMap.put("id", this.idIndex);
      this.scheduleIndex = a(path, table, "TeamSaveDates", "schedule");
      indicesMap.put("schedule", this.scheduleIndex);
      this.calendarIndex = a(path, table, "TeamSaveDates", "calendar");
      indicesMap.put("calendar", this.calendarIndex);
      this.teamNewsIndex = a(path, table, "TeamSaveDates", "teamNews");
      indicesMap.put("teamNews", this.teamNewsIndex);
      this.rsvpsIndex = a(path, table, "TeamSaveDates", "rsvps");
      indicesMap.put("rsvps", this.rsvpsIndex);
      a(indicesMap);
    }

    /**
     * Overwrites all five indexes with those of src, then passes src1.b() on to a(...). src must
     * be a TeamSaveDatesColumnInfo, or the cast throws ClassCastException.
     */
    @Override
    public final void a(ColumnInfo src) {
      final TeamSaveDatesColumnInfo src1 = (TeamSaveDatesColumnInfo) src;
      idIndex = src1.idIndex;
      scheduleIndex = src1.scheduleIndex;
      calendarIndex = src1.calendarIndex;
      teamNewsIndex = src1.teamNewsIndex;
      rsvpsIndex = src1.rsvpsIndex;
      a(src1.b());
    }

    /**
     * Relies on the class implementing Cloneable so that super.clone() does not throw
     * CloneNotSupportedException. The cast narrows the return type.
     */
    @Override
    public final TeamSaveDatesColumnInfo clone() {
      return (TeamSaveDatesColumnInfo) super.clone();
    }
  }

  /**
   * Set only by initialize(). Every accessor reads its column index from here.
   */
  private TeamSaveDatesColumnInfo columnInfo;
  /**
   * Created lazily by initialize(). The constructor forces that creation, so a() returns a
   * non-null value once construction has finished.
   */
  private ProxyState<TeamSaveDates> proxyState;

  /**
   * proxyState can already be set at this point if an accessor ran earlier in construction,
   * because each accessor initializes on first use. The null check keeps initialize from running a
   * second time.
   */
  TeamSaveDatesRealmProxy() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.j();
  }

  /**
   * Builds an unmanaged copy, or returns null when realmObject is null or currentDepth exceeds
   * maxDepth. For example, maxDepth 0 copies at depth 0 and returns null at depth 1. All five
   * fields are Strings, so no nested objects are visited and the depth only limits this object.
   */
  public static TeamSaveDates createDetachedCopy(TeamSaveDates realmObject,
                                                 int currentDepth,
                                                 int maxDepth,
                                                 Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache maps a source object to its copy, so a source met twice yields the same copy
    // rather than two.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    TeamSaveDates unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (TeamSaveDates) cachedObject.b;
      } else {
        unmanagedObject = (TeamSaveDates) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new TeamSaveDates();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    // Copying id with realmSet$id works here because unmanagedObject is a plain TeamSaveDates, not
    // a proxy, so the proxy's primary-key guard does not apply.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$schedule(realmObject.realmGet$schedule());
    unmanagedObject.realmSet$calendar(realmObject.realmGet$calendar());
    unmanagedObject.realmSet$teamNews(realmObject.realmGet$teamNews());
    unmanagedObject.realmSet$rsvps(realmObject.realmGet$rsvps());
    return unmanagedObject;
  }

  /**
   * Returns the cached copy if newObject was already handled in this operation. Otherwise it
   * obtains a managed object from realm.a, passing the id, and copies the other four fields. The
   * update flag is not read here.
   */
  public static TeamSaveDates copy(Realm realm, TeamSaveDates newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (TeamSaveDates) cachedRealmObject;
    } else {
      // The id is passed to realm.a rather than set afterwards, because a proxy's realmSet$id only
      // returns when proxyState.g() is true and throws otherwise.
      TeamSaveDates realmObject = realm.a(TeamSaveDates.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
      // The result is cast to RealmObjectProxy for the cache, so realm.a must return a proxy or
      // this line throws ClassCastException.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      realmObject.realmSet$schedule(newObject.realmGet$schedule());
      realmObject.realmSet$calendar(newObject.realmGet$calendar());
      realmObject.realmSet$teamNews(newObject.realmGet$teamNews());
      realmObject.realmSet$rsvps(newObject.realmGet$rsvps());
      return realmObject;
    }
  }

  /**
   * Returns object unchanged when it already belongs to a Realm with the same p() string. When
   * update is true and a row with the same id exists, it rewrites that row through update(). In
   * every other case it inserts through copy().
   */
  public static TeamSaveDates copyOrUpdate(Realm realm, TeamSaveDates object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null) {
      BaseRealm otherRealm = ((RealmObjectProxy) object).a().d();
      // Objects whose Realm a field differs from this Realm's are rejected before any lookup or
      // write takes place.
      if (otherRealm.a != realm.a) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
      }
    }
    // Equal p() strings mean the object is already stored in this Realm's file, so no copy is
    // made.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (TeamSaveDates) cachedRealmObject;
    } else {
      TeamSaveDates realmObject = null;
      boolean canUpdate = update;
      // canUpdate starts out equal to update and is cleared when no row matches the id, which
      // sends control to copy() instead.
      if (canUpdate) {
        Table table = realm.a(TeamSaveDates.class);
        long pkColumnIndex = table.i();
        long rowIndex = Table.NO_MATCH;
        String value = object.realmGet$id();
        // A null id is looked up with table.c(pkColumnIndex) and a non-null id with
        // table.a(pkColumnIndex, value). Both must return Table.NO_MATCH when nothing is found.
        if (value == null) {
          rowIndex = table.c(pkColumnIndex);
        } else {
          rowIndex = table.a(pkColumnIndex, value);
        }
        if (rowIndex == Table.NO_MATCH) {
          canUpdate = false;
        } else {
          try {
            // Order matters here. The new proxy's constructor calls initialize(), which reads
            // BaseRealm.h.get(), so the context must be filled by objectContext.a(...) before
            // construction. It is reset in finally even if construction throws.
            objectContext.a(realm, table.h(rowIndex), realm.d.a(TeamSaveDates.class), false, Collections.<String> emptyList());
            realmObject = new io.realm.TeamSaveDatesRealmProxy();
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
  }

  /**
   * Copies the four non-key fields from newObject onto realmObject. id is skipped because both
   * objects already share it through the primary-key lookup, and a managed proxy's realmSet$id
   * would throw. null values are passed through as well.
   */
  static TeamSaveDates update(Realm realm, TeamSaveDates realmObject, TeamSaveDates newObject, Map<RealmModel, RealmObjectProxy> cache) {
    realmObject.realmSet$schedule(newObject.realmGet$schedule());
    realmObject.realmSet$calendar(newObject.realmGet$calendar());
    realmObject.realmSet$teamNews(newObject.realmGet$teamNews());
    realmObject.realmSet$rsvps(newObject.realmGet$rsvps());
    return realmObject;
  }

  /**
   * Returns the existing TeamSaveDates schema from c when realmSchema.a reports it present.
   * Otherwise it creates the schema with b and adds the five String properties. Only id is given
   * true for the two flags that follow the type.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    if (!realmSchema.a("TeamSaveDates")) {
      RealmObjectSchema realmObjectSchema = realmSchema.b("TeamSaveDates");
      realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
      realmObjectSchema.a(new Property("schedule", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("calendar", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("teamNews", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("rsvps", RealmFieldType.STRING, false, false, false));
      return realmObjectSchema;
    }
    return realmSchema.c("TeamSaveDates");
  }

  /**
   * Creates class_TeamSaveDates only when sharedRealm.c reports it absent, adding the five String
   * columns in the same order TeamSaveDatesColumnInfo resolves them. It then passes id's column
   * index to b and the name "id" to b. An existing table is returned as is.
   */
  public static Table initTable(SharedRealm sharedRealm) {
    if (!sharedRealm.c("class_TeamSaveDates")) {
      Table table = sharedRealm.b("class_TeamSaveDates");
      table.a(RealmFieldType.STRING, "id", true);
      table.a(RealmFieldType.STRING, "schedule", true);
      table.a(RealmFieldType.STRING, "calendar", true);
      table.a(RealmFieldType.STRING, "teamNews", true);
      table.a(RealmFieldType.STRING, "rsvps", true);
      table.b(table.a("id"));
      table.b("id");
      return table;
    }
    return sharedRealm.b("class_TeamSaveDates");
  }

  /**
   * Checks an existing table against the five expected String fields and returns their resolved
   * indexes. Any mismatch throws RealmMigrationNeededException with the sharedRealm.h() string
   * attached, and the first failing check stops validation.
   */
  public static TeamSaveDatesColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (sharedRealm.c("class_TeamSaveDates")) {
      Table table = sharedRealm.b("class_TeamSaveDates");
      final long columnCount = table.f();
      // Fewer than 5 columns always throws. More than 5 only logs when allowExtraColumns is true:
      // with 6 columns it logs "expected 5 but was 6" and continues, and the extra column is never
      // checked.
      if (columnCount != 5) {
        if (columnCount < 5) {
          throw new RealmMigrationNeededException(
              sharedRealm.h(), "Field count is less than expected - expected 5 but was " + columnCount);
        }
        if (allowExtraColumns) {
          RealmLog.a("Field count is more than expected - expected 5 but was %1$d", columnCount);
        } else {
          throw new RealmMigrationNeededException(
              sharedRealm.h(), "Field count is more than expected - expected 5 but was " + columnCount);
        }
      }
      // Maps each column name to its type. If two columns share a name, the later column's type
      // replaces the earlier one.
      Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
      for (long i = 0; i < columnCount; i++) {
        columnTypes.put(table.e(i), table.f(i));
      }

      final TeamSaveDatesColumnInfo columnInfo = new TeamSaveDatesColumnInfo(sharedRealm.h(), table);

      if (!columnTypes.containsKey("id")) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("id") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
      }
      // id must pass three further checks: table.k on its index, being the table's i() column, and
      // table.j on its index. Each failure has its own message.
      if (!table.k(columnInfo.idIndex)) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
      }
      if (table.i() != table.a("id")) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
      }
      if (!table.j(table.a("id"))) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
      }

      if (!columnTypes.containsKey("schedule")) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Missing field 'schedule' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("schedule") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Invalid type 'String' for field 'schedule' in existing Realm file.");
      }
      // Each of the other four fields goes through the same sequence: it must exist, be STRING,
      // and pass table.k on its index.
      if (!table.k(columnInfo.scheduleIndex)) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Field 'schedule' is required. Either set @Required to field 'schedule' or migrate using RealmObjectSchema.setNullable().");
      }

      if (!columnTypes.containsKey("calendar")) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Missing field 'calendar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("calendar") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Invalid type 'String' for field 'calendar' in existing Realm file.");
      }
      if (!table.k(columnInfo.calendarIndex)) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Field 'calendar' is required. Either set @Required to field 'calendar' or migrate using RealmObjectSchema.setNullable().");
      }

      if (!columnTypes.containsKey("teamNews")) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Missing field 'teamNews' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("teamNews") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Invalid type 'String' for field 'teamNews' in existing Realm file.");
      }
      if (!table.k(columnInfo.teamNewsIndex)) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Field 'teamNews' is required. Either set @Required to field 'teamNews' or migrate using RealmObjectSchema.setNullable().");
      }

      if (!columnTypes.containsKey("rsvps")) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Missing field 'rsvps' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("rsvps") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Invalid type 'String' for field 'rsvps' in existing Realm file.");
      }
      if (!table.k(columnInfo.rsvpsIndex)) {
        throw new RealmMigrationNeededException(
            sharedRealm.h(), "Field 'rsvps' is required. Either set @Required to field 'rsvps' or migrate using RealmObjectSchema.setNullable().");
      }

      return columnInfo;
    } else {
      throw new RealmMigrationNeededException(
          sharedRealm.h(), "The 'TeamSaveDates' class is missing from the schema for this Realm.");
    }
  }

  public static String getTableName() {
    return "class_TeamSaveDates";
  }

  /**
   * Writes object straight into the table and returns its row index. The row is found by id, or
   * taken from table.a when no row matches. An object already stored in this Realm's file is not
   * rewritten; the value of its a().e().l() is returned instead.
   */
  public static long insertOrUpdate(Realm realm, TeamSaveDates object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
      return ((RealmObjectProxy) object).a().e().l();
    }
    // The table, its native pointer and the column info are fetched once, and every native set
    // call below uses them.
    Table table = realm.a(TeamSaveDates.class);
    long tableNativePtr = table.h();
    final TeamSaveDatesColumnInfo columnInfo = (TeamSaveDatesColumnInfo) realm.d.a(TeamSaveDates.class);
    long pkColumnIndex = table.i();
    long rowIndex = Table.NO_MATCH;
    String primaryKeyValue = ((TeamSaveDatesRealmProxyInterface) object).realmGet$id();
    // A null id is searched with nativeFindFirstNull, so null acts as an ordinary key value and a
    // second object with a null id lands on the same row.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = table.a(primaryKeyValue, false);
    }
    // Recording the row before writing the fields lets callers map the object to its row through
    // the cache.
    cache.put(object, rowIndex);
    String realmGet$schedule = ((TeamSaveDatesRealmProxyInterface) object).realmGet$schedule();
    // A null field value is written with nativeSetNull, so it clears any value the existing row
    // held. Fields are not left untouched.
    if (realmGet$schedule != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.scheduleIndex, rowIndex, realmGet$schedule, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.scheduleIndex, rowIndex, false);
    }
    String realmGet$calendar = ((TeamSaveDatesRealmProxyInterface) object).realmGet$calendar();
    if (realmGet$calendar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.calendarIndex, rowIndex, realmGet$calendar, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.calendarIndex, rowIndex, false);
    }
    String realmGet$teamNews = ((TeamSaveDatesRealmProxyInterface) object).realmGet$teamNews();
    if (realmGet$teamNews != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.teamNewsIndex, rowIndex, realmGet$teamNews, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.teamNewsIndex, rowIndex, false);
    }
    String realmGet$rsvps = ((TeamSaveDatesRealmProxyInterface) object).realmGet$rsvps();
    if (realmGet$rsvps != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.rsvpsIndex, rowIndex, realmGet$rsvps, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.rsvpsIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. The table and column lookups are done once for the whole
   * iterator, and each row index is reported only through the cache, since nothing is returned.
   * The iterator must yield TeamSaveDates objects, or the cast throws.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.a(TeamSaveDates.class);
    long tableNativePtr = table.h();
    final TeamSaveDatesColumnInfo columnInfo = (TeamSaveDatesColumnInfo) realm.d.a(TeamSaveDates.class);
    long pkColumnIndex = table.i();
    TeamSaveDates object = null;
    while (objects.hasNext()) {
      object = (TeamSaveDates) objects.next();
      // An object already present in the cache is skipped, so an object that repeats in the
      // iterator is written only once.
      if (!cache.containsKey(object)) {
        // Objects already stored in this Realm's file are recorded with their a().e().l() value
        // and are not written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
          cache.put(object, ((RealmObjectProxy) object).a().e().l());
          continue;
        }
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((TeamSaveDatesRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = table.a(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$schedule = ((TeamSaveDatesRealmProxyInterface) object).realmGet$schedule();
        if (realmGet$schedule != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.scheduleIndex, rowIndex, realmGet$schedule, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.scheduleIndex, rowIndex, false);
        }
        String realmGet$calendar = ((TeamSaveDatesRealmProxyInterface) object).realmGet$calendar();
        if (realmGet$calendar != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.calendarIndex, rowIndex, realmGet$calendar, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.calendarIndex, rowIndex, false);
        }
        String realmGet$teamNews = ((TeamSaveDatesRealmProxyInterface) object).realmGet$teamNews();
        if (realmGet$teamNews != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.teamNewsIndex, rowIndex, realmGet$teamNews, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.teamNewsIndex, rowIndex, false);
        }
        String realmGet$rsvps = ((TeamSaveDatesRealmProxyInterface) object).realmGet$rsvps();
        if (realmGet$rsvps != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.rsvpsIndex, rowIndex, realmGet$rsvps, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.rsvpsIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Fills columnInfo and proxyState from the thread's BaseRealm.h context. Values read from
   * objectContext via c, e, f, b and d are only meaningful while a caller such as copyOrUpdate has
   * set that context.
   */
  @SuppressWarnings("cast")
  private void initialize() {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
    columnInfo = (TeamSaveDatesColumnInfo) objectContext.c();
    proxyState = new ProxyState<TeamSaveDates>(TeamSaveDates.class, this);
    proxyState.a(objectContext.e());
    proxyState.a(objectContext.f());
    proxyState.a(objectContext.b());
    proxyState.a(objectContext.d());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    if (proxyState == null) {
      initialize();
    }
    // proxyState.d().c() runs before the read. The cell at idIndex is then returned as a String
    // and may be null.
    proxyState.d().c();
    return (java.lang.String) proxyState.e().n(columnInfo.idIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$id(String value) {
    if (proxyState == null) {
      initialize();
    }
    // The primary key can only be assigned while the object is under construction.
    if (proxyState.g()) {
      return;
    }
    proxyState.d().c();
    // proxyState.d().c() runs before the exception, so a failure it raises takes precedence over
    // this RealmException.
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$schedule() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.d().c();
    return (java.lang.String) proxyState.e().n(columnInfo.scheduleIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$schedule(String value) {
    if (proxyState == null) {
      initialize();
    }
    // When proxyState.g() is true, the write goes through the row's table j() at row l() with a
    // final true, and is skipped entirely if proxyState.a() is false. Otherwise d().c() runs first
    // and the row is written directly.
    if (proxyState.g()) {
      if (!this.proxyState.a()) {
        return;
      }
      final Row row = this.proxyState.e();
      // null uses the overload without a value argument. Every other string uses the one that
      // takes it.
      if (value == null) {
        row.j().a(columnInfo.scheduleIndex, row.l(), true);
      } else {
        row.j().a(columnInfo.scheduleIndex, row.l(), value, true);
      }
    } else {
      proxyState.d().c();
      if (value == null) {
        // A null value goes to i(index) and any other string to a(index, value), so null is stored
        // rather than ignored.
        proxyState.e().i(columnInfo.scheduleIndex);
      } else {
        proxyState.e().a(columnInfo.scheduleIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$calendar() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.d().c();
    return (java.lang.String) proxyState.e().n(columnInfo.calendarIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$calendar(String value) {
    if (proxyState == null) {
      initialize();
    }
    // Same branches as realmSet$schedule, applied to the calendar column.
    if (proxyState.g()) {
      if (!this.proxyState.a()) {
        return;
      }
      final Row row = this.proxyState.e();
      if (value == null) {
        row.j().a(columnInfo.calendarIndex, row.l(), true);
      } else {
        row.j().a(columnInfo.calendarIndex, row.l(), value, true);
      }
    } else {
      proxyState.d().c();
      if (value == null) {
        proxyState.e().i(columnInfo.calendarIndex);
      } else {
        proxyState.e().a(columnInfo.calendarIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$teamNews() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.d().c();
    return (java.lang.String) proxyState.e().n(columnInfo.teamNewsIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$teamNews(String value) {
    if (proxyState == null) {
      initialize();
    }
    // Same branches as realmSet$schedule, applied to the teamNews column.
    if (proxyState.g()) {
      if (!this.proxyState.a()) {
        return;
      }
      final Row row = this.proxyState.e();
      if (value == null) {
        row.j().a(columnInfo.teamNewsIndex, row.l(), true);
      } else {
        row.j().a(columnInfo.teamNewsIndex, row.l(), value, true);
      }
    } else {
      proxyState.d().c();
      if (value == null) {
        proxyState.e().i(columnInfo.teamNewsIndex);
      } else {
        proxyState.e().a(columnInfo.teamNewsIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$rsvps() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.d().c();
    return (java.lang.String) proxyState.e().n(columnInfo.rsvpsIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$rsvps(String value) {
    if (proxyState == null) {
      initialize();
    }
    // Same branches as realmSet$schedule, applied to the rsvps column.
    if (proxyState.g()) {
      if (!this.proxyState.a()) {
        return;
      }
      final Row row = this.proxyState.e();
      if (value == null) {
        row.j().a(columnInfo.rsvpsIndex, row.l(), true);
      } else {
        row.j().a(columnInfo.rsvpsIndex, row.l(), value, true);
      }
    } else {
      proxyState.d().c();
      if (value == null) {
        proxyState.e().i(columnInfo.rsvpsIndex);
      } else {
        proxyState.e().a(columnInfo.rsvpsIndex, value);
      }
    }
  }

  /**
   * Exposes the proxy's state. The static methods above call it to compare Realms and to read the
   * row index.
   */
  @Override
  public ProxyState<?> a() {
    return proxyState;
  }

  static {
    // Lists the five field names in the same order used by the schema, the table columns and the
    // column info.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("id");
    fieldNames.add("schedule");
    fieldNames.add("calendar");
    fieldNames.add("teamNews");
    fieldNames.add("rsvps");
    Collections.unmodifiableList(fieldNames);
  }

  /**
   * Produces, for example, "TeamSaveDates =
   * [{id:a1},{schedule:null},{calendar:x},{teamNews:null},{rsvps:y}]", where null values print as
   * "null". A non-null field's getter is called twice, once for the test and once for the append.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("TeamSaveDates = [");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedule:");
    stringBuilder.append(realmGet$schedule() != null ? realmGet$schedule() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{calendar:");
    stringBuilder.append(realmGet$calendar() != null ? realmGet$calendar() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{teamNews:");
    stringBuilder.append(realmGet$teamNews() != null ? realmGet$teamNews() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{rsvps:");
    stringBuilder.append(realmGet$rsvps() != null ? realmGet$rsvps() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines the Realm p() string, the table name and the row index, the same three values
   * equals() compares, so equal proxies produce equal hashes.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.d().p();
    String tableName = proxyState.e().j().g();
    long rowIndex = proxyState.e().l();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int by XORing its two halves. Index 7 contributes 7, and
    // index 4294967297 (2^32 + 1) contributes 1 ^ 1 = 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // An exact class comparison is used, so an object of any other class, subclasses included,
    // never equals this proxy.
    if (TeamSaveDatesRealmProxy.class != o.getClass()) return false;

    TeamSaveDatesRealmProxy aTeamSaveDates = (TeamSaveDatesRealmProxy) o;

    String path = proxyState.d().p();
    String otherPath = aTeamSaveDates.proxyState.d().p();
    // Two null paths count as equal. A null path against a non-null one, in either order, makes
    // the objects unequal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.e().j().g();
    String otherTableName = aTeamSaveDates.proxyState.e().j().g();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The final test is the row index, so two proxies for the same row in the same table and file
    // are equal even though they are distinct Java objects.
    if (proxyState.e().l() != aTeamSaveDates.proxyState.e().l()) return false;

    return true;
  }

}
