/*
 * Lets a Kotlin four-argument function act as the combiner that combineLatest expects, forwarding
 * the four latest values in their order and returning whatever the function returns.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice;

import kotlin.jvm.functions.Function4;
import rx.functions.Func4;

// Wraps a Kotlin function as an Rx Func4.
final class Func4Adapter implements Func4 {
    private final Function4 function;

    Func4Adapter(Function4 function) {
        this.function = function;
    }

    @Override
    public final Object call(Object first, Object second, Object third, Object fourth) {
        return function.invoke(first, second, third, fourth);
    }
}
