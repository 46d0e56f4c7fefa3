/*
 * Default status-change handler: a stateless one-argument function that checks the status is
 * non-null, then does nothing and returns Unit.
 */
package app.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StatusChangeNoOp extends Lambda implements Function1 {
    public static final StatusChangeNoOp INSTANCE = new StatusChangeNoOp();

    public final void onStatusChanged(RatingStatus it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    StatusChangeNoOp() {
        super(1);
    }

    @Override
    public Object invoke(Object status) {
        // The cast throws ClassCastException if anything other than a RatingStatus is passed.
        onStatusChanged((RatingStatus) status);
        return Unit.INSTANCE;
    }
}
