/*
 * Adapts a Kotlin Function0 to an RxJava Action0 so Kotlin lambdas can be passed where Rx expects
 * an action.
 */
package app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action0;

final class ActionWrapper implements Action0 {
    private final Function0 action;

        @Override
public final void call() {
            // Runs the wrapped function. The Intrinsics check throws if it returns null, so the
            // function must return a non-null value such as Unit.
            Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(), "invoke(...)");
    }

        ActionWrapper(Function0 action) {
            this.action = action;
    }
}
