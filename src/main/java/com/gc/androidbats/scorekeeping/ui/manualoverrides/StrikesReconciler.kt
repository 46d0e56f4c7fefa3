package com.gc.androidbats.scorekeeping.ui.manualoverrides

import com.gc.sabertooth.baseball.models.state.GameSituation

/**
 * Reconciler for the strikes field. When the entered value is not a
 * number in `0..2`, writes the current strikes count back and flags
 * the field.
 */
internal object StrikesReconciler {
    fun syncStrikes(view: ManualOverridesView, profile: GameSituation) {
        // A blank or non-numeric entry yields null and is rejected like an out-of-range count.
        val target = view.strikes.toString().toIntOrNull()
        // Three strikes ends the at-bat, so 2 is the highest count that can stand.
        if (target == null || target !in 0..2) {
            view.strikes = profile.strikes.toString()
            view.showInvalidStrikes()
        }
    }
}
