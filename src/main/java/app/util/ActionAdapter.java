package app.util;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

/**
 * Adapts a one-argument Kotlin function to an Rx Action1.
 */
final class ActionAdapter implements Action1 {

    @Override
    public final void call(Object value) {
        // Passes the value through unchanged; any result the function returns is discarded.
        function.invoke(value);
    }

    ActionAdapter(Function1 function) {
        super();
        this.function = function;
    }

    private final Function1 function;
}
