// Stand-in for Realm Java (io.realm.DynamicRealm): the string-keyed Realm handed to a
// RealmMigration. Abstract with a package-private constructor: the in-memory Realm stand-in never
// migrates (its store always starts at the current schema), so no instance ever exists.
package io.realm;

public abstract class DynamicRealm {
    DynamicRealm() {
    }

    public abstract RealmSchema getSchema();

    public abstract RealmQuery<DynamicRealmObject> where(String className);
}
