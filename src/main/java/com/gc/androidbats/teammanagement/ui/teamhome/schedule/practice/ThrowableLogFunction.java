/*
 * Exposes Timber's error logging of a Throwable as a Kotlin one-argument function. The untyped
 * invoke casts its argument to Throwable, logs it through Timber.e and returns Unit. The name,
 * owner and signature overrides describe that target to Kotlin reflection. The single INSTANCE is
 * what updateRsvp wraps as its error handler.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

// Reference to Timber.e(Throwable), used as an error handler.
final class ThrowableLogFunction extends FunctionReference implements Function1 {
    public static final ThrowableLogFunction INSTANCE = new ThrowableLogFunction();

    ThrowableLogFunction() {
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
