/*
 * Adapts a Kotlin one-argument function to RxJava's Action1, forwarding each call's argument to it
 * and dropping the result.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

final class ActionCallbackAdapter implements Action1 {

    private final Function1 action;

    @Override
    public final void call(Object p1) {
        action.invoke(p1);
    }

    ActionCallbackAdapter(Function1 action) {
        this.action = action;
    }
}
