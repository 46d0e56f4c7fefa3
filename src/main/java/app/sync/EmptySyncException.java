/*
 * Marks a sync pass that had nothing to send; SyncEngine's onErrorReturn handlers turn it into
 * NOTHING_TO_SEND.
 */
package app.sync;

public class EmptySyncException extends RuntimeException {
}
