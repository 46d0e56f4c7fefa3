/*
 * Default feedback handler: a stateless Function0 that does nothing and returns Unit, used until
 * setOnGiveFeedback replaces it.
 */
package app.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FeedbackNoOp extends Lambda implements Function0 {
    public static final FeedbackNoOp INSTANCE = new FeedbackNoOp();

    public final void doNothing() {
    }

    FeedbackNoOp() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
