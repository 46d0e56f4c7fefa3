/*
 * Holds the roster passed on when sharing, made of the selected team and its player list, with
 * @Keep guarding it against code shrinking.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare

import androidx.annotation.Keep
import com.gc.androidbats.core.services.roster.RosterService
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract

internal class RosterShareContract {
   @Keep data class Roster(val team: OpponentSearchContract.Team, val players: List<RosterService.Player>)
}
