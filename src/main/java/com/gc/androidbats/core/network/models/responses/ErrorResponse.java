/*
 * Models the "error" object that BaseResponse reads: a typed category from "type" and text from
 * "info".
 */
package com.gc.androidbats.core.network.models.responses;

import com.google.gson.annotations.SerializedName;

public final class ErrorResponse {

    /**
     * Each constant matches its exact wire string. An unlisted string leaves type null, which
     * checkForError() reports as a plain ErrorResponseException. Only NOT_AUTHORIZED is handled
     * separately, as UnauthorizedException.
     */
    public enum ErrorType {
        @SerializedName("auth")
        NOT_AUTHORIZED,
        @SerializedName("data")
        DATA,
        @SerializedName("FAIL")
        FAIL,
        @SerializedName("error")
        ERROR,
        @SerializedName("dup_user")
        DUPLICATE_USER,
        @SerializedName("forbidden")
        FORBIDDEN
    }

    @SerializedName("type")
    public final ErrorType type;

    @SerializedName("info")
    public final String message;

    public ErrorResponse(final ErrorType type, final String message) {
        this.type = type;
        this.message = message;
    }
}
