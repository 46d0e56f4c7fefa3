// Stand-in for Realm Java (io.realm.Sort): sort order used by the in-memory RealmQuery stand-in.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
