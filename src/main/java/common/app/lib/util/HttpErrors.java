package common.app.lib.util;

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
    public static boolean hasCode(Throwable error, int code) {
        return com.app.core.util.HttpErrors.hasStatusCode(error, code);
    }
}
