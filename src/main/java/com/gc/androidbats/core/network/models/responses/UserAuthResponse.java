/*
 * Parses a login reply: a result string, a token object nested under "response", and the user.
 * validate() is overridden so that an error object is reported before the user is looked at.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.UserEntity;

import f.d.a.d.e.error.ErrorResponseException;
import f.d.a.d.e.error.ApiErrorException;
import f.d.a.d.e.error.OfflineException;
import f.d.a.d.e.error.UnauthorizedException;
import com.google.gson.annotations.SerializedName;

public class UserAuthResponse extends BaseResponse {

    public static final class UserAuthTokenResponse {
        @SerializedName("user_session_token")
        public final String userSessionToken;

        public UserAuthTokenResponse(final String userSessionToken) {
            this.userSessionToken = userSessionToken;
        }
    }

    @SerializedName("result")
    public final String result;

    @SerializedName("response")
    public final UserAuthTokenResponse tokenResponse;

    public final UserEntity user;

    public UserAuthResponse(final String result, final UserAuthTokenResponse tokenResponse,
                            final UserEntity user) {
        this.result = result;
        this.tokenResponse = tokenResponse;
        this.user = user;
    }

    @Override
    public void validate() throws ErrorResponseException, ApiErrorException, OfflineException,
            UnauthorizedException {

        // Any error object, including NOT_AUTHORIZED, is handed to the error branch in
        // super.validate() first, so auth failures are reported as such.
        if (super.errorResponse != null) {
            // checkForError() throws for every non-null error object, so this call never returns
            // normally. The user check below runs only when no error was sent.
            super.validate();
        }

        // Checked here because requiredFields() is not overridden. A null id throws
        // ApiErrorException with no message.
        if (this.user.getId() == null) {
            throw new ApiErrorException();
        }

        // With no error present, this runs only the inherited empty requiredFields(), so result
        // and tokenResponse may still be null afterwards.
        super.validate();
    }
}
