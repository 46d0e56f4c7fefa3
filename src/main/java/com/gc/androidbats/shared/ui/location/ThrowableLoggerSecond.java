/*
 * Function reference to Timber.e with the same behaviour as ThrowableLogger. LocationPresenter
 * passes it as the onError handler of the results subscription, so a terminal error is logged and
 * not rethrown.
 */
package com.gc.androidbats.shared.ui.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class ThrowableLoggerSecond extends FunctionReference implements Function1 {
   public static final ThrowableLoggerSecond instance=new ThrowableLoggerSecond();

    ThrowableLoggerSecond() {
        super(1);
    }

    /**
     * These getters only supply reflection metadata; the logging happens in invoke.
     */
    public final String getName() {
        return "e";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for an argument that is not a Throwable.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Timber.e(throwable);
    }
}
