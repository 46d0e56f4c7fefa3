/*
 * Describes one add or remove of a player or family link for a user, built from a community
 * request or directly. The id is either a plain user id or an email marked by emailPrefix;
 * makeEmailUserId builds the marked form, and isEmailUser and emailUser detect and strip it.
 */
package com.gc.androidbats.repository.models.basic

import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityRequest

data class UserAssociationRequest(
    var type: Type = Type.NOP,
    var id: String? = null,
    var playerId: String? = null
) {

    // Evaluated once from the id given at construction
    val isEmailUser = id?.startsWith(emailPrefix) == true
    /**
     * If id lacks the prefix, removePrefix returns it unchanged, so this is non-null whenever id
     * is.
     */
    val emailUser = id?.removePrefix(emailPrefix)

    enum class Type {
        NOP,
        ADD_PLAYER_FROM_USER_ID,
        ADD_PLAYER_FROM_EMAIL,
        REMOVE_PLAYER_FROM_USER_ID,
        ADD_FAMILY_FROM_USER_ID,
        ADD_FAMILY_FROM_EMAIL,
        REMOVE_FAMILY_FROM_USER_ID,
    }

    companion object {

        private var emailPrefix = "XXXXXXXXXXXXXXXXX"

        fun makeConfirm(request: CommunityRequest): UserAssociationRequest {
            // Accepts only Player and FamilyOf relations; any other relation throws
            // IllegalArgumentException.
            val type = when (request.relation) {
                is CommunityRequest.Relation.Player -> Type.ADD_PLAYER_FROM_USER_ID
                is CommunityRequest.Relation.FamilyOf -> Type.ADD_FAMILY_FROM_USER_ID
                else -> throw IllegalArgumentException("Unknown relation ${request.relation}")
            }
            return UserAssociationRequest(
                type,
                request.userId,
                request.relation.playerId
            )
        }

        fun makeDecline(request: CommunityRequest): UserAssociationRequest {
            // Same mapping as makeConfirm, but to the REMOVE types.
            val type = when (request.relation) {
                is CommunityRequest.Relation.Player -> Type.REMOVE_PLAYER_FROM_USER_ID
                is CommunityRequest.Relation.FamilyOf -> Type.REMOVE_FAMILY_FROM_USER_ID
                else -> throw IllegalArgumentException("Unknown relation ${request.relation}")
            }
            return UserAssociationRequest(
                type,
                request.userId,
                request.relation.playerId
            )
        }

        /**
         * The result makes isEmailUser true, and emailUser gives back email.
         */
        fun makeEmailUserId(email: String) = "$emailPrefix$email"
    }
}
