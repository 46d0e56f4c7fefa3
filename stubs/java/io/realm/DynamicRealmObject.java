// Stand-in for Realm Java (io.realm.DynamicRealmObject): a row seen by name during a migration.
// Abstract with a package-private constructor: the in-memory Realm stand-in never migrates.
package io.realm;

public abstract class DynamicRealmObject extends RealmObject {
    DynamicRealmObject() {
    }

    public abstract String getString(String fieldName);

    public abstract long getLong(String fieldName);

    public abstract void set(String fieldName, Object value);
}
