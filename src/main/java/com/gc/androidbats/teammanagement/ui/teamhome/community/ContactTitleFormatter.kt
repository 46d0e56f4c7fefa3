/*
 * Builds short labels for team community people. A name goes to PlayerName's sort-key builder.
 * When that gives nothing, two characters from the email's local part are used. A user's linked
 * players are turned into a list of name-and-number strings.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community

import f.d.a.g.display.PlayerName
import app.team.membership.TeamMembers
import com.gc.androidbats.repository.models.basic.Player
import com.gc.androidbats.repository.models.location.joinNonEmpty
import java.util.Locale

fun Player.formatter(abbreviated: Boolean): PlayerName = PlayerName(this, abbreviated)

/**
 * Initials for a name. When there are none, the first two characters of the
 * email's local part are used instead, upper-cased.
 */
fun initialsOf(name: String?, email: String?, fallback: String? = null): String {
    val initials = PlayerName.buildSortKey(name, fallback)
    return when {
        initials.isNullOrBlank() && email != null -> (
                email.substringBefore('@') + " ".repeat(2)
                ).slice(0..1).uppercase(Locale.getDefault())
        else -> initials
    }
}

/**
 * The joined first and last name goes through initialsOf, so the result follows the same email
 * fallback.
 */
fun fullNameOf(firstName: String?, lastName: String?, email: String?, fallback: String? = null): String =
    initialsOf(joinNonEmpty(" ", firstName, lastName), email, fallback)

/**
 * Player ids from getActiveFamilyPlayerIds with no matching player are dropped rather than
 * failing.
 */
fun TeamMembers.namesAndNumbersOfPlayersRelatedToUser(userId: String, abbreviated: Boolean): List<String> {
    return getActiveFamilyPlayerIds(userId)
        .mapNotNull { getPlayer(it) }
        .map { player -> player.formatter(abbreviated).fullNameAndNumber() }
}
