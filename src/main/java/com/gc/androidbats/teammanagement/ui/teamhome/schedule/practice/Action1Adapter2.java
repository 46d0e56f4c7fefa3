/*
 * Passes each value from an Rx call straight to a held Kotlin function and discards its result;
 * the presenter uses this to plug log functions in as error handlers.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

// Wraps a Kotlin function as an Rx Action1.
final class Action1Adapter2 implements Action1 {
    private final Function1 function;

    Action1Adapter2(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        function.invoke(value);
    }
}
