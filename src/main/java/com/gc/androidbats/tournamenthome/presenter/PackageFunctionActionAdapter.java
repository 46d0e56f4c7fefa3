/*
 * Package-private adapter from Function1 to Action1 that refreshTournament uses to send errors to
 * TournamentErrorLogger. The function's result is discarded, but a null result makes Intrinsics
 * throw.
 */
package com.gc.androidbats.tournamenthome.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class PackageFunctionActionAdapter implements Action1 {

    public void call(Object p1) {
        Object result = this.function.invoke(p1);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    PackageFunctionActionAdapter(Function1 function) {
        this.function = function;
    }

    private final Function1 function;
}
