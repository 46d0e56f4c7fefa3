/*
 * An exception used only as a carrier. report builds one so that Timber.e records a stack trace
 * pointing at the caller, and nothing is thrown.
 */
package app.util;

import timber.log.Timber;

/**
 * An unexpected state that is logged (with a stack trace) instead of being thrown.
 */
public class LoggedException extends RuntimeException {

    public LoggedException(String message) {
        super(message);
    }

    public static void report(String message) {
        Timber.e(new LoggedException(message));
    }
}
