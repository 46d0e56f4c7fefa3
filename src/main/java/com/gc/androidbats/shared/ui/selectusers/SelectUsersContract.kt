/*
 * Holds the User value type, which is Serializable so a list of users can travel in an Intent
 * extra, together with read-only properties derived from its five constructor fields.
 */
package com.gc.androidbats.shared.ui.selectusers

/**
 * Types shared by the select-users screen, its data sources and the screens that read its result.
 */
class SelectUsersContract {
    /**
     * One selectable user: [name] is the avatar initials, [fullName] the row title and token text,
     * [subTitle] the line under the title and [mention] the avatar text when there are no initials.
     */
    data class User(
        val id: String?,
        val name: String?,
        val fullName: String,
        val subTitle: String?,
        val mention: String?
    ) : java.io.Serializable {
        val title: String
            get() = fullName

        val subtitle: String?
            get() = subTitle

        /**
         * A non-null name always wins, even when empty; only a null name falls back to mention.
         */
        val initials: String?
            get() = name ?: mention

        /**
         * title, displayName and input all return fullName, so they can never differ.
         */
        val displayName: String
            get() = fullName

        /**
         * A user without names keeps the address only as its mention text.
         */
        val email: String?
            get() = subTitle ?: mention?.takeIf { it.contains('@') }

        /**
         * The text the user was picked or typed by.
         */
        val input: String
            get() = fullName
    }
}
