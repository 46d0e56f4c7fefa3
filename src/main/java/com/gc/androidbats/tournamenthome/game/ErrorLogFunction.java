/*
 * Wraps Timber's error logging for a Throwable as a one-argument Kotlin function. The shared
 * INSTANCE is passed through FunctionActionAdapter as an Rx error callback. The name, owner and
 * signature overrides describe the wrapped Timber method to Kotlin reflection.
 */
package com.gc.androidbats.tournamenthome.game;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

final class ErrorLogFunction extends FunctionReference implements Function1 {
    ErrorLogFunction() {
        super(1);
    }
    @Override
    public Object invoke(Object argument) {
        // The untyped argument is cast to Throwable, so any other type fails here with
        // ClassCastException; Unit is returned because Kotlin function objects must return a
        // value.
        this.invoke((Throwable)argument);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        Timber.e(error);
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();
}
