/*
 * Each property is true when at least one role has the named type. Empty roles make all four
 * false, and one user can hold several roles at once.
 */
package com.gc.androidbats.repository.models.basic

/**
 * Role checks on a community user; a role counts whether or not it is active yet.
 */
val TeamCommunityUser.isAdmin: Boolean
    get() = userRoles.any { it is TeamCommunityRole.Admin }

val TeamCommunityUser.isFan: Boolean
    get() = userRoles.any { it is TeamCommunityRole.Fan }

val TeamCommunityUser.isFamily: Boolean
    get() = userRoles.any { it is TeamCommunityRole.Family }

val TeamCommunityUser.isPlayer: Boolean
    get() = userRoles.any { it is TeamCommunityRole.Player }
