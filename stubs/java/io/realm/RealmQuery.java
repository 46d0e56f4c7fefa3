// Stand-in for Realm Java (io.realm.RealmQuery): filters the rows of one model class in the
// in-memory Realm stand-in. Conditions are ANDed; or() starts an alternative within the current
// group, so a.or().b reads (a) OR (b) and a.b.or().c reads (a AND b) OR (c), as in Realm; groups
// nest with beginGroup()/endGroup(). Field names are checked against the model's fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private interface Condition {
        boolean matches(Object row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final InMemoryStore.Schema schema;
    /** Open groups, innermost first; a group is a list of alternatives, each a list of ANDed conditions. */
    private final Deque<List<List<Condition>>> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.schema = InMemoryStore.schema(clazz);
        groups.push(newGroup());
    }

    Class<E> modelClass() {
        return clazz;
    }

    private static List<List<Condition>> newGroup() {
        List<List<Condition>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> add(String fieldName, final ValueTest test) {
        final Field field = schema.field(fieldName);
        return add(row -> test.matches(schema.get(field, row)));
    }

    private interface ValueTest {
        boolean matches(Object value);
    }

    private static boolean matches(List<List<Condition>> group, Object row) {
        for (List<Condition> alternative : group) {
            boolean all = true;
            for (Condition condition : alternative) {
                if (!condition.matches(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // Only the field name is checked here, not the field's type: a non-null string compared
        // with a field of another type just finds no match, where Realm throws a type-mismatch
        // error.
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        if (casing != Case.INSENSITIVE) {
            return equalTo(fieldName, value);
        }
        // Java's equalsIgnoreCase folds case across Unicode, while Realm's insensitive comparison
        // works only for Latin-1 characters, so non-Latin letters can match here and not in Realm.
        return add(fieldName, v -> v == null ? value == null : value != null && value.equalsIgnoreCase(v.toString()));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    /** Matches dates before the given one; a null date never matches, as in Realm. */
    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(fieldName, v -> v != null && ((Date) v).before(value));
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        return add(fieldName, v -> Boolean.valueOf(value).equals(v));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        final List<String> accepted = Arrays.asList(values);
        return add(fieldName, accepted::contains);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    /** Matches empty strings, lists and byte arrays; like Realm, null is not empty. */
    public RealmQuery<E> isEmpty(String fieldName) {
        Class<?> type = schema.field(fieldName).getType();
        if (type != String.class && type != byte[].class && !Collection.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type.getSimpleName()
                    + ", expected String, byte[] or a list.");
        }
        return add(fieldName, v -> v instanceof String ? ((String) v).isEmpty()
                : v instanceof byte[] ? ((byte[]) v).length == 0
                : v instanceof Collection && ((Collection<?>) v).isEmpty());
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup() before endGroup()");
        }
        final List<List<Condition>> group = groups.pop();
        return add(row -> matches(group, row));
    }

    public RealmQuery<E> or() {
        // An or() with no condition before or after it leaves an empty alternative, which matches
        // every row; Realm instead rejects such a query for its missing side of the OR.
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, null, null, run(null, null));
    }

    public E findFirst() {
        List<E> rows = run(null, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        schema.field(fieldName);
        return new RealmResults<>(realm, this, fieldName, sortOrder, run(fieldName, sortOrder));
    }

    /** Evaluates the query against the current rows; nulls sort first in ascending order, as in Realm. */
    @SuppressWarnings("unchecked")
    List<E> run(String sortField, Sort sortOrder) {
        realm.checkOpen();
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup() after beginGroup()");
        }
        List<List<Condition>> root = groups.peek();
        List<E> result = new ArrayList<>();
        synchronized (realm.store) {
            for (Object row : realm.store.rows(clazz)) {
                if (matches(root, row)) {
                    result.add((E) row);
                }
            }
            if (sortField != null) {
                final Field field = schema.field(sortField);
                Comparator<E> order = (a, b) -> compare(schema.get(field, a), schema.get(field, b));
                result.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
            }
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
