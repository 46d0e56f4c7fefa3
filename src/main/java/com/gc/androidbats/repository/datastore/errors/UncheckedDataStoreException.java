/*
 * Runtime data-store exception carrying only a message, for unchecked propagation.
 */
package com.gc.androidbats.repository.datastore.errors;

public class UncheckedDataStoreException extends RuntimeException {
    public UncheckedDataStoreException(String message) {
        super(message);
    }
}
