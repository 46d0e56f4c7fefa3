// Stand-in for Realm Java (io.realm.RealmMigration): schema upgrade hook of a RealmConfiguration.
// The in-memory Realm stand-in never calls it: its store always starts at the current schema.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
