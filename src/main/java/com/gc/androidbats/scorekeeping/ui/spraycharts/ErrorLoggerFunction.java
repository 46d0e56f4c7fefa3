/*
 * Function-reference object for Timber's e(Throwable) that logs its argument and yields Unit. The
 * presenter wraps it in ActionFunctionAdapter as the error handler of the live game stream.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class ErrorLoggerFunction extends FunctionReference implements Function1 {
    public static final ErrorLoggerFunction INSTANCE = new ErrorLoggerFunction();

    ErrorLoggerFunction() {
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
        // JVM descriptor for a method that takes one Throwable and returns void.
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object error) {
        // Anything other than a Throwable makes this cast throw ClassCastException.
        Timber.e((Throwable) error);
        return Unit.INSTANCE;
    }
}
