/*
 * Function reference to Timber.e(Throwable), used as the error handler of the live games
 * subscription.
 */
package com.gc.androidbats.util.livegames;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;

/**
 * Single-argument function object that forwards a Throwable to Timber.e. The name, owner and
 * signature describe that target method.
 */
final class ThrowableLogFunction extends FunctionReference implements Function1 {
    public static final ThrowableLogFunction INSTANCE = new ThrowableLogFunction();

    ThrowableLogFunction() {
        // Arity 1, because the reference takes a single argument.
        super(1);
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(timber.log.Timber.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    /**
     * Casts the argument, so a value that is not a Throwable throws ClassCastException. Returning
     * Unit.INSTANCE gives FunctionActionAdapter the non-null result its check requires.
     */
    @Override public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }
}
