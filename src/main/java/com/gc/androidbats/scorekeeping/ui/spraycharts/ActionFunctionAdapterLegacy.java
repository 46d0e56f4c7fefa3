/*
 * Package-private twin of the public adapter: each Action1 call forwards its value to a Kotlin
 * function and ignores what it returns.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

final class ActionFunctionAdapterLegacy implements Action1 {
    private final Function1 function;

    ActionFunctionAdapterLegacy(Function1 function) {
        this.function = function;
    }

    @Override
    public void call(Object value) {
        function.invoke(value);
    }
}
