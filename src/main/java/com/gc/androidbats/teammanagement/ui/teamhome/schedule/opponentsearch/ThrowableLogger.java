/*
 * Wraps Timber.e(Throwable) as a Kotlin function reference so it can serve as an error handler:
 * invoke casts its argument to Throwable and logs it. getName, getOwner and getSignature describe
 * the referenced function, e on Timber, for Kotlin reflection.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class ThrowableLogger extends FunctionReference implements Function1 {
    public static final ThrowableLogger instance = new ThrowableLogger();

    ThrowableLogger() {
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
    public Object invoke(Object p1) {
        // Throws ClassCastException if the argument is not a Throwable, before anything is logged.
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        Timber.e(error);
    }
}
