/*
 * Pairs nullable event responses with team role data so watchEvent can destructure both, passing a
 * null response through unchanged.
 */
package com.gc.androidbats.core.services.rsvp

import app.holder.UserTeamRole
import com.gc.androidbats.repository.models.basic.RSVPResponses
import rx.functions.Func2

internal object PairCombiner : Func2<RSVPResponses?, UserTeamRole, Pair<RSVPResponses?, UserTeamRole>> {
    override fun call(event: RSVPResponses?, teamData: UserTeamRole) = Pair<RSVPResponses?, UserTeamRole>(event, teamData)
}
