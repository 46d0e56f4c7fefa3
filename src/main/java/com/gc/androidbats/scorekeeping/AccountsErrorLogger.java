/*
 * Wraps Timber's error logging as a one-argument Kotlin function. The presenter passes INSTANCE
 * through ErrorHandlerAction so that failures while loading a game's accounts are logged and
 * nothing else happens.
 */
package com.gc.androidbats.scorekeeping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

// Function reference to Timber.e(Throwable), used as an error handler.
final class AccountsErrorLogger extends FunctionReference implements Function1 {

    public final static AccountsErrorLogger INSTANCE = new AccountsErrorLogger();

    AccountsErrorLogger() {
        // The 1 passed to the superclass is the function's arity, matching the single Throwable
        // parameter.
        super(1);
    }

    public final String getName() {
        return "e";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    /**
     * This is the generic Function1 entry point. It casts the argument, so a non-Throwable value
     * fails with ClassCastException, and it returns Unit as Function1 callers expect.
     */
    public Object invoke(Object throwable) {
        invoke((Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Timber.e(throwable);
    }
}
