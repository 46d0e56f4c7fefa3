/*
 * Wraps Timber.e(Throwable) as a one-argument Kotlin function so it can serve as an Rx error
 * handler; getName, getOwner and getSignature describe that target to Kotlin reflection.
 */
package com.gc.androidbats.shared.ui.eventinvitees;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

final class ErrorLogFunction1 extends FunctionReference implements Function1 {
    public static final ErrorLogFunction1 INSTANCE = new ErrorLogFunction1();

    ErrorLogFunction1() {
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

    /**
     * Casts its argument to Throwable, so any other type throws ClassCastException, and returns
     * Unit because Function1 must return a value.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Timber.e(th);
    }
}
