// Stand-in for Realm Java (io.realm.FieldAttribute): field attributes of the migration schema API.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
