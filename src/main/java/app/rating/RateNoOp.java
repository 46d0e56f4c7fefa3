/*
 * Default rate handler: a stateless Function0 that does nothing and returns Unit, used until
 * setOnRate replaces it.
 */
package app.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RateNoOp extends Lambda implements Function0 {
    public static final RateNoOp INSTANCE = new RateNoOp();

    public final void doNothing() {
    }

    RateNoOp() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
