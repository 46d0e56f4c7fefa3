/*
 * Sign-up body that nests the new user's name, email and password under user and fills the other
 * keys with fixed defaults. Only the four constructor arguments vary; dob, the newsletter flag,
 * the alert routes and the date-of-birth flag are the same in every request.
 */
package com.gc.androidbats.core.network.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class UserCreateRequest {

    public final UserBeingCreated user;

    public UserCreateRequest(String firstName, String lastName, String email, String password) {
        user = new UserBeingCreated(firstName, lastName, email, password);
    }

    /**
     * Private inner class, reachable only through the user field.
     */
    private final class UserBeingCreated {

        public final String dob = "--";

        @SerializedName("send_email_newsletter")
        public final String sendNewsletter = "1";

        @SerializedName("first_name")
        public final String firstName;

        @SerializedName("last_name")
        public final String lastName;

        public final String email;

        public final String password;

        /**
         * Arrays.asList gives a fixed-size list, so adding routes to it throws
         * UnsupportedOperationException.
         */
        @SerializedName("default_alert_routes")
        public final List<String> defaultAlertRoutes = Arrays.asList("Push");

        @SerializedName("date_of_birth_asked")
        public final Boolean dateOfBirthAsked = Boolean.TRUE;

        UserBeingCreated(String firstName, String lastName, String email, String password) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.password = password;
        }

    }
}
