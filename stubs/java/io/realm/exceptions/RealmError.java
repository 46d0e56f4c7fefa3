// Stand-in for Realm Java (io.realm.exceptions.RealmError): unrecoverable error from the Realm stand-in.
package io.realm.exceptions;

public class RealmError extends Error {
    public RealmError(String detailMessage) {
        super(detailMessage);
    }
}
