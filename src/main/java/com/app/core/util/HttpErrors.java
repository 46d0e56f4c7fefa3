/*
 * Checks whether a failure came from an HTTP response with a given status by walking the
 * throwable's cause chain.
 */
package com.app.core.util;

import retrofit2.HttpException;

/**
 * Checks for HTTP status failures reported by Retrofit.
 */
public final class HttpErrors {
    private HttpErrors() {
    }

    /**
     * Whether the error, or any error it was caused by, is an HTTP response with the given status
     * code.
     */
    public static boolean hasStatusCode(Throwable error, int code) {
        // A throwable that names itself as its cause ends the walk. A null error returns false at
        // once. For example, a RuntimeException wrapping an HttpException with code 401 matches
        // 401.
        for (Throwable cause = error; cause != null; cause = cause.getCause() == cause ? null : cause.getCause()) {
            if (cause instanceof HttpException && ((HttpException) cause).code() == code) {
                return true;
            }
        }
        return false;
    }
}
