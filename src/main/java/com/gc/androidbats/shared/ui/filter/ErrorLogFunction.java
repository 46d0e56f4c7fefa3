/*
 * Kotlin function reference to Timber.e(Throwable): invoking it with a Throwable logs that error
 * through Timber and returns Unit. getName, getOwner and getSignature describe that target for
 * Kotlin reflection, and INSTANCE is the shared instance.
 */
package com.gc.androidbats.shared.ui.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class ErrorLogFunction extends FunctionReference implements Function1 {
    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

    ErrorLogFunction() {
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
    public Object invoke(Object obj) {
        // Anything other than a Throwable fails this cast with a ClassCastException.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Timber.e(th);
    }
}
