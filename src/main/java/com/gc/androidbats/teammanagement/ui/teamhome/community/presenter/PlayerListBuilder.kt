/*
 * Turns TeamMembers data into CommunityMember rows for two lists: community users and roster
 * players. Each row carries a SortKey, a label, an optional family line built from a string
 * resource, and a MemberStatus. The status is picked by an ordered when, so the earlier branches
 * take priority.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter

import app.team.membership.TeamMembers
import app.util.nullIfBlank
import com.gc.android.R
import com.gc.androidbats.repository.models.basic.TeamCommunityUser
import com.gc.androidbats.teammanagement.ui.teamhome.community.formatter
import com.gc.androidbats.teammanagement.ui.teamhome.community.fullNameOf
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember
import com.gc.androidbats.teammanagement.ui.teamhome.di.StringProvider
import java.util.Locale

/**
 * Pending users have an empty third field, so they sort by lowercased email. Other users sort by
 * lowercased last name, then first name. Null names become "". The jersey slot is always null.
 */
private fun memberState(
    user: TeamCommunityUser,
    hasRelationship: Boolean
): CommunityMember.SortKey {
    val sortKey = if (user.isPending) {
        val lowerEmail = user.email.lowercase(Locale.getDefault())
        CommunityMember.SortKey(hasRelationship, null, "", lowerEmail)
    } else {
        val lowerLastName = user.lastName?.lowercase(Locale.getDefault()) ?: ""
        val lowerFirstName = user.firstName?.lowercase(Locale.getDefault()) ?: ""
        CommunityMember.SortKey(hasRelationship, null, lowerLastName, lowerFirstName)
    }
    return sortKey
}

/**
 * noFamily needs no family user ids, plus either familyRequired or no linked user. With
 * familyRequired false, no family and a pending user, noFamily is false and the result is INVITED.
 * With no user at all, the result is MISSING_CONTACT.
 */
fun TeamMembers.playerCommunityStatus(playerId: String, familyRequired: Boolean): CommunityMember.MemberStatus {
    val userId = getPlayerUserId(playerId)
    val user = userId?.let { getUser(it) }
    val noFamily = getFamilyUserIds(playerId).isEmpty() && (familyRequired || user == null)
    return when {
        noFamily && familyRequired -> CommunityMember.MemberStatus.MISSING_FAMILY
        user?.isPending == true -> CommunityMember.MemberStatus.INVITED
        noFamily -> CommunityMember.MemberStatus.MISSING_CONTACT
        else -> CommunityMember.MemberStatus.NORMAL
    }
}

fun TeamMembers.communityMembersFrom(
    users: List<TeamCommunityUser>,
    abbreviated: Boolean,
    showFamilyLabel: Boolean,
    skipPending: Boolean,
    stringResourceConverter: StringProvider,
    defaultStatus: CommunityMember.MemberStatus = CommunityMember.MemberStatus.NORMAL
): List<CommunityMember> =
    users.mapNotNull { user ->
        if (skipPending && user.isPending) {
            // When skipPending is set, pending users are left out entirely, not shown with a
            // status.
            null
        } else {
            val userId = user.id
            val hasRelationship = isSamePrimaryUser(userId)
            // The names and numbers of linked players are joined with commas. A blank result
            // becomes null, so the prefix resource is used only when at least one player resolves.
            val familyTitle = getActiveFamilyPlayerIds(userId).mapNotNull { playerId ->
                getPlayer(playerId)?.let { it.formatter(abbreviated).fullNameAndNumber() }
            }.joinToString(", ").nullIfBlank()
                ?.let { stringResourceConverter.getString(R.string.userFamilyOfPrefix, it) }
            val sortKey = memberState(user, hasRelationship)
            CommunityMember(
                sortKey,
                userId,
                fullNameOf(user.firstName, user.lastName, user.email),
                user.displayName,
                if (showFamilyLabel) familyTitle else null,
                hasRelationship,
                when {
                    // A pending user gets INVITED even if they are the primary user. defaultStatus
                    // applies only to users who are neither pending nor primary.
                    user.isPending -> CommunityMember.MemberStatus.INVITED
                    isPrimaryUser(userId) -> CommunityMember.MemberStatus.NORMAL
                    else -> defaultStatus
                }
            )
        }
    }

/**
 * Builds one row per roster player. Rows are keyed by the player id, and the player's own
 * formatter supplies the initials and the name-and-number.
 */
fun TeamMembers.communityRoster(
    abbreviated: Boolean,
    showFamilyLabel: Boolean,
    markMissingFamily: Boolean,
    forceNormal: Boolean,
    stringResourceConverter: StringProvider
): List<CommunityMember> {
    val roster = getRoster()
    return roster.map { player ->
        val playerId = player.id
        // Family users missing from getUser are skipped. The remaining display names make up the
        // family line.
        val familyArray = getFamilyUserIds(playerId).mapNotNull { getUser(it)?.displayName }
        val playerTitle = familyArray.joinToString(", ").nullIfBlank()
            ?.let { stringResourceConverter.getString(R.string.playerFamilyPrefix, it) }
        val formatter = player.formatter(abbreviated)
        val hasRelationship = isPrimaryLinkedTo(playerId)
        val user = getPlayerUserId(playerId)?.let { getUser(it) }
        // A player counts as having family if the family line is non-blank. When not abbreviated,
        // a linked user alone is also enough.
        val hasFamily = !playerTitle.isNullOrBlank() || (!abbreviated && user != null)
        CommunityMember(
            CommunityMember.SortKey(
                hasRelationship,
                player.jerseyNumber?.toIntOrNull(),
                player.lastName?.lowercase(Locale.getDefault()) ?: "",
                player.firstName?.lowercase(Locale.getDefault()) ?: ""
            ),
            playerId,
            formatter.initials(),
            formatter.fullNameAndNumber(),
            if (showFamilyLabel) playerTitle else null,
            hasRelationship,
            when {
                // forceNormal overrides every other check. The missing-family branch comes before
                // INVITED, so a pending player with no family shows MISSING_FAMILY when
                // markMissingFamily is set.
                forceNormal -> CommunityMember.MemberStatus.NORMAL
                !hasFamily && markMissingFamily -> CommunityMember.MemberStatus.MISSING_FAMILY
                user?.isPending == true -> CommunityMember.MemberStatus.INVITED
                !hasFamily -> CommunityMember.MemberStatus.MISSING_CONTACT
                else -> CommunityMember.MemberStatus.NORMAL
            }
        )
    }
}
