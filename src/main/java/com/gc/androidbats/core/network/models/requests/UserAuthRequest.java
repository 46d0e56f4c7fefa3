/*
 * Login body that nests the email and password inside a user object, producing JSON of the form
 * {"user": {"email": ..., "password": ...}}.
 */
package com.gc.androidbats.core.network.models.requests;

import com.google.gson.annotations.SerializedName;

public class UserAuthRequest {

    @SerializedName("user")
    public final UserBeingLoggedIn user;

    public UserAuthRequest(String email, String password) {
        user = new UserBeingLoggedIn(email, password);
    }

    public static final class UserBeingLoggedIn {

        @SerializedName("email")
        public final String email;
        @SerializedName("password")
        public final String password;

        public UserBeingLoggedIn(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

}
