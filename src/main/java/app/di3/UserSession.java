/*
 * Pairs a User with a token string; AppModule reads the id, email and User from it.
 */
package app.di3;

import com.gc.androidbats.repository.models.basic.User;

public class UserSession {

    User user;
    String token;

    public UserSession(User user, String token){
        super();
        this.user = user;
        this.token = token;
    }

    /**
     * getEmail and getUserId dereference user and throw NullPointerException if it is null, while
     * getUser and getToken do not.
     */
    public String getEmail() {
        return user.getEmail();
    }

    public String getUserId() {
        return user.getId();
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
