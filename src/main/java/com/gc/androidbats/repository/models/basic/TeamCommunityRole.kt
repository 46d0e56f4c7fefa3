/*
 * Models a user's team community role as one of four closed subtypes, each with an optional id and
 * an active flag. Each role renders as a fixed name through toString or nameForRole, and valueFor
 * parses that same name back into a role.
 */
package com.gc.androidbats.repository.models.basic

sealed class TeamCommunityRole {

  abstract val id: String?
  abstract val active: Boolean
  /**
   * True only for Family and Player; declared in class bodies, so it is left out of data-class
   * equality and copy.
   */
  abstract val isFamilyOrPlayer: Boolean

  data class Fan(override val id: String?, override val active: Boolean) : TeamCommunityRole() {
    override var isFamilyOrPlayer = false
      private set
    override fun toString() = fan
  }

  data class Family(override val id: String?, override val active: Boolean) : TeamCommunityRole() {
    override val isFamilyOrPlayer = true
    override fun toString() = family
  }

  data class Admin(override val id: String?, override val active: Boolean) : TeamCommunityRole() {
    override var isFamilyOrPlayer = false
      private set
    override fun toString() = admin
  }

  data class Player(override val id: String?, override val active: Boolean) : TeamCommunityRole() {
    override val isFamilyOrPlayer = true
    override fun toString() = player
  }

  companion object {

    internal var fan = "fan"
      private set
    internal var family = "family"
      private set
    internal var admin = "admin"
      private set
    internal var player = "player"
      private set

    fun nameForRole(role: TeamCommunityRole) = when (role) {
      is Fan -> fan
      is Family -> family
      is Admin -> admin
      is Player -> player
    }

    @JvmStatic
    fun valueFor(role: String?, id: String?, active: Boolean) = when (role) {
      fan -> Fan(id, active)
      family -> Family(id, active)
      admin -> Admin(id, active)
      player -> Player(id, active)
      else -> null
    }
  }
}
