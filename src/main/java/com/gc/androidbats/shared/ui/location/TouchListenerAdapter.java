/*
 * Adapts a Kotlin two-argument function to View.OnTouchListener: each touch is passed to the
 * function, and its Boolean result, unboxed after a non-null check, tells the view whether the
 * event was consumed.
 */
package com.gc.androidbats.shared.ui.location;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class TouchListenerAdapter implements View.OnTouchListener {
    private final Function2<? super View, ? super MotionEvent, Boolean> handler;

    TouchListenerAdapter(Function2<? super View, ? super MotionEvent, Boolean> function2) {
        this.handler = function2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object result = this.handler.invoke(view, motionEvent);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
        return ((Boolean) result).booleanValue();
    }
}
