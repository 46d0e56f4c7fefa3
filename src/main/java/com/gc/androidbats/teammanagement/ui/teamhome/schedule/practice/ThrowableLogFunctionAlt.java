/*
 * Turns Timber.e(Throwable) into a Kotlin function object. invoke(Object) casts its argument to
 * Throwable, logs it and returns Unit, so the call fits Function1. getName, getOwner and
 * getSignature identify that target for Kotlin reflection. Its INSTANCE is the error handler that
 * refresh attaches, separate from the one updateRsvp uses, although both log the same way.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

// Reference to Timber.e(Throwable), used as an error handler.
final class ThrowableLogFunctionAlt extends FunctionReference implements Function1 {
    public static final ThrowableLogFunctionAlt INSTANCE = new ThrowableLogFunctionAlt();

    ThrowableLogFunctionAlt() {
        super(1);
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

    @Override
    public Object invoke(Object value) {
        invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        Timber.e(e);
    }
}
