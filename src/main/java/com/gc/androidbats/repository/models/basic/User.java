/*
 * Persists a user as a Realm object. The access level is kept as its enum name string and turned
 * back into an AccessLevel on each read, with FREE passed as the default. getId fulfils the
 * IndexableModel contract.
 */
package com.gc.androidbats.repository.models.basic;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.repository.datastore.IndexableModel;

import app.util.StringUtils;

import io.realm.RealmObject;

public class User extends RealmObject implements IndexableModel {

    String id;

    String email;

    String firstName;

    String lastName;

    String accessLevelValue;

    public User() {}

    public User(String id, String email, String firstName, String lastName, AccessLevel accessLevel) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.accessLevelValue = StringUtils.enumName(accessLevel);
    }

    /**
     * The default of FREE is handed to StringUtils.enumValueOfOrDefault together with the stored
     * name, so callers get an AccessLevel rather than the raw string.
     */
    public AccessLevel getAccessLevel() { return StringUtils.enumValueOfOrDefault(AccessLevel.class, accessLevelValue, AccessLevel.FREE); }

    public String getEmail() { return email; }

    public String getFirstName() { return firstName; }

    /**
     * A missing part becomes an empty string, so the separating space is always present. First
     * "Ann" with a null last name gives "Ann ", and both null gives " ".
     */
    public String getFullName() {
        String first = getFirstName() != null ? getFirstName() : "";
        String last = getLastName() != null ? getLastName() : "";
        return (first  + " " + last);
    }

    @Override
    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public void setAccessLevel(AccessLevel value) { accessLevelValue = StringUtils.enumName(value); }
}
