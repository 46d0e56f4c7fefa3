/*
 * Immutable holder for the three callbacks RatingTracker fires: one that receives each new status,
 * one run after the user agrees to rate and one run after the user agrees to give feedback.
 * Changes are made by copying. copy$default lets a caller replace some callbacks while keeping the
 * rest. Equality, hashing and the text form all cover all three callbacks.
 */
package app.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompletionHandlers {
    private final Function1<RatingStatus, Unit> onStatusChange;
    private final Function0<Unit> onRate;
    private final Function0<Unit> onGiveFeedback;

    /**
     * The null checks reject any missing callback, so a holder never contains null.
     */
    public final CompletionHandlers copy(Function1<? super RatingStatus, Unit> onStatusChange, Function0<Unit> onRate, Function0<Unit> onGiveFeedback) {
        Intrinsics.checkParameterIsNotNull(onStatusChange, "onStatusChange");
        Intrinsics.checkParameterIsNotNull(onRate, "onRate");
        Intrinsics.checkParameterIsNotNull(onGiveFeedback, "onGiveFeedback");
        return new CompletionHandlers(onStatusChange, onRate, onGiveFeedback);
    }

    /**
     * The cast narrows the wildcard parameter type so the callback can be stored as a plain
     * Function1.
     */
    public CompletionHandlers(Function1<? super RatingStatus, Unit> onStatusChange, Function0<Unit> onRate, Function0<Unit> onGiveFeedback) {
        Intrinsics.checkParameterIsNotNull(onStatusChange, "onStatusChange");
        Intrinsics.checkParameterIsNotNull(onRate, "onRate");
        Intrinsics.checkParameterIsNotNull(onGiveFeedback, "onGiveFeedback");
        this.onStatusChange = (Function1<RatingStatus, Unit>) onStatusChange;
        this.onRate = onRate;
        this.onGiveFeedback = onGiveFeedback;
    }

    // Each set bit in mask keeps the current handler instead of the passed one.
    public static /* synthetic */ CompletionHandlers copy$default(CompletionHandlers handlers, Function1 onStatusChange, Function0 onRate, Function0 onGiveFeedback, int mask, Object marker) {
        // Example: mask 3 sets bits 1 and 2, so onStatusChange and onRate come from handlers and
        // only onGiveFeedback is taken from the arguments; the marker argument is ignored.
        if ((mask & 1) != 0) {
            onStatusChange = handlers.onStatusChange;
        }

        if ((mask & 2) != 0) {
            onRate = handlers.onRate;
        }
        if ((mask & 4) != 0) {
            onGiveFeedback = handlers.onGiveFeedback;
        }
        // Goes through copy so the non-null checks apply to whatever mix of old and new callbacks
        // results.
        return handlers.copy(onStatusChange, onRate, onGiveFeedback);
    }

    public final Function0<Unit> getOnGiveFeedback() {
        return this.onGiveFeedback;
    }

    public final Function0<Unit> getOnRate() {
        return this.onRate;
    }

    public final Function1<RatingStatus, Unit> getOnStatusChange() {
        return this.onStatusChange;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletionHandlers)) {
            return false;
        }
        CompletionHandlers that = (CompletionHandlers) other;
        // Two holders are equal only when each of the three callback pairs is equal.
        return Intrinsics.areEqual(onStatusChange, that.onStatusChange) && Intrinsics.areEqual(onRate, that.onRate) && Intrinsics.areEqual(onGiveFeedback, that.onGiveFeedback);
    }

    public int hashCode() {
        Function1<RatingStatus, Unit> function1 = onStatusChange;
        // Combines the three callback hashes with multiplier 31, counting a null as 0, over the
        // same fields that equals compares.
        return ((function1 != null ? Integer.valueOf(function1.hashCode()) : 0) * 31 + (onRate != null ? Integer.valueOf(onRate.hashCode()) : 0)) * 31 + (onGiveFeedback != null ? Integer.valueOf(onGiveFeedback.hashCode()) : 0);
    }

    public String toString() {
        return "CompletionHandlers(onStatusChange=" + onStatusChange + ", onRate=" + onRate + ", onGiveFeedback=" + onGiveFeedback + ")";
    }
}
