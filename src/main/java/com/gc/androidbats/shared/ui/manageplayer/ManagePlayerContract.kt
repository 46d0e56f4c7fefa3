/*
 * Holds plain data for managing a player: a contact with an optional display name, and a player's
 * editable details.
 */
package com.gc.androidbats.shared.ui.manageplayer

import androidx.annotation.Keep
import com.gc.androidbats.repository.models.basic.Player

class ManagePlayerContract {
    @Keep
    class Contact(
        val email: String,
        val name: String? = null
    ) {
        companion object {
            /**
             * A name equal to the email is dropped, so passing the same string for both gives a
             * null name. A different name, or a null one, is kept as given.
             */
            fun create(
                email: String,
                name: String?
            ): Contact = Contact(
                email,
                if (name == email) null else name
            )
        }
    }

    @Keep
    data class PlayerDetails(
        val firstName: String? = null,
        val lastName: String? = null,
        val number: String? = null,
        val batHand: Player.Hand? = null,
        val throwHand: Player.Hand? = null
    ) {
        val jerseyNumber = number ?: ""
        /**
         * True when the first name, the last name or the number has non-blank text. The hands are
         * not counted.
         */
        val haveAtLeastOneValidField: Boolean
            get() = (!firstName.isNullOrBlank() || !lastName.isNullOrBlank() || !number.isNullOrBlank())
    }
}
