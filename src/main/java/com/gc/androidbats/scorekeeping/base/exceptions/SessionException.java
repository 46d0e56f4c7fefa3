/*
 * Checked exception that carries no message and no cause.
 */
package com.gc.androidbats.scorekeeping.base.exceptions;

public class SessionException extends Exception {

    public SessionException() {
    }
}
