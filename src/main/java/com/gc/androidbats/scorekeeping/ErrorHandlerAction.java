package com.gc.androidbats.scorekeeping;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

// Adapts a Kotlin function to an Rx action.
final class ErrorHandlerAction implements Action1 {
    private final Function1 function;

    ErrorHandlerAction(Function1 function) {
        this.function = function;
    }

    /**
     * Hands any value, unchecked, to the wrapped function, which does its own casting.
     */
    public final void call(Object value) {
        function.invoke(value);
    }

}
