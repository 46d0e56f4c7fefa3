/*
 * Holds the user created by a sign-up and requires it to have an id.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.UserEntity;

public class UserCreateResponse extends BaseResponse {

    public final UserEntity user;

    public UserCreateResponse(final UserEntity user) {
        this.user = user;
    }

    /**
     * A null user makes getId() throw while the array is built, and validate() converts that into
     * ApiErrorException.
     */
    @Override
    protected Object[] requiredFields() {
        return new Object[]{this.user, this.user.getId()};
    }
}
