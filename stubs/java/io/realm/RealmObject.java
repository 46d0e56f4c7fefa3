// Stand-in for Realm Java (io.realm.RealmObject): base class of the app's models. An instance is
// managed while the in-memory Realm stand-in holds it as a row (realmStore set); the field is
// transient, so JSON and the stand-in's own field copies leave it out.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient InMemoryStore realmStore;

    /** Removes this managed object from its Realm; needs a write transaction, as in Realm. */
    public final void deleteFromRealm() {
        InMemoryStore store = realmStore;
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        Realm.checkWrite(store);
        store.delete(this);
    }
}
