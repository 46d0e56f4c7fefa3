package com.gc.androidbats.scorekeeping.ui.manualoverrides

import com.gc.sabertooth.baseball.models.state.GameSituation

/**
 * Reconciler for the outs field. When the entered value is not a
 * number in `0..2`, writes the current outs count back and flags
 * the field.
 */
internal object OutsReconciler {
    fun syncOuts(view: ManualOverridesView, profile: GameSituation) {
        // A blank or non-numeric entry yields null and is rejected like an out-of-range count.
        val target = view.outs.toString().toIntOrNull()
        // Three outs ends the half-inning, so 2 is the highest count that can stand.
        if (target == null || target !in 0..2) {
            view.outs = profile.outs.toString()
            view.showInvalidOuts()
        }
    }
}
