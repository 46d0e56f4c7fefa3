/*
 * Kotlin function-reference object standing for Timber's e(Throwable). Invoking it logs the
 * argument as an error and returns Unit, so it can be wrapped as an Rx error callback.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

/**
 *  Logs errors
 */
final class ErrorLoggerAction extends FunctionReference implements Function1 {
    public static final ErrorLoggerAction INSTANCE = new ErrorLoggerAction();

    ErrorLoggerAction() {
        super(1);
    }

    @Override
    public String getName() {
        return "e";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    @Override
    public String getSignature() {
        // JVM method descriptor: one Throwable parameter and a void return.
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object error) {
        // The cast throws ClassCastException for any argument that is not a Throwable.
        Timber.e((Throwable) error);
        return Unit.INSTANCE;
    }
}
