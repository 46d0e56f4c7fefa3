/*
 * Carries a user returned by the API together with a result string, and rejects the response
 * during validation when the user has no id.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.UserEntity;

import f.d.a.d.e.error.ApiErrorException;
import f.d.a.d.e.error.ErrorResponseException;
import f.d.a.d.e.error.OfflineException;
import f.d.a.d.e.error.UnauthorizedException;
import com.google.gson.annotations.SerializedName;

public class UserResponse extends BaseResponse {
    @SerializedName("result") public final String result;
    public final UserEntity user;

    public UserResponse(String result, UserEntity user) {
        this.result = result;
        this.user = user;
    }

    @Override
    public void validate() throws ErrorResponseException, ApiErrorException, OfflineException, UnauthorizedException {
        super.validate();
        // This runs after the base checks, so a base failure is reported first; a user whose
        // getId() is null fails with ApiErrorException.
        if (user.getId() == null) {
            throw new ApiErrorException();
        }
    }
}
