// Stand-in for Realm Java (io.realm): the shared in-memory data behind all Realm instances of one
// configuration path. Model classes are read by reflection: a persisted field is every non-static,
// non-transient, non-synthetic field without @Ignore, from the model class up to RealmObject; the
// key is the @PrimaryKey field, else a field named "id", else none (rows are then only appended).
// Managed objects are the stored instances themselves, so setters called on them change the data.
package io.realm;

import android.os.Handler;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class InMemoryStore {
    private static final Map<String, InMemoryStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Schema> SCHEMAS = new ConcurrentHashMap<>();

    /** Open instances of this path, one per thread (like Realm's per-thread cache). */
    final Map<Thread, Realm> instances = new HashMap<>();
    /** Held from beginTransaction to commit/cancel, so writes of different threads run one at a time. */
    final ReentrantLock writeLock = new ReentrantLock();
    final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /** The instance whose write transaction is running, or null. */
    Realm writer;

    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private Map<Class<?>, Table> savedTables;
    private IdentityHashMap<Object, Object[]> savedValues;

    static InMemoryStore forPath(String path) {
        synchronized (STORES) {
            InMemoryStore store = STORES.get(path);
            if (store == null) {
                store = new InMemoryStore();
                STORES.put(path, store);
            }
            return store;
        }
    }

    static InMemoryStore existing(String path) {
        synchronized (STORES) {
            return STORES.get(path);
        }
    }

    static Schema schema(Class<?> type) {
        Schema schema = SCHEMAS.get(type);
        if (schema == null) {
            schema = new Schema(type);
            SCHEMAS.put(type, schema);
        }
        return schema;
    }

    static InMemoryStore storeOf(Object object) {
        return object instanceof RealmObject ? ((RealmObject) object).realmStore : null;
    }

    private Table table(Class<?> type) {
        Table table = tables.get(type);
        if (table == null) {
            table = new Table();
            tables.put(type, table);
        }
        return table;
    }

    synchronized List<Object> rows(Class<?> type) {
        Table table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table.rows);
    }

    /** Inserts a copy of the object, or copies its fields onto the stored row with the same key. */
    synchronized Object upsert(Object object) {
        if (storeOf(object) == this) {
            return object;
        }
        Schema schema = schema(object.getClass());
        Table table = table(object.getClass());
        // Without a primary key the object is always appended as a new row, even when an equal row
        // is already stored, whereas Realm refuses to update-or-insert objects of a class that has
        // no primary key.
        Object managed = schema.primaryKey == null ? null : table.byKey.get(schema.get(schema.primaryKey, object));
        if (managed == null) {
            managed = schema.newObject();
            // Fields are copied by reference, so a related object or list held by the argument is
            // shared with the stored row and is not stored itself, unlike Realm, which also copies
            // linked objects into the Realm.
            schema.copy(object, managed);
            add(table, schema, managed);
        } else {
            schema.copy(object, managed);
        }
        return managed;
    }

    synchronized Object create(Class<?> type, Object primaryKeyValue) {
        Schema schema = schema(type);
        if (schema.primaryKey == null) {
            throw new IllegalStateException(type.getSimpleName() + " has no primary key defined");
        }
        Table table = table(type);
        if (table.byKey.containsKey(primaryKeyValue)) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        Object object = schema.newObject();
        schema.set(schema.primaryKey, object, primaryKeyValue);
        add(table, schema, object);
        return object;
    }

    private void add(Table table, Schema schema, Object object) {
        table.rows.add(object);
        if (schema.primaryKey != null) {
            table.byKey.put(schema.get(schema.primaryKey, object), object);
        }
        mark(object, this);
    }

    synchronized void delete(Object object) {
        Table table = tables.get(object.getClass());
        if (table == null) {
            return;
        }
        for (int i = 0; i < table.rows.size(); i++) {
            if (table.rows.get(i) == object) {
                table.rows.remove(i);
                break;
            }
        }
        Schema schema = schema(object.getClass());
        if (schema.primaryKey != null && table.byKey.get(schema.get(schema.primaryKey, object)) == object) {
            table.byKey.remove(schema.get(schema.primaryKey, object));
        }
        // A deleted row keeps its field values and can still be read here, whereas Realm
        // invalidates deleted objects, so reading them throws.
        mark(object, null);
    }

    synchronized void deleteAll() {
        for (Table table : tables.values()) {
            for (Object row : table.rows) {
                mark(row, null);
            }
        }
        tables.clear();
    }

    /** Remembers every row and its field values, so cancelTransaction can put them back. */
    synchronized void saveForRollback() {
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
            Schema schema = schema(entry.getKey());
            savedTables.put(entry.getKey(), entry.getValue().copy());
            for (Object row : entry.getValue().rows) {
                savedValues.put(row, schema.values(row));
            }
        }
    }

    synchronized void rollback() {
        deleteAll();
        tables.putAll(savedTables);
        for (Map.Entry<Object, Object[]> entry : savedValues.entrySet()) {
            schema(entry.getKey().getClass()).restore(entry.getKey(), entry.getValue());
            mark(entry.getKey(), this);
        }
        dropRollback();
    }

    synchronized void dropRollback() {
        savedTables = null;
        savedValues = null;
    }

    /** Text copy of all rows, one block per model class (the stand-in has no Realm file format). */
    synchronized String dump() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
            Schema schema = schema(entry.getKey());
            out.append(entry.getKey().getName()).append(" (").append(entry.getValue().rows.size()).append(")\n");
            for (Object row : entry.getValue().rows) {
                out.append(' ');
                for (Field field : schema.fields.values()) {
                    out.append(' ').append(field.getName()).append('=').append(schema.get(field, row));
                }
                out.append('\n');
            }
        }
        return out.toString();
    }

    private static void mark(Object object, InMemoryStore store) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = store;
        }
    }

    /** Model classes whose rows or field values differ from those saved when the transaction began. */
    synchronized Set<Class<?>> changedSinceSave() {
        Set<Class<?>> changed = new HashSet<>();
        for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
            Table saved = savedTables.get(entry.getKey());
            List<Object> rows = entry.getValue().rows;
            boolean same = saved == null ? rows.isEmpty() : saved.rows.size() == rows.size();
            Schema schema = schema(entry.getKey());
            for (int i = 0; same && i < rows.size(); i++) {
                same = saved.rows.get(i) == rows.get(i) && Arrays.equals(savedValues.get(rows.get(i)), schema.values(rows.get(i)));
            }
            if (!same) {
                changed.add(entry.getKey());
            }
        }
        for (Map.Entry<Class<?>, Table> entry : savedTables.entrySet()) {
            if (!tables.containsKey(entry.getKey()) && !entry.getValue().rows.isEmpty()) {
                changed.add(entry.getKey());
            }
        }
        return changed;
    }

    /**
     * Runs the change listeners of the changed model classes after a commit: posted to its looper
     * when it has one (as Realm does), else at once.
     */
    void notifyListeners(Set<Class<?>> changed) {
        for (Listener listener : listeners) {
            if (!changed.contains(listener.type)) {
                continue;
            }
            if (listener.handler != null) {
                listener.handler.post(listener.action);
            } else {
                listener.action.run();
            }
        }
    }

    static final class Listener {
        final Realm owner;
        final Class<?> type;
        final Runnable action;
        final Handler handler;

        Listener(Realm owner, Class<?> type, Runnable action, Handler handler) {
            this.owner = owner;
            this.type = type;
            this.action = action;
            this.handler = handler;
        }
    }

    private static final class Table {
        final List<Object> rows = new ArrayList<>();
        final Map<Object, Object> byKey = new HashMap<>();

        Table copy() {
            Table copy = new Table();
            copy.rows.addAll(rows);
            copy.byKey.putAll(byKey);
            return copy;
        }
    }

    /** Persisted fields of one model class, by name. */
    static final class Schema {
        final Class<?> type;
        final Map<String, Field> fields = new LinkedHashMap<>();
        final Field primaryKey;

        Schema(Class<?> type) {
            this.type = type;
            Field key = null;
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class) || fields.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                    if (key == null && field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                }
            }
            primaryKey = key != null ? key : fields.get("id");
        }

        Field field(String name) {
            Field field = fields.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
            }
            return field;
        }

        Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void copy(Object from, Object to) {
            for (Field field : fields.values()) {
                set(field, to, get(field, from));
            }
        }

        Object[] values(Object object) {
            Object[] values = new Object[fields.size()];
            int i = 0;
            for (Field field : fields.values()) {
                values[i++] = get(field, object);
            }
            return values;
        }

        void restore(Object object, Object[] values) {
            int i = 0;
            for (Field field : fields.values()) {
                set(field, object, values[i++]);
            }
        }

        Object newObject() {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(type.getName() + " needs a constructor without arguments", e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Creating " + type.getName() + " failed", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Creating " + type.getName() + " failed", e);
            }
        }
    }
}
