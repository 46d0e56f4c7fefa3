/*
 * Stores Team objects in a 48-column table keyed by the string id, and gives Team proxies
 * accessors that read and write one row of that table. createRealmObjectSchema, createTable and
 * validateTable describe the same columns in the same order. TeamColumnInfo resolves those columns
 * into the per-field indexes that every accessor and writer uses. copyOrUpdate and copy add
 * objects by building proxies and calling their setters, while insert and insertAll find or add
 * the row by id and write columns through Table's static setters. createDetachedCopy fills a plain
 * Team from a proxy, and initProxy gives each proxy its state from BaseRealm.objectContext.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.Team;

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
 * TeamRealmProxy extends Team and implements both proxy interfaces. It overrides each realmGet$
 * and realmSet$ pair so that values are read from, and written to, the Row returned by
 * proxyState.e(), at the column index held in columnInfo.
 */
public class TeamRealmProxy extends Team
        implements RealmObjectProxy, TeamRealmProxyInterface {

    static {
        // Names the 48 persisted fields in schema order. The same sequence appears in
        // createRealmObjectSchema, createTable, validateTable and the TeamColumnInfo constructor,
        // so a new field has to be added at the matching position in each of them, and the count
        // of 48 raised wherever it is written.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("statusValue");
        fieldNames.add("sportValue");
        fieldNames.add("shortName");
        fieldNames.add("longName");
        fieldNames.add("mascot");
        fieldNames.add("shortCode");
        fieldNames.add("country");
        fieldNames.add("state");
        fieldNames.add("city");
        fieldNames.add("zip");
        fieldNames.add("location");
        fieldNames.add("organization");
        fieldNames.add("division");
        fieldNames.add("schoolName");
        fieldNames.add("association");
        fieldNames.add("league");
        fieldNames.add("seasonYearIndex");
        fieldNames.add("ageGroupString");
        fieldNames.add("ageGroupDescString");
        fieldNames.add("teamType");
        fieldNames.add("genderValue");
        fieldNames.add("wins");
        fieldNames.add("losses");
        fieldNames.add("ties");
        fieldNames.add("owningTeamId");
        fieldNames.add("serverSaveDate");
        fieldNames.add("activeLineupIndex");
        fieldNames.add("serverLineupJson");
        fieldNames.add("creatorRole");
        fieldNames.add("franchise");
        fieldNames.add("levelValue");
        fieldNames.add("maxPrepsId");
        fieldNames.add("externalTeamInformation");
        fieldNames.add("inningsPerGame");
        fieldNames.add("shortFielderType");
        fieldNames.add("syncTimestamp");
        fieldNames.add("changeTimestamp");
        fieldNames.add("accessLevelValue");
        fieldNames.add("creatingAppId");
        fieldNames.add("lastModifyingAppId");
        fieldNames.add("creatingAppVersion");
        fieldNames.add("lastModifyingAppVersion");
        fieldNames.add("statAccessValue");
        fieldNames.add("strictPrivacyEnabled");
        fieldNames.add("rsvpsEnabled");
        fieldNames.add("pitchLimit1");
        fieldNames.add("pitchLimit2");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for the table this proxy reads, set by initProxy from the object context.
     * Every getter and setter passes one of its fields to the Row, so it must be set before the
     * first access. That is why each accessor calls initProxy when proxyState is still null.
     */
    private TeamColumnInfo columnInfo;
    /**
     * Per-instance state created in initProxy. a() returns it unchanged; insert, insertAll and
     * copyOrUpdate reach it through a() on proxies they receive, and equals and hashCode read it
     * directly on both objects.
     */
    private ProxyState proxyState;

    /**
     * Builds a proxy whose state comes from whatever BaseRealm.objectContext holds at that moment.
     * copyOrUpdate calls objectContext.a(...) with the row data right before this constructor,
     * then calls objectContext.a() in a finally block afterwards.
     */
    TeamRealmProxy() {
        // Java dispatches to overridden methods even while a superclass constructor runs. If the
        // Team constructor calls any realmGet$ or realmSet$ method, that accessor's own null check
        // will already have run initProxy, and this check keeps initProxy from running a second
        // time.
        if (proxyState == null) {
            initProxy();
        }
        proxyState.j();
    }

    /**
     * Writes one Team straight into the table without building a proxy, and returns the value that
     * identifies its row; that value is also stored in cache under the object. The row is found by
     * id or added when missing. Every other column is then written from the object's getters, so
     * an existing row with the same id has all its non-key columns replaced, nulls included.
     */
    @SuppressWarnings("all")
    public static long insert(Realm realm, Team object, Map<RealmModel,Long> cache) {
        // A proxy whose a().d().p() equals realm.p() is not written again. The method returns
        // a().e().l() from it and leaves the cache untouched, unlike insertAll, which records such
        // objects in cache before skipping them.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
            return ((RealmObjectProxy) object).a().e().l();
        }
        // The table, tableNativePtr and TeamColumnInfo are looked up on every call. insertAll does
        // the same lookups once before its loop, which matters when many objects are written.
        Table table = realm.a(Team.class);
        long tableNativePtr = table.h();
        TeamColumnInfo columnInfo = (TeamColumnInfo) realm.d.a(Team.class);
        // primaryKeyColumnIndex comes from table.i(). validateTable requires that value to equal
        // the column index of "id", so the searches below run on the id column.
        long primaryKeyColumnIndex = table.i();
        String primaryKeyValue = object.realmGet$id();
        long pkColumnIndex = -1L;
        // A null id is a usable key value here: the search uses nativeFindFirstNull instead of
        // handing null to nativeFindFirstString. validateTable requires the id column to pass
        // table.k, the same check it makes for the other nullable columns.
        if (primaryKeyValue == null) {
            pkColumnIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            pkColumnIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this id, so a new row is added through table.a(primaryKeyValue,
        // false) and its return value replaces -1. From here on, pkColumnIndex is the value passed
        // as the row argument to every setter below and the value the method returns.
        if (pkColumnIndex == -1L) {
            pkColumnIndex = table.a((primaryKeyValue), false);
        }
        // The object is cached before its columns are written. insertAll checks this cache with
        // containsKey, so a Team already recorded there by an earlier call sharing the same map is
        // not written again.
        cache.put(object, pkColumnIndex);
        // Each nullable string column follows the same pattern: a non-null value goes to
        // nativeSetString and null goes to nativeSetNull. A null field in the object is therefore
        // written too, not skipped, when an existing row is reused.
        String realmGet$statusValue = object.realmGet$statusValue();
        if (realmGet$statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusValueIndex, pkColumnIndex, realmGet$statusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusValueIndex, pkColumnIndex, false);
        }
        String realmGet$sportValue = object.realmGet$sportValue();
        if (realmGet$sportValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sportValueIndex, pkColumnIndex, realmGet$sportValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sportValueIndex, pkColumnIndex, false);
        }
        String realmGet$shortName = object.realmGet$shortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, pkColumnIndex, realmGet$shortName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, pkColumnIndex, false);
        }
        String realmGet$longName = object.realmGet$longName();
        if (realmGet$longName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longNameIndex, pkColumnIndex, realmGet$longName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longNameIndex, pkColumnIndex, false);
        }
        String realmGet$mascot = object.realmGet$mascot();
        if (realmGet$mascot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mascotIndex, pkColumnIndex, realmGet$mascot, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mascotIndex, pkColumnIndex, false);
        }
        String realmGet$shortCode = object.realmGet$shortCode();
        if (realmGet$shortCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortCodeIndex, pkColumnIndex, realmGet$shortCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortCodeIndex, pkColumnIndex, false);
        }
        // Address fields from country through zip are independent string columns. None is derived
        // from another, and each uses its own index from columnInfo.
        String realmGet$country = object.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, pkColumnIndex, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, pkColumnIndex, false);
        }
        String realmGet$state = object.realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, pkColumnIndex, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, pkColumnIndex, false);
        }
        String realmGet$city = object.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, pkColumnIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, pkColumnIndex, false);
        }
        String realmGet$zip = object.realmGet$zip();
        if (realmGet$zip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zipIndex, pkColumnIndex, realmGet$zip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zipIndex, pkColumnIndex, false);
        }
        String realmGet$location = object.realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, pkColumnIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, pkColumnIndex, false);
        }
        String realmGet$organization = object.realmGet$organization();
        if (realmGet$organization != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.organizationIndex, pkColumnIndex, realmGet$organization, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.organizationIndex, pkColumnIndex, false);
        }
        String realmGet$division = object.realmGet$division();
        if (realmGet$division != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.divisionIndex, pkColumnIndex, realmGet$division, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.divisionIndex, pkColumnIndex, false);
        }
        String realmGet$schoolName = object.realmGet$schoolName();
        if (realmGet$schoolName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schoolNameIndex, pkColumnIndex, realmGet$schoolName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schoolNameIndex, pkColumnIndex, false);
        }
        String realmGet$association = object.realmGet$association();
        if (realmGet$association != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.associationIndex, pkColumnIndex, realmGet$association, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.associationIndex, pkColumnIndex, false);
        }
        String realmGet$league = object.realmGet$league();
        if (realmGet$league != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.leagueIndex, pkColumnIndex, realmGet$league, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.leagueIndex, pkColumnIndex, false);
        }
        // Boxed numbers are read as Number and written with longValue(), so an Integer
        // seasonYearIndex of 7 is stored as 7L. A null value takes the nativeSetNull branch; this
        // is one of the columns createTable adds with true and validateTable requires to pass
        // table.k.
        Number realmGet$seasonYearIndex = object.realmGet$seasonYearIndex();
        if (realmGet$seasonYearIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.seasonYearIndexIndex, pkColumnIndex, realmGet$seasonYearIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seasonYearIndexIndex, pkColumnIndex, false);
        }
        String realmGet$ageGroupString = object.realmGet$ageGroupString();
        if (realmGet$ageGroupString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageGroupStringIndex, pkColumnIndex, realmGet$ageGroupString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ageGroupStringIndex, pkColumnIndex, false);
        }
        String realmGet$ageGroupDescString = object.realmGet$ageGroupDescString();
        if (realmGet$ageGroupDescString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageGroupDescStringIndex, pkColumnIndex, realmGet$ageGroupDescString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ageGroupDescStringIndex, pkColumnIndex, false);
        }
        String realmGet$teamType = object.realmGet$teamType();
        if (realmGet$teamType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamTypeIndex, pkColumnIndex, realmGet$teamType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamTypeIndex, pkColumnIndex, false);
        }
        String realmGet$genderValue = object.realmGet$genderValue();
        if (realmGet$genderValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderValueIndex, pkColumnIndex, realmGet$genderValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderValueIndex, pkColumnIndex, false);
        }
        // wins, losses and ties are int values with no null case, so they go straight to
        // nativeSetLong. These are among the columns createTable adds with false and validateTable
        // requires to fail table.k.
        Table.nativeSetLong(tableNativePtr, columnInfo.winsIndex, pkColumnIndex, object.realmGet$wins(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lossesIndex, pkColumnIndex, object.realmGet$losses(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tiesIndex, pkColumnIndex, object.realmGet$ties(), false);
        // owningTeamId is written like the other strings. With id, it is one of the two columns
        // that createTable passes to table.b and validateTable checks with table.j.
        String realmGet$owningTeamId = object.realmGet$owningTeamId();
        if (realmGet$owningTeamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.owningTeamIdIndex, pkColumnIndex, realmGet$owningTeamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.owningTeamIdIndex, pkColumnIndex, false);
        }
        String realmGet$serverSaveDate = object.realmGet$serverSaveDate();
        if (realmGet$serverSaveDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverSaveDateIndex, pkColumnIndex, realmGet$serverSaveDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverSaveDateIndex, pkColumnIndex, false);
        }
        // activeLineupIndex follows the same Number path as seasonYearIndex, with null routed to
        // nativeSetNull.
        Number realmGet$activeLineupIndex = object.realmGet$activeLineupIndex();
        if (realmGet$activeLineupIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.activeLineupIndexIndex, pkColumnIndex, realmGet$activeLineupIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activeLineupIndexIndex, pkColumnIndex, false);
        }
        // serverLineupJson is stored as a plain string; nothing here parses or checks its content.
        String realmGet$serverLineupJson = object.realmGet$serverLineupJson();
        if (realmGet$serverLineupJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverLineupJsonIndex, pkColumnIndex, realmGet$serverLineupJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverLineupJsonIndex, pkColumnIndex, false);
        }
        String realmGet$creatorRole = object.realmGet$creatorRole();
        if (realmGet$creatorRole != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatorRoleIndex, pkColumnIndex, realmGet$creatorRole, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatorRoleIndex, pkColumnIndex, false);
        }
        String realmGet$franchise = object.realmGet$franchise();
        if (realmGet$franchise != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.franchiseIndex, pkColumnIndex, realmGet$franchise, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.franchiseIndex, pkColumnIndex, false);
        }
        String realmGet$levelValue = object.realmGet$levelValue();
        if (realmGet$levelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelValueIndex, pkColumnIndex, realmGet$levelValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.levelValueIndex, pkColumnIndex, false);
        }
        String realmGet$maxPrepsId = object.realmGet$maxPrepsId();
        if (realmGet$maxPrepsId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxPrepsIdIndex, pkColumnIndex, realmGet$maxPrepsId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxPrepsIdIndex, pkColumnIndex, false);
        }
        String realmGet$externalTeamInformation = object.realmGet$externalTeamInformation();
        if (realmGet$externalTeamInformation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalTeamInformationIndex, pkColumnIndex, realmGet$externalTeamInformation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalTeamInformationIndex, pkColumnIndex, false);
        }
        // inningsPerGame uses the Number path as well, so an Integer of 9 becomes 9L in the
        // column.
        Number realmGet$inningsPerGame = object.realmGet$inningsPerGame();
        if (realmGet$inningsPerGame != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.inningsPerGameIndex, pkColumnIndex, realmGet$inningsPerGame.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inningsPerGameIndex, pkColumnIndex, false);
        }
        String realmGet$shortFielderType = object.realmGet$shortFielderType();
        if (realmGet$shortFielderType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortFielderTypeIndex, pkColumnIndex, realmGet$shortFielderType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortFielderTypeIndex, pkColumnIndex, false);
        }
        // syncTimestamp and changeTimestamp are Long in the proxy and take the same Number path.
        // When the value is a Long, longValue() returns it whole, so a value such as 1L << 40 is
        // written without loss.
        Number realmGet$syncTimestamp = object.realmGet$syncTimestamp();
        if (realmGet$syncTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.syncTimestampIndex, pkColumnIndex, realmGet$syncTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimestampIndex, pkColumnIndex, false);
        }
        Number realmGet$changeTimestamp = object.realmGet$changeTimestamp();
        if (realmGet$changeTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.changeTimestampIndex, pkColumnIndex, realmGet$changeTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changeTimestampIndex, pkColumnIndex, false);
        }
        String realmGet$accessLevelValue = object.realmGet$accessLevelValue();
        if (realmGet$accessLevelValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessLevelValueIndex, pkColumnIndex, realmGet$accessLevelValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accessLevelValueIndex, pkColumnIndex, false);
        }
        String realmGet$creatingAppId = object.realmGet$creatingAppId();
        if (realmGet$creatingAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, pkColumnIndex, realmGet$creatingAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, pkColumnIndex, false);
        }
        String realmGet$lastModifyingAppId = object.realmGet$lastModifyingAppId();
        if (realmGet$lastModifyingAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, pkColumnIndex, realmGet$lastModifyingAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, pkColumnIndex, false);
        }
        String realmGet$creatingAppVersion = object.realmGet$creatingAppVersion();
        if (realmGet$creatingAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, pkColumnIndex, realmGet$creatingAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, pkColumnIndex, false);
        }
        String realmGet$lastModifyingAppVersion = object.realmGet$lastModifyingAppVersion();
        if (realmGet$lastModifyingAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, pkColumnIndex, realmGet$lastModifyingAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, pkColumnIndex, false);
        }
        String realmGet$statAccessValue = object.realmGet$statAccessValue();
        if (realmGet$statAccessValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statAccessValueIndex, pkColumnIndex, realmGet$statAccessValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statAccessValueIndex, pkColumnIndex, false);
        }
        // The two boolean columns have no null case and go through nativeSetBoolean.
        // strictPrivacyEnabled and rsvpsEnabled are created with false in createTable, like wins,
        // losses and ties.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.strictPrivacyEnabledIndex, pkColumnIndex, object.realmGet$strictPrivacyEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.rsvpsEnabledIndex, pkColumnIndex, object.realmGet$rsvpsEnabled(), false);
        // pitchLimit1 and pitchLimit2 close the column list with the same Number pattern. Each
        // write names its own column index, so the write order follows the schema order without
        // depending on it.
        Number realmGet$pitchLimit1 = object.realmGet$pitchLimit1();
        if (realmGet$pitchLimit1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pitchLimit1Index, pkColumnIndex, realmGet$pitchLimit1.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pitchLimit1Index, pkColumnIndex, false);
        }
        Number realmGet$pitchLimit2 = object.realmGet$pitchLimit2();
        if (realmGet$pitchLimit2 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pitchLimit2Index, pkColumnIndex, realmGet$pitchLimit2.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pitchLimit2Index, pkColumnIndex, false);
        }
        // The returned value is the same one put in cache for this object, whether the row was
        // found by id or just added.
        return pkColumnIndex;
    }

    /**
     * Builds a plain Team holding the current values of a Team, down to maxDepth. The cache maps
     * each source to its copy plus the depth at which that copy was made, so the same source
     * reached again returns the same Team instance. Every field copied here is a scalar, boolean
     * or string, so depth only decides whether this object is copied at all.
     */
    public static Team createDetachedCopy(Team realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at currentDepth 0 copies, while one at currentDepth 1 returns
        // null because 1 > 0. A null source also returns null rather than throwing.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example: a source first copied at depth 2 and met again at depth 3 returns the existing
        // copy at once, since 3 >= 2. Met again at depth 1, the same Team instance is refilled and
        // its recorded depth drops to 1.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Team unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Team) cachedObject.b;
            }
            // The copy made earlier is reused rather than replaced, so a caller already holding it
            // sees the refreshed values. cachedObject.a is lowered to currentDepth, so later
            // visits compare against the shallower depth.
            unmanagedObject = (Team) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            // A new entry records currentDepth together with the fresh Team before any field is
            // copied, so a lookup of the same source later in this traversal finds it.
            unmanagedObject = new Team();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        // realmSet$id is called on a Team created with new, not on a TeamRealmProxy, so the
        // throwing key setter of this class is not involved and the id is copied like any other
        // field.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$statusValue(realmObject.realmGet$statusValue());
        unmanagedObject.realmSet$sportValue(realmObject.realmGet$sportValue());
        unmanagedObject.realmSet$shortName(realmObject.realmGet$shortName());
        unmanagedObject.realmSet$longName(realmObject.realmGet$longName());
        unmanagedObject.realmSet$mascot(realmObject.realmGet$mascot());
        unmanagedObject.realmSet$shortCode(realmObject.realmGet$shortCode());
        unmanagedObject.realmSet$country(realmObject.realmGet$country());
        unmanagedObject.realmSet$state(realmObject.realmGet$state());
        unmanagedObject.realmSet$city(realmObject.realmGet$city());
        unmanagedObject.realmSet$zip(realmObject.realmGet$zip());
        unmanagedObject.realmSet$location(realmObject.realmGet$location());
        unmanagedObject.realmSet$organization(realmObject.realmGet$organization());
        unmanagedObject.realmSet$division(realmObject.realmGet$division());
        unmanagedObject.realmSet$schoolName(realmObject.realmGet$schoolName());
        unmanagedObject.realmSet$association(realmObject.realmGet$association());
        unmanagedObject.realmSet$league(realmObject.realmGet$league());
        // Boxed fields such as seasonYearIndex are passed on as the getter returns them, so a null
        // stays null in the copy.
        unmanagedObject.realmSet$seasonYearIndex(realmObject.realmGet$seasonYearIndex());
        unmanagedObject.realmSet$ageGroupString(realmObject.realmGet$ageGroupString());
        unmanagedObject.realmSet$ageGroupDescString(realmObject.realmGet$ageGroupDescString());
        unmanagedObject.realmSet$teamType(realmObject.realmGet$teamType());
        unmanagedObject.realmSet$genderValue(realmObject.realmGet$genderValue());
        // wins, losses and ties copy as int values; a proxy getter reads them from columns that
        // validateTable requires to fail table.k, so there is no null to pass on.
        unmanagedObject.realmSet$wins(realmObject.realmGet$wins());
        unmanagedObject.realmSet$losses(realmObject.realmGet$losses());
        unmanagedObject.realmSet$ties(realmObject.realmGet$ties());
        unmanagedObject.realmSet$owningTeamId(realmObject.realmGet$owningTeamId());
        unmanagedObject.realmSet$serverSaveDate(realmObject.realmGet$serverSaveDate());
        unmanagedObject.realmSet$activeLineupIndex(realmObject.realmGet$activeLineupIndex());
        unmanagedObject.realmSet$serverLineupJson(realmObject.realmGet$serverLineupJson());
        unmanagedObject.realmSet$creatorRole(realmObject.realmGet$creatorRole());
        unmanagedObject.realmSet$franchise(realmObject.realmGet$franchise());
        unmanagedObject.realmSet$levelValue(realmObject.realmGet$levelValue());
        unmanagedObject.realmSet$maxPrepsId(realmObject.realmGet$maxPrepsId());
        unmanagedObject.realmSet$externalTeamInformation(realmObject.realmGet$externalTeamInformation());
        unmanagedObject.realmSet$inningsPerGame(realmObject.realmGet$inningsPerGame());
        unmanagedObject.realmSet$shortFielderType(realmObject.realmGet$shortFielderType());
        unmanagedObject.realmSet$syncTimestamp(realmObject.realmGet$syncTimestamp());
        unmanagedObject.realmSet$changeTimestamp(realmObject.realmGet$changeTimestamp());
        unmanagedObject.realmSet$accessLevelValue(realmObject.realmGet$accessLevelValue());
        unmanagedObject.realmSet$creatingAppId(realmObject.realmGet$creatingAppId());
        unmanagedObject.realmSet$lastModifyingAppId(realmObject.realmGet$lastModifyingAppId());
        unmanagedObject.realmSet$creatingAppVersion(realmObject.realmGet$creatingAppVersion());
        unmanagedObject.realmSet$lastModifyingAppVersion(realmObject.realmGet$lastModifyingAppVersion());
        unmanagedObject.realmSet$statAccessValue(realmObject.realmGet$statAccessValue());
        // The two booleans copy by value, like the int counters.
        unmanagedObject.realmSet$strictPrivacyEnabled(realmObject.realmGet$strictPrivacyEnabled());
        unmanagedObject.realmSet$rsvpsEnabled(realmObject.realmGet$rsvpsEnabled());
        unmanagedObject.realmSet$pitchLimit1(realmObject.realmGet$pitchLimit1());
        unmanagedObject.realmSet$pitchLimit2(realmObject.realmGet$pitchLimit2());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of realmObject except id with the values from newObject, and returns
     * realmObject. id is skipped because copyOrUpdate found realmObject by that same id, and a
     * proxy's realmSet$id throws outside the proxyState.g() path.
     */
    static Team copyValues(Realm realm, Team realmObject, Team newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Fields are copied one at a time through the proxy setters, so each call goes through the
        // same proxyState checks as any other write. If a setter throws, the fields set before it
        // have already changed.
        realmObject.realmSet$statusValue(newObject.realmGet$statusValue());
        realmObject.realmSet$sportValue(newObject.realmGet$sportValue());
        realmObject.realmSet$shortName(newObject.realmGet$shortName());
        realmObject.realmSet$longName(newObject.realmGet$longName());
        realmObject.realmSet$mascot(newObject.realmGet$mascot());
        realmObject.realmSet$shortCode(newObject.realmGet$shortCode());
        realmObject.realmSet$country(newObject.realmGet$country());
        realmObject.realmSet$state(newObject.realmGet$state());
        realmObject.realmSet$city(newObject.realmGet$city());
        realmObject.realmSet$zip(newObject.realmGet$zip());
        realmObject.realmSet$location(newObject.realmGet$location());
        realmObject.realmSet$organization(newObject.realmGet$organization());
        realmObject.realmSet$division(newObject.realmGet$division());
        realmObject.realmSet$schoolName(newObject.realmGet$schoolName());
        realmObject.realmSet$association(newObject.realmGet$association());
        realmObject.realmSet$league(newObject.realmGet$league());
        realmObject.realmSet$seasonYearIndex(newObject.realmGet$seasonYearIndex());
        realmObject.realmSet$ageGroupString(newObject.realmGet$ageGroupString());
        realmObject.realmSet$ageGroupDescString(newObject.realmGet$ageGroupDescString());
        realmObject.realmSet$teamType(newObject.realmGet$teamType());
        realmObject.realmSet$genderValue(newObject.realmGet$genderValue());
        // The int and boolean fields copy without a null case.
        realmObject.realmSet$wins(newObject.realmGet$wins());
        realmObject.realmSet$losses(newObject.realmGet$losses());
        realmObject.realmSet$ties(newObject.realmGet$ties());
        realmObject.realmSet$owningTeamId(newObject.realmGet$owningTeamId());
        realmObject.realmSet$serverSaveDate(newObject.realmGet$serverSaveDate());
        realmObject.realmSet$activeLineupIndex(newObject.realmGet$activeLineupIndex());
        realmObject.realmSet$serverLineupJson(newObject.realmGet$serverLineupJson());
        realmObject.realmSet$creatorRole(newObject.realmGet$creatorRole());
        realmObject.realmSet$franchise(newObject.realmGet$franchise());
        realmObject.realmSet$levelValue(newObject.realmGet$levelValue());
        realmObject.realmSet$maxPrepsId(newObject.realmGet$maxPrepsId());
        realmObject.realmSet$externalTeamInformation(newObject.realmGet$externalTeamInformation());
        realmObject.realmSet$inningsPerGame(newObject.realmGet$inningsPerGame());
        realmObject.realmSet$shortFielderType(newObject.realmGet$shortFielderType());
        realmObject.realmSet$syncTimestamp(newObject.realmGet$syncTimestamp());
        realmObject.realmSet$changeTimestamp(newObject.realmGet$changeTimestamp());
        realmObject.realmSet$accessLevelValue(newObject.realmGet$accessLevelValue());
        realmObject.realmSet$creatingAppId(newObject.realmGet$creatingAppId());
        realmObject.realmSet$lastModifyingAppId(newObject.realmGet$lastModifyingAppId());
        realmObject.realmSet$creatingAppVersion(newObject.realmGet$creatingAppVersion());
        realmObject.realmSet$lastModifyingAppVersion(newObject.realmGet$lastModifyingAppVersion());
        realmObject.realmSet$statAccessValue(newObject.realmGet$statAccessValue());
        realmObject.realmSet$strictPrivacyEnabled(newObject.realmGet$strictPrivacyEnabled());
        realmObject.realmSet$rsvpsEnabled(newObject.realmGet$rsvpsEnabled());
        realmObject.realmSet$pitchLimit1(newObject.realmGet$pitchLimit1());
        realmObject.realmSet$pitchLimit2(newObject.realmGet$pitchLimit2());
        // realmObject is returned so copyOrUpdate can hand back the proxy for the existing row.
        return realmObject;
    }

    /**
     * Returns a Team belonging to realm that holds object's values. Objects from another realm
     * instance are rejected, objects already in this realm come back unchanged, and objects seen
     * earlier in the same operation come back from cache. With update true, a row with the same id
     * is overwritten in place through copyValues; otherwise, or when no such row exists, copy adds
     * a new one.
     */
    @SuppressWarnings("all")
    public static Team copyOrUpdate(Realm realm, Team object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The flag is true, and the method throws, when object is a proxy whose a().d() is not
        // null and whose field a differs from realm.a.
        boolean realmObjectIsValid = object instanceof RealmObjectProxy &&
                ((RealmObjectProxy) object).a().d() != null &&
                ((RealmObjectProxy) object).a().d().a != realm.a;
        if (realmObjectIsValid) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // This check runs after the throw above. A proxy from a realm with the same p() value is
        // returned as is, while one with a different p() falls through and is copied into this
        // realm.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
            return object;
        }
        // objectContext is the same object initProxy reads from, so the values handed to
        // objectContext.a below are what the new TeamRealmProxy picks up.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit returns the earlier result for this object. The cache is keyed by the source
        // object, so passing the same Team twice in one operation yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Team) cachedRealmObject;
        }
        TeamRealmProxy realmObject = null;
        // update alone decides whether the id lookup runs. The same variable is then set to false
        // below when no row matches, and from then on it means a matching row was found.
        boolean hasTableWithPrimaryKey = update;
        if (hasTableWithPrimaryKey) {
            Table table = realm.a(Team.class);
            long pkColumnIndex = table.i();
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            // A null id is looked up with table.c(pkColumnIndex) and a non-null one with
            // table.a(pkColumnIndex, primaryKeyValue). The test below treats -1 as no match in
            // both cases.
            if (primaryKeyValue == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex != -1L) {
                // The context receives the realm, table.h(rowIndex), the Team column info, false
                // and an empty list, and then the constructor runs and reads them through
                // initProxy. The finally call to objectContext.a() runs even if construction
                // throws.
                try {
                    objectContext.a(realm, table.h(rowIndex), realm.d.a(Team.class), false, Collections.<String> emptyList());
                    // The new proxy is cached before copyValues fills it, just as copy caches
                    // before it fills.
                    realmObject = new TeamRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                // No row has this id, so control falls to copy even though update was true, and
                // copy adds a row with this id.
                hasTableWithPrimaryKey = false;
            }
        }
        // Example: update false always reaches copy. update true with an id already in the table
        // reaches copyValues and returns the proxy for that row with every non-key field replaced.
        if (hasTableWithPrimaryKey) {
            return copyValues(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Adds a new row for newObject through realm.a(Team.class, id, false, emptyList), caches the
     * resulting proxy, and then copies every remaining field through that proxy's setters.
     * copyOrUpdate reaches it when update is false or no row has the id.
     */
    public static Team copy(Realm realm, Team newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A cache hit returns the proxy made earlier for the same source object, so a Team passed
        // twice in one operation is added once.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Team) cachedRealmObject;
        }
        // The id goes into the row when it is created, which is why the setter sequence below
        // starts at statusValue: the proxy's realmSet$id throws outside the proxyState.g() path.
        Team realmObject = realm.a(Team.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        // The result is cast to RealmObjectProxy to fit the cache's value type. It is registered
        // before the fields are filled, so it is already in the cache even if a later setter
        // throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Each setter runs the proxy's own steps (initProxy when needed, the proxyState.g() test,
        // proxyState.d().c() on the second path) and writes one column. Null strings and boxed
        // numbers take the setters' null branches.
        realmObject.realmSet$statusValue(newObject.realmGet$statusValue());
        realmObject.realmSet$sportValue(newObject.realmGet$sportValue());
        realmObject.realmSet$shortName(newObject.realmGet$shortName());
        realmObject.realmSet$longName(newObject.realmGet$longName());
        realmObject.realmSet$mascot(newObject.realmGet$mascot());
        realmObject.realmSet$shortCode(newObject.realmGet$shortCode());
        realmObject.realmSet$country(newObject.realmGet$country());
        realmObject.realmSet$state(newObject.realmGet$state());
        realmObject.realmSet$city(newObject.realmGet$city());
        realmObject.realmSet$zip(newObject.realmGet$zip());
        realmObject.realmSet$location(newObject.realmGet$location());
        realmObject.realmSet$organization(newObject.realmGet$organization());
        realmObject.realmSet$division(newObject.realmGet$division());
        realmObject.realmSet$schoolName(newObject.realmGet$schoolName());
        realmObject.realmSet$association(newObject.realmGet$association());
        realmObject.realmSet$league(newObject.realmGet$league());
        realmObject.realmSet$seasonYearIndex(newObject.realmGet$seasonYearIndex());
        realmObject.realmSet$ageGroupString(newObject.realmGet$ageGroupString());
        realmObject.realmSet$ageGroupDescString(newObject.realmGet$ageGroupDescString());
        realmObject.realmSet$teamType(newObject.realmGet$teamType());
        realmObject.realmSet$genderValue(newObject.realmGet$genderValue());
        // The int and boolean fields go through setters with no null branch.
        realmObject.realmSet$wins(newObject.realmGet$wins());
        realmObject.realmSet$losses(newObject.realmGet$losses());
        realmObject.realmSet$ties(newObject.realmGet$ties());
        realmObject.realmSet$owningTeamId(newObject.realmGet$owningTeamId());
        realmObject.realmSet$serverSaveDate(newObject.realmGet$serverSaveDate());
        realmObject.realmSet$activeLineupIndex(newObject.realmGet$activeLineupIndex());
        realmObject.realmSet$serverLineupJson(newObject.realmGet$serverLineupJson());
        realmObject.realmSet$creatorRole(newObject.realmGet$creatorRole());
        realmObject.realmSet$franchise(newObject.realmGet$franchise());
        realmObject.realmSet$levelValue(newObject.realmGet$levelValue());
        realmObject.realmSet$maxPrepsId(newObject.realmGet$maxPrepsId());
        realmObject.realmSet$externalTeamInformation(newObject.realmGet$externalTeamInformation());
        realmObject.realmSet$inningsPerGame(newObject.realmGet$inningsPerGame());
        realmObject.realmSet$shortFielderType(newObject.realmGet$shortFielderType());
        realmObject.realmSet$syncTimestamp(newObject.realmGet$syncTimestamp());
        realmObject.realmSet$changeTimestamp(newObject.realmGet$changeTimestamp());
        realmObject.realmSet$accessLevelValue(newObject.realmGet$accessLevelValue());
        realmObject.realmSet$creatingAppId(newObject.realmGet$creatingAppId());
        realmObject.realmSet$lastModifyingAppId(newObject.realmGet$lastModifyingAppId());
        realmObject.realmSet$creatingAppVersion(newObject.realmGet$creatingAppVersion());
        realmObject.realmSet$lastModifyingAppVersion(newObject.realmGet$lastModifyingAppVersion());
        realmObject.realmSet$statAccessValue(newObject.realmGet$statAccessValue());
        realmObject.realmSet$strictPrivacyEnabled(newObject.realmGet$strictPrivacyEnabled());
        realmObject.realmSet$rsvpsEnabled(newObject.realmGet$rsvpsEnabled());
        realmObject.realmSet$pitchLimit1(newObject.realmGet$pitchLimit1());
        realmObject.realmSet$pitchLimit2(newObject.realmGet$pitchLimit2());
        // The caller gets the proxy bound to the new row, not newObject.
        return realmObject;
    }

    /**
     * Describes Team as a RealmObjectSchema with one Property per field in schema order. When
     * schema.a("Team") is false, the object from schema.b("Team") receives all 48 properties and
     * is returned; otherwise schema.c("Team") is returned and no property is added.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema schema) {
        if (!schema.a("Team")) {
            RealmObjectSchema realmObjectSchema = schema.b("Team");
            // id alone has true in the first flag, matching the key that createTable sets with
            // table.b("id") and validateTable checks through table.i(). Its second flag, shared
            // only with owningTeamId, matches the two columns that createTable passes to
            // table.b(table.a(...)).
            realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
            // Plain string fields carry false in all three flags, the same as the boxed numbers;
            // createTable adds all of them with true.
            realmObjectSchema.a(new Property("statusValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("sportValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("shortName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("longName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("mascot", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("shortCode", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("country", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("state", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("zip", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("location", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("organization", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("division", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("schoolName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("association", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("league", RealmFieldType.STRING, false, false, false));
            // seasonYearIndex is the first INTEGER column. Like the other boxed numbers, it has
            // false in the last flag, and createTable adds it with true.
            realmObjectSchema.a(new Property("seasonYearIndex", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("ageGroupString", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("ageGroupDescString", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("teamType", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("genderValue", RealmFieldType.STRING, false, false, false));
            // wins, losses and ties carry true in the last flag. These are the same columns
            // createTable adds with false and validateTable rejects when table.k is true for them.
            realmObjectSchema.a(new Property("wins", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("losses", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("ties", RealmFieldType.INTEGER, false, false, true));
            // owningTeamId has true in the second flag, as id does, and is the other column that
            // createTable passes to table.b and validateTable checks with table.j.
            realmObjectSchema.a(new Property("owningTeamId", RealmFieldType.STRING, false, true, false));
            realmObjectSchema.a(new Property("serverSaveDate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("activeLineupIndex", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("serverLineupJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("creatorRole", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("franchise", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("levelValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("maxPrepsId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("externalTeamInformation", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("inningsPerGame", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("shortFielderType", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("syncTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("changeTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("accessLevelValue", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("creatingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("creatingAppVersion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppVersion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("statAccessValue", RealmFieldType.STRING, false, false, false));
            // The two BOOLEAN properties also carry true in the last flag, in line with the int
            // counters.
            realmObjectSchema.a(new Property("strictPrivacyEnabled", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("rsvpsEnabled", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("pitchLimit1", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("pitchLimit2", RealmFieldType.INTEGER, false, false, false));
            return realmObjectSchema;
        }
        // When schema.a("Team") is true, the entry from schema.c is returned without comparing its
        // properties to the list above.
        return schema.c("Team");
    }

    /**
     * "class_Team" is the literal that createTable and validateTable pass to sharedRealm.c and
     * sharedRealm.b, so the three must change together.
     */
    public static String getTableName() {
        return "class_Team";
    }

    /**
     * Confirms that an existing class_Team table matches this proxy's 48 fields, and returns the
     * column indexes for it. Each failed rule throws RealmMigrationNeededException with
     * sharedRealm.h() and a message naming the field. Checks run field by field in schema order,
     * so the first mismatch met is the one reported, and extra columns pass only when
     * allowExtraColumns is true.
     */
    @SuppressWarnings("cast")
    public static TeamRealmProxy.TeamColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A realm without the table fails at once, before any column is read.
        if (!sharedRealm.c("class_Team")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Team' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Team");
        // columnCount is compared with 48, the number of fields declared in TeamColumnInfo and
        // added by createTable.
        final long columnCount = table.f();
        // Example: 47 columns always throws "less than expected". 50 columns throws "more than
        // expected" unless allowExtraColumns is true; in that case RealmLog.a is given the message
        // with the count, and validation goes on with the 48 named fields.
        if (columnCount != 48) {
            if (columnCount < 48) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 48 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 48 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 48 but was " + columnCount);
            }
        }
        // columnTypes pairs each column's name from table.e(i) with its RealmFieldType from
        // table.f(i). All later presence and type checks use this map, so only a column's name and
        // type count here, not its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // TeamColumnInfo is built before the per-field checks, and its indexes feed the table.k
        // checks below. The name lookups in its constructor run on this same table.
        final TeamRealmProxy.TeamColumnInfo columnInfo = new TeamRealmProxy.TeamColumnInfo(sharedRealm.h(), table);

        // id must be present and of type STRING. The message for a wrong type names the type this
        // field expects.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // table.k on idIndex must be true, the same requirement as for every String and boxed
        // column. insert and copyOrUpdate both have a branch for a null id.
        if (!table.k(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The table's key column from table.i() must be the column named "id". insert and
        // insertAll use table.i() as their search column, so this check keeps their lookups on id.
        if (table.i() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // table.j must hold for the id column; createTable meets this by passing table.a("id") to
        // table.b.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // String fields from here on share three checks: the column exists, its type is STRING,
        // and table.k is true for its index, which createTable arranges by adding each of them
        // with true.
        if (!columnTypes.containsKey("statusValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'statusValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statusValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'statusValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.statusValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'statusValue' is required. Either set @Required to field 'statusValue' or migrate using RealmObjectSchema.setNullable().");
        }

        // sportValue repeats the three String checks with its own index from columnInfo.
        if (!columnTypes.containsKey("sportValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'sportValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sportValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'sportValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.sportValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'sportValue' is required. Either set @Required to field 'sportValue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("shortName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'shortName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shortName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'shortName' in existing Realm file.");
        }
        if (!table.k(columnInfo.shortNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'shortName' is required. Either set @Required to field 'shortName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("longName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'longName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("longName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'longName' in existing Realm file.");
        }
        if (!table.k(columnInfo.longNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'longName' is required. Either set @Required to field 'longName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mascot")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'mascot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mascot") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'mascot' in existing Realm file.");
        }
        if (!table.k(columnInfo.mascotIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'mascot' is required. Either set @Required to field 'mascot' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("shortCode")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'shortCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shortCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'shortCode' in existing Realm file.");
        }
        if (!table.k(columnInfo.shortCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'shortCode' is required. Either set @Required to field 'shortCode' or migrate using RealmObjectSchema.setNullable().");
        }

        // country, state, city and zip each get the same three checks; a failure in any of them
        // stops validation before the later fields are looked at.
        if (!columnTypes.containsKey("country")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'country' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'country' in existing Realm file.");
        }
        if (!table.k(columnInfo.countryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'country' is required. Either set @Required to field 'country' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'state' in existing Realm file.");
        }
        if (!table.k(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'state' is required. Either set @Required to field 'state' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.k(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("zip")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'zip' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("zip") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'zip' in existing Realm file.");
        }
        if (!table.k(columnInfo.zipIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'zip' is required. Either set @Required to field 'zip' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("organization")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'organization' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("organization") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'organization' in existing Realm file.");
        }
        if (!table.k(columnInfo.organizationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'organization' is required. Either set @Required to field 'organization' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("division")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'division' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("division") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'division' in existing Realm file.");
        }
        if (!table.k(columnInfo.divisionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'division' is required. Either set @Required to field 'division' or migrate using RealmObjectSchema.setNullable().");
        }

        // schoolName, association and league are checked the same way as the address fields.
        if (!columnTypes.containsKey("schoolName")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'schoolName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("schoolName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'schoolName' in existing Realm file.");
        }
        if (!table.k(columnInfo.schoolNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'schoolName' is required. Either set @Required to field 'schoolName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("association")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'association' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("association") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'association' in existing Realm file.");
        }
        if (!table.k(columnInfo.associationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'association' is required. Either set @Required to field 'association' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("league")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'league' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("league") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'league' in existing Realm file.");
        }
        if (!table.k(columnInfo.leagueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'league' is required. Either set @Required to field 'league' or migrate using RealmObjectSchema.setNullable().");
        }

        // seasonYearIndex is the first boxed Integer column: its type must be INTEGER and table.k
        // must be true, the same nullability rule as the strings. Only the message wording differs
        // from the String case.
        if (!columnTypes.containsKey("seasonYearIndex")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'seasonYearIndex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seasonYearIndex") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'seasonYearIndex' in existing Realm file.");
        }
        if (!table.k(columnInfo.seasonYearIndexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'seasonYearIndex' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'seasonYearIndex' or migrate using RealmObjectSchema.setNullable().");
        }

        // ageGroupString and ageGroupDescString return to the String rule.
        if (!columnTypes.containsKey("ageGroupString")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'ageGroupString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ageGroupString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'ageGroupString' in existing Realm file.");
        }
        if (!table.k(columnInfo.ageGroupStringIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'ageGroupString' is required. Either set @Required to field 'ageGroupString' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ageGroupDescString")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'ageGroupDescString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ageGroupDescString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'ageGroupDescString' in existing Realm file.");
        }
        if (!table.k(columnInfo.ageGroupDescStringIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'ageGroupDescString' is required. Either set @Required to field 'ageGroupDescString' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("teamType")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'teamType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'teamType' in existing Realm file.");
        }
        if (!table.k(columnInfo.teamTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'teamType' is required. Either set @Required to field 'teamType' or migrate using RealmObjectSchema.setNullable().");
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

        // wins reverses the nullability rule: table.k must be false, matching the false that
        // createTable passes for it. A table that allows nulls here is rejected even when the type
        // is INTEGER.
        if (!columnTypes.containsKey("wins")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'wins' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wins") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'wins' in existing Realm file.");
        }
        if (table.k(columnInfo.winsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'wins' does support null values in the existing Realm file. Use corresponding boxed type for field 'wins' or migrate using RealmObjectSchema.setNullable().");
        }

        // losses repeats the wins checks against lossesIndex.
        if (!columnTypes.containsKey("losses")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'losses' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("losses") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'losses' in existing Realm file.");
        }
        if (table.k(columnInfo.lossesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'losses' does support null values in the existing Realm file. Use corresponding boxed type for field 'losses' or migrate using RealmObjectSchema.setNullable().");
        }

        // ties repeats the wins checks against tiesIndex.
        if (!columnTypes.containsKey("ties")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'ties' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ties") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'ties' in existing Realm file.");
        }
        if (table.k(columnInfo.tiesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'ties' does support null values in the existing Realm file. Use corresponding boxed type for field 'ties' or migrate using RealmObjectSchema.setNullable().");
        }

        // owningTeamId gets one check more than the other strings, that table.j holds for its
        // column, which mirrors the second table.b call in createTable.
        if (!columnTypes.containsKey("owningTeamId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'owningTeamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("owningTeamId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'owningTeamId' in existing Realm file.");
        }
        if (!table.k(columnInfo.owningTeamIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'owningTeamId' is required. Either set @Required to field 'owningTeamId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!table.j(table.a("owningTeamId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'owningTeamId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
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

        // activeLineupIndex is a boxed Integer column with the same rule as seasonYearIndex.
        if (!columnTypes.containsKey("activeLineupIndex")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'activeLineupIndex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("activeLineupIndex") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'activeLineupIndex' in existing Realm file.");
        }
        if (!table.k(columnInfo.activeLineupIndexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'activeLineupIndex' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'activeLineupIndex' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("serverLineupJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'serverLineupJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverLineupJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'serverLineupJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.serverLineupJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'serverLineupJson' is required. Either set @Required to field 'serverLineupJson' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("creatorRole")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'creatorRole' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creatorRole") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'creatorRole' in existing Realm file.");
        }
        if (!table.k(columnInfo.creatorRoleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'creatorRole' is required. Either set @Required to field 'creatorRole' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("franchise")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'franchise' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("franchise") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'franchise' in existing Realm file.");
        }
        if (!table.k(columnInfo.franchiseIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'franchise' is required. Either set @Required to field 'franchise' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("levelValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'levelValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("levelValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'levelValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.levelValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'levelValue' is required. Either set @Required to field 'levelValue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("maxPrepsId")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'maxPrepsId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxPrepsId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'maxPrepsId' in existing Realm file.");
        }
        if (!table.k(columnInfo.maxPrepsIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'maxPrepsId' is required. Either set @Required to field 'maxPrepsId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("externalTeamInformation")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'externalTeamInformation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("externalTeamInformation") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'externalTeamInformation' in existing Realm file.");
        }
        if (!table.k(columnInfo.externalTeamInformationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'externalTeamInformation' is required. Either set @Required to field 'externalTeamInformation' or migrate using RealmObjectSchema.setNullable().");
        }

        // inningsPerGame also follows the boxed Integer rule.
        if (!columnTypes.containsKey("inningsPerGame")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'inningsPerGame' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inningsPerGame") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'inningsPerGame' in existing Realm file.");
        }
        if (!table.k(columnInfo.inningsPerGameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'inningsPerGame' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'inningsPerGame' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("shortFielderType")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'shortFielderType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shortFielderType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'shortFielderType' in existing Realm file.");
        }
        if (!table.k(columnInfo.shortFielderTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'shortFielderType' is required. Either set @Required to field 'shortFielderType' or migrate using RealmObjectSchema.setNullable().");
        }

        // syncTimestamp and changeTimestamp are Long in the proxy, but the stored type is still
        // INTEGER, so the same INTEGER and table.k checks apply.
        if (!columnTypes.containsKey("syncTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'syncTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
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

        // The app and access fields from accessLevelValue through statAccessValue all follow the
        // String rule.
        if (!columnTypes.containsKey("accessLevelValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'accessLevelValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("accessLevelValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'accessLevelValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.accessLevelValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'accessLevelValue' is required. Either set @Required to field 'accessLevelValue' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("statAccessValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'statAccessValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statAccessValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'statAccessValue' in existing Realm file.");
        }
        if (!table.k(columnInfo.statAccessValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'statAccessValue' is required. Either set @Required to field 'statAccessValue' or migrate using RealmObjectSchema.setNullable().");
        }

        // The two BOOLEAN columns follow the primitive rule used for wins: the type must be
        // BOOLEAN and table.k must be false.
        if (!columnTypes.containsKey("strictPrivacyEnabled")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'strictPrivacyEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("strictPrivacyEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'strictPrivacyEnabled' in existing Realm file.");
        }
        if (table.k(columnInfo.strictPrivacyEnabledIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'strictPrivacyEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'strictPrivacyEnabled' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("rsvpsEnabled")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'rsvpsEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rsvpsEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'rsvpsEnabled' in existing Realm file.");
        }
        if (table.k(columnInfo.rsvpsEnabledIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'rsvpsEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'rsvpsEnabled' or migrate using RealmObjectSchema.setNullable().");
        }

        // pitchLimit1 and pitchLimit2 end the list with the boxed Integer rule.
        if (!columnTypes.containsKey("pitchLimit1")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'pitchLimit1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pitchLimit1") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'pitchLimit1' in existing Realm file.");
        }
        if (!table.k(columnInfo.pitchLimit1Index)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'pitchLimit1' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'pitchLimit1' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("pitchLimit2")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'pitchLimit2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pitchLimit2") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Integer' for field 'pitchLimit2' in existing Realm file.");
        }
        if (!table.k(columnInfo.pitchLimit2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'pitchLimit2' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'pitchLimit2' or migrate using RealmObjectSchema.setNullable().");
        }

        // The returned columnInfo is the one built before the checks; reaching this point means
        // all 48 named fields passed.
        return columnInfo;
    }

    /**
     * Creates the class_Team table with its 48 columns when sharedRealm.c("class_Team") is false,
     * then sets up the id and owningTeamId columns and the key. When the table already exists it
     * is returned as found, with no columns added or checked; validateTable is the step that
     * checks an existing table.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.c("class_Team")) {
            Table table = sharedRealm.b("class_Team");
            // The third argument is true for every String and boxed number column and false only
            // for wins, losses, ties, strictPrivacyEnabled and rsvpsEnabled. validateTable checks
            // table.k against exactly this split.
            table.a(RealmFieldType.STRING, "id", true);
            table.a(RealmFieldType.STRING, "statusValue", true);
            table.a(RealmFieldType.STRING, "sportValue", true);
            table.a(RealmFieldType.STRING, "shortName", true);
            table.a(RealmFieldType.STRING, "longName", true);
            table.a(RealmFieldType.STRING, "mascot", true);
            table.a(RealmFieldType.STRING, "shortCode", true);
            table.a(RealmFieldType.STRING, "country", true);
            table.a(RealmFieldType.STRING, "state", true);
            table.a(RealmFieldType.STRING, "city", true);
            table.a(RealmFieldType.STRING, "zip", true);
            table.a(RealmFieldType.STRING, "location", true);
            table.a(RealmFieldType.STRING, "organization", true);
            table.a(RealmFieldType.STRING, "division", true);
            table.a(RealmFieldType.STRING, "schoolName", true);
            table.a(RealmFieldType.STRING, "association", true);
            table.a(RealmFieldType.STRING, "league", true);
            // Boxed number columns use INTEGER with true, whether the proxy types them as Integer
            // or Long.
            table.a(RealmFieldType.INTEGER, "seasonYearIndex", true);
            table.a(RealmFieldType.STRING, "ageGroupString", true);
            table.a(RealmFieldType.STRING, "ageGroupDescString", true);
            table.a(RealmFieldType.STRING, "teamType", true);
            table.a(RealmFieldType.STRING, "genderValue", true);
            // wins, losses and ties use false, the split that validateTable enforces with table.k
            // false.
            table.a(RealmFieldType.INTEGER, "wins", false);
            table.a(RealmFieldType.INTEGER, "losses", false);
            table.a(RealmFieldType.INTEGER, "ties", false);
            table.a(RealmFieldType.STRING, "owningTeamId", true);
            table.a(RealmFieldType.STRING, "serverSaveDate", true);
            table.a(RealmFieldType.INTEGER, "activeLineupIndex", true);
            table.a(RealmFieldType.STRING, "serverLineupJson", true);
            table.a(RealmFieldType.STRING, "creatorRole", true);
            table.a(RealmFieldType.STRING, "franchise", true);
            table.a(RealmFieldType.STRING, "levelValue", true);
            table.a(RealmFieldType.STRING, "maxPrepsId", true);
            table.a(RealmFieldType.STRING, "externalTeamInformation", true);
            table.a(RealmFieldType.INTEGER, "inningsPerGame", true);
            table.a(RealmFieldType.STRING, "shortFielderType", true);
            table.a(RealmFieldType.INTEGER, "syncTimestamp", true);
            table.a(RealmFieldType.INTEGER, "changeTimestamp", true);
            table.a(RealmFieldType.STRING, "accessLevelValue", true);
            table.a(RealmFieldType.STRING, "creatingAppId", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppId", true);
            table.a(RealmFieldType.STRING, "creatingAppVersion", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppVersion", true);
            table.a(RealmFieldType.STRING, "statAccessValue", true);
            // The booleans use false, like the int counters.
            table.a(RealmFieldType.BOOLEAN, "strictPrivacyEnabled", false);
            table.a(RealmFieldType.BOOLEAN, "rsvpsEnabled", false);
            table.a(RealmFieldType.INTEGER, "pitchLimit1", true);
            table.a(RealmFieldType.INTEGER, "pitchLimit2", true);
            // table.b receives the column indexes of id and owningTeamId, the two columns whose
            // table.j validateTable checks. Adding another such column means changing both places
            // and the second flag in createRealmObjectSchema.
            table.b(table.a("id"));
            table.b(table.a("owningTeamId"));
            // This table.b overload takes the column name rather than an index; validateTable
            // later requires table.i() to equal the index of "id".
            table.b("id");
            return table;
        }
        // An existing table is returned without column changes, even if its layout differs from
        // the list above.
        return sharedRealm.b("class_Team");
    }

    /**
     * Bulk form of insert: writes each Team from the iterator straight into the table and records
     * in cache the value used for its row. The table, tableNativePtr, columnInfo and key column
     * are looked up once for the whole batch. Objects already in cache are skipped, so a Team
     * repeated in the iterator is written once, at its first appearance.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.a(Team.class);
        long tableNativePtr = table.h();
        TeamColumnInfo columnInfo = (TeamColumnInfo) realm.d.a(Team.class);
        long primaryKeyColumnIndex = table.i();
        Team object = null;
        // An empty iterator leaves both the table and the cache unchanged.
        while (objects.hasNext()) {
            object = (Team) objects.next();
            // Skipping is decided by cache.containsKey, so a Team recorded by an earlier insert or
            // insertAll call sharing this map is skipped as well.
            if(!cache.containsKey(object)) {
                // A proxy from a realm with the same p() value is recorded with its existing row
                // value and skipped without writes. Unlike insert, it is added to the cache here.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).a().d() != null && ((RealmObjectProxy) object).a().d().p().equals(realm.p())) {
                    cache.put(object, ((RealmObjectProxy) object).a().e().l());
                    continue;
                }
                // From here each object goes through the same id search, row creation and column
                // writes as insert, in the same column order.
                String primaryKeyValue = object.realmGet$id();
                long pkColumnIndex = -1L;
                if (primaryKeyValue == null) {
                    pkColumnIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                } else {
                    pkColumnIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                }
                // A missing id adds a row through table.a(primaryKeyValue, false); an id already
                // present has its row rewritten column by column.
                if (pkColumnIndex == -1L) {
                    pkColumnIndex = table.a((primaryKeyValue), false);
                }
                // The object is cached before its column writes, so if a later write for this
                // object throws, the cache already lists it.
                cache.put(object, pkColumnIndex);
                // String columns: non-null values go through nativeSetString and null through
                // nativeSetNull, so a null field is written into an existing row rather than
                // leaving its earlier value.
                String realmGet$statusValue = object.realmGet$statusValue();
                if (realmGet$statusValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusValueIndex, pkColumnIndex, realmGet$statusValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusValueIndex, pkColumnIndex, false);
                }
                String realmGet$sportValue = object.realmGet$sportValue();
                if (realmGet$sportValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sportValueIndex, pkColumnIndex, realmGet$sportValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sportValueIndex, pkColumnIndex, false);
                }
                String realmGet$shortName = object.realmGet$shortName();
                if (realmGet$shortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, pkColumnIndex, realmGet$shortName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, pkColumnIndex, false);
                }
                String realmGet$longName = object.realmGet$longName();
                if (realmGet$longName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.longNameIndex, pkColumnIndex, realmGet$longName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.longNameIndex, pkColumnIndex, false);
                }
                String realmGet$mascot = object.realmGet$mascot();
                if (realmGet$mascot != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mascotIndex, pkColumnIndex, realmGet$mascot, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mascotIndex, pkColumnIndex, false);
                }
                String realmGet$shortCode = object.realmGet$shortCode();
                if (realmGet$shortCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortCodeIndex, pkColumnIndex, realmGet$shortCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortCodeIndex, pkColumnIndex, false);
                }
                String realmGet$country = object.realmGet$country();
                if (realmGet$country != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, pkColumnIndex, realmGet$country, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, pkColumnIndex, false);
                }
                String realmGet$state = object.realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, pkColumnIndex, realmGet$state, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, pkColumnIndex, false);
                }
                String realmGet$city = object.realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, pkColumnIndex, realmGet$city, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, pkColumnIndex, false);
                }
                String realmGet$zip = object.realmGet$zip();
                if (realmGet$zip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zipIndex, pkColumnIndex, realmGet$zip, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.zipIndex, pkColumnIndex, false);
                }
                String realmGet$location = object.realmGet$location();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, pkColumnIndex, realmGet$location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, pkColumnIndex, false);
                }
                String realmGet$organization = object.realmGet$organization();
                if (realmGet$organization != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.organizationIndex, pkColumnIndex, realmGet$organization, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.organizationIndex, pkColumnIndex, false);
                }
                String realmGet$division = object.realmGet$division();
                if (realmGet$division != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.divisionIndex, pkColumnIndex, realmGet$division, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.divisionIndex, pkColumnIndex, false);
                }
                String realmGet$schoolName = object.realmGet$schoolName();
                if (realmGet$schoolName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schoolNameIndex, pkColumnIndex, realmGet$schoolName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.schoolNameIndex, pkColumnIndex, false);
                }
                String realmGet$association = object.realmGet$association();
                if (realmGet$association != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.associationIndex, pkColumnIndex, realmGet$association, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.associationIndex, pkColumnIndex, false);
                }
                String realmGet$league = object.realmGet$league();
                if (realmGet$league != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.leagueIndex, pkColumnIndex, realmGet$league, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.leagueIndex, pkColumnIndex, false);
                }
                // seasonYearIndex converts through Number.longValue(), so an Integer of -1 becomes
                // -1L.
                Number realmGet$seasonYearIndex = object.realmGet$seasonYearIndex();
                if (realmGet$seasonYearIndex != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.seasonYearIndexIndex, pkColumnIndex, realmGet$seasonYearIndex.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seasonYearIndexIndex, pkColumnIndex, false);
                }
                String realmGet$ageGroupString = object.realmGet$ageGroupString();
                if (realmGet$ageGroupString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ageGroupStringIndex, pkColumnIndex, realmGet$ageGroupString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ageGroupStringIndex, pkColumnIndex, false);
                }
                String realmGet$ageGroupDescString = object.realmGet$ageGroupDescString();
                if (realmGet$ageGroupDescString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ageGroupDescStringIndex, pkColumnIndex, realmGet$ageGroupDescString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ageGroupDescStringIndex, pkColumnIndex, false);
                }
                String realmGet$teamType = object.realmGet$teamType();
                if (realmGet$teamType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamTypeIndex, pkColumnIndex, realmGet$teamType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamTypeIndex, pkColumnIndex, false);
                }
                String realmGet$genderValue = object.realmGet$genderValue();
                if (realmGet$genderValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.genderValueIndex, pkColumnIndex, realmGet$genderValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.genderValueIndex, pkColumnIndex, false);
                }
                // The int counters always write, with no null branch.
                Table.nativeSetLong(tableNativePtr, columnInfo.winsIndex, pkColumnIndex, object.realmGet$wins(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lossesIndex, pkColumnIndex, object.realmGet$losses(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tiesIndex, pkColumnIndex, object.realmGet$ties(), false);
                String realmGet$owningTeamId = object.realmGet$owningTeamId();
                if (realmGet$owningTeamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.owningTeamIdIndex, pkColumnIndex, realmGet$owningTeamId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.owningTeamIdIndex, pkColumnIndex, false);
                }
                String realmGet$serverSaveDate = object.realmGet$serverSaveDate();
                if (realmGet$serverSaveDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serverSaveDateIndex, pkColumnIndex, realmGet$serverSaveDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serverSaveDateIndex, pkColumnIndex, false);
                }
                Number realmGet$activeLineupIndex = object.realmGet$activeLineupIndex();
                if (realmGet$activeLineupIndex != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.activeLineupIndexIndex, pkColumnIndex, realmGet$activeLineupIndex.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.activeLineupIndexIndex, pkColumnIndex, false);
                }
                String realmGet$serverLineupJson = object.realmGet$serverLineupJson();
                if (realmGet$serverLineupJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serverLineupJsonIndex, pkColumnIndex, realmGet$serverLineupJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serverLineupJsonIndex, pkColumnIndex, false);
                }
                String realmGet$creatorRole = object.realmGet$creatorRole();
                if (realmGet$creatorRole != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatorRoleIndex, pkColumnIndex, realmGet$creatorRole, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatorRoleIndex, pkColumnIndex, false);
                }
                String realmGet$franchise = object.realmGet$franchise();
                if (realmGet$franchise != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.franchiseIndex, pkColumnIndex, realmGet$franchise, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.franchiseIndex, pkColumnIndex, false);
                }
                String realmGet$levelValue = object.realmGet$levelValue();
                if (realmGet$levelValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelValueIndex, pkColumnIndex, realmGet$levelValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.levelValueIndex, pkColumnIndex, false);
                }
                String realmGet$maxPrepsId = object.realmGet$maxPrepsId();
                if (realmGet$maxPrepsId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maxPrepsIdIndex, pkColumnIndex, realmGet$maxPrepsId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maxPrepsIdIndex, pkColumnIndex, false);
                }
                String realmGet$externalTeamInformation = object.realmGet$externalTeamInformation();
                if (realmGet$externalTeamInformation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalTeamInformationIndex, pkColumnIndex, realmGet$externalTeamInformation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.externalTeamInformationIndex, pkColumnIndex, false);
                }
                Number realmGet$inningsPerGame = object.realmGet$inningsPerGame();
                if (realmGet$inningsPerGame != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.inningsPerGameIndex, pkColumnIndex, realmGet$inningsPerGame.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inningsPerGameIndex, pkColumnIndex, false);
                }
                String realmGet$shortFielderType = object.realmGet$shortFielderType();
                if (realmGet$shortFielderType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortFielderTypeIndex, pkColumnIndex, realmGet$shortFielderType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortFielderTypeIndex, pkColumnIndex, false);
                }
                // The Long timestamps use the same Number path as the Integer columns.
                Number realmGet$syncTimestamp = object.realmGet$syncTimestamp();
                if (realmGet$syncTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.syncTimestampIndex, pkColumnIndex, realmGet$syncTimestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.syncTimestampIndex, pkColumnIndex, false);
                }
                Number realmGet$changeTimestamp = object.realmGet$changeTimestamp();
                if (realmGet$changeTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.changeTimestampIndex, pkColumnIndex, realmGet$changeTimestamp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.changeTimestampIndex, pkColumnIndex, false);
                }
                String realmGet$accessLevelValue = object.realmGet$accessLevelValue();
                if (realmGet$accessLevelValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessLevelValueIndex, pkColumnIndex, realmGet$accessLevelValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accessLevelValueIndex, pkColumnIndex, false);
                }
                String realmGet$creatingAppId = object.realmGet$creatingAppId();
                if (realmGet$creatingAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, pkColumnIndex, realmGet$creatingAppId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, pkColumnIndex, false);
                }
                String realmGet$lastModifyingAppId = object.realmGet$lastModifyingAppId();
                if (realmGet$lastModifyingAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, pkColumnIndex, realmGet$lastModifyingAppId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, pkColumnIndex, false);
                }
                String realmGet$creatingAppVersion = object.realmGet$creatingAppVersion();
                if (realmGet$creatingAppVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, pkColumnIndex, realmGet$creatingAppVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, pkColumnIndex, false);
                }
                String realmGet$lastModifyingAppVersion = object.realmGet$lastModifyingAppVersion();
                if (realmGet$lastModifyingAppVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, pkColumnIndex, realmGet$lastModifyingAppVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, pkColumnIndex, false);
                }
                String realmGet$statAccessValue = object.realmGet$statAccessValue();
                if (realmGet$statAccessValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statAccessValueIndex, pkColumnIndex, realmGet$statAccessValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statAccessValueIndex, pkColumnIndex, false);
                }
                // The booleans always write, through nativeSetBoolean.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.strictPrivacyEnabledIndex, pkColumnIndex, object.realmGet$strictPrivacyEnabled(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.rsvpsEnabledIndex, pkColumnIndex, object.realmGet$rsvpsEnabled(), false);
                Number realmGet$pitchLimit1 = object.realmGet$pitchLimit1();
                if (realmGet$pitchLimit1 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.pitchLimit1Index, pkColumnIndex, realmGet$pitchLimit1.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pitchLimit1Index, pkColumnIndex, false);
                }
                // pitchLimit2 is the last column written for each object before the loop moves on.
                Number realmGet$pitchLimit2 = object.realmGet$pitchLimit2();
                if (realmGet$pitchLimit2 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.pitchLimit2Index, pkColumnIndex, realmGet$pitchLimit2.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pitchLimit2Index, pkColumnIndex, false);
                }
            }
        }
    }

    /**
     * Returns proxyState directly, without the initProxy null check that the accessors make.
     * insert, insertAll and copyOrUpdate call it on proxies they receive, to reach a().d() and
     * a().e().
     */
    @Override
    public ProxyState a() {
        return proxyState;
    }

    /**
     * Reads the key column as a String. Like every getter, it first makes sure initProxy has run,
     * then calls proxyState.d().c() before the row read. The cast to String passes null through,
     * so a row whose id is null returns null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        if (proxyState == null) {
            initProxy();
        }
        // Every getter calls proxyState.d().c() before reading. Every setter calls it only on the
        // path where proxyState.g() is false.
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.idIndex);
    }

    /**
     * The key cannot be changed through a proxy. On the proxyState.g() path the call does nothing;
     * otherwise it throws RealmException after proxyState.d().c(). copy and copyValues never call
     * this setter; the id is given to realm.a when the row is created.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            // Primary key fields are not allowed to change values
        } else {
            // proxyState.d().c() runs before the throw, so if it throws, its exception is the one
            // the caller sees instead of the RealmException.
            proxyState.d().c();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * String getter pattern: initProxy if needed, proxyState.d().c(), then the row's
     * n(statusValueIndex) cast to String. A stored null comes back as null, since validateTable
     * requires this column to pass table.k.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$statusValue() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.statusValueIndex);
    }

    /**
     * Setter pattern shared by every String and boxed field. When proxyState.g() is true, the
     * write goes through row.j().a(index, row.l(), ..., true) and is skipped silently if
     * proxyState.a() is false. Otherwise proxyState.d().c() runs first and the write goes to the
     * row itself, with null handled by row.i(index) instead of a value write.
     */
    @Override
    public void realmSet$statusValue(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            // A false proxyState.a() ends the call with no write and no error, so the value passed
            // is dropped without notice to the caller.
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            // On this path null takes a separate call without a value argument, row.j().a(index,
            // row.l(), true).
            if (value == null) {
                row.j().a(columnInfo.statusValueIndex, row.l(), true);
                return;
            }
            // The write is addressed by column index and row.l() on the row's table; row.l() is
            // the same value that equals and hashCode compare.
            row.j().a(columnInfo.statusValueIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            // On this path null goes to row.i(statusValueIndex) and a value goes to
            // row.a(statusValueIndex, value).
            if (value == null) {
                proxyState.e().i(columnInfo.statusValueIndex);
                return;
            }
            proxyState.e().a(columnInfo.statusValueIndex, value);
        }
    }

    /**
     * Returns sportValue from sportValueIndex under the String getter pattern; null is a possible
     * result.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sportValue() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.sportValueIndex);
    }

    /**
     * Writes sportValue with the shared String setter pattern; null never reaches the value
     * overload on either path.
     */
    @Override
    public void realmSet$sportValue(String value) {
        if (proxyState == null) {
            initProxy();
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
            proxyState.e().a(columnInfo.sportValueIndex, value);
        }
    }

    /**
     * Returns shortName, or null when the row holds none. The cast to String accepts null, so no
     * separate null test is needed, unlike the Integer getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$shortName() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.shortNameIndex);
    }

    /**
     * Writes shortName. copy and copyValues call this setter with whatever the source Team
     * returns, so a null shortName in the source reaches the null branches here.
     */
    @Override
    public void realmSet$shortName(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.shortNameIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.shortNameIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.shortNameIndex);
                return;
            }
            proxyState.e().a(columnInfo.shortNameIndex, value);
        }
    }

    /**
     * Returns longName. toString calls it twice per rendering, and each call repeats the initProxy
     * check and proxyState.d().c().
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$longName() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.longNameIndex);
    }

    /**
     * Writes longName. If proxyState.g() is true and proxyState.a() is false, the value is dropped
     * and the row keeps its previous longName.
     */
    @Override
    public void realmSet$longName(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.longNameIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.longNameIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.longNameIndex);
                return;
            }
            proxyState.e().a(columnInfo.longNameIndex, value);
        }
    }

    /**
     * Returns mascot from mascotIndex. columnInfo supplies the index, so the read does not depend
     * on the column's position in the table.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mascot() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.mascotIndex);
    }

    /**
     * Writes mascot. On the proxyState.g() path the row's table is addressed with row.l() rather
     * than the row directly, with true as the last argument.
     */
    @Override
    public void realmSet$mascot(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.mascotIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.mascotIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.mascotIndex);
                return;
            }
            proxyState.e().a(columnInfo.mascotIndex, value);
        }
    }

    /**
     * Returns shortCode; the row value is cast and returned with no conversion step.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$shortCode() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.shortCodeIndex);
    }

    /**
     * Writes shortCode. On the second path a non-null value goes to row.a(shortCodeIndex, value)
     * right after proxyState.d().c().
     */
    @Override
    public void realmSet$shortCode(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.shortCodeIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.shortCodeIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.shortCodeIndex);
                return;
            }
            proxyState.e().a(columnInfo.shortCodeIndex, value);
        }
    }

    /**
     * Returns country from countryIndex, null included, since validateTable rejects a country
     * column that fails table.k.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$country() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.countryIndex);
    }

    /**
     * Writes country through the shared String setter; neither path checks the length or content
     * of value.
     */
    @Override
    public void realmSet$country(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.countryIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.countryIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.countryIndex);
                return;
            }
            proxyState.e().a(columnInfo.countryIndex, value);
        }
    }

    /**
     * Returns state from stateIndex under the same initProxy and proxyState.d().c() steps as the
     * other getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.stateIndex);
    }

    /**
     * Writes state. The early return on the g() path means the null and value writes there run
     * only when proxyState.a() is true.
     */
    @Override
    public void realmSet$state(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.stateIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.stateIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.stateIndex);
                return;
            }
            proxyState.e().a(columnInfo.stateIndex, value);
        }
    }

    /**
     * Returns city. insert writes this column with nativeSetString or nativeSetNull, and values
     * written either way are read back here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$city() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.cityIndex);
    }

    /**
     * Writes city; as in every String setter, null is never passed to the value overload.
     */
    @Override
    public void realmSet$city(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.cityIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.cityIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.cityIndex);
                return;
            }
            proxyState.e().a(columnInfo.cityIndex, value);
        }
    }

    /**
     * Returns zip from zipIndex. validateTable requires a STRING column here, so the value always
     * comes back as text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$zip() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.zipIndex);
    }

    /**
     * Writes zip through the shared String setter; a null input writes null on both paths.
     */
    @Override
    public void realmSet$zip(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.zipIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.zipIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.zipIndex);
                return;
            }
            proxyState.e().a(columnInfo.zipIndex, value);
        }
    }

    /**
     * Returns location from locationIndex, a column separate from the address fields above.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$location() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.locationIndex);
    }

    /**
     * Writes location; the g() path and the direct path both branch on null before writing.
     */
    @Override
    public void realmSet$location(String value) {
        if (proxyState == null) {
            initProxy();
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
            proxyState.e().a(columnInfo.locationIndex, value);
        }
    }

    /**
     * Returns organization from organizationIndex under the String getter pattern.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$organization() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.organizationIndex);
    }

    /**
     * Writes organization; when proxyState.g() is false, proxyState.d().c() runs before any row
     * access, null or not.
     */
    @Override
    public void realmSet$organization(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.organizationIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.organizationIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.organizationIndex);
                return;
            }
            proxyState.e().a(columnInfo.organizationIndex, value);
        }
    }

    /**
     * Returns division from divisionIndex; nothing here ties it to organization or league.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$division() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.divisionIndex);
    }

    /**
     * Writes division with the shared two-path String setter.
     */
    @Override
    public void realmSet$division(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.divisionIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.divisionIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.divisionIndex);
                return;
            }
            proxyState.e().a(columnInfo.divisionIndex, value);
        }
    }

    /**
     * Returns schoolName from schoolNameIndex, possibly null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$schoolName() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.schoolNameIndex);
    }

    /**
     * Writes schoolName; copyValues calls this setter when copyOrUpdate updates an existing row
     * with update true.
     */
    @Override
    public void realmSet$schoolName(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.schoolNameIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.schoolNameIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.schoolNameIndex);
                return;
            }
            proxyState.e().a(columnInfo.schoolNameIndex, value);
        }
    }

    /**
     * Returns association from associationIndex under the String getter pattern.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$association() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.associationIndex);
    }

    /**
     * Writes association; on the g() path the call returns early when proxyState.a() is false.
     */
    @Override
    public void realmSet$association(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.associationIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.associationIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.associationIndex);
                return;
            }
            proxyState.e().a(columnInfo.associationIndex, value);
        }
    }

    /**
     * Returns league from leagueIndex, possibly null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$league() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.leagueIndex);
    }

    /**
     * Writes league with the shared String setter; copy calls it for each new row right after the
     * row is created with its id.
     */
    @Override
    public void realmSet$league(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.leagueIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.leagueIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.leagueIndex);
                return;
            }
            proxyState.e().a(columnInfo.leagueIndex, value);
        }
    }

    /**
     * Boxed Integer getter: the row's e(seasonYearIndexIndex) is tested first and true yields
     * null; otherwise c(seasonYearIndexIndex) is cast to int and autoboxed. The null test has to
     * come first, because the int result has no way to express a missing value.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$seasonYearIndex() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        // Without this test a null in the column would be returned as some int instead of null.
        if (proxyState.e().e(columnInfo.seasonYearIndexIndex)) {
            return null;
        }
        return (int) proxyState.e().c(columnInfo.seasonYearIndexIndex);
    }

    /**
     * Integer setter. On the proxyState.g() path a non-null value goes to row.j().a(...,
     * value.intValue(), true); on the other path row.b(columnIndex, value.intValue()) writes it.
     * Null on either path takes the separate call without a value.
     */
    @Override
    public void realmSet$seasonYearIndex(Integer value) {
        if (proxyState == null) {
            initProxy();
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
            // value.intValue() unboxes only after the null test above, so no NullPointerException
            // can come from the unboxing.
            row.j().a(columnInfo.seasonYearIndexIndex, row.l(), value.intValue(), true);
        } else {
            proxyState.d().c();
            Row row = proxyState.e();
            // The column index is copied to a local once, and the null and value branches below
            // both use it.
            long columnIndex = columnInfo.seasonYearIndexIndex;
            if (value == null) {
                row.i(columnIndex);
                return;
            }
            // A non-null Integer of 12 is written as 12 through row.b.
            row.b(columnIndex, value.intValue());
        }
    }

    /**
     * Returns ageGroupString from ageGroupStringIndex, a String column separate from
     * ageGroupDescString.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ageGroupString() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.ageGroupStringIndex);
    }

    /**
     * Writes ageGroupString through the shared String setter.
     */
    @Override
    public void realmSet$ageGroupString(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.ageGroupStringIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.ageGroupStringIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.ageGroupStringIndex);
                return;
            }
            proxyState.e().a(columnInfo.ageGroupStringIndex, value);
        }
    }

    /**
     * Returns ageGroupDescString from its own column; the two age group strings are read and
     * written independently.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ageGroupDescString() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.ageGroupDescStringIndex);
    }

    /**
     * Writes ageGroupDescString; setting ageGroupString does not change it.
     */
    @Override
    public void realmSet$ageGroupDescString(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.ageGroupDescStringIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.ageGroupDescStringIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.ageGroupDescStringIndex);
                return;
            }
            proxyState.e().a(columnInfo.ageGroupDescStringIndex, value);
        }
    }

    /**
     * Returns teamType from teamTypeIndex, as stored text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$teamType() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.teamTypeIndex);
    }

    /**
     * Writes teamType with the shared two-path String setter.
     */
    @Override
    public void realmSet$teamType(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.teamTypeIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.teamTypeIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.teamTypeIndex);
                return;
            }
            proxyState.e().a(columnInfo.teamTypeIndex, value);
        }
    }

    /**
     * Returns genderValue from genderValueIndex, possibly null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$genderValue() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.genderValueIndex);
    }

    /**
     * Writes genderValue; null on the direct path goes to row.i(genderValueIndex).
     */
    @Override
    public void realmSet$genderValue(String value) {
        if (proxyState == null) {
            initProxy();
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
            proxyState.e().a(columnInfo.genderValueIndex, value);
        }
    }

    /**
     * wins has no null test, unlike the boxed getters, because validateTable requires table.k
     * false for this column; c(winsIndex) is cast to int directly.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$wins() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (int) proxyState.e().c(columnInfo.winsIndex);
    }

    /**
     * int setter with no null branch, since the parameter is primitive. The g() path writes
     * through row.j().a(winsIndex, row.l(), value, true) and the other path through
     * row.b(winsIndex, value).
     */
    @Override
    public void realmSet$wins(int value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            row.j().a(columnInfo.winsIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            proxyState.e().b(columnInfo.winsIndex, value);
        }
    }

    /**
     * Returns losses as an int from lossesIndex, with no null test, matching the wins getter.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$losses() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (int) proxyState.e().c(columnInfo.lossesIndex);
    }

    /**
     * Writes losses like the wins setter; a negative value is written as given, since nothing here
     * checks the range.
     */
    @Override
    public void realmSet$losses(int value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            row.j().a(columnInfo.lossesIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            proxyState.e().b(columnInfo.lossesIndex, value);
        }
    }

    /**
     * Returns ties as an int from tiesIndex, with no null test.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$ties() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (int) proxyState.e().c(columnInfo.tiesIndex);
    }

    /**
     * Writes ties like the other int counters.
     */
    @Override
    public void realmSet$ties(int value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            row.j().a(columnInfo.tiesIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            proxyState.e().b(columnInfo.tiesIndex, value);
        }
    }

    /**
     * Returns owningTeamId from its column, one of the two that createTable passes to table.b.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$owningTeamId() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.owningTeamIdIndex);
    }

    /**
     * Writes owningTeamId with the shared String setter; the table.b and table.j handling of this
     * column happens in createTable and validateTable, not here.
     */
    @Override
    public void realmSet$owningTeamId(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.owningTeamIdIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.owningTeamIdIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.owningTeamIdIndex);
                return;
            }
            proxyState.e().a(columnInfo.owningTeamIdIndex, value);
        }
    }

    /**
     * Returns serverSaveDate as the stored string; no parsing happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$serverSaveDate() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.serverSaveDateIndex);
    }

    /**
     * Writes serverSaveDate as a plain string through the shared setter.
     */
    @Override
    public void realmSet$serverSaveDate(String value) {
        if (proxyState == null) {
            initProxy();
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
            proxyState.e().a(columnInfo.serverSaveDateIndex, value);
        }
    }

    /**
     * Returns activeLineupIndex or null, with the same e() test before c() as seasonYearIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$activeLineupIndex() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.activeLineupIndexIndex)) {
            return null;
        }
        return (int) proxyState.e().c(columnInfo.activeLineupIndexIndex);
    }

    /**
     * Writes activeLineupIndex with the Integer setter pattern.
     */
    @Override
    public void realmSet$activeLineupIndex(Integer value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.activeLineupIndexIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.activeLineupIndexIndex, row.l(), value.intValue(), true);
        } else {
            proxyState.d().c();
            Row row = proxyState.e();
            // The local columnIndex serves both the row.i null write and the row.b value write
            // below.
            long columnIndex = columnInfo.activeLineupIndexIndex;
            if (value == null) {
                row.i(columnIndex);
                return;
            }
            row.b(columnIndex, value.intValue());
        }
    }

    /**
     * Returns serverLineupJson as the stored string, without parsing it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$serverLineupJson() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.serverLineupJsonIndex);
    }

    /**
     * Writes serverLineupJson as a plain string; nothing here checks that it is well-formed.
     */
    @Override
    public void realmSet$serverLineupJson(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.serverLineupJsonIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.serverLineupJsonIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.serverLineupJsonIndex);
                return;
            }
            proxyState.e().a(columnInfo.serverLineupJsonIndex, value);
        }
    }

    /**
     * Returns creatorRole from creatorRoleIndex under the String getter pattern.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$creatorRole() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.creatorRoleIndex);
    }

    /**
     * Writes creatorRole with the shared String setter.
     */
    @Override
    public void realmSet$creatorRole(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.creatorRoleIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.creatorRoleIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.creatorRoleIndex);
                return;
            }
            proxyState.e().a(columnInfo.creatorRoleIndex, value);
        }
    }

    /**
     * Returns franchise from franchiseIndex, possibly null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$franchise() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.franchiseIndex);
    }

    /**
     * Writes franchise; the g() path passes true as the last argument, as every setter there does.
     */
    @Override
    public void realmSet$franchise(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.franchiseIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.franchiseIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.franchiseIndex);
                return;
            }
            proxyState.e().a(columnInfo.franchiseIndex, value);
        }
    }

    /**
     * Returns levelValue from levelValueIndex as stored text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$levelValue() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.levelValueIndex);
    }

    /**
     * Writes levelValue with the shared String setter.
     */
    @Override
    public void realmSet$levelValue(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.levelValueIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.levelValueIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.levelValueIndex);
                return;
            }
            proxyState.e().a(columnInfo.levelValueIndex, value);
        }
    }

    /**
     * Returns maxPrepsId from maxPrepsIdIndex, stored as a String column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$maxPrepsId() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.maxPrepsIdIndex);
    }

    /**
     * Writes maxPrepsId with the shared two-path String setter.
     */
    @Override
    public void realmSet$maxPrepsId(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.maxPrepsIdIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.maxPrepsIdIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.maxPrepsIdIndex);
                return;
            }
            proxyState.e().a(columnInfo.maxPrepsIdIndex, value);
        }
    }

    /**
     * Returns externalTeamInformation as the stored string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$externalTeamInformation() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.externalTeamInformationIndex);
    }

    /**
     * Writes externalTeamInformation; the whole string is passed to the row unchanged.
     */
    @Override
    public void realmSet$externalTeamInformation(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.externalTeamInformationIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.externalTeamInformationIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.externalTeamInformationIndex);
                return;
            }
            proxyState.e().a(columnInfo.externalTeamInformationIndex, value);
        }
    }

    /**
     * Returns inningsPerGame or null, testing e() before reading c() as an int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$inningsPerGame() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.inningsPerGameIndex)) {
            return null;
        }
        return (int) proxyState.e().c(columnInfo.inningsPerGameIndex);
    }

    /**
     * Writes inningsPerGame with the Integer setter pattern.
     */
    @Override
    public void realmSet$inningsPerGame(Integer value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.inningsPerGameIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.inningsPerGameIndex, row.l(), value.intValue(), true);
        } else {
            proxyState.d().c();
            Row row = proxyState.e();
            // The index is held locally for the null and value branches below.
            long columnIndex = columnInfo.inningsPerGameIndex;
            if (value == null) {
                row.i(columnIndex);
                return;
            }
            row.b(columnIndex, value.intValue());
        }
    }

    /**
     * Returns shortFielderType from shortFielderTypeIndex under the String getter pattern.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$shortFielderType() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.shortFielderTypeIndex);
    }

    /**
     * Writes shortFielderType with the shared String setter.
     */
    @Override
    public void realmSet$shortFielderType(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.shortFielderTypeIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.shortFielderTypeIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.shortFielderTypeIndex);
                return;
            }
            proxyState.e().a(columnInfo.shortFielderTypeIndex, value);
        }
    }

    /**
     * Long getter: the same null test as the Integer getters, but c(syncTimestampIndex) is cast to
     * long instead of int.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$syncTimestamp() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.syncTimestampIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.syncTimestampIndex);
    }

    /**
     * Long setter: uses value.longValue() where the Integer setters use intValue(); the two paths
     * and the null handling are otherwise the same.
     */
    @Override
    public void realmSet$syncTimestamp(Long value) {
        if (proxyState == null) {
            initProxy();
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
            row.j().a(columnInfo.syncTimestampIndex, row.l(), value.longValue(), true);
        } else {
            proxyState.d().c();
            Row row = proxyState.e();
            long columnIndex = columnInfo.syncTimestampIndex;
            if (value == null) {
                row.i(columnIndex);
                return;
            }
            // row.b here receives the long from longValue(), the same overload name the Integer
            // setters use with an int.
            row.b(columnIndex, value.longValue());
        }
    }

    /**
     * Returns changeTimestamp or null, read the same way as syncTimestamp.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$changeTimestamp() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.changeTimestampIndex)) {
            return null;
        }
        return (long) proxyState.e().c(columnInfo.changeTimestampIndex);
    }

    /**
     * Writes changeTimestamp with the Long setter pattern; it is independent of syncTimestamp, and
     * setting one does not touch the other.
     */
    @Override
    public void realmSet$changeTimestamp(Long value) {
        if (proxyState == null) {
            initProxy();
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
            Row row = proxyState.e();
            long columnIndex = columnInfo.changeTimestampIndex;
            if (value == null) {
                row.i(columnIndex);
                return;
            }
            row.b(columnIndex, value.longValue());
        }
    }

    /**
     * Returns accessLevelValue from accessLevelValueIndex as stored text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$accessLevelValue() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.accessLevelValueIndex);
    }

    /**
     * Writes accessLevelValue with the shared String setter.
     */
    @Override
    public void realmSet$accessLevelValue(String value) {
        if (proxyState == null) {
            initProxy();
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
            proxyState.e().a(columnInfo.accessLevelValueIndex, value);
        }
    }

    /**
     * Returns creatingAppId from creatingAppIdIndex, possibly null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$creatingAppId() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.creatingAppIdIndex);
    }

    /**
     * Writes creatingAppId; nothing here keeps it from being changed after the row is created.
     */
    @Override
    public void realmSet$creatingAppId(String value) {
        if (proxyState == null) {
            initProxy();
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
            proxyState.e().a(columnInfo.creatingAppIdIndex, value);
        }
    }

    /**
     * Returns lastModifyingAppId from its column under the String getter pattern.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastModifyingAppId() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.lastModifyingAppIdIndex);
    }

    /**
     * Writes lastModifyingAppId with the shared String setter.
     */
    @Override
    public void realmSet$lastModifyingAppId(String value) {
        if (proxyState == null) {
            initProxy();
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
            proxyState.e().a(columnInfo.lastModifyingAppIdIndex, value);
        }
    }

    /**
     * Returns creatingAppVersion as stored text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$creatingAppVersion() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.creatingAppVersionIndex);
    }

    /**
     * Writes creatingAppVersion with the shared String setter.
     */
    @Override
    public void realmSet$creatingAppVersion(String value) {
        if (proxyState == null) {
            initProxy();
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
            proxyState.e().a(columnInfo.creatingAppVersionIndex, value);
        }
    }

    /**
     * Returns lastModifyingAppVersion from its column, possibly null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastModifyingAppVersion() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.lastModifyingAppVersionIndex);
    }

    /**
     * Writes lastModifyingAppVersion with the shared two-path String setter.
     */
    @Override
    public void realmSet$lastModifyingAppVersion(String value) {
        if (proxyState == null) {
            initProxy();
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
            proxyState.e().a(columnInfo.lastModifyingAppVersionIndex, value);
        }
    }

    /**
     * Returns statAccessValue from statAccessValueIndex as stored text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$statAccessValue() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.statAccessValueIndex);
    }

    /**
     * Writes statAccessValue, the last String column in schema order.
     */
    @Override
    public void realmSet$statAccessValue(String value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.statAccessValueIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.statAccessValueIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            if (value == null) {
                proxyState.e().i(columnInfo.statAccessValueIndex);
                return;
            }
            proxyState.e().a(columnInfo.statAccessValueIndex, value);
        }
    }

    /**
     * The boolean getter uses b(strictPrivacyEnabledIndex) rather than c, with no null test,
     * matching the BOOLEAN column that validateTable requires to fail table.k.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$strictPrivacyEnabled() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (boolean) proxyState.e().b(columnInfo.strictPrivacyEnabledIndex);
    }

    /**
     * Boolean setter with no null branch. The g() path uses row.j().a(index, row.l(), value, true)
     * and the other path row.a(index, value), the same method names as the String writes but with
     * a boolean argument.
     */
    @Override
    public void realmSet$strictPrivacyEnabled(boolean value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            row.j().a(columnInfo.strictPrivacyEnabledIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            proxyState.e().a(columnInfo.strictPrivacyEnabledIndex, value);
        }
    }

    /**
     * Returns rsvpsEnabled through b(rsvpsEnabledIndex), with no null case.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$rsvpsEnabled() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        return (boolean) proxyState.e().b(columnInfo.rsvpsEnabledIndex);
    }

    /**
     * Writes rsvpsEnabled like strictPrivacyEnabled.
     */
    @Override
    public void realmSet$rsvpsEnabled(boolean value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            row.j().a(columnInfo.rsvpsEnabledIndex, row.l(), value, true);
        } else {
            proxyState.d().c();
            proxyState.e().a(columnInfo.rsvpsEnabledIndex, value);
        }
    }

    /**
     * Returns pitchLimit1 or null, testing e() before reading c() as an int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$pitchLimit1() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.pitchLimit1Index)) {
            return null;
        }
        return (int) proxyState.e().c(columnInfo.pitchLimit1Index);
    }

    /**
     * Writes pitchLimit1 with the Integer setter pattern.
     */
    @Override
    public void realmSet$pitchLimit1(Integer value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.pitchLimit1Index, row.l(), true);
                return;
            }
            row.j().a(columnInfo.pitchLimit1Index, row.l(), value.intValue(), true);
        } else {
            proxyState.d().c();
            Row row = proxyState.e();
            long columnIndex = columnInfo.pitchLimit1Index;
            if (value == null) {
                row.i(columnIndex);
                return;
            }
            row.b(columnIndex, value.intValue());
        }
    }

    /**
     * Returns pitchLimit2 or null, read the same way as pitchLimit1 from its own column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$pitchLimit2() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.pitchLimit2Index)) {
            return null;
        }
        return (int) proxyState.e().c(columnInfo.pitchLimit2Index);
    }

    /**
     * Writes pitchLimit2, the last column in schema order, with the Integer setter pattern.
     */
    @Override
    public void realmSet$pitchLimit2(Integer value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.pitchLimit2Index, row.l(), true);
                return;
            }
            row.j().a(columnInfo.pitchLimit2Index, row.l(), value.intValue(), true);
        } else {
            proxyState.d().c();
            Row row = proxyState.e();
            long columnIndex = columnInfo.pitchLimit2Index;
            if (value == null) {
                row.i(columnIndex);
                return;
            }
            row.b(columnIndex, value.intValue());
        }
    }

    /**
     * Fills columnInfo and proxyState from BaseRealm.objectContext.get(). The context's c() is
     * cast to TeamColumnInfo, so the context must hold this table's column info when a proxy is
     * built, or the cast throws ClassCastException. The other four context values are handed to
     * the new ProxyState through its a overloads in a fixed order.
     */
    private void initProxy() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (TeamColumnInfo) context.c();
        // ProxyState is created with Team.class and this proxy, and replaces any earlier
        // proxyState on this instance.
        proxyState = new ProxyState<Team>(Team.class, this);
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    /**
     * Two proxies are equal when they have the same class, the same path string from
     * proxyState.d().p(), the same table name from the row's table, and the same row value. Field
     * values are not compared, so two rows holding identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared exactly, so a plain Team is never equal to a proxy, whatever its
        // values.
        if (o == null || TeamRealmProxy.class != o.getClass()) return false;

        TeamRealmProxy aTeam = (TeamRealmProxy)o;

        // The null-safe comparison treats two null paths as equal, and a null against a non-null
        // as different; the table names below are compared the same way.
        String path = proxyState.d().p();
        String otherPath = aTeam.proxyState.d().p();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.e().j().g();
        String otherTableName = aTeam.proxyState.e().j().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row values are compared as primitive longs with !=.
        if (proxyState.e().l() != aTeam.proxyState.e().l()) return false;

        return true;
    }

    /**
     * Combines the same three inputs that equals compares, so equal proxies get equal hash codes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d().p();
        String tableName = proxyState.e().j().g();
        long rowIndex = proxyState.e().l();

        // Example: with realmName and tableName both null and rowIndex 5, result goes from 17 to
        // 31*17 = 527, then 31*527 = 16337, and finally 16337 + 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The shift folds the upper 32 bits into the lower ones before the int cast. For example,
        // rowIndex 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, whose low 32 bits are 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Lists each field as {name:value} inside "Team = [...]", with a comma between entries, in
     * schema order. A proxy that fails RealmObject.isValid gets "Invalid object" without any
     * getter being called.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example start: id "t1" and statusValue null print as Team =
        // [{id:t1},{statusValue:null},... Each nullable field's getter runs twice, once for the
        // null test and once for the text, while ints and booleans are read once.
        return "Team = [" +
                "{id:" + (realmGet$id() != null ? realmGet$id() : "null") + "}" +
                "," +
                "{statusValue:" + (realmGet$statusValue() != null ? realmGet$statusValue() : "null") + "}" +
                "," +
                "{sportValue:" + (realmGet$sportValue() != null ? realmGet$sportValue() : "null") + "}" +
                "," +
                "{shortName:" + (realmGet$shortName() != null ? realmGet$shortName() : "null") + "}" +
                "," +
                "{longName:" + (realmGet$longName() != null ? realmGet$longName() : "null") + "}" +
                "," +
                "{mascot:" + (realmGet$mascot() != null ? realmGet$mascot() : "null") + "}" +
                "," +
                "{shortCode:" + (realmGet$shortCode() != null ? realmGet$shortCode() : "null") + "}" +
                "," +
                "{country:" + (realmGet$country() != null ? realmGet$country() : "null") + "}" +
                "," +
                "{state:" + (realmGet$state() != null ? realmGet$state() : "null") + "}" +
                "," +
                "{city:" + (realmGet$city() != null ? realmGet$city() : "null") + "}" +
                "," +
                "{zip:" + (realmGet$zip() != null ? realmGet$zip() : "null") + "}" +
                "," +
                "{location:" + (realmGet$location() != null ? realmGet$location() : "null") + "}" +
                "," +
                "{organization:" + (realmGet$organization() != null ? realmGet$organization() : "null") + "}" +
                "," +
                "{division:" + (realmGet$division() != null ? realmGet$division() : "null") + "}" +
                "," +
                "{schoolName:" + (realmGet$schoolName() != null ? realmGet$schoolName() : "null") + "}" +
                "," +
                "{association:" + (realmGet$association() != null ? realmGet$association() : "null") + "}" +
                "," +
                "{league:" + (realmGet$league() != null ? realmGet$league() : "null") + "}" +
                "," +
                "{seasonYearIndex:" + (realmGet$seasonYearIndex() != null ? realmGet$seasonYearIndex() : "null") + "}" +
                "," +
                "{ageGroupString:" + (realmGet$ageGroupString() != null ? realmGet$ageGroupString() : "null") + "}" +
                "," +
                "{ageGroupDescString:" + (realmGet$ageGroupDescString() != null ? realmGet$ageGroupDescString() : "null") + "}" +
                "," +
                "{teamType:" + (realmGet$teamType() != null ? realmGet$teamType() : "null") + "}" +
                "," +
                "{genderValue:" + (realmGet$genderValue() != null ? realmGet$genderValue() : "null") + "}" +
                "," +
                "{wins:" + realmGet$wins() + "}" +
                "," +
                "{losses:" + realmGet$losses() + "}" +
                "," +
                "{ties:" + realmGet$ties() + "}" +
                "," +
                "{owningTeamId:" + (realmGet$owningTeamId() != null ? realmGet$owningTeamId() : "null") + "}" +
                "," +
                "{serverSaveDate:" + (realmGet$serverSaveDate() != null ? realmGet$serverSaveDate() : "null") + "}" +
                "," +
                "{activeLineupIndex:" + (realmGet$activeLineupIndex() != null ? realmGet$activeLineupIndex() : "null") + "}" +
                "," +
                "{serverLineupJson:" + (realmGet$serverLineupJson() != null ? realmGet$serverLineupJson() : "null") + "}" +
                "," +
                "{creatorRole:" + (realmGet$creatorRole() != null ? realmGet$creatorRole() : "null") + "}" +
                "," +
                "{franchise:" + (realmGet$franchise() != null ? realmGet$franchise() : "null") + "}" +
                "," +
                "{levelValue:" + (realmGet$levelValue() != null ? realmGet$levelValue() : "null") + "}" +
                "," +
                "{maxPrepsId:" + (realmGet$maxPrepsId() != null ? realmGet$maxPrepsId() : "null") + "}" +
                "," +
                "{externalTeamInformation:" + (realmGet$externalTeamInformation() != null ? realmGet$externalTeamInformation() : "null") + "}" +
                "," +
                "{inningsPerGame:" + (realmGet$inningsPerGame() != null ? realmGet$inningsPerGame() : "null") + "}" +
                "," +
                "{shortFielderType:" + (realmGet$shortFielderType() != null ? realmGet$shortFielderType() : "null") + "}" +
                "," +
                "{syncTimestamp:" + (realmGet$syncTimestamp() != null ? realmGet$syncTimestamp() : "null") + "}" +
                "," +
                "{changeTimestamp:" + (realmGet$changeTimestamp() != null ? realmGet$changeTimestamp() : "null") + "}" +
                "," +
                "{accessLevelValue:" + (realmGet$accessLevelValue() != null ? realmGet$accessLevelValue() : "null") + "}" +
                "," +
                "{creatingAppId:" + (realmGet$creatingAppId() != null ? realmGet$creatingAppId() : "null") + "}" +
                "," +
                "{lastModifyingAppId:" + (realmGet$lastModifyingAppId() != null ? realmGet$lastModifyingAppId() : "null") + "}" +
                "," +
                "{creatingAppVersion:" + (realmGet$creatingAppVersion() != null ? realmGet$creatingAppVersion() : "null") + "}" +
                "," +
                "{lastModifyingAppVersion:" + (realmGet$lastModifyingAppVersion() != null ? realmGet$lastModifyingAppVersion() : "null") + "}" +
                "," +
                "{statAccessValue:" + (realmGet$statAccessValue() != null ? realmGet$statAccessValue() : "null") + "}" +
                "," +
                "{strictPrivacyEnabled:" + realmGet$strictPrivacyEnabled() + "}" +
                "," +
                "{rsvpsEnabled:" + realmGet$rsvpsEnabled() + "}" +
                "," +
                "{pitchLimit1:" + (realmGet$pitchLimit1() != null ? realmGet$pitchLimit1() : "null") + "}" +
                "," +
                "{pitchLimit2:" + (realmGet$pitchLimit2() != null ? realmGet$pitchLimit2() : "null") + "}" +
                "]";
    }

    /**
     * Holds one long index per Team column, resolved by name against a given table, so accessors
     * and writers address columns through these fields rather than by position. a(ColumnInfo)
     * copies another instance field by field, and clone duplicates one.
     */
    static final class TeamColumnInfo extends ColumnInfo implements Cloneable {
        /**
         * Fields appear in schema order. Each must be resolved in the constructor and copied in
         * a(ColumnInfo); otherwise it keeps Java's default 0 after construction, or an old value
         * after a copy.
         */
        public long idIndex;
        public long statusValueIndex;
        public long sportValueIndex;
        public long shortNameIndex;
        public long longNameIndex;
        public long mascotIndex;
        public long shortCodeIndex;
        public long countryIndex;
        public long stateIndex;
        public long cityIndex;
        public long zipIndex;
        public long locationIndex;
        public long organizationIndex;
        public long divisionIndex;
        public long schoolNameIndex;
        public long associationIndex;
        public long leagueIndex;
        public long seasonYearIndexIndex;
        public long ageGroupStringIndex;
        public long ageGroupDescStringIndex;
        public long teamTypeIndex;
        public long genderValueIndex;
        public long winsIndex;
        public long lossesIndex;
        public long tiesIndex;
        public long owningTeamIdIndex;
        public long serverSaveDateIndex;
        public long activeLineupIndexIndex;
        public long serverLineupJsonIndex;
        public long creatorRoleIndex;
        public long franchiseIndex;
        public long levelValueIndex;
        public long maxPrepsIdIndex;
        public long externalTeamInformationIndex;
        public long inningsPerGameIndex;
        public long shortFielderTypeIndex;
        public long syncTimestampIndex;
        public long changeTimestampIndex;
        public long accessLevelValueIndex;
        public long creatingAppIdIndex;
        public long lastModifyingAppIdIndex;
        public long creatingAppVersionIndex;
        public long lastModifyingAppVersionIndex;
        public long statAccessValueIndex;
        public long strictPrivacyEnabledIndex;
        public long rsvpsEnabledIndex;
        public long pitchLimit1Index;
        public long pitchLimit2Index;

        /**
         * Resolves every index with the inherited a(path, table, "Team", name) and records the
         * same value in indicesMap under the field name. The finished map goes to a(indicesMap)
         * after all 48 lookups.
         */
        TeamColumnInfo(String path, Table table) {
            // HashMap rounds a capacity of 48 up to 64 buckets, whose threshold at the default
            // 0.75 load factor is 48 entries, so the 48 puts below cause no resize.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(48);
            this.idIndex = a(path, table, "Team", "id");
            indicesMap.put("id", this.idIndex);
            this.statusValueIndex = a(path, table, "Team", "statusValue");
            indicesMap.put("statusValue", this.statusValueIndex);
            this.sportValueIndex = a(path, table, "Team", "sportValue");
            indicesMap.put("sportValue", this.sportValueIndex);
            this.shortNameIndex = a(path, table, "Team", "shortName");
            indicesMap.put("shortName", this.shortNameIndex);
            this.longNameIndex = a(path, table, "Team", "longName");
            indicesMap.put("longName", this.longNameIndex);
            this.mascotIndex = a(path, table, "Team", "mascot");
            indicesMap.put("mascot", this.mascotIndex);
            this.shortCodeIndex = a(path, table, "Team", "shortCode");
            indicesMap.put("shortCode", this.shortCodeIndex);
            this.countryIndex = a(path, table, "Team", "country");
            indicesMap.put("country", this.countryIndex);
            this.stateIndex = a(path, table, "Team", "state");
            indicesMap.put("state", this.stateIndex);
            this.cityIndex = a(path, table, "Team", "city");
            indicesMap.put("city", this.cityIndex);
            this.zipIndex = a(path, table, "Team", "zip");
            indicesMap.put("zip", this.zipIndex);
            this.locationIndex = a(path, table, "Team", "location");
            indicesMap.put("location", this.locationIndex);
            this.organizationIndex = a(path, table, "Team", "organization");
            indicesMap.put("organization", this.organizationIndex);
            this.divisionIndex = a(path, table, "Team", "division");
            indicesMap.put("division", this.divisionIndex);
            this.schoolNameIndex = a(path, table, "Team", "schoolName");
            indicesMap.put("schoolName", this.schoolNameIndex);
            this.associationIndex = a(path, table, "Team", "association");
            indicesMap.put("association", this.associationIndex);
            this.leagueIndex = a(path, table, "Team", "league");
            indicesMap.put("league", this.leagueIndex);
            this.seasonYearIndexIndex = a(path, table, "Team", "seasonYearIndex");
            indicesMap.put("seasonYearIndex", this.seasonYearIndexIndex);
            this.ageGroupStringIndex = a(path, table, "Team", "ageGroupString");
            indicesMap.put("ageGroupString", this.ageGroupStringIndex);
            this.ageGroupDescStringIndex = a(path, table, "Team", "ageGroupDescString");
            indicesMap.put("ageGroupDescString", this.ageGroupDescStringIndex);
            this.teamTypeIndex = a(path, table, "Team", "teamType");
            indicesMap.put("teamType", this.teamTypeIndex);
            this.genderValueIndex = a(path, table, "Team", "genderValue");
            indicesMap.put("genderValue", this.genderValueIndex);
            this.winsIndex = a(path, table, "Team", "wins");
            indicesMap.put("wins", this.winsIndex);
            this.lossesIndex = a(path, table, "Team", "losses");
            indicesMap.put("losses", this.lossesIndex);
            this.tiesIndex = a(path, table, "Team", "ties");
            indicesMap.put("ties", this.tiesIndex);
            this.owningTeamIdIndex = a(path, table, "Team", "owningTeamId");
            indicesMap.put("owningTeamId", this.owningTeamIdIndex);
            this.serverSaveDateIndex = a(path, table, "Team", "serverSaveDate");
            indicesMap.put("serverSaveDate", this.serverSaveDateIndex);
            this.activeLineupIndexIndex = a(path, table, "Team", "activeLineupIndex");
            indicesMap.put("activeLineupIndex", this.activeLineupIndexIndex);
            this.serverLineupJsonIndex = a(path, table, "Team", "serverLineupJson");
            indicesMap.put("serverLineupJson", this.serverLineupJsonIndex);
            this.creatorRoleIndex = a(path, table, "Team", "creatorRole");
            indicesMap.put("creatorRole", this.creatorRoleIndex);
            this.franchiseIndex = a(path, table, "Team", "franchise");
            indicesMap.put("franchise", this.franchiseIndex);
            this.levelValueIndex = a(path, table, "Team", "levelValue");
            indicesMap.put("levelValue", this.levelValueIndex);
            this.maxPrepsIdIndex = a(path, table, "Team", "maxPrepsId");
            indicesMap.put("maxPrepsId", this.maxPrepsIdIndex);
            this.externalTeamInformationIndex = a(path, table, "Team", "externalTeamInformation");
            indicesMap.put("externalTeamInformation", this.externalTeamInformationIndex);
            this.inningsPerGameIndex = a(path, table, "Team", "inningsPerGame");
            indicesMap.put("inningsPerGame", this.inningsPerGameIndex);
            this.shortFielderTypeIndex = a(path, table, "Team", "shortFielderType");
            indicesMap.put("shortFielderType", this.shortFielderTypeIndex);
            this.syncTimestampIndex = a(path, table, "Team", "syncTimestamp");
            indicesMap.put("syncTimestamp", this.syncTimestampIndex);
            this.changeTimestampIndex = a(path, table, "Team", "changeTimestamp");
            indicesMap.put("changeTimestamp", this.changeTimestampIndex);
            this.accessLevelValueIndex = a(path, table, "Team", "accessLevelValue");
            indicesMap.put("accessLevelValue", this.accessLevelValueIndex);
            this.creatingAppIdIndex = a(path, table, "Team", "creatingAppId");
            indicesMap.put("creatingAppId", this.creatingAppIdIndex);
            this.lastModifyingAppIdIndex = a(path, table, "Team", "lastModifyingAppId");
            indicesMap.put("lastModifyingAppId", this.lastModifyingAppIdIndex);
            this.creatingAppVersionIndex = a(path, table, "Team", "creatingAppVersion");
            indicesMap.put("creatingAppVersion", this.creatingAppVersionIndex);
            this.lastModifyingAppVersionIndex = a(path, table, "Team", "lastModifyingAppVersion");
            indicesMap.put("lastModifyingAppVersion", this.lastModifyingAppVersionIndex);
            this.statAccessValueIndex = a(path, table, "Team", "statAccessValue");
            indicesMap.put("statAccessValue", this.statAccessValueIndex);
            this.strictPrivacyEnabledIndex = a(path, table, "Team", "strictPrivacyEnabled");
            indicesMap.put("strictPrivacyEnabled", this.strictPrivacyEnabledIndex);
            this.rsvpsEnabledIndex = a(path, table, "Team", "rsvpsEnabled");
            indicesMap.put("rsvpsEnabled", this.rsvpsEnabledIndex);
            this.pitchLimit1Index = a(path, table, "Team", "pitchLimit1");
            indicesMap.put("pitchLimit1", this.pitchLimit1Index);
            this.pitchLimit2Index = a(path, table, "Team", "pitchLimit2");
            indicesMap.put("pitchLimit2", this.pitchLimit2Index);

            // a(indicesMap) runs last, once the map holds all 48 names.
            a(indicesMap);
        }

        /**
         * Copies all 48 indexes from src, then passes src1.b() to the inherited a, so this
         * instance takes over both the named fields and what the base class gets from that call.
         * src must be a TeamColumnInfo, or the cast throws ClassCastException.
         */
        @Override
        public final void a(ColumnInfo src) {
            final TeamColumnInfo src1 = (TeamColumnInfo) src;
            idIndex = src1.idIndex;
            statusValueIndex = src1.statusValueIndex;
            sportValueIndex = src1.sportValueIndex;
            shortNameIndex = src1.shortNameIndex;
            longNameIndex = src1.longNameIndex;
            mascotIndex = src1.mascotIndex;
            shortCodeIndex = src1.shortCodeIndex;
            countryIndex = src1.countryIndex;
            stateIndex = src1.stateIndex;
            cityIndex = src1.cityIndex;
            zipIndex = src1.zipIndex;
            locationIndex = src1.locationIndex;
            organizationIndex = src1.organizationIndex;
            divisionIndex = src1.divisionIndex;
            schoolNameIndex = src1.schoolNameIndex;
            associationIndex = src1.associationIndex;
            leagueIndex = src1.leagueIndex;
            seasonYearIndexIndex = src1.seasonYearIndexIndex;
            ageGroupStringIndex = src1.ageGroupStringIndex;
            ageGroupDescStringIndex = src1.ageGroupDescStringIndex;
            teamTypeIndex = src1.teamTypeIndex;
            genderValueIndex = src1.genderValueIndex;
            winsIndex = src1.winsIndex;
            lossesIndex = src1.lossesIndex;
            tiesIndex = src1.tiesIndex;
            owningTeamIdIndex = src1.owningTeamIdIndex;
            serverSaveDateIndex = src1.serverSaveDateIndex;
            activeLineupIndexIndex = src1.activeLineupIndexIndex;
            serverLineupJsonIndex = src1.serverLineupJsonIndex;
            creatorRoleIndex = src1.creatorRoleIndex;
            franchiseIndex = src1.franchiseIndex;
            levelValueIndex = src1.levelValueIndex;
            maxPrepsIdIndex = src1.maxPrepsIdIndex;
            externalTeamInformationIndex = src1.externalTeamInformationIndex;
            inningsPerGameIndex = src1.inningsPerGameIndex;
            shortFielderTypeIndex = src1.shortFielderTypeIndex;
            syncTimestampIndex = src1.syncTimestampIndex;
            changeTimestampIndex = src1.changeTimestampIndex;
            accessLevelValueIndex = src1.accessLevelValueIndex;
            creatingAppIdIndex = src1.creatingAppIdIndex;
            lastModifyingAppIdIndex = src1.lastModifyingAppIdIndex;
            creatingAppVersionIndex = src1.creatingAppVersionIndex;
            lastModifyingAppVersionIndex = src1.lastModifyingAppVersionIndex;
            statAccessValueIndex = src1.statAccessValueIndex;
            strictPrivacyEnabledIndex = src1.strictPrivacyEnabledIndex;
            rsvpsEnabledIndex = src1.rsvpsEnabledIndex;
            pitchLimit1Index = src1.pitchLimit1Index;
            pitchLimit2Index = src1.pitchLimit2Index;

            a(src1.b());
        }

        /**
         * The result of super.clone() is cast back to TeamColumnInfo, so callers get the typed
         * index fields without a cast of their own.
         */
        @Override
        public final TeamColumnInfo clone() {
            return (TeamColumnInfo) super.clone();
        }
    }
}
