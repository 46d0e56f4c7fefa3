package com.gc.androidbats.scorekeeping.ui.manualoverrides

import com.gc.sabertooth.baseball.models.state.GameSituation

/**
 * Reconciler for the balls field. When the entered value is not a
 * number in `0..3`, writes the current balls count back and flags
 * the field.
 */
internal object BallsReconciler {
    fun syncBalls(view: ManualOverridesView, profile: GameSituation) {
        // A blank or non-numeric entry yields null and is rejected like an out-of-range count.
        val target = view.balls.toString().toIntOrNull()
        // Four balls ends the at-bat, so 3 is the highest count that can stand.
        if (target == null || target !in 0..3) {
            view.balls = profile.balls.toString()
            view.showInvalidBalls()
        }
    }
}
