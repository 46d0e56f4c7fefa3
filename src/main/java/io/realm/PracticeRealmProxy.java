/*
 * Binds the Practice model to a fifteen-column table named class_Practice. The code declares,
 * creates and checks that table's layout, maps each Practice property to a column index, and moves
 * values between plain Practice objects and table rows. A PracticeRealmProxy is a Practice whose
 * getters and setters work on a row through proxyState. They use column indices held in a
 * PracticeColumnInfo that injectObjectContext takes from the RealmObjectContext in BaseRealm.h on
 * first use. The id column is the key: copyOrUpdate, insert and insertAll look a row up by id
 * before adding one, and a managed proxy refuses to change id. Equality and hashing rest on the
 * value of p(), the table name and the row index, never on field values.
 */
package io.realm;

import com.gc.androidbats.repository.models.basic.Practice;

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
 * Each instance fills its proxyState from BaseRealm.h in injectObjectContext. So one may only be
 * constructed after that context has been given the realm, table.h(rowIndex) and the Practice
 * column info, as copyOrUpdate does. Every realmGet$ and realmSet$ of Practice is overridden here,
 * so reads and writes on an instance go to its row, not to fields inherited from Practice.
 */
public class PracticeRealmProxy extends Practice
    implements RealmObjectProxy, PracticeRealmProxyInterface {

    /**
     * Holds one column index per Practice property, resolved by name against a given table. The
     * accessors, insert and insertAll read indices from here rather than looking columns up by
     * name on every access. A property added to Practice needs a field here, a line in the
     * constructor and a line in a(ColumnInfo), or its index stays 0.
     */
    static final class PracticeColumnInfo extends ColumnInfo implements Cloneable {
        /**
         * Each field is the column index of the property whose name it carries without the Index
         * suffix; accessors pass it to the row, and insert passes it to the native setters
         * together with a row index.
         */
        public long statusValueIndex;
        public long idIndex;
        public long teamIdIndex;
        public long startTimeIndex;
        public long durationIndex;
        public long locationIndex;
        public long geocodedLocationJsonIndex;
        public long noteIndex;
        public long syncTimestampIndex;
        public long changeTimestampIndex;
        public long creatingAppIdIndex;
        public long lastModifyingAppIdIndex;
        public long creatingAppVersionIndex;
        public long lastModifyingAppVersionIndex;
        public long recipientsJsonIndex;

        /**
         * Resolves all fifteen property names against table through a(path, table, "Practice",
         * name) and puts each index into keys under the same name. The order of the lookups does
         * not matter, because each index is found by name rather than by position.
         */
        PracticeColumnInfo(String path, Table table) {
            Map<String, Long> keys = new HashMap<String, Long>(15);
            this.statusValueIndex = a(path, table, "Practice", "statusValue");
            keys.put("statusValue", this.statusValueIndex);
            this.idIndex = a(path, table, "Practice", "id");
            keys.put("id", this.idIndex);
            this.teamIdIndex = a(path, table, "Practice", "teamId");
            keys.put("teamId", this.teamIdIndex);
            this.startTimeIndex = a(path, table, "Practice", "startTime");
            keys.put("startTime", this.startTimeIndex);
            this.durationIndex = a(path, table, "Practice", "duration");
            keys.put("duration", this.durationIndex);
            this.locationIndex = a(path, table, "Practice", "location");
            keys.put("location", this.locationIndex);
            this.geocodedLocationJsonIndex = a(path, table, "Practice", "geocodedLocationJson");
            keys.put("geocodedLocationJson", this.geocodedLocationJsonIndex);
            this.noteIndex = a(path, table, "Practice", "note");
            keys.put("note", this.noteIndex);
            this.syncTimestampIndex = a(path, table, "Practice", "syncTimestamp");
            keys.put("syncTimestamp", this.syncTimestampIndex);
            this.changeTimestampIndex = a(path, table, "Practice", "changeTimestamp");
            keys.put("changeTimestamp", this.changeTimestampIndex);
            this.creatingAppIdIndex = a(path, table, "Practice", "creatingAppId");
            keys.put("creatingAppId", this.creatingAppIdIndex);
            this.lastModifyingAppIdIndex = a(path, table, "Practice", "lastModifyingAppId");
            keys.put("lastModifyingAppId", this.lastModifyingAppIdIndex);
            this.creatingAppVersionIndex = a(path, table, "Practice", "creatingAppVersion");
            keys.put("creatingAppVersion", this.creatingAppVersionIndex);
            this.lastModifyingAppVersionIndex = a(path, table, "Practice", "lastModifyingAppVersion");
            keys.put("lastModifyingAppVersion", this.lastModifyingAppVersionIndex);
            this.recipientsJsonIndex = a(path, table, "Practice", "recipientsJson");
            keys.put("recipientsJson", this.recipientsJsonIndex);

            // Runs after the fifteenth put, so a(keys) receives the complete name-to-index map.
            a(keys);
        }

        @Override
        public final void a(ColumnInfo other) {
            final PracticeColumnInfo otherInfo = (PracticeColumnInfo) other;
            this.statusValueIndex = otherInfo.statusValueIndex;
            this.idIndex = otherInfo.idIndex;
            this.teamIdIndex = otherInfo.teamIdIndex;
            this.startTimeIndex = otherInfo.startTimeIndex;
            this.durationIndex = otherInfo.durationIndex;
            this.locationIndex = otherInfo.locationIndex;
            this.geocodedLocationJsonIndex = otherInfo.geocodedLocationJsonIndex;
            this.noteIndex = otherInfo.noteIndex;
            this.syncTimestampIndex = otherInfo.syncTimestampIndex;
            this.changeTimestampIndex = otherInfo.changeTimestampIndex;
            this.creatingAppIdIndex = otherInfo.creatingAppIdIndex;
            this.lastModifyingAppIdIndex = otherInfo.lastModifyingAppIdIndex;
            this.creatingAppVersionIndex = otherInfo.creatingAppVersionIndex;
            this.lastModifyingAppVersionIndex = otherInfo.lastModifyingAppVersionIndex;
            this.recipientsJsonIndex = otherInfo.recipientsJsonIndex;

            // Comes after the field copies, so both the named indices and whatever b() returns are
            // taken from the same source.
            a(otherInfo.b());
        }

        @Override
        public final PracticeColumnInfo clone() {
            return (PracticeColumnInfo) super.clone();
        }

    }
    /**
     * Set only by injectObjectContext and read by every accessor for its column index, so it must
     * describe the same table as the row that proxyState works on.
     */
    private PracticeColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs. Every accessor checks for null first, so whichever
     * member runs first creates the state. a() hands the state to the static helpers that inspect
     * incoming objects.
     */
    private ProxyState<Practice> proxyState;
    static {
        // Lists the fifteen property names in the same order as the index fields, the Property
        // list in createRealmObjectSchema and the columns added by initTable.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("statusValue");
        fieldNames.add("id");
        fieldNames.add("teamId");
        fieldNames.add("startTime");
        fieldNames.add("duration");
        fieldNames.add("location");
        fieldNames.add("geocodedLocationJson");
        fieldNames.add("note");
        fieldNames.add("syncTimestamp");
        fieldNames.add("changeTimestamp");
        fieldNames.add("creatingAppId");
        fieldNames.add("lastModifyingAppId");
        fieldNames.add("creatingAppVersion");
        fieldNames.add("lastModifyingAppVersion");
        fieldNames.add("recipientsJson");
        Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so proxies are built from inside io.realm. copyOrUpdate builds one right
     * after it fills the shared context.
     */
    PracticeRealmProxy() {
        // Checked rather than assumed null, so state already injected by an accessor that ran
        // before this body is kept instead of being replaced.
        if (proxyState == null) {
            injectObjectContext();
        }
        // Must stay after the null check: on a null proxyState this call would throw
        // NullPointerException.
        proxyState.j();
    }

    /**
     * Copies the column info and four further values out of the RealmObjectContext taken from
     * BaseRealm.h into a new ProxyState. Whatever the context holds at this moment is what the
     * proxy gets. That is why copyOrUpdate calls objectContext.a(...) just before new
     * PracticeRealmProxy() and calls objectContext.a() in a finally block afterwards.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // Throws ClassCastException if the context was filled with column info for another class;
        // copyOrUpdate passes realm.d.a(Practice.class), the same value insert casts to
        // PracticeColumnInfo.
        this.columnInfo = (PracticeColumnInfo) context.c();
        this.proxyState = new ProxyState<Practice>(Practice.class, this);
        // Four separate a(...) calls receive e(), f(), b() and d() in that order; Java picks each
        // overload from the static type of its argument.
        proxyState.a(context.e());
        proxyState.a(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$statusValue() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Runs before the row read here, in every other getter and on the non-g() path of every
        // setter, so whatever it enforces applies before any data is touched.
        proxyState.d().c();
        // validateTable rejects a table whose statusValue column is not STRING, and this cast
        // depends on that check.
        return (java.lang.String) proxyState.e().n(columnInfo.statusValueIndex);
    }

    @Override
    public void realmSet$statusValue(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            // Returning here discards the value with no write and no error, so a caller cannot
            // tell that the assignment did not happen.
            if (!proxyState.a()) {
                return;
            }
            // Fetched once and used for both its table j() and its index l(), so the write targets
            // this object's row.
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.statusValueIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.statusValueIndex, row.l(), value, true);
            return;
        }
        // On this path the check comes before either write, so nothing is stored if it throws.
        proxyState.d().c();
        if (value == null) {
            // Null goes to i(...) on the row, and any other value to a(index, value).
            proxyState.e().i(columnInfo.statusValueIndex);
            return;
        }
        proxyState.e().a(columnInfo.statusValueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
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
            // Primary Key
            return;
        }
        // Runs before the throw, so an exception raised by d().c() takes precedence over the
        // RealmException below.
        proxyState.d().c();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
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
        proxyState.e().a(columnInfo.teamIdIndex, value);
    }

    @Override
    public long realmGet$startTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        // The result of c(...) is cast to long and returned; a column that fails validateTable's
        // INTEGER check never reaches this call.
        return (long) proxyState.e().c(columnInfo.startTimeIndex);
    }

    @Override
    public void realmSet$startTime(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            row.j().a(columnInfo.startTimeIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        // Same row method b(...) the Long setters use for their non-null values.
        proxyState.e().b(columnInfo.startTimeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$duration() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        // This check must come before the read: the cast on the next line cannot produce null.
        if (proxyState.e().e(columnInfo.durationIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.e().c(columnInfo.durationIndex);
    }

    @Override
    public void realmSet$duration(Long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.durationIndex, row.l(), true);
                return;
            }
            // Passes value with the row index and a trailing true, like the String setters on this
            // path.
            row.j().a(columnInfo.durationIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        // Taken after d().c() so the check has already run when the row is fetched.
        final Row row = proxyState.e();
        final long columnIndex = columnInfo.durationIndex;
        if (value == null) {
            row.i(columnIndex);
            return;
        }
        row.b(columnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$location() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.locationIndex);
    }

    @Override
    public void realmSet$location(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.locationIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.locationIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.locationIndex);
            return;
        }
        proxyState.e().a(columnInfo.locationIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$geocodedLocationJson() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.geocodedLocationJsonIndex);
    }

    @Override
    public void realmSet$geocodedLocationJson(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.geocodedLocationJsonIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.geocodedLocationJsonIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.geocodedLocationJsonIndex);
            return;
        }
        proxyState.e().a(columnInfo.geocodedLocationJsonIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$note() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.noteIndex);
    }

    @Override
    public void realmSet$note(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.noteIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.noteIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.noteIndex);
            return;
        }
        proxyState.e().a(columnInfo.noteIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$syncTimestamp() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        if (proxyState.e().e(columnInfo.syncTimestampIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.e().c(columnInfo.syncTimestampIndex);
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
                return;
            }
            row.j().a(columnInfo.syncTimestampIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final Row row = proxyState.e();
        final long columnIndex = columnInfo.syncTimestampIndex;
        if (value == null) {
            row.i(columnIndex);
            return;
        }
        row.b(columnIndex, value);
    }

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
                return;
            }
            row.j().a(columnInfo.changeTimestampIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        final Row row = proxyState.e();
        final long columnIndex = columnInfo.changeTimestampIndex;
        if (value == null) {
            row.i(columnIndex);
            return;
        }
        row.b(columnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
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
                return;
            }
            row.j().a(columnInfo.creatingAppIdIndex, row.l(), value, true);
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
    @SuppressWarnings("cast")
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
                return;
            }
            row.j().a(columnInfo.lastModifyingAppIdIndex, row.l(), value, true);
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
    @SuppressWarnings("cast")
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
                return;
            }
            row.j().a(columnInfo.creatingAppVersionIndex, row.l(), value, true);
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
    @SuppressWarnings("cast")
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
                return;
            }
            row.j().a(columnInfo.lastModifyingAppVersionIndex, row.l(), value, true);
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
    @SuppressWarnings("cast")
    public String realmGet$recipientsJson() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.d().c();
        return (java.lang.String) proxyState.e().n(columnInfo.recipientsJsonIndex);
    }

    @Override
    public void realmSet$recipientsJson(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.g()) {
            if (!proxyState.a()) {
                return;
            }
            final Row row = proxyState.e();
            if (value == null) {
                row.j().a(columnInfo.recipientsJsonIndex, row.l(), true);
                return;
            }
            row.j().a(columnInfo.recipientsJsonIndex, row.l(), value, true);
            return;
        }
        proxyState.d().c();
        if (value == null) {
            proxyState.e().i(columnInfo.recipientsJsonIndex);
            return;
        }
        proxyState.e().a(columnInfo.recipientsJsonIndex, value);
    }

    @Override
    public ProxyState a() {
        return proxyState;
    }

    /**
     * Returns the Practice entry of realmSchema, adding it with fifteen properties only when
     * realmSchema.a("Practice") is false. The boolean flags match initTable. The first is true
     * only for id, which initTable passes to table.b("id"). The second is true for id and teamId,
     * the two columns given table.b(table.a(...)). The third is true only for startTime, the one
     * column initTable adds with false.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.a("Practice")) {
            // Created and filled in one pass; the filled schema is returned directly, without the
            // c(...) lookup used for an existing entry.
            RealmObjectSchema realmObjectSchema = realmSchema.b("Practice");
            realmObjectSchema.a(new Property("statusValue", RealmFieldType.STRING, false, false, false));
            // All three flags differ from statusValue's here: first true, second true, third
            // false. No other property has this combination.
            realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.a(new Property("teamId", RealmFieldType.STRING, false, true, false));
            // The only property with its third flag true, matching startTime being a primitive
            // long with no null branch in its accessors.
            realmObjectSchema.a(new Property("startTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("duration", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("location", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("geocodedLocationJson", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("note", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("syncTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("changeTimestamp", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("creatingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("creatingAppVersion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("lastModifyingAppVersion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("recipientsJson", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // An existing entry is returned as found; its properties are not compared with the list
        // above.
        return realmSchema.c("Practice");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Read before sharedRealm.b(...), so tableExists describes the file as it was on entry,
        // which decides whether the column block below runs.
        boolean tableExists = sharedRealm.c("class_Practice");
        Table table = sharedRealm.b("class_Practice");
        // Columns and indices are only added when the table did not exist yet.
        if (!tableExists) {
            // The last argument is true for fourteen columns and false only for startTime,
            // matching the k(...) checks in validateTable.
            table.a(RealmFieldType.STRING, "statusValue", true);
            table.a(RealmFieldType.STRING, "id", true);
            table.a(RealmFieldType.STRING, "teamId", true);
            table.a(RealmFieldType.INTEGER, "startTime", false);
            table.a(RealmFieldType.INTEGER, "duration", true);
            table.a(RealmFieldType.STRING, "location", true);
            table.a(RealmFieldType.STRING, "geocodedLocationJson", true);
            table.a(RealmFieldType.STRING, "note", true);
            table.a(RealmFieldType.INTEGER, "syncTimestamp", true);
            table.a(RealmFieldType.INTEGER, "changeTimestamp", true);
            table.a(RealmFieldType.STRING, "creatingAppId", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppId", true);
            table.a(RealmFieldType.STRING, "creatingAppVersion", true);
            table.a(RealmFieldType.STRING, "lastModifyingAppVersion", true);
            table.a(RealmFieldType.STRING, "recipientsJson", true);
            // Only id and teamId get this call; they are the two columns validateTable requires to
            // pass j(...).
            table.b(table.a("id"));
            table.b(table.a("teamId"));
            table.b("id");
        }
        // Returned whether it was just built or already there. An existing table is not altered,
        // so a differing layout is caught only by validateTable.
        return table;
    }

    /**
     * Checks that class_Practice matches what this proxy expects, throwing
     * RealmMigrationNeededException on the first mismatch, and otherwise returns the column
     * indices. It only reads the table and throws; it never adds or changes anything. The checks
     * cover column count, then presence, type and k(...) for each field in column order, plus key
     * and j(...) checks on id and teamId.
     */
    public static PracticeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.c("class_Practice")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'Practice' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_Practice");
        final long columnCount = table.f();
        // Exactly fifteen columns passes silently. Fewer always throws. More throws unless
        // allowExtraColumns is true, in which case the surplus is only logged. For example, 17
        // columns with allowExtraColumns true logs "expected 15 but was 17" and carries on, and no
        // check below looks at the two extra columns.
        if (columnCount != 15L) {
            if (columnCount < 15L) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 15 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 15 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 15 but was %1$d", Long.valueOf(columnCount));
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Covers every column, extras included, so the lookups below go by name and do not depend
        // on column order. If two columns shared a name, the map would keep the type of the later
        // one.
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the field checks because their k(...) calls read indices from it.
        final PracticeColumnInfo columnInfo = new PracticeColumnInfo(sharedRealm.h(), table);

        // Each field climbs the same ladder: presence, then type, then k(...). Presence must come
        // first: columnTypes.get returns null for a missing name, and null != STRING would
        // otherwise report a missing column as a wrong type.
        if (!columnTypes.containsKey("statusValue")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'statusValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statusValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'statusValue' in existing Realm file.");
        }
        // For every field except startTime, the table must pass k(...) at that field's index.
        if (!table.k(columnInfo.statusValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'statusValue' is required. Either set @Required to field 'statusValue' or migrate using RealmObjectSchema.setNullable().");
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
        // The table's i() must equal the index of the column named id; any other value fails here.
        if (table.i() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // Resolves id by name again with table.a("id"), not through columnInfo, and requires
        // j(...) to be true for it.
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
        // teamId gets the same j(...) requirement as id, but has no key check.
        if (!table.j(table.a("teamId"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'teamId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("startTime")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'startTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'startTime' in existing Realm file.");
        }
        // Inverted test: startTime fails when k(...) is true. No other field is checked this way,
        // matching its false flag in initTable.
        if (table.k(columnInfo.startTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'startTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'startTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("duration")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'duration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("duration") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'Long' for field 'duration' in existing Realm file.");
        }
        // Long-typed fields require k(...) to be true, like the String fields, because their
        // getters can return null.
        if (!table.k(columnInfo.durationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'duration' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'duration' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("geocodedLocationJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'geocodedLocationJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("geocodedLocationJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'geocodedLocationJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.geocodedLocationJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'geocodedLocationJson' is required. Either set @Required to field 'geocodedLocationJson' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("note")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'note' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("note") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'note' in existing Realm file.");
        }
        if (!table.k(columnInfo.noteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'note' is required. Either set @Required to field 'note' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("syncTimestamp")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'syncTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type check accepts only INTEGER; the message quotes the Java type Long that the
        // accessors use.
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
        if (!columnTypes.containsKey("recipientsJson")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'recipientsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipientsJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'recipientsJson' in existing Realm file.");
        }
        if (!table.k(columnInfo.recipientsJsonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'recipientsJson' is required. Either set @Required to field 'recipientsJson' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only after all fifteen fields pass. The indices returned are the ones the
        // accessors and insert will use.
        return columnInfo;
    }

    public static String getTableName() {
        // Same literal as in initTable and validateTable; renaming the table means changing all
        // three.
        return "class_Practice";
    }

    @SuppressWarnings("cast")
    public static Practice copyOrUpdate(Realm realm, Practice object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            // An object whose d() is non-null and whose d().a differs from realm.a is rejected
            // with IllegalArgumentException, before the cache is consulted.
            if (((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Returns such an object with no copy, no cache entry and no field writes, even when
            // update is true.
            if (((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // Hits return the instance already produced for this object in the same operation, so an
        // object reached twice maps to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Practice) cachedRealmObject;
        } else {
            Practice realmObject = null;
            boolean canUpdate = update;
            // With update false the lookup is skipped and copy(...) is reached directly.
            if (canUpdate) {
                Table table = realm.a(Practice.class);
                long pkColumnIndex = table.i();
                String primaryKeyValue = ((PracticeRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                // A null id is searched with c(pk), a non-null id with a(pk, value); the code
                // treats -1 as no matching row.
                if (primaryKeyValue == null) {
                    rowIndex = table.c(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // Fills the context the new proxy's injectObjectContext reads from
                        // BaseRealm.h: the realm, table.h(rowIndex), the Practice column info from
                        // realm.d, false and an empty list.
                        objectContext.a(realm, table.h(rowIndex), realm.d.a(Practice.class), false, Collections.<String> emptyList());
                        realmObject = new PracticeRealmProxy();
                        // Cached before update(...) copies the fields, the same order copy() uses.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // In finally, so objectContext.a() follows the a(...) call above whether
                        // or not the constructor throws.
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
     * Creates the managed object with realm.a(Practice.class, id, false, emptyList()) and caches
     * it under newObject. It then copies the other fourteen properties through the new proxy's
     * setters. id is set only at creation, because realmSet$id on a managed proxy throws unless
     * g() is true.
     */
    public static Practice copy(Realm realm, Practice newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Practice) cachedRealmObject;
        } else {
            Practice realmObject = realm.a(Practice.class, ((PracticeRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Stored before the fields are copied, so the map already pairs newObject with its
            // managed copy while the setters run.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((PracticeRealmProxyInterface) realmObject).realmSet$statusValue(((PracticeRealmProxyInterface) newObject).realmGet$statusValue());
            ((PracticeRealmProxyInterface) realmObject).realmSet$teamId(((PracticeRealmProxyInterface) newObject).realmGet$teamId());
            ((PracticeRealmProxyInterface) realmObject).realmSet$startTime(((PracticeRealmProxyInterface) newObject).realmGet$startTime());
            ((PracticeRealmProxyInterface) realmObject).realmSet$duration(((PracticeRealmProxyInterface) newObject).realmGet$duration());
            ((PracticeRealmProxyInterface) realmObject).realmSet$location(((PracticeRealmProxyInterface) newObject).realmGet$location());
            ((PracticeRealmProxyInterface) realmObject).realmSet$geocodedLocationJson(((PracticeRealmProxyInterface) newObject).realmGet$geocodedLocationJson());
            ((PracticeRealmProxyInterface) realmObject).realmSet$note(((PracticeRealmProxyInterface) newObject).realmGet$note());
            ((PracticeRealmProxyInterface) realmObject).realmSet$syncTimestamp(((PracticeRealmProxyInterface) newObject).realmGet$syncTimestamp());
            ((PracticeRealmProxyInterface) realmObject).realmSet$changeTimestamp(((PracticeRealmProxyInterface) newObject).realmGet$changeTimestamp());
            ((PracticeRealmProxyInterface) realmObject).realmSet$creatingAppId(((PracticeRealmProxyInterface) newObject).realmGet$creatingAppId());
            ((PracticeRealmProxyInterface) realmObject).realmSet$lastModifyingAppId(((PracticeRealmProxyInterface) newObject).realmGet$lastModifyingAppId());
            ((PracticeRealmProxyInterface) realmObject).realmSet$creatingAppVersion(((PracticeRealmProxyInterface) newObject).realmGet$creatingAppVersion());
            ((PracticeRealmProxyInterface) realmObject).realmSet$lastModifyingAppVersion(((PracticeRealmProxyInterface) newObject).realmGet$lastModifyingAppVersion());
            ((PracticeRealmProxyInterface) realmObject).realmSet$recipientsJson(((PracticeRealmProxyInterface) newObject).realmGet$recipientsJson());
            // The returned object is the one put in cache, so a later copyOrUpdate of newObject in
            // the same operation returns it.
            return realmObject;
        }
    }

    /**
     * Writes object into class_Practice through the native setters and returns the row index. An
     * object already managed by a realm with equal p() is not written; its own l() is returned,
     * and that branch does not put anything in cache. Otherwise the row with a matching id is
     * reused, or a new one is added, and all fourteen non-key columns are overwritten.
     */
    public static long insert(Realm realm, Practice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
            return ((RealmObjectProxy)object).a().e().l();
        }
        Table table = realm.a(Practice.class);
        long tableNativePtr = table.h();
        PracticeColumnInfo columnInfo = (PracticeColumnInfo) realm.d.a(Practice.class);
        long pkColumnIndex = table.i();
        String primaryKeyValue = ((PracticeRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            // Native finds on the raw table pointer, one for a null id and one for a String id; -1
            // means no row holds this id.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // Only on a miss: the new row is added with its id already set, which is why the id
            // column is never written below.
            rowIndex = table.a(primaryKeyValue, false);
        }
        // Records the row index under object before any column is written.
        cache.put(object, rowIndex);
        String realmGet$statusValue = ((PracticeRealmProxyInterface) object).realmGet$statusValue();
        if (realmGet$statusValue != null) {
            // Null is written explicitly with nativeSetNull rather than skipped, so a reused row
            // loses its earlier value for this column. Example: inserting id "p1" twice, the
            // second time with a null teamId, leaves teamId empty.
            Table.nativeSetString(tableNativePtr, columnInfo.statusValueIndex, rowIndex, realmGet$statusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusValueIndex, rowIndex, false);
        }
        String realmGet$teamId = ((PracticeRealmProxyInterface) object).realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
        }
        // startTime is a primitive and is always written; it has no null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((PracticeRealmProxyInterface) object).realmGet$startTime(), false);
        Long realmGet$duration = ((PracticeRealmProxyInterface) object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
        }
        String realmGet$location = ((PracticeRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
        }
        String realmGet$geocodedLocationJson = ((PracticeRealmProxyInterface) object).realmGet$geocodedLocationJson();
        if (realmGet$geocodedLocationJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.geocodedLocationJsonIndex, rowIndex, realmGet$geocodedLocationJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.geocodedLocationJsonIndex, rowIndex, false);
        }
        String realmGet$note = ((PracticeRealmProxyInterface) object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
        }
        Long realmGet$syncTimestamp = ((PracticeRealmProxyInterface) object).realmGet$syncTimestamp();
        if (realmGet$syncTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, realmGet$syncTimestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, false);
        }
        Long realmGet$changeTimestamp = ((PracticeRealmProxyInterface) object).realmGet$changeTimestamp();
        if (realmGet$changeTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, realmGet$changeTimestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, false);
        }
        String realmGet$creatingAppId = ((PracticeRealmProxyInterface) object).realmGet$creatingAppId();
        if (realmGet$creatingAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, realmGet$creatingAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, false);
        }
        String realmGet$lastModifyingAppId = ((PracticeRealmProxyInterface) object).realmGet$lastModifyingAppId();
        if (realmGet$lastModifyingAppId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, realmGet$lastModifyingAppId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, false);
        }
        String realmGet$creatingAppVersion = ((PracticeRealmProxyInterface) object).realmGet$creatingAppVersion();
        if (realmGet$creatingAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, realmGet$creatingAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, false);
        }
        String realmGet$lastModifyingAppVersion = ((PracticeRealmProxyInterface) object).realmGet$lastModifyingAppVersion();
        if (realmGet$lastModifyingAppVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, realmGet$lastModifyingAppVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, false);
        }
        String realmGet$recipientsJson = ((PracticeRealmProxyInterface) object).realmGet$recipientsJson();
        if (realmGet$recipientsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipientsJsonIndex, rowIndex, realmGet$recipientsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipientsJsonIndex, rowIndex, false);
        }
        // Either the index found by the id lookup or the one table.a(...) just returned.
        return rowIndex;
    }

    /**
     * Writes every Practice from objects, with per-object logic like insert, but the table, native
     * pointer, column info and key column are fetched once before the loop. With an empty iterator
     * those are still fetched, but nothing is written. Any element that is not a Practice fails
     * the cast with ClassCastException.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(Practice.class);
        long tableNativePtr = table.h();
        PracticeColumnInfo columnInfo = (PracticeColumnInfo) realm.d.a(Practice.class);
        long pkColumnIndex = table.i();
        Practice object = null;
        while (objects.hasNext()) {
            object = (Practice) objects.next();
            // Objects already present as keys are skipped, whether an earlier iteration or the
            // caller put them there, so an object repeated in the iterator is written once.
            if(!cache.containsKey(object)) {
                // A same-realm managed object is recorded with its existing row index and skipped
                // without touching any column.
                if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).a().d() != null && ((RealmObjectProxy)object).a().d().p().equals(realm.p())) {
                    cache.put(object, ((RealmObjectProxy)object).a().e().l());
                    continue;
                }
                String primaryKeyValue = ((PracticeRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A miss adds a row with the id set. A hit reuses the row, and every column below
                // is overwritten, null values included.
                if (rowIndex == -1L) {
                    rowIndex = table.a(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$statusValue = ((PracticeRealmProxyInterface) object).realmGet$statusValue();
                if (realmGet$statusValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusValueIndex, rowIndex, realmGet$statusValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusValueIndex, rowIndex, false);
                }
                String realmGet$teamId = ((PracticeRealmProxyInterface) object).realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((PracticeRealmProxyInterface) object).realmGet$startTime(), false);
                Long realmGet$duration = ((PracticeRealmProxyInterface) object).realmGet$duration();
                if (realmGet$duration != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$duration, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
                }
                String realmGet$location = ((PracticeRealmProxyInterface) object).realmGet$location();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, rowIndex, realmGet$location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, rowIndex, false);
                }
                String realmGet$geocodedLocationJson = ((PracticeRealmProxyInterface) object).realmGet$geocodedLocationJson();
                if (realmGet$geocodedLocationJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.geocodedLocationJsonIndex, rowIndex, realmGet$geocodedLocationJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.geocodedLocationJsonIndex, rowIndex, false);
                }
                String realmGet$note = ((PracticeRealmProxyInterface) object).realmGet$note();
                if (realmGet$note != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
                }
                Long realmGet$syncTimestamp = ((PracticeRealmProxyInterface) object).realmGet$syncTimestamp();
                if (realmGet$syncTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, realmGet$syncTimestamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.syncTimestampIndex, rowIndex, false);
                }
                Long realmGet$changeTimestamp = ((PracticeRealmProxyInterface) object).realmGet$changeTimestamp();
                if (realmGet$changeTimestamp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, realmGet$changeTimestamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.changeTimestampIndex, rowIndex, false);
                }
                String realmGet$creatingAppId = ((PracticeRealmProxyInterface) object).realmGet$creatingAppId();
                if (realmGet$creatingAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, realmGet$creatingAppId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppIdIndex, rowIndex, false);
                }
                String realmGet$lastModifyingAppId = ((PracticeRealmProxyInterface) object).realmGet$lastModifyingAppId();
                if (realmGet$lastModifyingAppId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, realmGet$lastModifyingAppId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppIdIndex, rowIndex, false);
                }
                String realmGet$creatingAppVersion = ((PracticeRealmProxyInterface) object).realmGet$creatingAppVersion();
                if (realmGet$creatingAppVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, realmGet$creatingAppVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creatingAppVersionIndex, rowIndex, false);
                }
                String realmGet$lastModifyingAppVersion = ((PracticeRealmProxyInterface) object).realmGet$lastModifyingAppVersion();
                if (realmGet$lastModifyingAppVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, realmGet$lastModifyingAppVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastModifyingAppVersionIndex, rowIndex, false);
                }
                String realmGet$recipientsJson = ((PracticeRealmProxyInterface) object).realmGet$recipientsJson();
                if (realmGet$recipientsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipientsJsonIndex, rowIndex, realmGet$recipientsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recipientsJsonIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain Practice holding realmObject's current values. The cache maps each source to
     * a CacheData built from the depth and the copy, so one source yields one copy per call.
     * Practice has only String and long properties, so depth only decides whether this object is
     * copied at all. For example, currentDepth 1 with maxDepth 0 returns null, while 0 with 0
     * copies.
     */
    public static Practice createDetachedCopy(Practice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Practice standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // A hit whose stored a is not above currentDepth is returned as is, with no field
                // read from the source.
                return (Practice) cachedObject.b;
            } else {
                // Otherwise the same instance is reused, a is lowered to currentDepth and the
                // copies below run over it again. Example: cached at depth 2 and reached again at
                // depth 1, 1 >= 2 fails, so a becomes 1 and every field is read again.
                standaloneObject = (Practice) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // A plain Practice, not this proxy, so realmSet$id below runs Practice's own setter
            // and this class's primary-key throw does not apply; the casts need Practice to
            // implement PracticeRealmProxyInterface.
            standaloneObject = new Practice();
            // Cached, keyed by the managed source, before any field is read.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$statusValue(((PracticeRealmProxyInterface) realmObject).realmGet$statusValue());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$id(((PracticeRealmProxyInterface) realmObject).realmGet$id());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$teamId(((PracticeRealmProxyInterface) realmObject).realmGet$teamId());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$startTime(((PracticeRealmProxyInterface) realmObject).realmGet$startTime());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$duration(((PracticeRealmProxyInterface) realmObject).realmGet$duration());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$location(((PracticeRealmProxyInterface) realmObject).realmGet$location());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$geocodedLocationJson(((PracticeRealmProxyInterface) realmObject).realmGet$geocodedLocationJson());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$note(((PracticeRealmProxyInterface) realmObject).realmGet$note());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$syncTimestamp(((PracticeRealmProxyInterface) realmObject).realmGet$syncTimestamp());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$changeTimestamp(((PracticeRealmProxyInterface) realmObject).realmGet$changeTimestamp());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$creatingAppId(((PracticeRealmProxyInterface) realmObject).realmGet$creatingAppId());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$lastModifyingAppId(((PracticeRealmProxyInterface) realmObject).realmGet$lastModifyingAppId());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$creatingAppVersion(((PracticeRealmProxyInterface) realmObject).realmGet$creatingAppVersion());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$lastModifyingAppVersion(((PracticeRealmProxyInterface) realmObject).realmGet$lastModifyingAppVersion());
        ((PracticeRealmProxyInterface) standaloneObject).realmSet$recipientsJson(((PracticeRealmProxyInterface) realmObject).realmGet$recipientsJson());
        // Unlike copy and update, this copy includes id.
        return standaloneObject;
    }

    /**
     * Writes fourteen properties of newObject onto the managed realmObject through its setters and
     * returns that same instance. id is left out. copyOrUpdate found realmObject by newObject's
     * id, so the two already agree, and realmSet$id throws on a managed proxy whenever g() is
     * false.
     */
    static Practice update(Realm realm, Practice realmObject, Practice newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((PracticeRealmProxyInterface) realmObject).realmSet$statusValue(((PracticeRealmProxyInterface) newObject).realmGet$statusValue());
        ((PracticeRealmProxyInterface) realmObject).realmSet$teamId(((PracticeRealmProxyInterface) newObject).realmGet$teamId());
        ((PracticeRealmProxyInterface) realmObject).realmSet$startTime(((PracticeRealmProxyInterface) newObject).realmGet$startTime());
        ((PracticeRealmProxyInterface) realmObject).realmSet$duration(((PracticeRealmProxyInterface) newObject).realmGet$duration());
        ((PracticeRealmProxyInterface) realmObject).realmSet$location(((PracticeRealmProxyInterface) newObject).realmGet$location());
        ((PracticeRealmProxyInterface) realmObject).realmSet$geocodedLocationJson(((PracticeRealmProxyInterface) newObject).realmGet$geocodedLocationJson());
        ((PracticeRealmProxyInterface) realmObject).realmSet$note(((PracticeRealmProxyInterface) newObject).realmGet$note());
        ((PracticeRealmProxyInterface) realmObject).realmSet$syncTimestamp(((PracticeRealmProxyInterface) newObject).realmGet$syncTimestamp());
        ((PracticeRealmProxyInterface) realmObject).realmSet$changeTimestamp(((PracticeRealmProxyInterface) newObject).realmGet$changeTimestamp());
        ((PracticeRealmProxyInterface) realmObject).realmSet$creatingAppId(((PracticeRealmProxyInterface) newObject).realmGet$creatingAppId());
        ((PracticeRealmProxyInterface) realmObject).realmSet$lastModifyingAppId(((PracticeRealmProxyInterface) newObject).realmGet$lastModifyingAppId());
        ((PracticeRealmProxyInterface) realmObject).realmSet$creatingAppVersion(((PracticeRealmProxyInterface) newObject).realmGet$creatingAppVersion());
        ((PracticeRealmProxyInterface) realmObject).realmSet$lastModifyingAppVersion(((PracticeRealmProxyInterface) newObject).realmGet$lastModifyingAppVersion());
        ((PracticeRealmProxyInterface) realmObject).realmSet$recipientsJson(((PracticeRealmProxyInterface) newObject).realmGet$recipientsJson());
        // The caller gets the same instance it passed in, now holding newObject's values.
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below reads the row; an object that fails
        // RealmObject.isValid prints only "Invalid object".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like Practice = [{statusValue:null},{id:p1},...,{recipientsJson:null}]: one
        // brace pair per property in column order, commas between, and none after the last.
        StringBuilder stringBuilder = new StringBuilder("Practice = [");
        stringBuilder.append("{statusValue:");
        stringBuilder.append(realmGet$statusValue() != null ? realmGet$statusValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamId:");
        stringBuilder.append(realmGet$teamId() != null ? realmGet$teamId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        // Primitive long appended directly; a zero prints as 0, never as null.
        stringBuilder.append(realmGet$startTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geocodedLocationJson:");
        stringBuilder.append(realmGet$geocodedLocationJson() != null ? realmGet$geocodedLocationJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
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
        stringBuilder.append("{recipientsJson:");
        stringBuilder.append(realmGet$recipientsJson() != null ? realmGet$recipientsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        // Built fresh on each call from the current row values, so two calls can differ if the row
        // changed between them.
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.d().p();
        String tableName = proxyState.e().j().g();
        long rowIndex = proxyState.e().l();

        // Combines the value of d().p(), the table name e().j().g() and the row index e().l() with
        // the 17 and 31 multipliers. Field values are not inputs, so writing a property never
        // changes the hash.
        int result = 17;
        // A null name contributes 0 instead of throwing; the table name below is handled the same
        // way.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high half into its low half. Example:
        // rowIndex 5 gives 5, and rowIndex 4294967301 (2^32 + 5) gives 5 ^ 1 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) {
            return false;
        }
        // Exact class match: a plain Practice with identical fields, or any subclass of this
        // proxy, is never equal.
        if (PracticeRealmProxy.class != o.getClass()) return false;

        PracticeRealmProxy aPractice = (PracticeRealmProxy)o;

        String path = proxyState.d().p();
        String otherPath = aPractice.proxyState.d().p();
        // Null-aware: two null values match, and one null against a non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.e().j().g();
        String otherTableName = aPractice.proxyState.e().j().g();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after the cheaper-to-fail string checks; rows of different tables or
        // files never reach here.
        if (proxyState.e().l() != aPractice.proxyState.e().l()) return false;

        return true;
    }

}
