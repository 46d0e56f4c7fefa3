/*
 * Checked exception whose only payload is an integer code, with no message.
 */
package com.gc.androidbats.scorekeeping.base.exceptions;

public class ErrorCodeException extends Exception {
    public final int code;

    public ErrorCodeException(int code) {

        this.code = code;
    }
}
