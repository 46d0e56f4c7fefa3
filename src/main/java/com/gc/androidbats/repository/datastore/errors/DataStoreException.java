/*
 * Checked base exception for data-store failures, with optional message.
 */
package com.gc.androidbats.repository.datastore.errors;

public class DataStoreException extends Exception {
    public DataStoreException() {
        super();
    }

    public DataStoreException(String message) {
        super(message);
    }
}
