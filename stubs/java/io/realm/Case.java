// Stand-in for Realm Java (io.realm.Case): string comparison mode used by the in-memory RealmQuery stand-in.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
