package com.gc.androidbats.core.services.rsvp

import app.holder.UserTeamRole
import rx.functions.Func2

/**
 * Keeps only the team role data and drops the purchase flag, which getEventAccess uses only as a
 * trigger.
 */
internal object TeamLatestSelector : Func2<Boolean, UserTeamRole, UserTeamRole> {
    override fun call(paid: Boolean, teamData: UserTeamRole) = teamData
}
