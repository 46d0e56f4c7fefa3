/*
 * Wraps Timber.e(Throwable) as a one-argument Kotlin function object, so Java code can pass it
 * wherever a Function1 error handler is expected. TeamInfoPresenter2.attachView uses the shared
 * INSTANCE as its error callback.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

// Function reference to Timber's error logging, used as an error callback.
final class ErrorLogFunction extends FunctionReference implements Function1 {
    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

    ErrorLogFunction() {
        // Arity 1 tells the reference base class that the function takes exactly one argument.
        super(1);
    }

    public final String getName() {
        return "e";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass((Class)Timber.class);
    }

    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    public Object invoke(Object arg) {
        invoke((Throwable) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Timber.e(throwable);
    }
}
