/*
 * Data types for opponent search: a Team holds display strings plus a TeamIdentity whose Type tags
 * the team's source and whose id is optional. @Keep keeps them from being stripped by shrinking.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch

import androidx.annotation.Keep

class OpponentSearchContract {
    @Keep
    data class Team(val identity: TeamIdentity,
                    val title: String = "",
                    val locality: String = "",
                    val subtitle: String? = null,
                    val admins: String? = null) {
        companion object {
            /**
             * A shared placeholder team with type TBD and no id.
             */
            val tbd = Team(identity = TeamIdentity(TeamIdentity.Type.TBD), title = "TBD")
        }
    }

    @Keep
    data class TeamIdentity(val type: Type, val id: String? = null) {
        @Keep
        enum class Type {TBD, PREVIOUS, GC, MAX_PREPS, CREATE, PLACEHOLDER }
    }
}
