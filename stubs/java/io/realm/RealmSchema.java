// Stand-in for Realm Java (io.realm.RealmSchema): the class list edited during a migration.
// Abstract with a package-private constructor: the in-memory Realm stand-in never migrates.
package io.realm;

public abstract class RealmSchema {
    RealmSchema() {
    }

    public abstract RealmObjectSchema create(String className);

    public abstract RealmObjectSchema get(String className);

    public abstract void remove(String className);
}
