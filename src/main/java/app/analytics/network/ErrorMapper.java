package app.analytics.network;

import f.d.a.d.e.error.ApiErrorException;

/**
 * Wraps an IllegalStateException into an ApiErrorException; other throwables pass through.
 */
public class ErrorMapper {

    /**
     * Only IllegalStateException is wrapped; every other throwable is returned unchanged.
     */
    public static Throwable mapIllegalState(Throwable t) {
        if(t instanceof IllegalStateException) {
            return new ApiErrorException(t);
        }
        return t;
    }

}
