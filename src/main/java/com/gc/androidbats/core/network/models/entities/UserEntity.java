/*
 * Models a user with public final email, name and access-level fields. The public constructor uses
 * one id as both entity and reference id, with no save date. makeRef leaves only a reference id
 * set, with null details and FREE access.
 */
package com.gc.androidbats.core.network.models.entities;

import com.gc.androidbats.core.network.models.enums.AccessLevel;

import com.google.gson.annotations.SerializedName;

/**
 * Data model class to represent a user
 */
public class UserEntity extends BaseEntity {

  public final String email;

  @SerializedName("first_name")
  public final String firstName;

  @SerializedName("last_name")
  public final String lastName;

  @SerializedName("access_level")
  public final AccessLevel accessLevel;

  /**
   * Package-private; sets every detail field to null and access to FREE.
   */
  UserEntity(String entityId, String referenceId, String saveDateString) {
    super(entityId, referenceId, saveDateString);

    this.email = null;
    this.firstName = null;
    this.lastName = null;
    this.accessLevel = AccessLevel.FREE;
  }

  public UserEntity(String id, String email, String firstName, String lastName,
                    AccessLevel accessLevel) {
    super(id, id, null);

    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.accessLevel = accessLevel;
  }

  /**
   * Always grants FREE access, whatever the caller needs.
   */
  public static UserEntity makeFakeUser(String id, String email, String firstName, String lastName) {
    return new UserEntity(id, email, firstName, lastName, AccessLevel.FREE);
  }

  @Override
  protected String objectType() {
    return "user";
  }
  public static UserEntity makeRef(String id) {
    return new UserEntity(null, id, null);
  }
}
