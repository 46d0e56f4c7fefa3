/*
 * Enumeration of three save modes, LOCAL, SERVER_READ and SERVER_WRITE_ACK, with no behavior of
 * its own.
 */
package com.gc.androidbats.repository.datastore;

public enum SaveMode {
    LOCAL,
    SERVER_READ,
    SERVER_WRITE_ACK
}
